/*
 * Click handler that, when a listener is set, passes the PraiseView to its onPraiseClickListener,
 * and otherwise does nothing.
 */
package com.belvoro.player.widget;

import android.view.View;

class PraiseViewClickListener implements View.OnClickListener{

    final PraiseView praiseView;

    PraiseViewClickListener(PraiseView praiseView) {
        this.praiseView = praiseView;
    }

    @Override
    public void onClick(View v) {
        if (praiseView.onPraiseClickListener != null) {
            praiseView.onPraiseClickListener.onPraiseClick(praiseView);
        }
    }
}
