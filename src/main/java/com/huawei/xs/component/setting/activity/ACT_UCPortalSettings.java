/*
 * Loads a web portal page in a WebView and authenticates the request with an Authorization header
 * built from the current account id. Cookies and the WebView cache are wiped before loading and
 * again in onDestroy, so each visit starts without an earlier web session. The back key first
 * walks back through the page history and reaches the activity's default handling only when there
 * is no page to go back to.
 */
package com.huawei.xs.component.setting.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.setting.SettingLayouts;
import com.huawei.xs.component.setting.SettingResourceIds;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class ACT_UCPortalSettings extends ACT_Base {
    private XSPTitlebarView titleBar;
    private WebView webView;
    ProgressBar progressBar;
    private CookieManager cookieManager;
    /**
     * Raw map of extra request headers, rebuilt in initData and passed with the first loadUrl
     * call.
     */
    Map headers;
    private String authToken;
    private String bbaUrl;
    
    @Override
        protected final void initViews() {
        setContentView(SettingLayouts.setting_activity_005_portal);
        titleBar = (XSPTitlebarView) findViewById(SettingResourceIds.portal_setting_titleLayout);
        webView = (WebView) findViewById(SettingResourceIds.portal_setting_web);
        progressBar = (ProgressBar) findViewById(SettingResourceIds.web_progress);
    }

    @Override
        protected final void initListeners() {
        titleBar.setOnTitleBarClickEvent(new PortalSettingsCloseListener(this));
    }

    @Override
        protected final void initData() {
        headers = new HashMap();
        // The sync manager is created before CookieManager is used, as older Android versions need
        // for cookie persistence.
        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session, then all, then expired cookies are removed, so no cookie from an earlier visit
        // goes out with the first request.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieManager.removeExpiredCookie();
        webView.requestFocus();
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Together with clearCache(true) above, LOAD_NO_CACHE makes every page come from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new PortalWebViewClient(this));
        webView.setWebChromeClient(new PortalWebChromeClient(this));
        final WebView loginWebView = webView;
        authToken = UportalApi.getAccountId();
        bbaUrl = UportalApi.getUrlPart(8, 4) + "?client=phone";
        headers.clear();
        // The saved app language wins over the device locale's language; only "zh" (sent as
        // "zh-CN") and "en" add an accept-language header, and any other value adds none.
        String langStr = PrefsHelper.getString("DEFAULT_APP_LANGUAGE", getResources().getConfiguration().locale.getLanguage());
        if("zh".equals(langStr)){
            headers.put("accept-language", "zh-CN");
        }else if("en".equals(langStr)){
            headers.put("accept-language", "en");
        }
        // The account id is appended after "Basic " as it is.
        headers.put("Authorization", "Basic " + authToken);
        loginWebView.loadUrl(bbaUrl, headers);
    }
    
        @Override
        protected void onDestroy() {
        // Both fields are set only in initData, so they are null-checked here.
        if (null != cookieManager) {
            cookieManager.removeSessionCookie();
            cookieManager.removeExpiredCookie();
            cookieManager.removeAllCookie();
        }
        if (null != webView) {
            webView.clearCache(true);
            webView.removeAllViews();
            // destroy() comes last, after the cache is cleared and child views removed; the
            // WebView must not be used after it.
            webView.destroy();
        }
        super.onDestroy();
    }
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bMoveBack;
        
        if ((KeyEvent.KEYCODE_BACK == keyCode) && webView.canGoBack()) {
            webView.goBack();
            bMoveBack = true;
        } else {
            bMoveBack = super.onKeyDown(keyCode, event);
        }
        
        return bMoveBack;
    }
}
