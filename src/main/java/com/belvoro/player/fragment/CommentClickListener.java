/*
 * Routes debounced clicks to UserCenterFragment.onLlCommentClicked; ButterKnife's
 * DebouncingOnClickListener passes only the first of rapid repeated taps on to doClick.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentClickListener extends DebouncingOnClickListener {
    final UserCenterFragment_ViewBinding binding;
    final UserCenterFragment fragment;

    CommentClickListener(UserCenterFragment_ViewBinding binding, UserCenterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onLlCommentClicked();
    }
}
