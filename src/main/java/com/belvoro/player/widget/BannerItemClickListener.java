/*
 * Forwards a click on a banner page to the banner's itemClickListener with the page position fixed
 * at creation, and does nothing when no listener is set.
 */
package com.belvoro.player.widget;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
    final BannerLayout banner;
    final int position;

    BannerItemClickListener(BannerLayout bannerLayout, int pos) {
        banner = bannerLayout;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (banner.itemClickListener != null) {
            banner.itemClickListener.onItemClick(position);
        }
    }

}
