/*
 * Shows a verification-code entry screen whose title, right-hand button and send-code handler
 * depend on one of five integer modes. newInstance puts the mode, a display value and an extra
 * string into the arguments, and initData reads them back into type, data and extra. initView and
 * initListener both branch on type and show data, so they see only what initData has already
 * loaded. Other code reaches this fragment through its package-private members: checkCodeInput
 * validates the typed code, and showTip shows a message in a dialog that is created once.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.PhoneUtils;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.EditCodeView;

public class AuthPhoneCodeFragment extends BaseInputFragment {
    /**
     * 设备认证
     */
    public static final int MODE_DEVICE_AUTH = 0;
    /**
     * 绑定手机号下一步
     */
    public static final int MODE_BIND_PHONE_NEXT = 1;
    /**
     * 绑定手机号确定
     */
    public static final int MODE_BIND_PHONE_CONFIRM = 2;
    /**
     * 绑定邮箱
     */
    public static final int MODE_BIND_EMAIL = 3;
    /**
     * 新手引导步骤2
     */
    public static final int MODE_GUIDE = 4;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_send_tip)
    TextView txtSendTip;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edit_code)
    EditCodeView editCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    @BindView(R.id.txt_un_activate)
    TextView txtUnactivate;
    /**
     * Phone number or email address shown in txtPhone; it stays null when the arguments lack the
     * key.
     */
    String data;
    String extra;
    /**
     * Stays 0, which is MODE_DEVICE_AUTH, when there are no arguments or the key is absent.
     */
    private int type;
    /**
     * Created on first showTip and reused after that.
     */
    private SuccessDialog tipToast;

    /**
     * The arguments are keyed by string resources. initData must look them up with the same
     * resource ids, or the values come back empty.
     */
    public static AuthPhoneCodeFragment newInstance(int type, String data, String extra) {
        Bundle bundle = new Bundle();
        bundle.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        bundle.putString(App.getInstance().getString(R.string.intent_key_data), data);
        // extra is stored under the intent_key_string key, not a key of its own.
        bundle.putString(App.getInstance().getString(R.string.intent_key_string), extra);
        AuthPhoneCodeFragment fragment = new AuthPhoneCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true only when the code has exactly getCodeLength characters. For example, with a
     * length of 6, both "" and "123" fail and show the same shaking tip in txtErrorTip.
     */
    final boolean checkCodeInput() {
        if (TextUtils.isEmpty(editCode.getCode())) {
            ViewUtils.showTextWithShake(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }
        // Catches a partly filled code that the empty check above lets through.
        if (editCode.getCode().length() != editCode.getCodeLength()) {
            ViewUtils.showTextWithShake(getString(R.string.login_input_code_tip), txtErrorTip);
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // Modes 0, 1 and 4 pass data through PhoneUtils.formatPhone, while modes 2 and 3 show it
        // unchanged. A value outside the five modes leaves txtPhone as the layout sets it.
        if (type == MODE_DEVICE_AUTH) {
            txtPhone.setText(PhoneUtils.formatPhone(data));
        } else if (type == MODE_BIND_PHONE_NEXT) {
            txtPhone.setText(PhoneUtils.formatPhone(data));
        } else if (type == MODE_BIND_PHONE_CONFIRM) {
            txtPhone.setText(data);
        } else if (type == MODE_BIND_EMAIL) {
            txtPhone.setText(data);
            // Only email mode replaces the label above the address.
            txtSendTip.setText("您的邮箱地址是：");
        } else if (type == MODE_GUIDE) {
            txtPhone.setText(PhoneUtils.formatPhone(data));
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString must resolve to the same text that newInstance used as the key, or the
            // default and nulls are read back.
            type = bundle.getInt(getString(R.string.intent_key_type), MODE_DEVICE_AUTH);
            data = bundle.getString(getString(R.string.intent_key_data));
            extra = bundle.getString(getString(R.string.intent_key_string));
        }
    }

    @Override
    protected void initListener() {
        titleView.setLeftBtnImg(new AuthPhoneBackClickListener(this));
        // The action area is shown in every mode; its text and click handler are set per mode
        // below.
        titleView.actionLayout.setVisibility(View.VISIBLE);
        titleView.txtAction.setTextColor(ContextCompat.getColor(context, R.color.c_99FFFFFF));
        editCode.setEditCodeWatcher(new AuthCodeChangeListener(this));
        // Each branch gives the right button a label and handler and the send button a listener. A
        // type outside the five modes leaves all three unset.
        if (type == MODE_DEVICE_AUTH) {
            //设备认证
            titleView.setTitle(R.string.devices_manager);
            titleView.setRightBtnTxt(getString(R.string.auth), new AuthPhoneVerifyClickListener(this));
            txtPostCode.setmListener(new AuthPhoneVerifySendCodeListener(this));
        } else if (type == MODE_BIND_PHONE_NEXT) {
            titleView.setTitle(R.string.str_bind_phone);
            titleView.setRightBtnTxt(getString(R.string.next), new PhoneBindNextClickListener(this));
            txtPostCode.setmListener(new PhoneSendCodeListener(this));
        } else if (type == MODE_BIND_PHONE_CONFIRM) {
            titleView.setTitle(R.string.str_bind_phone);
            titleView.setRightBtnTxt(getString(R.string.confirm), new PhoneBindClickListener(this));
            txtPostCode.setmListener(new PhoneBindSendCodeListener(this));
        } else if (type == MODE_BIND_EMAIL) {
            titleView.setTitle(R.string.bind_email);
            titleView.setRightBtnTxt(getString(R.string.confirm), new EmailBindClickListener(this));
            txtPostCode.setmListener(new EmailSendCodeListener(this));
        } else if (type == MODE_GUIDE) {
            titleView.setTitle(R.string.guide_step_2);
            titleView.setRightBtnTxt(getString(R.string.auth), new AuthPhoneSubmitClickListener(this));
            txtPostCode.setmListener(new AuthPhoneGuideSendCodeListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        // txtPostCode is released while the view still exists, before the base class destroys it.
        txtPostCode.release();
        super.onDestroyView();
    }

    final void showTip(String msg) {
        if (tipToast == null) {
            // The dismiss listener is attached only when the dialog is created, so every later
            // show keeps the same listener.
            tipToast = new SuccessDialog(context, 500);
            tipToast.setOnDismissListener(new AuthPhoneDismissListener(this));
        }
        tipToast.show(msg, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_auth_phone_code;
    }
}
