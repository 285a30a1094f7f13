/*
 * Keeps the two payment check boxes of a PayWayView in step with the selected row and forwards the
 * selection to the view's listener.
 */
package com.belvoro.player.widget;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.belvoro.player.R;

class PayWayCheckListener implements SelectableViewGroup.SelectionListener<RelativeLayout> {
    final PayWayView payWayView;

    PayWayCheckListener(PayWayView payWayView) {
        this.payWayView = payWayView;
    }

    @Override
    public void onItemSelected(int id, RelativeLayout payView) {
        // Each box is checked only when its row id matches, so any other id clears both boxes.
        payWayView.alipayCheck.setChecked(id == R.id.relative_alipay);
        payWayView.wechatCheck.setChecked(id == R.id.relative_wechat);
        if (payWayView.payWayListener != null) {
            payWayView.payWayListener.onPayWaySelected(id, payView);
        }
    }

    @Override
    public void onItemDeselected(int id,@Nullable RelativeLayout payView) {

    }
}
