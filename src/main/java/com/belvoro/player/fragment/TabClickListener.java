/*
 * Click handler for one tab of the inquiry indicator; it asks the adapter's InquiryHomeFragment to
 * switch to that tab's position.
 */
package com.belvoro.player.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final InquiryTabAdapter owner;
    final int position;

    TabClickListener(InquiryTabAdapter inquiryTabAdapter, int index) {
        this.owner = inquiryTabAdapter;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        this.owner.fragment.switchTab(this.position);
    }
}
