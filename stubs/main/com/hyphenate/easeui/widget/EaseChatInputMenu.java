/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): the input area of the
 * chat screen, built in code: the primary menu (the input bar the app sets, its chat.ChatPrimaryMenu)
 * above the "more" panel. The text sent from the input bar goes to the ChatInputMenuListener.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;

public class EaseChatInputMenu extends LinearLayout {
    private final FrameLayout primaryMenuContainer;
    private final EaseChatExtendMenu extendMenu;
    private EaseChatPrimaryMenuBase primaryMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenuContainer = new FrameLayout(context);
        addView(primaryMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(View.GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Puts the input bar in place; its events come to this menu. */
    public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase menu) {
        primaryMenuContainer.removeAllViews();
        primaryMenu = menu;
        primaryMenuContainer.addView(menu, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        menu.setChatPrimaryMenuListener(new PrimaryMenuListener());
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu() {
        return primaryMenu;
    }

    /** Adds an item to the "more" panel. */
    public void registerExtendMenuItem(String name, int drawableRes, int itemId,
                                       EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(name, drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(View.GONE);
        if (primaryMenu != null) {
            primaryMenu.onExtendMenuContainerHide();
        }
    }

    /** Shows the "more" panel (with the keyboard hidden) or hides it. */
    private void toggleMore() {
        if (extendMenu.getVisibility() == View.GONE) {
            if (primaryMenu != null) {
                primaryMenu.hideKeyboard();
            }
            extendMenu.setVisibility(View.VISIBLE);
        } else {
            hideExtendMenuContainer();
        }
    }

    /** Answers false when the press only closed the "more" panel. */
    public boolean onBackPressed() {
        if (extendMenu.getVisibility() == View.VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    private class PrimaryMenuListener implements EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener {
        @Override
        public void onSendBtnClicked(String content) {
            if (listener != null) {
                listener.onSendMessage(content);
            }
        }

        @Override
        public void onToggleExtendClicked() {
            toggleMore();
        }

        @Override
        public void onEditTextClicked() {
            hideExtendMenuContainer();
        }

        @Override
        public void onTyping(CharSequence s, int start, int before, int count) {
            if (listener != null) {
                listener.onTyping(s, start, before, count);
            }
        }
    }

    /**
     * This stub never calls onPressToSpeakBtnTouch or onBigExpressionClicked because it has no
     * voice button or emoji panel; EaseUI calls them from those parts of its input menu.
     */
    public interface ChatInputMenuListener {
        boolean onPressToSpeakBtnTouch(View view, MotionEvent event);

        void onTyping(CharSequence s, int start, int before, int count);

        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }
}
