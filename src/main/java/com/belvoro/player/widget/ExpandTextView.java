/*
 * Shows a block of text cut to a set number of lines, with a toggle that switches between the cut
 * text and the full text. setText stores the text and sets needsMeasure. The next onMeasure then
 * uses StaticLayout to find where the text passes maxLines, builds the cut version and both
 * heights, shows the toggle only when they differ, and fixes the height to the chosen state. A
 * toggle click flips collapsed, swaps the label and icon, and can write the new state into a
 * caller-owned SparseBooleanArray keyed by list position. Styled attributes are read in the
 * constructor, and the child views are wired later, in onFinishInflate or the code-only
 * constructor.
 */
package com.belvoro.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.utils.DisplayUtils;

/**
 * Text block that is cut to maxLines, with "..." added, and a toggle to show the full text. The
 * toggle label and icon follow the collapsed flag.
 */
public class ExpandTextView extends RelativeLayout implements View.OnClickListener {
    /**
     * Number of lines kept in the cut text when no maxCollapsedLines attribute is given.
     */
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_TEXT_SIZE = 16f;
    private static final float DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f;
    private static final int GRAVITY_LEFT = 0;
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_RIGHT = 2;

    protected TextView contentTextView, toggleTextView;
    private Drawable expandDrawable, collapseDrawable;

    /**
     * Set by setText and cleared by the first onMeasure that recomputes, so the costly
     * StaticLayout work runs once per text change, not on every layout pass.
     */
    private boolean needsMeasure;
    private int maxLines;
    private int toggleColor;
    private int textColor;
    private int animDuration;
    private int paddingOffset;
    private String collapseText;
    private String expandText;
    private String initialText;
    private float textSize;
    private float lineSpacingMultiplier;
    private int gravity;
    /**
     * True means the collapsed (shortened) text is showing. The same meaning is used by the
     * per-position states in collapsedStates.
     */
    private boolean collapsed = true;
    private boolean interceptTouches;
    /**
     * The text as set; computeEllipsis may append a trailing newline so that it matches
     * fullHeight.
     */
    private CharSequence fullText;
    /**
     * Cut text built by computeEllipsis: either cut at a newline or shortened with "...".
     */
    private CharSequence collapsedText;
    /**
     * Pixel heights from StaticLayout for the cut and the full text; when they are equal, nothing
     * was cut.
     */
    private int collapsedHeight;
    private int fullHeight;

    /**
     * Owned by the caller, for example a list adapter, so each row keeps its state when views are
     * reused; a missing key means collapsed.
     */
    private SparseBooleanArray collapsedStates;
    private int position;

    private OnExpandStateChangeListener expandListener;

    public ExpandTextView(Context context) {
        this(context, null);
        // Built in code, so no onFinishInflate follows.
        findViews();
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Returns an empty string instead of null before any text has been set.
     */
    @Nullable
    public CharSequence getText() {
        return fullText == null ? "" : fullText;
    }

    @Override
    public void onClick(View v) {
        // A hidden toggle means the text fits in maxLines, so there is nothing to switch.
        if (toggleTextView.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        toggleTextView.setText(collapsed ? expandText : collapseText);
        toggleTextView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null,
                null, null);

        if (collapsedStates != null) {
            // Saves the new state before the text changes, so a recycled row comes back in the
            // same state.
            collapsedStates.put(position, collapsed);
        }

        if (collapsed) {
            contentTextView.setText(collapsedText);
            // Builds a height animation from the current height down to the cut text's height.
            new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            contentTextView.setText(fullText);
            // Target height is the current view height plus the growth of the text; for example, a
            // 300 px view with 240 px of content and a 600 px full text gives 300 + 600 - 240 =
            // 660.
            new ExpandAnimation(this, getHeight(), getHeight() + fullHeight - contentTextView.getHeight());
        }
        if (expandListener != null) {
            // Reports the full text as expanded, the negation of this flag.
            expandListener.onExpandStateChanged(contentTextView, !collapsed);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouches;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing changed since the last computation, or the view is GONE, so a plain measure is
        // enough.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Cleared before the work so that the second super.onMeasure below does not start the
        // computation again.
        needsMeasure = false;
        // The first pass is needed only to learn the measured width; the width available to the
        // text is that width minus the horizontal padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        computeEllipsis(getMeasuredWidth() - getPaddingLeft() - getPaddingRight());

        toggleTextView.setVisibility(collapsedHeight != fullHeight ? VISIBLE : GONE);

        int textHeightSpec;

        if (collapsed) {
            contentTextView.setText(collapsedText);
            textHeightSpec = MeasureSpec.makeMeasureSpec(collapsedHeight, MeasureSpec.EXACTLY);
        } else {
            contentTextView.setText(fullText);
            textHeightSpec = MeasureSpec.makeMeasureSpec(fullHeight, MeasureSpec.EXACTLY);
        }

        // Measures again with the height fixed exactly to the cut or full text height chosen
        // above.
        super.onMeasure(widthMeasureSpec, textHeightSpec);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandListener = listener;
    }

    /**
     * For list rows: restores this position's state (collapsed by default), stops any running
     * animation and brings the toggle up to date before the text is set. The height goes back to
     * WRAP_CONTENT because the animation writes fixed heights into the layout params, which must
     * already exist.
     */
    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStates, int position) {
        this.collapsedStates = collapsedStates;
        this.position = position;
        boolean isCollapsed = collapsedStates.get(position, true);
        clearAnimation();
        collapsed = isCollapsed;
        toggleTextView.setText(collapsed ? expandText : collapseText);
        toggleTextView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null,
                null, null);
        setText(text);
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }


    /**
     * Null or empty text stores "" and hides the whole view; onMeasure skips GONE views, so the
     * measurement waits until text is set. needsMeasure is set in both cases.
     */
    public void setText(@Nullable CharSequence text) {
        needsMeasure = true;
        if (TextUtils.isEmpty(text)) {
            fullText = "";
            contentTextView.setText(text);
            setVisibility(GONE);
        } else {
            fullText = text;
            contentTextView.setText(text);
            setVisibility(VISIBLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable loadDrawable(@NonNull Context context, @DrawableRes int resId) {
        Resources resources = context.getResources();
        if (isLollipopOrLater()) {
            return resources.getDrawable(resId, context.getTheme());
        } else {
            return resources.getDrawable(resId);
        }
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflates the content and toggle views into this layout; the view stays GONE until
        // non-empty text arrives.
        LayoutInflater.from(context).inflate(R.layout.expandtextview, this, true);
        this.setVisibility(GONE);

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        // The size is read in pixels, with 16 sp turned into pixels as the default.
        textSize = typedArray.getDimensionPixelSize(R.styleable.ExpandableTextView_textSize, DisplayUtils
                .sp2px(context, DEFAULT_TEXT_SIZE));
        lineSpacingMultiplier = typedArray.getFloat(R.styleable.ExpandableTextView_lineSpacingMultiplier,
                DEFAULT_LINE_SPACING_MULTIPLIER);
        textColor = typedArray.getColor(R.styleable.ExpandableTextView_textColor, Color.BLACK);
        initialText = typedArray.getString(R.styleable.ExpandableTextView_text);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);
        gravity = typedArray.getInt(R.styleable.ExpandableTextView_toggleGravity, GRAVITY_RIGHT);
        expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText);
        collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText);
        toggleColor = typedArray.getColor(R.styleable.ExpandableTextView_toggleColor, Color.BLACK);

        if (expandDrawable == null) {
            expandDrawable = loadDrawable(getContext(), R.mipmap.ic_expand_down);
        }
        if (collapseDrawable == null) {
            collapseDrawable = loadDrawable(getContext(), R.mipmap.ic_expand_up);
        }
        // Missing label attributes become empty strings, so the toggle never shows null.
        if (expandText == null) {
            expandText = "";
        }
        if (collapseText == null) {
            collapseText = "";
        }
        typedArray.recycle();
    }

    /**
     * Runs from onFinishInflate (or the code-only constructor), after the styled attributes are
     * read in the constructor. The text size was read as pixels, so it is applied with
     * COMPLEX_UNIT_PX.
     */
    private void initViews() {
        contentTextView.setTextColor(textColor);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentTextView.setLineSpacing(0, lineSpacingMultiplier);
        // The content view is looked up in findViews before this runs; the toggle is looked up
        // here.
        toggleTextView = findViewById(R.id.expand_collapse);

        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligns the toggle's bottom with the content text's bottom; the gravity attribute then
        // picks left, centre or right, and any other value adds no horizontal rule.
        params.addRule(ALIGN_BOTTOM, R.id.expandable_text);
        if (gravity == GRAVITY_LEFT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (gravity == GRAVITY_CENTER) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (gravity == GRAVITY_RIGHT) {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        toggleTextView.setLayoutParams(params);
        toggleTextView.setText(collapsed ? expandText : collapseText);
        toggleTextView.setTextColor(toggleColor);
        toggleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        toggleTextView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null,
                null, null);
        // The padding is 10 raw pixels, not dp.
        toggleTextView.setCompoundDrawablePadding(10);
        toggleTextView.setOnClickListener(this);

        // Text from the XML text attribute is applied only now, once both child views are set up.
        if (!TextUtils.isEmpty(initialText)) {
            setText(initialText);
        }
    }

    /**
     * Changes the height frame by frame: on each frame it caps the content text at the
     * interpolated height and writes the same height, less paddingOffset, into the target's layout
     * params.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View targetView;

        public ExpandAnimation(View targetView, int startHeight, int endHeight) {
            this.targetView = targetView;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear between the two heights; for example, from 300 to 660 at interpolatedTime 0.5
            // gives 300 + 360 * 0.5 = 480.
            final int newHeight = (int)(startHeight + (endHeight - startHeight) * interpolatedTime);
            contentTextView.setMaxHeight(newHeight);
            targetView.getLayoutParams().height = newHeight - paddingOffset;
            targetView.requestLayout();
        }
    }

    /**
     * Needs the TextView to have been laid out, because getLayout is null before that; adds the
     * compound padding and one extra line height to the text layout's height.
     */
    private static int measureTextHeight(@NonNull TextView textView) {
        return (textView.getLayout().getHeight() + textView.getCompoundPaddingTop() + textView
                .getCompoundPaddingBottom() + textView.getLineHeight());
    }

    /**
     * Fills collapsedText, fullText and both heights from computeEllipsisLayout for the given text
     * width.
     */
    private void computeEllipsis(int width) {
        String text = fullText.toString();
        int[] ellipsisLayout = computeEllipsisLayout(contentTextView, text, width, maxLines);
        String ellipsized = text;
        if (ellipsisLayout[0] >= 0) {
            // When the cut point is a newline, the text is cut there without adding dots.
            if (text.charAt(ellipsisLayout[0]) == '\n') {
                ellipsized = text.substring(0, ellipsisLayout[0]);
            } else {
                // Otherwise the last three characters before the cut are replaced with "..."; for
                // example, a cut index of 50 gives the first 47 characters plus "...". A cut index
                // of 3 or less keeps the whole text.
                ellipsized = ellipsisLayout[0] > 3 ? text.substring(0, ellipsisLayout[0] - 3).concat("...") : text;
            }
            // The full height was measured with an extra newline, so the full text gets one too
            // and the two stay in step.
            if (ellipsisLayout[3] > 0) {
                text = text.concat("\n");
            }
        }
        collapsedText = ellipsized;
        fullText = text;
        collapsedHeight = ellipsisLayout[1];
        fullHeight = ellipsisLayout[2];
    }

    private void findViews() {
        contentTextView = findViewById(R.id.expandable_text);
        initViews();
    }

    /**
     * Returns four ints: [0] the index of the last character of line maxLines, or -1 when nothing
     * is cut; [1] the cut height; [2] the full height; [3] 1 when an extra newline was counted,
     * else -1. The TextView's paint and line spacing multiplier are used, with 8 px of extra
     * spacing, so the heights match the drawn text.
     */
    public static int[] computeEllipsisLayout(TextView textView, String text, int width, int maxLines) {
        TextPaint textPaint = textView.getPaint();
        StaticLayout staticLayout = new StaticLayout(text, textPaint, width, Alignment.ALIGN_NORMAL, textView
                .getLineSpacingMultiplier(), 8f, true);
        int[] result = new int[4];
        if (staticLayout.getLineCount() > maxLines) {
            // The character just before the first character of the line after the limit; for
            // example, with maxLines 8, if the ninth line starts at offset 412, the cut index is
            // 411.
            result[0] = staticLayout.getLineStart(maxLines) - 1;
            result[1] = new StaticLayout(text.substring(0, result[0]), textPaint, width, Alignment.ALIGN_NORMAL,
                    textView.getLineSpacingMultiplier(), 8f, true).getHeight();

            // True when the last line leaves less than 100 px free; the full height is then
            // measured with one more line.
            boolean endsWithNewLine = width - Math.ceil(staticLayout.getLineWidth(staticLayout.getLineCount() - 1)) <
                    100;
            result[2] = endsWithNewLine ? new StaticLayout(text.concat("\n"), textPaint, width, Alignment.ALIGN_NORMAL,
                    textView.getLineSpacingMultiplier(), 8f, true).getHeight() : staticLayout.getHeight();
            result[3] = endsWithNewLine ? 1 : -1;
        } else {
            result[0] = -1;
            result[1] = staticLayout.getHeight();
            result[2] = result[1];
            result[3] = -1;
        }
        return result;
    }

    /**
     * isExpanded is true when the full text is showing.
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
