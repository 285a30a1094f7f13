/*
 * Shows a block of text that collapses to a set number of lines, with a toggle view below it that
 * expands or collapses the text through a height animation. Layout attributes are read at
 * construction, and initViews wires the children. After each setText, onMeasure measures the text
 * without a limit to decide whether the toggle is needed, and it records the collapsed height and
 * the full-text offset. A click flips the state, saves it into an optional per-position array and
 * starts an ExpandAnimation between those heights; touches are intercepted while animating is
 * true.
 */
package com.belvoro.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.utils.DisplayUtils;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int defaultAnimDuration = 300;
    private static final int defaultMaxLines = 8;

    private static final float defaultTextSize = 16;
    private static final float defaultLineSpacing = 1;

    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;

    /**
     * Line limit for the collapsed state; text with this many lines or fewer never shows the
     * toggle.
     */
    private int maxLines;
    private int animDuration;
    private float textSize;
    private float lineSpacing;
    private int textColor;
    private String initialText;
    private Drawable expandIcon;
    private Drawable collapseIcon;
    private String expandText;
    private String collapseText;
    private int toggleColor;
    private int gravity;


    protected TextView contentView;
    protected TextView toggleView;

    /**
     * Measured height of the whole view with the text limited to maxLines; this is the target
     * height of a collapse animation.
     */
    private int collapsedHeight;
    /**
     * Set by setText so that the next visible onMeasure redoes the line-limit check; cleared at
     * the start of that check.
     */
    private boolean needsRemeasure;
    /**
     * Full text layout height plus the compound top and bottom padding plus one line height, taken
     * in onMeasure and used to compute the expanded target height.
     */
    private int textHeightOffset;

    /**
     * Key into collapsedStates for this row, stored by the three-argument setText.
     */
    private int position;
    /**
     * True means the text is limited to maxLines; the toggle text and icon follow this flag.
     */
    boolean collapsed = true;
    /**
     * Set through setText(CharSequence, SparseBooleanArray, int). Positions without an entry default to the collapsed state.
     */
    private SparseBooleanArray collapsedStates;
    OnExpandStateChangeListener expandListener;

    /**
     * Set to true in onClick when an animation starts; while it is true, onInterceptTouchEvent
     * takes all touches away from the children.
     */
    boolean animating;
    /**
     * subtracted from the animated height of this view for the text's max height
     */
    int verticalOffset;

    /**
     * Posted to contentView from onMeasure when the text overflows, so it runs after the current
     * measure pass.
     */
    private Runnable updateRunnable = new ExpandOffsetRunnable(this);

    /**
     * Delegates to the two-argument constructor, which inflates the layout and reads defaults from
     * the null attribute set before initViews finds the children.
     */
    public ExpandableTextView(Context context) {
        this(context, null);
        // Built in code, so no onFinishInflate follows.
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Inflates the children into this view, forces vertical orientation and starts the view as
     * GONE until setText receives non-empty text. Missing icons fall back to the bundled expand
     * and collapse drawables, and missing toggle texts become empty strings, so later code uses
     * them without null checks.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.expandabletextview, this, true);
        setOrientation(VERTICAL);
        setVisibility(View.GONE);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, defaultMaxLines);
        animDuration = a.getInt(R.styleable.ExpandableTextView_animDuration, defaultAnimDuration);
        // The size defaults to 16 dp converted to pixels; initViews applies it in pixel units so
        // that it is not scaled again.
        textSize = a.getDimensionPixelSize(R.styleable.ExpandableTextView_textSize, DisplayUtils.dpToPx(context, defaultTextSize));
        lineSpacing = a.getFloat(R.styleable.ExpandableTextView_lineSpacingMultiplier, defaultLineSpacing);
        textColor = a.getColor(R.styleable.ExpandableTextView_textColor, Color.BLACK);
        initialText = a.getString(R.styleable.ExpandableTextView_text);
        expandIcon = a.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseIcon = a.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        // Stored as 0, 1 or 2 and mapped to start, centre and end in initViews; the default is
        // end.
        gravity = a.getInt(R.styleable.ExpandableTextView_toggleGravity, GRAVITY_RIGHT);
        expandText = a.getString(R.styleable.ExpandableTextView_expandText);
        collapseText = a.getString(R.styleable.ExpandableTextView_collapseText);
        toggleColor = a.getColor(R.styleable.ExpandableTextView_toggleColor, Color.BLACK);

        if (expandIcon == null) expandIcon = getDrawableCompat(getContext(), R.drawable.ic_expand_more_12dp);
        if (collapseIcon == null) collapseIcon = getDrawableCompat(getContext(), R.drawable.ic_expand_less_12dp);

        if (expandText == null) expandText = "";
        if (collapseText == null) collapseText = "";

        a.recycle();
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string while contentView has not yet been found.
        if (contentView == null) return "";
        return contentView.getText();
    }

    /**
     * Marks the view for remeasuring and hides the whole view for null or empty text. contentView
     * is used directly, so this must run after initViews.
     */
    public void setText(@Nullable CharSequence text) {
        needsRemeasure = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * For list rows: the state for this position is read from the shared array, defaulting to
     * collapsed, and clicks write back into it so a recycled row restores its state.
     */
    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStates, int position) {
        this.collapsedStates = collapsedStates;
        this.position = position;

        // A position that was never stored reads as collapsed.
        boolean isCollapsed = collapsedStates.get(position, true);
        // Any running height animation is cleared before the state is replaced, so its frames no
        // longer change the height.
        clearAnimation();
        collapsed = isCollapsed;
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandIcon : collapseIcon, null, null, null);
        setText(text);
        // ExpandAnimation writes fixed pixel heights into the layout params; resetting them to
        // wrap content lets a rebound row size itself to the new text. This view must already have
        // layout params, as it does inside a list row.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first visible measure after setText does the extra work; every other pass
        // measures normally.
        if (needsRemeasure && getVisibility() != GONE) {
            // clear this flag before calling methods again
            needsRemeasure = false;

            // The toggle is hidden and the line limit is removed so that the next measure reports
            // the full line count; if the text fits, the result stands with no toggle.
            toggleView.setVisibility(GONE);
            contentView.setMaxLines(Integer.MAX_VALUE);

            // measure without a line limit
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // return if the text fits within maxLines
            boolean shouldReturn = contentView.getLineCount() <= maxLines;
            if (shouldReturn) {
                return;
            }

            // line count is larger than maxLines so get height of the full text with padding
            textHeightOffset = getTextHeightWithPadding(contentView);
            if (collapsed) { // limit the text to maxLines and show the toggle
                contentView.setMaxLines(maxLines);
                toggleView.setVisibility(VISIBLE);
            } else {
                // In the other state the full text stays unlimited; the toggle limits it again. A
                // limited measure first gives the height that the toggle returns to.
                contentView.setMaxLines(maxLines);
                toggleView.setVisibility(VISIBLE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // The collapsed height is taken before the limit is lifted again, and
                // updateRunnable is posted afterwards, so it runs once this pass ends.
                collapsedHeight = getMeasuredHeight();
                contentView.setMaxLines(Integer.MAX_VALUE);
                contentView.post(updateRunnable);
            }

            // call super with original params
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // In the collapsed state the final measure already has the limit, so its measured
            // height is the collapsed height.
            if (collapsed) {
                contentView.post(updateRunnable);
                collapsedHeight = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating; // while animating, intercept touch events and ignore them
    }

    @Override
    public void onClick(View v) {
        // Clicks on either the text or the toggle do nothing unless the toggle is shown, and
        // onMeasure shows it only when the text has more than maxLines lines.
        if (toggleView.getVisibility() != View.VISIBLE) return;

        collapsed = !collapsed;
        toggleView.setText(collapsed ? expandText : collapseText);

        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandIcon : collapseIcon, null, null, null);

        // Hidden during the animation; the animation listener restores it.
        toggleView.setVisibility(GONE);
        // Writing the new state into the shared array lets setText restore it when a row is bound
        // to this position again.
        if (collapsedStates != null) {
            collapsedStates.put(position, collapsed);
        }

        animating = true;

        // animate from current height to final height which depends on this.collapsed
        Animation anim;
        if (collapsed) {
            // Collapsing animates back to the height recorded in onMeasure.
            anim = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding adds the gap between the full padded text height and the current text
            // height. For example, a 300 px view whose text is 200 px tall, with a
            // textHeightOffset of 500, animates to 600 px.
            anim = new ExpandAnimation(this, getHeight(), getHeight() + textHeightOffset - contentView.getHeight());
        }
        // Keeps the last frame's transformation applied after the animation ends.
        anim.setFillAfter(true);
        anim.setAnimationListener(new ExpandAnimationListener(this));
        clearAnimation();
        startAnimation(anim);
    }

    @Override
    public void setOrientation(int orientation) {
        // readAttributes passes VERTICAL here; any horizontal request throws.
        if (orientation == LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Finds the inflated children and applies the attribute values, and both the text and the
     * toggle send clicks to onClick. Text from the attribute is set last, because setText needs
     * contentView to exist.
     */
    private void initViews() {
        contentView = findViewById(R.id.expandable_text);
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setLineSpacing(0, lineSpacing);
        contentView.setOnClickListener(this);

        toggleView = findViewById(R.id.expand_collapse);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Any other stored value leaves the params with their default gravity.
        if (gravity == GRAVITY_LEFT) {
            params.gravity = Gravity.START;
        } else if (gravity == GRAVITY_CENTER) {
            params.gravity = Gravity.CENTER_HORIZONTAL; // center horizontal
        } else if (gravity == GRAVITY_RIGHT) {
            params.gravity = Gravity.END;
        }

        toggleView.setLayoutParams(params); // toggle text gravity
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setTextColor(toggleColor);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandIcon : collapseIcon, null, null, null);
        // The icon sits 10 px away from the toggle text.
        toggleView.setCompoundDrawablePadding(10);
        toggleView.setOnClickListener(this);

        if (!TextUtils.isEmpty(initialText)) {
            setText(initialText);
        }
    }

    /**
     * Needs a laid-out TextView, since getLayout is null before the first measure. For example, a
     * layout height of 400, padding of 10 and 10 and a line height of 40 give 460.
     */
    private static int getTextHeightWithPadding(@NonNull TextView textView) {
        return textView.getLayout().getHeight() + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom()) + textView.getLineHeight();
    }

    private static boolean isApi21OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * On API 21 and above the theme-aware overload is used; older versions use the overload
     * without a theme.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int drawableId) {
        return isApi21OrAbove() ? context.getResources().getDrawable(drawableId, context.getTheme()) : context.getResources().getDrawable(drawableId);
    }

    /**
     * Changes the layout height of the view linearly with interpolated time from the start height
     * to the end height, capping contentView's max height on each frame; its duration is
     * animDuration.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View view;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Going from 300 to 600 at interpolated time 0.5 gives 450; with a verticalOffset of
            // 40, the text may then be at most 410 tall.
            int containedHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentView.setMaxHeight(containedHeight - verticalOffset);

            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The content's max height trails the layout height by verticalOffset.
            lp.height = containedHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    /**
     * Callback type held in expandListener and set through setOnExpandStateChangeListener.
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
