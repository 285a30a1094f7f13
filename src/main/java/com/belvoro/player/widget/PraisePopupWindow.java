/*
 * Shows a full-screen transparent popup in which three icons (exit, praise and trample) start at
 * the centre of an anchor view and then scale up and move out to their places, one after another.
 * When a choice is reported through updateViewState, the listener is told, and all three icons
 * move back together; each one shrinks unless it is the chosen praise or trample icon. The
 * animation's end listener is attached to the popup itself. The icon positions are kept only in
 * each view's translation, and the dismiss animation starts from those positions.
 */
package com.belvoro.player.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Size;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.DisplayUtils;

public class PraisePopupWindow extends PopupWindow {

    private Context context;

    private RelativeLayout container;

    private ImageView exitButton, praiseButton, trampleButton;

    /**
     * Buffer reused on every show for the anchor's centre in window coordinates.
     */
    private int[] location = new int[2];

    /**
     * The platform's default animator duration, used to stagger the icons' start delays.
     */
    private long duration = new ValueAnimator().getDuration();

    private int screenWidth = DisplayUtils.getScreenWidth(App.getInstance());

    /**
     * Pixel values of 12, 20 and 30 dp; largeOffset is how far each icon travels in and out.
     */
    private int smallOffset = DisplayUtils.dpToPx(App.getInstance(), 12);
    private int mediumOffset = DisplayUtils.dpToPx(App.getInstance(), 20);
    private int largeOffset = DisplayUtils.dpToPx(App.getInstance(), 30);

    /**
     * Set to true once a choice starts the dismiss animation.
     */
    boolean isAnimating = false;

    private final TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    int displayMode = 2;

    public PraisePopupWindow(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Each icon scales from 0 to 1 while moving by largeOffset: exit moves down at once, praise
     * moves up and left after half the duration, and trample moves up and right after the full
     * duration.
     */
    private void animateIn() {
        prepareScale(exitButton).
                translationYBy(largeOffset).
                start();
        prepareScale(praiseButton)
                .translationXBy(-largeOffset).
                translationYBy(-largeOffset).
                setStartDelay(duration/2).
                start();
        prepareScale(trampleButton)
                .translationXBy(largeOffset).
                translationYBy(-largeOffset).
                setStartDelay(duration).
                start();
    }

    private void initViews() {
        container = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_praise_view, null);
        exitButton = container.findViewById(R.id.img_exit);
        praiseButton = container.findViewById(R.id.img_praise);
        trampleButton = container.findViewById(R.id.img_trample);

        exitButton.setOnClickListener(new ExitButtonClickListener(this));
        praiseButton.setOnClickListener(new PraiseButtonClickListener(this));
        trampleButton.setOnClickListener(new TrampleButtonClickListener(this));

        // Turning clipping off lets the popup cover the whole screen, and the transparent
        // background keeps everything behind it visible while outside touches still reach the
        // window.
        setClippingEnabled(false);
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Shared setup: the common interpolator and a target scale of 1; callers add the translation
     * and start it.
     */
    private ViewPropertyAnimator prepareScale(View view) {
        return view.animate()
            .setInterpolator(interpolator)
                .scaleX(1f).scaleY(1f);
    }

    public void show(View anchor){
        // A null anchor shows nothing.
        if (anchor == null) return;

        getCenterLocation(anchor, location);
        // Places each icon's top-left corner up and to the left of the anchor centre; for example,
        // a centre of (540, 900) with mediumOffset 60 px (20 dp at density 3) gives a translation
        // of (480, 840).
        exitButton.setTranslationX(location[0] - smallOffset);
        exitButton.setTranslationY(location[1] - smallOffset);
        // A scale of 0 keeps the icon invisible until animateIn grows it.
        exitButton.setScaleX(0f);
        exitButton.setScaleY(0f);
        trampleButton.setTranslationX(location[0] - mediumOffset);
        trampleButton.setTranslationY(location[1] - mediumOffset);
        trampleButton.setScaleX(0f);
        trampleButton.setScaleY(0f);
        praiseButton.setTranslationX(location[0] - mediumOffset);
        praiseButton.setTranslationY(location[1] - mediumOffset);
        praiseButton.setScaleX(0f);
        praiseButton.setScaleY(0f);
        showAtLocation(anchor ,Gravity.TOP, 0 ,0);
        animateIn();
    }

    /**
     * Reports the chosen state (0 praise, 1 trample, 2 exit) and collapses the icons; the popup
     * closes when the collapse ends.
     */
    void updateViewState(int state) {
        isAnimating = true;
        if (praiseListener != null) {
            praiseListener.onPraise(state);
        }
        animateDismiss(state);
    }

    /**
     * Plays the three icon animations together and attaches the end listener to the whole set, so
     * it fires once, after the longest animation.
     */
    private void animateDismiss(int state) {
        AnimationEndListener listener = new AnimationEndListener(this);

        final ObjectAnimator[] animators = {
                createIconAnimator(state, exitButton),
                createIconAnimator(state, praiseButton),
                createIconAnimator(state, trampleButton)
        };

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(listener);
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Reverses each icon's move from animateIn by largeOffset: exit goes up, trample goes left and
     * down, praise goes right and down. The chosen icon (praise for state 0, trample for state 1)
     * keeps scale 1; every other icon shrinks to 0.
     */
    private ObjectAnimator createIconAnimator(int state, View view) {
        final float currentX = view.getTranslationX();
        final float currentY = view.getTranslationY();
        float dstScaleX = 0;
        float dstScaleY = 0;
        float dx = 0;
        float dy = 0;
        if(view == exitButton) {
            dx = currentX;
            dy = currentY-largeOffset;
        }else if(view == trampleButton){
            dx = currentX - largeOffset;
            dy = currentY+largeOffset;
        }else if(view == praiseButton){
            dx = currentX + largeOffset;
            dy = currentY + largeOffset;
        }
        PropertyValuesHolder translationX =
                PropertyValuesHolder.ofFloat("translationX", currentX, dx);
        PropertyValuesHolder translationY =
                PropertyValuesHolder.ofFloat("translationY", currentY, dy);
        PropertyValuesHolder scaleX =
                PropertyValuesHolder.ofFloat("scaleX", 1f, dstScaleX);
        PropertyValuesHolder scaleY =
                PropertyValuesHolder.ofFloat("scaleY", 1f, dstScaleY);
        ObjectAnimator iconAnimator;
        switch (state){
            case 0:
                if (view == praiseButton) {
                    iconAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationX, translationY);
                }else {
                    iconAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationX, translationY, scaleX, scaleY);
                }
                break;
            case 1:
                if (view == trampleButton) {
                    iconAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationX, translationY);
                }else {
                    iconAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translationX, translationY, scaleX, scaleY);
                }
                break;
            // State 2, or any value other than 0 and 1, shrinks all three icons.
            default:
                iconAnimator =
                        ObjectAnimator.ofPropertyValuesHolder(view,
                                translationX, translationY, scaleX, scaleY);
                break;
        }
        iconAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        return iconAnimator;
    }


    /**
     * 需要获得一个 元素的中心位置
     *
     * @param view       需要获取中心位置的元素
     * @param out        输出参数，存放中心位置坐标
     */
    public static void getCenterLocation(View view, @Size(2) int out[]) {
        if (view == null) {
            return;
        }

        // Gives the top-left corner in window coordinates; half the size is then added to reach
        // the centre, so a view at (100, 200) that is 80 by 40 gives (140, 220). A null view
        // leaves out unchanged.
        view.getLocationInWindow(out);
        // 获取view的中心值。
        int width = view.getWidth();
        int height = view.getHeight();
        out[0] += width / 2;
        out[1] += height / 2;

    }

    /**
     * Receives the state given to updateViewState: 0 for praise, 1 for trample, 2 for exit.
     */
    public interface OnPraiseListener{
        void onPraise(int praise);
    }

    /**
     * Optional; when it is null, the choice is not reported but the icons still animate.
     */
    OnPraiseListener praiseListener;

    public void setOnPraiseListener(OnPraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }
}
