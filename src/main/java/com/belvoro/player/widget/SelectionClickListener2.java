package com.belvoro.player.widget;

import android.view.View;

class SelectionClickListener2 implements View.OnClickListener {
    final PraisePopupWindow controller;

    SelectionClickListener2(PraisePopupWindow praiseView) {
        controller = praiseView;
    }

    @Override
    public void onClick(View v) {
        // Taps during an animation are ignored; otherwise mode 2 is stored and applied.
        if (!controller.isAnimating) {
            controller.displayMode = 2;
            controller.updateViewState(2);

        }
    }

}
