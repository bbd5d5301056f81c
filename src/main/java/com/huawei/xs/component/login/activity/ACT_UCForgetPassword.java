/*
 * Shows the forgotten-password web page in a WebView. initViews binds the views and opens the
 * forgetpassword preferences; initData builds the language header, resets cookies and cache, and
 * loads the configured URL, falling back to a built-in address when none is stored.
 * ForgetPasswordWebViewClient and ForgetPasswordChromeClient read this activity's headers and
 * progressBar to follow links and show progress. Back steps through web history before leaving,
 * and onDestroy wipes cookies and cache and destroys the WebView.
 */
package com.huawei.xs.component.login.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码界面
 */
public class ACT_UCForgetPassword extends ACT_Base
{
    /**
     * 标题栏
     */
    private XSPTitlebarView titleBar;

    /**
     * 忘记密码WebView
     */
    private WebView webView;

    /**
     * 设置 http header
     */
    Map headers;

    /**
     * 配置信息
     */
    private SharedPreferences prefs;

    /**
     * 忘记密码页面url
     */
    private String url;

    /**
     * cookie管理器
     */
    private CookieManager cookieManager;

    /**
     * 等待进度条
     */
    ProgressBar progressBar;

    @Override
    protected final void initViews()
    {
        setContentView(LayoutResources.login_activity_forget_password);

        //初始化标题栏
        titleBar = findViewById(ResourceIds.titleLayout);

        //初始化webView
        webView = findViewById(ResourceIds.webView);
        // Mode 0 is Context.MODE_PRIVATE; initData reads forgetPassWordUrl from this file, so
        // prefs must be set before initData runs.
        prefs = getSharedPreferences("forgetpassword", 0);

        // 初始化等待进度条
        progressBar = findViewById(ResourceIds.forgetpassword_web_progress);

    }

    @Override
    protected final void initListeners()
    {
        //标题栏点击事件
        titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected final void initData()
    {
        //初始化标题栏
        titleBar.setTitle(getString(ComponentResourceIds.str_login_page_title_forget_password_001_001));

        //设置 http header
        headers = new HashMap();
        headers.clear();
        // The saved app language takes priority over the device locale. Only zh and en add an
        // accept-language header, and any other language sends none; for example, a device set to
        // fr with nothing saved gets an empty map.
        String language = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", getResources().getConfiguration().locale.getLanguage());
        if ("zh".equals(language))
        {
            headers.put("accept-language", "zh-CN");
        }
        else if ("en".equals(language))
        {
            headers.put("accept-language", "en");
        }

        CookieSyncManager.createInstance(this);

        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        //移除会话cookie
        cookieManager.removeSessionCookie();

        //初始化 webview
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.setWebViewClient(new ForgetPasswordWebViewClient(this));

        webView.setWebChromeClient(new ForgetPasswordChromeClient(this));

        //从配置中获取url
        url = prefs.getString("forgetPassWordUrl", "");
        // An empty or missing preference falls back to the built-in address.
        if (TextUtils.isEmpty(url))
        {
            url = "https://uportal.example/portal/forgetPassword.action";
        }
        // ForgetPasswordWebViewClient reuses this same headers map for every followed link.
        webView.loadUrl(url, headers);
    }

    /**
     * Back first pops WebView history, and only when there is no earlier page does it fall through
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // 如果有上一步屏幕,返回上一步
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK)
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy()
    {
        // 清除内存和文件中存储的Cookie
        if (cookieManager != null)
        {
            // CookieManager is process-wide, so this removes every cookie the app's WebViews hold,
            // not just this page's.
            cookieManager.removeSessionCookie();
            cookieManager.removeExpiredCookie();
            cookieManager.removeAllCookie();
        }

        // 清除WebView缓存
        if (webView != null)
        {
            webView.clearCache(true);
            webView.removeAllViews();// 删除所有的子页面
            // destroy comes last, after cache and child views are cleared; the WebView must not be
            // touched after it.
            webView.destroy();
        }
        super.onDestroy();
    }
}
