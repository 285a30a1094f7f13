package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.AppUtils;

/**
 * Empty and retry view setup for the rent record page.
 */
class RentRecordEmptyListener extends AppUtils.SafeClickListener {
    final RentRecordActivity activity;

    RentRecordEmptyListener(RentRecordActivity rentRecordActivity) {
        this.activity = rentRecordActivity;
    }

    @Override
    public void onRetryClick(View view) {
        // The retry view calls loadRecords again.
        this.activity.loadRecords();
    }

    /**
     * Both view ids must exist in the empty layout or the casts fail on a null lookup.
     */
    @Override
    public void initEmptyView(View view) {
        ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(R.mipmap.blank_nodata);
        ((TextView) view.findViewById(R.id.txt_empty_tip)).setText("还没有交易记录哦");
    }
}
