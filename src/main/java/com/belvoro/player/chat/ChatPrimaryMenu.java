/*
 * Bottom input bar for a chat screen. It inflates its layout, wires the send and more buttons and
 * the text field, and forwards user actions to the listener inherited from
 * EaseChatPrimaryMenuBase. Typing reaches the listener through InputTextWatcher, and button clicks
 * through onClick. IME send or Enter reaches it through SendActionListener, which also depends on
 * the keyPressed flag kept by InputKeyListener. Emoji insert and delete edit the field directly.
 */
package com.belvoro.player.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.widget.EaseChatPrimaryMenuBase;
import com.belvoro.player.R;

/**
 * bottom bar for menu of chatting
 * 
 */
public class ChatPrimaryMenu extends EaseChatPrimaryMenuBase implements View.OnClickListener {
	
	private View sendButton;
	private View moreButton;
	/**
	 * Package-private so SendActionListener can read and clear the text.
	 */
	EditText editText;
	private RelativeLayout editLayout;
	/**
	 * Set and cleared by InputKeyListener on KEYCODE_UNKNOWN. SendActionListener requires it before it
	 * accepts an Enter key event.
	 */
	boolean keyPressed = false;

	/**
	 * The two-argument constructor delegates here with defStyleAttr 0. The one-argument
	 * constructor calls init with null attrs.
	 */
	public ChatPrimaryMenu(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public ChatPrimaryMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChatPrimaryMenu(Context context) {
		super(context);
		init(context, null);
	}

	@Override
	public void onExtendMenuContainerHide() {
	}

	@Override
	public EditText getEditText() {
		return editText;
	}

	/**
	 * The views must be found before the listeners are attached. requestFocus puts the cursor in
	 * the field as soon as the bar is built.
	 */
	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.view_chat_primary_menu, this);
		
		editText = findViewById(R.id.et_sendmessage);
		editLayout = findViewById(R.id.edittext_layout);
		sendButton = findViewById(R.id.btn_send);
		moreButton = findViewById(R.id.btn_more);
		
		sendButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		editText.setOnClickListener(this);
		editText.requestFocus();
		
		editText.addTextChangedListener(new InputTextWatcher(this));
		editText.setOnKeyListener(new InputKeyListener(this));
		editText.setOnEditorActionListener(new SendActionListener(this));
	}

	/**
	 * On send, the field is cleared before the listener is called, so the listener gets the text
	 * while the field is already empty. With no listener set, the text stays in the field.
	 */
	public void onClick(View v) {

		if (v.getId() == R.id.btn_send) {
			if (listener != null) {
				String content = editText.getText().toString();
				editText.setText("");
				listener.onSendBtnClicked(content);
			}
		} else if (v.getId() == R.id.btn_more) {
			editLayout.setVisibility(View.VISIBLE);
			if (listener != null) {
				listener.onToggleExtendClicked();
			}
		} else if(v.getId() == R.id.et_sendmessage) {
			if (listener != null) {
				listener.onEditTextClicked();
			}
		}
	}
	
	/**
	 * insert emoji
	 * @param emojiContent
	 */
	public void onEmojiconInputEvent(CharSequence emojiContent) {
		editText.append(emojiContent);
	}
	
	/**
	 * delete emoji
	 */
	public void onEmojiconDeleteEvent() {
		// Only when text exists, dispatches a synthetic DEL key-down. The field's own delete
		// handling then removes text before the cursor.
		if (!TextUtils.isEmpty(editText.getText())) {
		    KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
		    editText.dispatchKeyEvent(event);
		}
	}

	@Override
	public void onTextInsert(CharSequence text) {
		// Inserts at the selection start, so for a typed "ab|c" the text lands between b and c.
		// Then it switches the bar to keyboard mode.
		int start = editText.getSelectionStart();
		editText.getEditableText().insert(start, text);
		setModeKeyboard();
	}

	protected void setModeKeyboard() {
		editLayout.setVisibility(View.VISIBLE);
		editText.requestFocus();
	}

	/**
	 * gives the listeners of this package access to the inherited menu listener
	 */
	EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener getChatListener() {
		return listener;
	}
}
