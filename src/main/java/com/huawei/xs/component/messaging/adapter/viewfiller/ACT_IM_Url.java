/*
 * Shows the address passed in the launching intent's "im_url" extra inside a WebView below a title
 * bar. onCreate inflates the layout, then initUI looks up both views and turns on JavaScript and
 * zoom, then initData attaches the listeners and starts the load. onDestroy hides the WebView,
 * removes its child views and destroys it.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

/*
* opens the url passed with the intent in a web view.
*/
public class ACT_IM_Url extends Activity
{
    private final String logTag = "IM_Url";
    
    /**
     * Built with this activity when the object is created, before onCreate runs, and handed to the
     * WebView only at the end of initData.
     */
    private DownloadListener downLoadLis = new ImUrlDownloadListener(this);
    
    WebView webView;
    
    XSPTitlebarView titleBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.im_url);
        // Must run before initData, because setListener and loadUrl use titleBar and webView,
        // which stay null until initUI assigns them.
        initUI();
        initData();
    }
    
    private void initUI()
    {
        titleBar = (XSPTitlebarView)findViewById(ResourceIds.titleLayout);
        webView = (WebView)findViewById(ResourceIds.im_webview);
        WebSettings webSetting = webView.getSettings();
        
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
    }
    
    /*
     * get the url address from the intent, and start to load this address in
     * the web view.
     */
    private void initData()
    {
        setListener();
        String loadUrlString = getIntent().getStringExtra("im_url");
        
        LogHelper.logDebug(logTag, "initData(), loadUrlString = " + loadUrlString);
        
        // With no "im_url" extra nothing is loaded, yet the listeners and the download listener
        // are still attached.
        if (null != loadUrlString)
        {
            webView.loadUrl(loadUrlString);
        }
        
        webView.setDownloadListener(downLoadLis);
    }
    
    private void setListener()
    {
        titleBar.setOnTitleBarClickEvent(new ImUrlToolbarListener(this));
        
        webView.setWebChromeClient(new ImUrlChromeClient(this));
        
        webView.setWebViewClient(new ImUrlWebViewClient(this));
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        LogHelper.logDebug(logTag, "onDestroy() webView.destroy() ");
        webView.setVisibility(View.GONE);
        webView.removeAllViews();
        // Hiding and detaching children come first and destroy comes last; nothing may touch
        // webView after this call.
        webView.destroy();
    }
}
