/*
 * Drives banner auto-play: each SCROLL_MSG moves the ViewPager one page forward with animation and
 * posts the next SCROLL_MSG after banner.interval milliseconds, so the loop runs while isAutoPlay
 * is true and the pager exists.
 */
package com.belvoro.player.widget;

import android.os.Handler;
import android.os.Message;

class BannerHandlerCallback implements Handler.Callback {
    final BannerLayout banner;

    BannerHandlerCallback(BannerLayout bannerLayout) {
        banner = bannerLayout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == BannerLayout.SCROLL_MSG) {
            if (banner.viewPager != null && banner.isAutoPlay) {
                int currentItem = banner.viewPager.getCurrentItem();
                //切换到下一个item
                banner.viewPager.setCurrentItem(currentItem + 1, true);
                //按间隔再次发送
                banner.handler.sendEmptyMessageDelayed(BannerLayout.SCROLL_MSG, banner.interval);
            }
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }

}
