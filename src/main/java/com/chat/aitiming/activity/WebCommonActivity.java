/*
 * Shows the page named by the "url" intent extra, with the "title" extra as its heading, and
 * enables JavaScript and DOM storage. The back key goes back through the WebView's history before
 * it closes the screen.
 */
package com.chat.aitiming.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;

public class WebCommonActivity
  extends BaseActivity {

  @BindView(R.id.web_webview)
  public WebView mWebView;
  @BindView(R.id.web_title_tv)
  public TextView mTitleTv;

  @Override
  public final Integer getLayoutId() {
    return R.layout.activity_web_common_layout;
  }

  @Override
  public final void initViews() {
    mTitleTv.setText(getIntent().getStringExtra("title"));
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setDomStorageEnabled(true);
    // Setting a plain WebViewClient keeps link navigation inside this WebView instead of handing
    // it to an external browser.
    mWebView.setWebViewClient(new WebViewClient());

    mWebView.loadUrl(getIntent().getStringExtra("url"));
  }

  @Override
  public final void initData() {
  }

  @OnClick(R.id.web_back_iv)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.web_back_iv: {
        finish();
        break;
      }
      default:
    }
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes the back key only while there is page history; otherwise the default handling runs,
    // which normally finishes the activity.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
