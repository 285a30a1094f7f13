/*
 * Edits one text value whose kind is picked by a type code in the arguments: first name, last
 * name, phone or email. newInstance stores the type and initial value under string-resource keys,
 * and initData reads them back. initListener then sets the title, right button, text watcher, hint
 * and input rules for that type, so it depends on initData having run first. submit sends a
 * user-info update and reports the outcome through EditValueSaveCallback.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.TitleView;

public class SingleEditTextFragment extends BaseInputFragment {

    /**
     * Type codes read from the arguments. initListener and submit branch on them; a code outside
     * these four sets up none of the branches.
     */
    public static final int TYPE_FIRST_NAME = 0;
    public static final int TYPE_LAST_NAME = 1;
    public static final int TYPE_BIND_PHONE = 2;
    public static final int TYPE_BIND_EMAIL = 3;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;
    private String initialValue;
    int type;


    /**
     * True when the field has at least one character. Whitespace counts as text.
     */
    private boolean hasText() {
        return !TextUtils.isEmpty(editValue.getText());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_single_edit;
    }

    final void submit() {
        // An empty field builds and sends no request.
        if (TextUtils.isEmpty(editValue.getText())) return;
        RequestModel requestModel = new RequestModel();
        // Only the two name types add a name key. Any other type sends just the fields taken from
        // the local user below.
        if (type == TYPE_FIRST_NAME) {
            requestModel.put("first_name", editValue.getText().toString());
        } else if (type == TYPE_LAST_NAME) {
            requestModel.put("last_name", editValue.getText().toString());
        }
        LocalDataModel loginUser = DatabaseManager.getLastLocalUser();
        requestModel.put("birth", loginUser.getToken());
        requestModel.put("sex", loginUser.getScore());
        ApiClient.getService().updateUserInfo(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new EditValueSaveCallback(this, this));
    }


    @Override
    protected void initView() {
        editValue.setSelection(editValue.length());
        // Posted on the edit field, so ShowKeyboardRunnable runs on the UI thread about 300 ms
        // later.
        editValue.postDelayed(new ShowKeyboardRunnable(this), 300L);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type key falls back to TYPE_FIRST_NAME. With no arguments at all, type
            // keeps its default 0, which is also TYPE_FIRST_NAME, and initialValue stays null.
            type = bundle.getInt(getString(R.string.intent_key_type), TYPE_FIRST_NAME);
            initialValue = bundle.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void initListener() {
        titleView.setLeftBtnImg(new EditBackClickListener(this));
        titleView.txtRight.setTextColor(ContextCompat.getColor(context, R.color.c_99959595));
        ViewUtils.bindClearButton(imgCleanValue, editValue);
        if (type == TYPE_FIRST_NAME) {
            titleView.setTitle(R.string.edit_info_title);
            titleView.setRightBtnTxt(getString(R.string.confirm), new FirstNameSubmitClickListener(this));
            editValue.addTextChangedListener(new FirstNameTextWatcher(this));
            editValue.setHint("限5字以内");
            // The length filter caps input at 5 characters, which matches the hint above.
            editValue.setFilters(new InputFilter[]{new ViewUtils.ChineseOnlyInputFilter(), new InputFilter.LengthFilter(5)});
            // setText runs after the filters are installed, so the initial value also goes through
            // them. For example, a 7-character value is cut to 5.
            editValue.setText(initialValue);
        } else if (type == TYPE_LAST_NAME) {
            titleView.setTitle(R.string.edit_info_title);
            titleView.setRightBtnTxt(getString(R.string.confirm), new LastNameSubmitClickListener(this));
            editValue.addTextChangedListener(new LastNameTextWatcher(this));
            editValue.setHint("限5字以内");
            editValue.setFilters(new InputFilter[]{new ViewUtils.ChineseOnlyInputFilter(), new InputFilter.LengthFilter(5)});
            editValue.setText(initialValue);
        } else if (type == TYPE_BIND_PHONE) {
            titleView.setTitle(R.string.str_bind_phone);
            titleView.setRightBtnTxt(getString(R.string.next), new PhoneInputClickListener(this));
            editValue.addTextChangedListener(new PhoneTextWatcher(this));
            editValue.setHint(R.string.input_phone_new);
            // The phone branch differs from the other three because it does not put initialValue
            // into the field.
            editValue.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (type == TYPE_BIND_EMAIL) {
            titleView.setTitle(R.string.bind_email);
            titleView.setRightBtnTxt(getString(R.string.next), new EmailInputClickListener(this));
            editValue.addTextChangedListener(new EmailTextWatcher(this));
            editValue.setHint(R.string.input_email_tip);
            // The plain text class is combined by bitwise OR with the email-address variation, so
            // the keyboard is suited to email input.
            editValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editValue.setText(initialValue);
        }
    }


    public static SingleEditTextFragment newInstance(int type, String initialValue) {
        Bundle args = new Bundle();
        // The keys are read from string resources through the App instance, matching the getString
        // lookups in initData.
        args.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        args.putString(App.getInstance().getString(R.string.intent_key_data), initialValue);
        SingleEditTextFragment fragment = new SingleEditTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
