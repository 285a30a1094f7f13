/*
 * Click handler that passes the click to the PraiseView's onPraiseClickListener along with that
 * view, and does nothing when no listener is set.
 */
package com.belvoro.player.widget;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
    final PraiseView view;

    PraiseClickListener(PraiseView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.onPraiseClickListener != null) {
            view.onPraiseClickListener.onPraiseClick(view);
        }
    }
}
