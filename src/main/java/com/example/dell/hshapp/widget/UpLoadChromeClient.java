/*
 * Passes a WebView's file-chooser requests to a host callback and shows page-loading progress in a
 * ProgressView. The openFileChooser overloads are not overrides; they all lead to the two-argument
 * form with a single-Uri callback. onShowFileChooser passes the multi-Uri callback through and
 * returns the host's result. Progress below 100 updates the bar, reaching 100 hides it, and
 * nothing here makes it visible again.
 */
package com.example.dell.hshapp.widget;

import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * webView图片选择
 */
public class UpLoadChromeClient extends WebChromeClient {
    /**
     * This is dereferenced on every chooser request without a null check, so it must be non-null.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;
    private final ProgressView progressView;

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    public UpLoadChromeClient(OpenFileChooserCallBack mOpenFileChooserCallBack, ProgressView progressView) {
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
        this.progressView = progressView;
    }

    //旧版WebView的文件选择回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // When no accept type is given, an empty string is passed on.
        openFileChooser(uploadMsg, "");
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture hint is dropped; only the accept type reaches the host.
        openFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells the WebView that the host owns filePathCallback and will call
        // onReceiveValue on it, possibly with null.
        return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden instead of being drawn full. Later setProgress calls do not
        // change visibility, so a new load stays hidden unless the caller shows the view again.
        if (newProgress == 100){
            progressView.setVisibility(View.GONE);
        }else {
            progressView.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
