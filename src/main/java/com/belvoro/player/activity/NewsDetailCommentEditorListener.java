/*
 * Handles the keyboard send action in the comment box: the keyboard is hidden, login is opened
 * when DatabaseManager reports the local user incomplete, and otherwise any non-empty text is
 * posted.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.ViewUtils;

final class NewsDetailCommentEditorListener implements TextView.OnEditorActionListener {
  private final NewsDetailActivity activity;

  NewsDetailCommentEditorListener(NewsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEND) {
      ViewUtils.hideKeyboard(activity.currentActivity);
      textView.clearFocus();
      // check login
      if (DatabaseManager.isLocalUserIncomplete()) {
        LoginActivity.start(activity.currentActivity);
        // Returning true in every send case consumes the action, even when nothing is posted.
        return true;
      }

      if (!TextUtils.isEmpty(textView.getText())) {
        activity.postComment(textView.getText().toString());
      }
      return true;
    }

    // Other editor actions return false, so the default editor handling still runs.
    return false;
  }
}
