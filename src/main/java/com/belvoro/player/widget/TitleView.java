package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.utils.DisplayUtils;

/**
 * 标题栏：左侧返回按钮、居中标题、右侧文字/图片按钮。
 * The children are built in code; the title can be given in the layout with android:text.
 * The action area (actionLayout/txtAction) starts hidden; a screen that shows it gets the right
 * button text there instead of in txtRight.
 */
public class TitleView extends RelativeLayout {

    /**
     * The context the view was created with; the default back listeners cast it to Activity.
     */
    Context context;

    public ImageView imgLeft;
    public TextView titleTextView;
    /**
     * Right-hand area (a horizontal LinearLayout) holding the right image and the right text.
     */
    public View rightLayout;
    public ImageView imgRight;
    public TextView txtRight;
    /**
     * Second right-hand area for an action text; GONE until a screen shows it.
     */
    public View actionLayout;
    public TextView txtAction;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(attrs);
    }

    private void initViews(@Nullable AttributeSet attrs) {
        // The bar is at least 48dp high, even when every child is smaller.
        setMinimumHeight(DisplayUtils.dpToPx(context, 48));

        imgLeft = new ImageView(context);
        imgLeft.setScaleType(ImageView.ScaleType.CENTER);
        imgLeft.setPadding(DisplayUtils.dpToPx(context, 15), 0, DisplayUtils.dpToPx(context, 15), 0);
        // Hidden until setLeftBtnImg or showBack(true) is called.
        imgLeft.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(imgLeft, leftParams);

        titleTextView = new TextView(context);
        titleTextView.setTextSize(18);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setGravity(Gravity.CENTER);
        // Capping the title at 220dp keeps it clear of the side buttons; longer titles end in an
        // ellipsis.
        titleTextView.setMaxWidth(DisplayUtils.dpToPx(context, 220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, not in the space left between the side buttons.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(LinearLayout.HORIZONTAL);
        right.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        // rightLayout and actionLayout are both aligned to the parent's right edge, so they take
        // the same place and overlap when both are shown.
        addView(right, rightParams);
        rightLayout = right;

        // imgRight is added before txtRight, so the image sits to the left of the text.
        imgRight = new ImageView(context);
        imgRight.setScaleType(ImageView.ScaleType.CENTER);
        imgRight.setPadding(DisplayUtils.dpToPx(context, 15), 0, DisplayUtils.dpToPx(context, 15), 0);
        imgRight.setVisibility(GONE);
        right.addView(imgRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        txtRight = new TextView(context);
        txtRight.setTextSize(16);
        txtRight.setTextColor(Color.BLACK);
        txtRight.setGravity(Gravity.CENTER);
        txtRight.setPadding(DisplayUtils.dpToPx(context, 15), 0, DisplayUtils.dpToPx(context, 15), 0);
        txtRight.setVisibility(GONE);
        right.addView(txtRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        LinearLayout action = new LinearLayout(context);
        action.setOrientation(LinearLayout.HORIZONTAL);
        action.setGravity(Gravity.CENTER_VERTICAL);
        // setBgColor never changes txtAction's colour, so it keeps the TextView default.
        action.setVisibility(GONE);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        actionParams.addRule(ALIGN_PARENT_RIGHT);
        actionParams.addRule(CENTER_VERTICAL);
        // actionLayout is added after rightLayout, so it is drawn on top of it.
        addView(action, actionParams);
        actionLayout = action;

        txtAction = new TextView(context);
        txtAction.setTextSize(16);
        txtAction.setGravity(Gravity.CENTER);
        txtAction.setPadding(DisplayUtils.dpToPx(context, 15), 0, DisplayUtils.dpToPx(context, 15), 0);
        action.addView(txtAction, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (attrs != null) {
            // Only android:text is read, and index 0 refers to it in this one-entry array.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            CharSequence title = a.getText(0);
            // The array is recycled as soon as the value is read; nothing else is taken from it.
            a.recycle();
            // Without a text attribute the title stays empty until setTitle is called.
            if (title != null) {
                titleTextView.setText(title);
            }
        }
    }

    public void setTitle(int resId) {
        titleTextView.setText(resId);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    /**
     * Default back button: black arrow, closes the Activity.
     */
    public void setLeftBtnImg() {
        imgLeft.setImageResource(R.mipmap.ic_back_black);
        imgLeft.setOnClickListener(new BackClickListener(this));
        showBack(true);
    }

    /**
     * Back button with the given image; closes the Activity.
     */
    public void setLeftBtnImg(int res) {
        imgLeft.setImageResource(res);
        imgLeft.setOnClickListener(new CloseOnClickListener(this));
        showBack(true);
    }

    /**
     * Default back image with the caller's own click handling.
     */
    public void setLeftBtnImg(View.OnClickListener listener) {
        imgLeft.setImageResource(R.mipmap.ic_back_black);
        imgLeft.setOnClickListener(listener);
        showBack(true);
    }

    public void setRightBtnImg(int res, View.OnClickListener listener) {
        imgRight.setImageResource(res);
        imgRight.setOnClickListener(listener);
        // Image and text can both be shown at once, with the image on the left.
        imgRight.setVisibility(VISIBLE);
    }

    /**
     * The text goes to both right texts; txtRight is shown only while the action area is hidden,
     * so a screen that shows actionLayout must do so before calling this.
     */
    public void setRightBtnTxt(String text, View.OnClickListener listener) {
        txtRight.setText(text);
        txtRight.setOnClickListener(listener);
        txtAction.setText(text);
        txtAction.setOnClickListener(listener);
        // Visibility is decided once, here. Showing or hiding actionLayout later does not update
        // txtRight.
        txtRight.setVisibility(actionLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * @param bg   background color of the bar
     * @param text color of the title and the right text
     */
    public void setBgColor(int bg, int text) {
        setBackgroundColor(bg);
        titleTextView.setTextColor(text);
        // txtAction and the back image keep their colours.
        txtRight.setTextColor(text);
    }

    public void showBack(boolean show) {
        // GONE frees the button's space; the title stays centred on the bar either way.
        imgLeft.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * An inactive bar ignores taps on its back button.
     */
    public void setActive(boolean active) {
        // Only the enabled state changes; the button stays visible.
        imgLeft.setEnabled(active);
    }
}
