package com.lanrodex.pluginui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrodex.pluginlib.controller.RequestProcessHandler;

/**
 * Web page view that reports page loading to RequestProcessHandler, so the hosting fragment's
 * spinner shows while a page loads. Links open inside the view.
 */
public class ObservableWebView extends WebView {

    /**
     * One request key per view; redirects and new pages reuse it.
     */
    private final long mRequestKey = System.currentTimeMillis();

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new ProgressWebViewClient());
    }

    /**
     * A null url loads nothing and the current page stays.
     */
    public void loadPage(String url) {
        if (url != null) {
            loadUrl(url);
        }
    }

    private class ProgressWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            RequestProcessHandler.instance().updateRequestState(mRequestKey, true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Also called after a failed load, so the spinner always stops.
            RequestProcessHandler.instance().updateRequestState(mRequestKey, false);
            super.onPageFinished(view, url);
        }
    }
}
