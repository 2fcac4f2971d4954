package com.bradarel.konka.increment.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.OkHttpUtils;

/**
 * Shows the web page at the extra "url" (a banner's link target), inside the app. The address goes
 * through the same server setting as every other request.
 */
public class WebActivity extends CpBaseActivty {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("详情");
    }

    @Override
    protected void initEvents() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initDatas() {
        String url = getIntent().getStringExtra("url");
        if (url != null && url.length() > 0) {
            webView.loadUrl(OkHttpUtils.rewrite(url));
        }
    }
}
