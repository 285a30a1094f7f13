package com.belvoro.player.widget.editcodeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.utils.DisplayUtils;

/**
 * 验证码输入框：一格一位。
 * A transparent EditText over a row of boxes takes the input; the number of boxes comes from
 * android:maxLength in the layout (6 when not given).
 */
public class EditCodeView extends FrameLayout {

    private static final int DEFAULT_CODE_LENGTH = 6;

    private int codeLength = DEFAULT_CODE_LENGTH;
    private EditText editText;
    private TextView[] boxes;
    CodeChangeListener codeChangeListener;

    public EditCodeView(Context context) {
        this(context, null);
    }

    public EditCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The attribute array holds only maxLength, so index 0 below is maxLength.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            codeLength = a.getInt(0, DEFAULT_CODE_LENGTH);
            // A TypedArray must be recycled once read.
            a.recycle();
        }
        initViews(context);
    }

    private void initViews(Context context) {
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The box count equals codeLength. A maxLength of 0 gives no boxes; a negative one makes
        // this array creation throw.
        boxes = new TextView[codeLength];
        int margin = DisplayUtils.dpToPx(context, 5);
        for (int i = 0; i < codeLength; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            border.setStroke(DisplayUtils.dpToPx(context, 1), Color.GRAY);
            border.setCornerRadius(DisplayUtils.dpToPx(context, 4));
            box.setBackground(border);
            // Width 0 with weight 1 shares the row equally among the boxes, whatever their count.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(context, 48), 1);
            lp.setMargins(margin, 0, margin, 0);
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the box row, so it lies on top and takes the touches and the input.
        // Transparent text and no cursor leave the digits showing only in the boxes.
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Keeps the code no longer than the box count, so getCode never holds characters that no
        // box shows.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        editText.addTextChangedListener(new CodeTextWatcher(this));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows one character per box; boxes past the end of the code are cleared.
     */
    void showCode(String code) {
        for (int i = 0; i < boxes.length; i++) {
            // Each box is rewritten on every change, which clears the boxes left empty after a
            // deletion.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
    }

    public String getCode() {
        return editText.getText().toString();
    }

    public int getCodeLength() {
        return codeLength;
    }

    /**
     * Only one listener is kept: setting another replaces it, and null stops the reports.
     */
    public void setEditCodeWatcher(CodeChangeListener listener) {
        codeChangeListener = listener;
    }
}
