/*
 * A WebView that draws its own progress bar. A ProgressView child 3 dp high sits at the top-left,
 * and the chrome client updates it on each progress step and hides it at 100. JavaScript and DOM
 * storage are turned on in the constructor. MyWebViewClient is public so that screens setting
 * their own client can extend it and keep links opening in this view.
 */
package com.example.dell.hshapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

/**
 * 带加载进度条的 WebView, 自行开启 JavaScript, 页面内的链接在本控件中打开
 */
public class ProgressWebView extends WebView {
    private final ProgressView progressView;

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        // 3 dp in pixels, truncated by the cast. At density 2 this is 6 px; at density 1.5 it is 4
        // px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressView, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new MyWebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 makes the bar visible again, so a new load shows it after
                // the previous load hid it.
                progressView.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                progressView.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public static class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this view.
            view.loadUrl(url);
            return true;
        }
    }
}
