/*
 * Builds the two-tab header for InquiryHomeFragment's navigator: one text title per tab and a
 * single underline indicator. Colors are read through the fragment's own context field, not the
 * context argument the navigator passes in. Each title's tap goes to a TabClickListener that is
 * given that title's index.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

class InquiryTabAdapter extends CommonNavigatorAdapter {
    final InquiryHomeFragment fragment;

    InquiryTabAdapter(InquiryHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two tabs. getTitleView gives index 0 the first label and every other index the
        // second, so raising this count would repeat the second label on the extra tabs.
        return 2;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScalingTitleView simplePagerTitleView = new ScalingTitleView(this, context);
        simplePagerTitleView.setText(index == 0 ? "医道问诊" : "我的问诊");
        simplePagerTitleView.setTextSize(20.0F);
        // The selected color is the same resource the indicator uses in getIndicator, so the
        // active title and its underline match.
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(fragment.context, R.color.c_39C2D0));
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(fragment.context, R.color.c_959595));
        // The listener gets this title's position, so taps act on the matching tab.
        simplePagerTitleView.setOnClickListener(new TabClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY together with the fixed line width below keeps the underline at 12dp instead
        // of stretching to the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 12.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
        // The start edge accelerates and the end edge decelerates with factor 2, so the two ends
        // of the line move on different curves between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
        indicator.setColors(ContextCompat.getColor(fragment.context, R.color.c_39C2D0));
        return indicator;
    }
}
