/*
 * Full-screen photo viewer. start() puts a copy of the URL list, a start index and a
 * shared-element flag into the extras, and initParams reads them back. initViews then shows a
 * HackyViewPager with a PhotoPagerAdapter at that index, plus a 1-based counter; it depends on
 * initParams having filled imageUrls and position first. When a source view is given on Lollipop
 * or later, that view and the pager share one transition name, so the image animates between
 * screens.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.StatusBarUtils;
import com.belvoro.player.widget.HackyViewPager;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotosBrowseActivity extends BaseActivity {

    /**
     * Null or empty lists open nothing; a bad pos is reset, e.g. pos 5 with 3 URLs opens index 0.
     */
    public static void start(Context context, List<String> imgUrls, int pos, View pairView) {
        if (ListUtils.isEmpty(imgUrls)) {
            return;
        }
        if (pos < 0 || pos >= imgUrls.size()) {
            pos = 0;
        }
        Bundle bundle = new Bundle();
        // Bundle stores only ArrayList<String>, hence the copy.
        bundle.putStringArrayList(context.getString(R.string.intent_key_string), new ArrayList<>(imgUrls));
        bundle.putInt(context.getString(R.string.intent_key_integer), pos);
        // This path casts context to Activity, so a pairView needs an Activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pairView != null) {
            bundle.putBoolean(context.getString(R.string.intent_key_boolean), true);
            // Must match the name set on the pager in initViews, or the transition finds no
            // target.
            Pair pair = new Pair<>(pairView, "PhotosBrowseActivity123");
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pair);
            Intent intent = new Intent(context, PhotosBrowseActivity.class);
            intent.putExtras(bundle);
            ContextCompat.startActivity(context, intent, options.toBundle());
        } else {
            ActivityNavigator.startActivity(context, PhotosBrowseActivity.class, bundle);
        }
    }

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.txt_index)
    TextView txtIndex;

    List<String> imageUrls;
    private int position;
    protected boolean sharedElementEnabled;
    PhotoViewAttacher.OnPhotoTapListener tapListener;

    @Override
    protected int getLayoutId() {
        return R.layout.act_photo_browse;
    }

    @Override
    protected void initViews() {
        // A missing list or a bad index closes the screen instead of binding an empty pager.
        if (ListUtils.isEmpty(imageUrls) || position < 0 || position >= imageUrls.size()) {
            onBackPressed();
            return;
        }
        viewPager.setAdapter(new PhotoPagerAdapter(this));
        viewPager.setCurrentItem(position);
        // e.g. position 0 of 4 images shows 1/4.
        txtIndex.setText((position + 1) + "/" + imageUrls.size());
        if (this.sharedElementEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTransitionName(viewPager, "PhotosBrowseActivity123");
        }
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrls = bundle.getStringArrayList(getString(R.string.intent_key_string));
            position = bundle.getInt(getString(R.string.intent_key_integer));
            // Missing keys leave position at 0 and the shared element off.
            sharedElementEnabled = bundle.getBoolean(getString(R.string.intent_key_boolean), false);
        }
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.setTransparentStatusBar(currentActivity);
        // Moves the back button below the now transparent status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(imgLeft);
        imgLeft.setOnClickListener(new PhotosBrowseBackListener(this));
        tapListener = new PhotoTapExitListener(this);

        viewPager.addOnPageChangeListener(new PageIndexListener(this));
    }
}
