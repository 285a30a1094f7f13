/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): base of the input bar
 * of the chat screen (the app's chat.ChatPrimaryMenu extends it). The subclass takes the text and
 * reports it, and the other input events, to the listener the input menu sets.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class EaseChatPrimaryMenuBase extends RelativeLayout {
    protected EaseChatPrimaryMenuListener listener;

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    /** Hides the soft keyboard shown for this menu's edit text. */
    public void hideKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        EditText editText = getEditText();
        if (inputManager != null && editText != null) {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** The extend menu (the "more" panel) was hidden. */
    public abstract void onExtendMenuContainerHide();

    public abstract EditText getEditText();

    public abstract void onEmojiconInputEvent(CharSequence emojiContent);

    public abstract void onEmojiconDeleteEvent();

    public abstract void onTextInsert(CharSequence text);

    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();

        void onEditTextClicked();

        void onTyping(CharSequence s, int start, int before, int count);
    }
}
