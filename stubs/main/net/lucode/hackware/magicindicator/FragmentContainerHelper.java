/*
 * Stand-in for MagicIndicator (not served by any registry here): drives a MagicIndicator without a
 * ViewPager (e.g. over a fragment container), moving the selection with a short animation.
 */
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private int lastSelectedIndex;
    private ValueAnimator scrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
        magicIndicator.onPageSelected(0);
        magicIndicator.onPageScrolled(0, 0f, 0);
    }

    public void handlePageSelected(final int selectedIndex) {
        if (selectedIndex == lastSelectedIndex) {
            return;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        float from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        scrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        scrollAnimator.setDuration(150);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float positionSum = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(positionSum);
                magicIndicator.onPageScrolled(position, positionSum - position, 0);
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
                magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        scrollAnimator.start();
    }
}
