/*
 * onCreate takes the toolbar title and the address from pageTitle() and pageUrl(), so a subclass
 * that overrides both shows another page in the same layout.
 */
package com.norvitor.cricxcafe;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page under a toolbar whose up arrow goes back: the privacy policy.
 */
public class PrivacyPolicyActivity extends UpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page_activity);
        setUpToolbar(pageTitle());
        WebView webView = findViewById(R.id.webView);
        // With a WebViewClient set, links load inside this WebView instead of opening an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(pageUrl());
    }

    protected String pageTitle() {
        return "PRIVACY POLICY";
    }

    protected String pageUrl() {
        return "http://company-site.example/app/privacy-policy/";
    }
}
