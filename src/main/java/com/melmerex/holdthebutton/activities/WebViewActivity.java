/*
 * Shows one web page inside the app, under a toolbar that holds a back button and an optional
 * title. The page address and title arrive as intent extras under URL_PARAM and TITLE_PARAM.
 * onCreate sets the layout, then configureView binds the views, reads the extras, wires the
 * listeners and web clients, and finally loads the page. Both the toolbar's back button and the
 * system back key close the activity.
 */
package com.melmerex.holdthebutton.activities;

import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmerex.holdthebutton.R;

public class WebViewActivity extends AppCompatActivity {

    private static final String LOG_TAG = WebViewActivity.class.getSimpleName();

    public static final String URL_PARAM = "url-param";
    public static final String TITLE_PARAM = "title-param";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.back_button) ImageButton backButton;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.web_view) WebView webView;

    /**
     * With these empty defaults, a missing extra leaves the page blank and keeps the layout's own
     * title.
     */
    private String url = "";
    private String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        configureView();
    }

    private void configureView() {
        // Binding has to come after setContentView, because the annotated views are looked up in
        // the content view.
        ButterKnife.bind(this);

        // If the extra is present but holds null, the field becomes null. The TextUtils.isEmpty
        // checks below treat null the same as empty.
        if (getIntent().hasExtra(URL_PARAM)) {
            url = getIntent().getStringExtra(URL_PARAM);
        }

        if (getIntent().hasExtra(TITLE_PARAM)) {
            title = getIntent().getStringExtra(TITLE_PARAM);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }

        // Each callback just hands off to WebViewClient's default behaviour, so navigation, load
        // errors and SSL errors are handled exactly as the base class does.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // JavaScript and DOM storage are switched on before loadUrl, so the first page load
        // already has them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        loadUrl();

    }

    /**
     * Does nothing for a null or empty address, leaving the web view blank.
     */
    public void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Finishes directly instead of stepping back through the web view's history, so one press
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
