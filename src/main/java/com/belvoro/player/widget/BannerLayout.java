package com.belvoro.player.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.belvoro.player.utils.DisplayUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：a ViewPager of the given views (or of images loaded from URLs) that moves on by itself
 * every interval ms, with a row of indicator dots at the bottom.
 */
public class BannerLayout extends RelativeLayout {

    /**
     * Only one message with this what is pending at a time; startAutoPlay removes it before each
     * reschedule.
     */
    static final int SCROLL_MSG = 0x1001;

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Package-private so the listener, callback and adapter classes of this package can reach
     * them.
     */
    ViewPager viewPager;
    Handler handler;
    /**
     * Milliseconds between automatic page turns.
     */
    int interval = 4000;
    boolean isAutoPlay = true;
    /**
     * Pager position of the page shown (with looping pages it runs past pageCount).
     */
    int currentPosition;
    /**
     * Number of real pages, one indicator dot each.
     */
    int pageCount;
    OnBannerItemClickListener itemClickListener;
    private LinearLayout indicatorContainer;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scroll messages are handled on the main looper by BannerHandlerCallback.
        handler = new Handler(Looper.getMainLooper(), new BannerHandlerCallback(this));

        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        // 10dp above the bottom edge, 30 px at density 3.
        indicatorParams.bottomMargin = DisplayUtils.dpToPx(context, 10);
        addView(indicatorContainer, indicatorParams);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * One centre-cropped image page per URL.
     */
    public void setViewUrls(List<String> urls) {
        // An empty list gives no pages, no dots and no auto-play.
        List<View> views = new ArrayList<>();
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(url, imageView, getContext());
            views.add(imageView);
        }
        // Dots come first, so setViews finds pageCount already matching.
        setItemCount(views.size());
        setViews(views);
    }

    /**
     * Sets the number of pages and builds one indicator dot per page.
     */
    public void setItemCount(int count) {
        pageCount = count;
        // Old dots are dropped so repeated calls do not pile up.
        indicatorContainer.removeAllViews();
        int margin = DisplayUtils.dpToPx(getContext(), 4);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            indicatorContainer.addView(dot, lp);
        }
        selectIndicator(0);
    }

    /**
     * Shows the views as the pages, starting with the first, and starts the auto-play.
     */
    public void setViews(List<View> views) {
        // Callers that set views directly still get one dot per view.
        if (pageCount != views.size()) {
            setItemCount(views.size());
        }
        for (int i = 0; i < views.size(); i++) {
            // i is the view's index in the list, 0 to pageCount - 1, not the pager position.
            views.get(i).setOnClickListener(new BannerItemClickListener(this, i));
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // Looping pages start in the middle, on a first view, so they can be swiped both ways.
        int start = adapter.loop ? pageCount * (BannerPagerAdapter.LOOP_FACTOR / 2) : 0;
        // Without animation; the start, pageCount times LOOP_FACTOR / 2, is a multiple of
        // pageCount and so shows the first view.
        viewPager.setCurrentItem(start, false);
        currentPosition = start;
        // Dot 0 matches the start position, which always shows the first view.
        selectIndicator(0);
        startAutoPlay();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    public void setIndicatorVisibility(int visibility) {
        indicatorContainer.setVisibility(visibility);
    }

    /**
     * Highlights the dot of the given page (0 to pageCount - 1).
     */
    void selectIndicator(int index) {
        // An index outside 0 to pageCount - 1 leaves every dot unselected.
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ((ImageView) indicatorContainer.getChildAt(i)).setImageDrawable(createDot(i == index));
        }
    }

    private GradientDrawable createDot(boolean selected) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // Opaque white when selected, 40 percent white (alpha 0x66) otherwise.
        dot.setColor(selected ? 0xffffffff : 0x66ffffff);
        int size = DisplayUtils.dpToPx(getContext(), 8);
        dot.setSize(size, size);
        return dot;
    }

    private void startAutoPlay() {
        // Cleared first so calls from setViews and onAttachedToWindow never leave two turns
        // pending.
        handler.removeMessages(SCROLL_MSG);
        // A single page or none never scrolls.
        if (isAutoPlay && pageCount > 1) {
            handler.sendEmptyMessageDelayed(SCROLL_MSG, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the play removed on detach, but only once views were set.
        if (viewPager.getAdapter() != null) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The auto-play messages must not outlive the view.
        handler.removeMessages(SCROLL_MSG);
        super.onDetachedFromWindow();
    }
}
