/*
 * Shows the welcome guide, made of a paged banner, a row of dot indicators and two buttons that
 * both open login. initViews builds the selected and unselected dot drawables, requests banner
 * data, and records in ConfigStore that the screen was shown, which isWelcomeShown later reads.
 * setupBanner creates one dot per page and fills the banner from image URLs or, when none are
 * given, from the four bundled guide images. updateIndicator highlights one dot.
 */
package com.belvoro.player.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ConfigStore;
import com.belvoro.player.utils.DisplayUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.BannerLayout;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.banner_view)
    BannerLayout bannerView;
    @BindView(R.id.btn_try)
    Button btnTry;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;

    /**
     * Bundled fallback pages; their count sets the page and dot count when no URLs are given.
     */
    private int[] guidePageImages = new int[]{
            R.mipmap.guidepage1,
            R.mipmap.guidepage2,
            R.mipmap.guidepage3,
            R.mipmap.guidepage4,
    };

    //选中时的指示器
    GradientDrawable selectedIndicator;
    //未选中时的指示器
    GradientDrawable unselectedIndicator;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        // All dots share these two drawables, so both must exist before updateIndicator runs.
        selectedIndicator = new GradientDrawable();
        selectedIndicator.setShape(GradientDrawable.RECTANGLE);
        selectedIndicator.setColor(Color.WHITE);
        selectedIndicator.setCornerRadius(DisplayUtils.dpToPx(currentActivity, 4));
        selectedIndicator.setSize(DisplayUtils.dpToPx(currentActivity, 24), DisplayUtils.dpToPx(currentActivity, 8));
        // Unselected dots are semi-transparent white 8 dp circles, while the selected dot is a 24
        // by 8 dp white bar with 4 dp rounded corners.
        unselectedIndicator = new GradientDrawable();
        unselectedIndicator.setShape(GradientDrawable.OVAL);
        unselectedIndicator.setColor(0x66ffffff);
        unselectedIndicator.setSize(DisplayUtils.dpToPx(currentActivity, 8), DisplayUtils.dpToPx(currentActivity, 8));

        // Loading runs asynchronously, and the shown flag that follows is stored whether or not it
        // succeeds.
        loadBannerData();
        // 记录欢迎页已显示
        new ConfigStore().open(WelcomeActivity.class.getSimpleName()).put("hasShow", true);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarColor(currentActivity, Color.TRANSPARENT);
        bannerView.addOnPageChangeListener(new GuidePageListener(this));
    }

    @OnClick(R.id.btn_login)
    public void onBtnLoginClicked() {
        LoginActivity.start(currentActivity);
    }

    @OnClick(R.id.btn_try)
    public void onBtnTryClicked() {
        // Trying the app and logging in both lead to the same login screen.
        LoginActivity.start(currentActivity);
    }

    /**
     * Highlights the dot at currentPos and resets the rest; with 4 dots and currentPos 2, the
     * third dot gets the bar. A position outside the dots leaves every dot unselected.
     */
    void updateIndicator(int currentPos) {
        //选中哪个指示点，哪个指示点高亮
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorContainer.getChildAt(i);
            dot.setImageDrawable(i == currentPos ? selectedIndicator : unselectedIndicator);
        }
    }

    /**
     * 申请权限
     */
    @Override
    protected void requestPermissions() {
    }

    /**
     * 设置banner图片
     *
     * @param urls 图片地址
     */
    final void setupBanner(@Nullable List<String> urls) {
        // For example, 3 URLs give 3 pages and 3 dots, while no URLs give the 4 local pages.
        int size = ListUtils.isNotEmpty(urls) ? urls.size() : guidePageImages.length;
        // 每页一个指示点
        indicatorContainer.removeAllViews();
        int margin = DisplayUtils.dpToPx(currentActivity, 4);
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(currentActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            // Dots are added with no image; updateIndicator(0) below gives each one its drawable.
            indicatorContainer.addView(dot, params);
        }
        updateIndicator(0);
        if (ListUtils.isNotEmpty(urls)) {
            bannerView.setViewUrls(urls);
            // The banner's own indicator is hidden because the dot row takes its place.
            bannerView.setIndicatorVisibility(View.GONE);
        } else {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(currentActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // In this branch size equals guidePageImages.length, so the index stays in range.
                imageView.setImageResource(guidePageImages[i]);
                views.add(imageView);
            }
            bannerView.setItemCount(size);
            bannerView.setViews(views);
            bannerView.setIndicatorVisibility(View.GONE);
        }

    }

    //------------------------------------本地操作接口

    /**
     * 欢迎页面之前是否已经显示过了
     */
    public static boolean isWelcomeShown() {
        // Reads the flag that initViews writes, from the store named after this class.
        return new ConfigStore().open(WelcomeActivity.class.getSimpleName()).getBoolean("hasShow");
    }

    //-----------------------------网络操作接口

    /**
     * 加载banner数据
     */
    private void loadBannerData() {
        // The result is delivered on the main thread by applySchedulers and handled by WelcomeDataCallback.
        RequestModel model = new RequestModel();
        // getPriParams supplies the request parameters from an otherwise empty RequestModel.
        ApiClient.getService()
                .getGuide(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new WelcomeDataCallback(this, this));
    }

}
