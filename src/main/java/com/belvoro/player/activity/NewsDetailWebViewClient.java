/*
 * Keeps navigation inside the WebView for URLs that start with http, which includes https, and
 * hands other schemes to the system; after each page load it sets the title and pushes the
 * attention state into the page script.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;

final class NewsDetailWebViewClient extends WebViewClient {
  private final NewsDetailActivity activity;

  NewsDetailWebViewClient(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.txtTitle.setText(view.getTitle());
    activity.attentionScriptReady = true;
    if (activity.article != null) {
      view
          .loadUrl("javascript:setAttentionStatus('" + activity.article.getFocus() + "')");
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    LogUtils.d(url);
    if (url.startsWith("http")) {
      view.loadUrl(url);
      return true;
    } else {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      try {
        activity.startActivity(intent);
        return true;
      } catch (Exception e) {
        LogUtils.e(e);
      }

    }
    return false;
  }
}
