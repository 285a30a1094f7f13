/*
 * Builds a row made of a logo image, a title text, an info text and an arrow image inside a
 * RelativeLayout container, each set from XML attributes. Every constructor runs applyAttributes,
 * which reads the attributes when they are present, inflates the row layout into this view and
 * then applies the values to the children. An image with no resource, or a text that is empty, is
 * made INVISIBLE, so it keeps its space. The public child fields let callers change the row after
 * construction.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.utils.DisplayUtils;

public class LinearItemView extends LinearLayout {
    //region fields
    private int logoRes = -1;
    /**
     * Without attributes, the margins stay 0 and the text sizes stay 28 px; with attributes, the
     * top and bottom margins and the text sizes default to 14 dp in pixels.
     */
    private int logoMarginTop = 0;
    private int logoMarginLeft = 0;
    private int logoMarginRight = 0;
    private int logoMarginBottom = 0;

    private int titleColor = Color.BLACK;
    private int titleSize = 28;
    private String title;
    private int titleMarginTop = 0;
    private int titleMarginLeft = 0;
    private int titleMarginRight = 0;
    private int titleMarginBottom = 0;

    private int infoColor = Color.BLACK;
    private int infoSize = 28;
    private String info;
    private int infoMarginTop = 0;
    private int infoMarginLeft = 0;
    private int infoMarginRight = 0;
    private int infoMarginBottom = 0;

    /**
     * -1 hides the arrow, the same sentinel that logoRes uses.
     */
    private int arrowRes = -1;
    private int arrowMarginTop = 0;
    private int arrowMarginLeft = 0;
    private int arrowMarginRight = 0;
    private int arrowMarginBottom = 0;

    private int itemPadding = 10;
    private int backgroundRes = -1;

    /**
     * Assigned during construction by inflateViews, so callers can restyle them afterwards.
     */
    public ImageView logoView;
    public TextView titleView;
    public TextView infoView;
    public ImageView arrowView;
    
    /**
     * Root of the inflated row; background changes are applied here, not to this view.
     */
    public RelativeLayout container;
    //endregion

    //region constructors
    public LinearItemView(Context context) {
        super(context);
        // With no attributes, the field defaults apply and no background is set.
        applyAttributes(context, null);
    }

    public LinearItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public LinearItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }
    //endregion

    //region custom methods
    private void applyAttributes(Context context, AttributeSet attrs) {
        // A null context stops before inflating, which leaves every child field null.
        if (context == null) return;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LinearItemView);
            // getResourceId returns -1 when the attribute is missing, which matches the sentinel
            // that applyStyles checks.
            logoRes = a.getResourceId(R.styleable.LinearItemView_logoSrc, -1);
            // Left and right margins default to 0 and top and bottom margins to 14 dp; the same
            // pattern repeats for the title, info and arrow.
            logoMarginTop = a.getDimensionPixelSize(R.styleable.LinearItemView_logoMarginTop, DisplayUtils.dpToPx(context, 14));
            logoMarginLeft = a.getDimensionPixelSize(R.styleable.LinearItemView_logoMarginLeft, 0);
            logoMarginRight = a.getDimensionPixelSize(R.styleable.LinearItemView_logoMarginRight, 0);
            logoMarginBottom = a.getDimensionPixelSize(R.styleable.LinearItemView_logoMarginBottom, DisplayUtils.dpToPx(context, 14));

            titleColor = a.getColor(R.styleable.LinearItemView_itemTitleColor, Color.BLACK);
            // Text sizes are read as pixel sizes and are later applied with COMPLEX_UNIT_PX, so
            // they are not scaled again.
            titleSize = a.getDimensionPixelSize(R.styleable.LinearItemView_itemTitleSize, DisplayUtils.dpToPx(context, 14));
            title = a.getString(R.styleable.LinearItemView_itemTitle);
            titleMarginTop = a.getDimensionPixelSize(R.styleable.LinearItemView_itemTitleMarginTop, DisplayUtils.dpToPx(context, 14));
            titleMarginLeft = a.getDimensionPixelSize(R.styleable.LinearItemView_itemTitleMarginLeft, 0);
            titleMarginRight = a.getDimensionPixelSize(R.styleable.LinearItemView_itemTitleMarginRight, 0);
            titleMarginBottom = a.getDimensionPixelSize(R.styleable.LinearItemView_itemTitleMarginBottom, DisplayUtils.dpToPx(context, 14));

            infoColor = a.getColor(R.styleable.LinearItemView_infoColor, Color.BLACK);
            infoSize = a.getDimensionPixelSize(R.styleable.LinearItemView_infoSize, DisplayUtils.dpToPx(context, 14));
            info = a.getString(R.styleable.LinearItemView_info);
            infoMarginTop = a.getDimensionPixelSize(R.styleable.LinearItemView_infoMarginTop, DisplayUtils.dpToPx(context, 14));
            infoMarginLeft = a.getDimensionPixelSize(R.styleable.LinearItemView_infoMarginLeft, 0);
            infoMarginRight = a.getDimensionPixelSize(R.styleable.LinearItemView_infoMarginRight, 0);
            infoMarginBottom = a.getDimensionPixelSize(R.styleable.LinearItemView_infoMarginBottom, DisplayUtils.dpToPx(context, 14));

            arrowRes = a.getResourceId(R.styleable.LinearItemView_arrow, -1);
            arrowMarginTop = a.getDimensionPixelSize(R.styleable.LinearItemView_arrowMarginTop, DisplayUtils.dpToPx(context, 14));
            arrowMarginLeft = a.getDimensionPixelSize(R.styleable.LinearItemView_arrowMarginLeft, 0);
            arrowMarginRight = a.getDimensionPixelSize(R.styleable.LinearItemView_arrowMarginRight, 0);
            arrowMarginBottom = a.getDimensionPixelSize(R.styleable.LinearItemView_arrowMarginBottom, DisplayUtils.dpToPx(context, 14));

            itemPadding = a.getDimensionPixelSize(R.styleable.LinearItemView_itemContentPadding, DisplayUtils.dpToPx(context, 5));
            // With attributes the background defaults to the white and gray selector; without them
            // it stays -1 and the layout's own background is kept.
            backgroundRes = a.getResourceId(R.styleable.LinearItemView_itemBackground, R.drawable.bg_white_gray_selector);
            // The array is recycled only after every value has been copied into a field.
            a.recycle();
        }

        // Inflation must come before applyStyles, which writes into the child views found here.
        inflateViews(context);
        applyStyles();
    }

    private void inflateViews(Context context) {
        // Passing this view as the root adds the layout's views as children of this LinearLayout.
        inflate(context, R.layout.view_linear_item, this);
        container = findViewById(R.id.linear_base);
        logoView = findViewById(R.id.img_logo);
        titleView = findViewById(R.id.txt_title);
        infoView = findViewById(R.id.txt_info);
        arrowView = findViewById(R.id.img_arrow);
    }

    /**
     * Handles each part separately: a missing resource or empty text hides that child as
     * INVISIBLE, keeping its space; otherwise its content, colour, size and margins are set.
     */
    private void applyStyles() {
        if (logoRes == -1) {
            logoView.setVisibility(INVISIBLE);
        } else {
            logoView.setImageResource(logoRes);

            // Margins are written into the existing RelativeLayout params in place, so the child
            // must sit inside a RelativeLayout, and no setLayoutParams call follows.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
            lp.setMargins(logoMarginLeft, logoMarginTop, logoMarginRight, logoMarginBottom);
        }

        // title is null when the attribute is not given, and isEmpty treats null and empty the
        // same way.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(INVISIBLE);
        } else {
            titleView.setText(title);
            titleView.setTextColor(titleColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            lp.setMargins(titleMarginLeft, titleMarginTop, titleMarginRight, titleMarginBottom);
        }

        if (TextUtils.isEmpty(info)) {
            infoView.setVisibility(INVISIBLE);
        } else {
            infoView.setText(info);
            infoView.setTextColor(infoColor);
            infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoSize);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) infoView.getLayoutParams();
            lp.setMargins(infoMarginLeft, infoMarginTop, infoMarginRight, infoMarginBottom);
        }

        if (arrowRes == -1) {
            arrowView.setVisibility(INVISIBLE);
        } else {
            arrowView.setImageResource(arrowRes);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
            lp.setMargins(arrowMarginLeft, arrowMarginTop, arrowMarginRight, arrowMarginBottom);
        }

        // With no attributes, backgroundRes is -1 here and the layout's background stays.
        if (backgroundRes != -1) {
            container.setBackgroundResource(backgroundRes);
        }

    }

    /**
     * Replaces the container's background at any time after construction, overriding
     * backgroundRes.
     */
    public void setLinearBackground(int backgroundResId) {
        container.setBackgroundResource(backgroundResId);
    }
    //endregion
}
