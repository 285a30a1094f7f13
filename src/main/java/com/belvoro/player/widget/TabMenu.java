/*
 * Builds a tab item made of an icon and a label from an inflated layout. Each state has its own
 * color, text size and icon, read from XML attributes. Every constructor reads the attributes
 * once, inflates the layout into this view, and starts the tab unselected. setSelected then
 * switches the label color, the size and the icon between the two stored sets.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.utils.DisplayUtils;

public class TabMenu extends LinearLayout{
    /**
     * These defaults hold only when no attributes are passed. As an ARGB color, -1 is opaque
     * white.
     */
    private int unselectedTextColor = -1;
    private int selectedTextColor = Color.BLACK;
    private int unselectedIconRes = -1;
    private int selectedIconRes = -1;
    private int unselectedTextSize;
    private int selectedTextSize;
    private String text;

    private boolean selected;

    private Context context;
    private TextView textView;
    private ImageView imageView;

    public TabMenu(Context context) {
        super(context);
        this.context = context;
        applyAttributes(null);
    }

    public TabMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs);
    }

    public TabMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyAttributes(attrs);
    }

    private void applyAttributes(@Nullable AttributeSet attrs) {
        if(context==null){
            return;
        }
        if(attrs!=null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TabMenu);
            unselectedTextColor = ta.getColor(R.styleable.TabMenu_unselectedTextColor,-1);
            selectedTextColor = ta.getColor(R.styleable.TabMenu_selectedTextColor, Color.BLACK);
            // When attributes are present but an icon is missing, that state falls back to the
            // launcher icon.
            unselectedIconRes = ta.getResourceId(R.styleable.TabMenu_unselectedIcon,R.mipmap.ic_launcher);
            selectedIconRes = ta.getResourceId(R.styleable.TabMenu_selectedIcon,R.mipmap.ic_launcher);
            // Both text sizes default to 14 converted by DisplayUtils.dpToPx, and stay 0 when no
            // attributes are given.
            unselectedTextSize = ta.getDimensionPixelSize(R.styleable.TabMenu_unselectedTextSize,
                    DisplayUtils.dpToPx(context, 14.0F));
            selectedTextSize = ta.getDimensionPixelSize(R.styleable.TabMenu_selectedTextSize,
                    DisplayUtils.dpToPx(context, 14.0F));
            text = ta.getString(R.styleable.TabMenu_text);
            ta.recycle();
        }
        // Inflates into this layout so that the text and image children exist before setSelected
        // styles them below.
        View.inflate(context, R.layout.view_tab_menu,this);
        textView = findViewById(R.id.txt);
        imageView = findViewById(R.id.img);
        textView.setText(text);
        // Applies the unselected color, size and icon right after inflation.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if(this.selected){
            textView.setTextColor(selectedTextColor);
            // Sizes are already in pixels from getDimensionPixelSize or dpToPx, so PX units avoid
            // scaling them a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            imageView.setImageResource(selectedIconRes);
        }else{
            textView.setTextColor(unselectedTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            imageView.setImageResource(unselectedIconRes);
        }
    }


}
