/*
 * Shares WebViewActivity's url field as plain text through the system chooser titled with
 * share_tip, so the user picks a target app each time.
 */
package com.belvoro.player.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.IntentUtils;
import com.belvoro.player.R;

class ShareClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    ShareClickListener(WebViewActivity webViewActivity) {
        activity = webViewActivity;
    }

    public void onClick(View view) {
        activity.startActivity(Intent.createChooser(IntentUtils.getShareTextIntent(activity.url), activity.getString(R.string.share_tip)));
    }
}
