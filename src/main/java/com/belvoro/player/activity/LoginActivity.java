/*
 * Drives phone-and-code login. The phone is prefilled from the last saved local user, the inputs
 * are checked, and submitLogin sends them to the login API, whose result LoginObserver handles.
 * That observer stores the user and then either calls back into loginChat, whose result
 * LoginChatCallback handles, or opens the blank-profile page. LoginObserver reads editPhone and
 * writes savedPhone and lastCodeTime directly, so these members must stay visible within the
 * package.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.SendValidateButton;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;

public class LoginActivity extends BaseActivity {

    /**
     * 输入的手机号
     */
    @BindView(R.id.edit_phone)
    EditText editPhone;

    /**
     * 清除手机号
     */
    @BindView(R.id.img_clean_phone)
    ImageView imgCleanPhone;

    /**
     * 输入的验证码
     */
    @BindView(R.id.edit_code)
    EditText editCode;

    /**
     * 获取验证码<br/>
     */
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;

    /**
     * 用户协议
     */
    @BindView(R.id.txt_user_agreement)
    TextView txtUserAgreement;

    /**
     * 登录按钮
     */
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * 已保存的登录手机
     */
    String savedPhone = "";

    /**
     * 最后获取时间
     */
    long lastCodeTime;

    /**
     * 跳转该页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, LoginActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initViews() {
        // LoginObserver writes the typed phone into the nickname column, so this restores the last
        // login phone. The field is filled only when nickname, remark and name are all non-empty,
        // so a partial record leaves it blank.
        LocalDataModel localDataModel = DatabaseManager.getLastLocalUser();
        if (localDataModel != null
                && !TextUtils.isEmpty(localDataModel.getNickname())
                && !TextUtils.isEmpty(localDataModel.getRemark())
                && !TextUtils.isEmpty(localDataModel.getName())) {

            editPhone.setText(localDataModel.getNickname());
        }
    }

    @Override
    protected void initParams() {
        getIntent().getExtras();
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Makes the status bar transparent and puts it in light mode so its icons draw dark.
        BarUtils.setStatusBarColor(currentActivity, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(currentActivity, true);
        return true;
    }

    @Override
    protected void initListeners() {

        //手机号输入清除
        ViewUtils.bindClearButton(imgCleanPhone, editPhone);

        txtPostCode.setmListener(new SendCodeListener(this));

        //登录
        btnLogin.setOnClickListener(new LoginClickListener(this));

        //用户协议
        SpannableStringBuilder span = new SpannableStringBuilder(getString(R.string.user_agreement));
        // The offsets are fixed character positions in R.string.user_agreement: 8 to 12 covers
        // four characters for the agreement link and 13 to 19 covers six for the privacy link, and
        // each range is also tinted. If the text changes these must follow it, and a string
        // shorter than 19 characters makes setSpan throw IndexOutOfBoundsException.
        span.setSpan(new UserAgreementSpan(this), 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(currentActivity, R.color.c_959595))
                , 8, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new PrivacyPolicySpan(this), 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(currentActivity, R.color.c_959595))
                , 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtUserAgreement.setText(span);
        // LinkMovementMethod is what delivers taps to the ClickableSpan onClick methods; without
        // it the links only show as colored text.
        txtUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 验证输入数据
     *
     * @return 如果校验通过, 则返回true
     */
    final boolean validateInputs() {
        // Checks run in order and stop at the first failure, which shows one toast: an empty
        // phone, then a phone that RegexUtils.isMobileSimple rejects, then an empty code. For
        // example, a valid phone with no code shows only the code tip.
        if (TextUtils.isEmpty(editPhone.getText())) {
            showToast(R.string.login_input_phone_tip);
            return false;
        }

        if (!RegexUtils.isMobileSimple(editPhone.getText())) {
            showToast(R.string.login_input_phone_error_tip);
            return false;
        }

        if (TextUtils.isEmpty(editCode.getText())) {
            showToast(R.string.login_input_code_tip);
            return false;
        }

        return true;
    }

    /**
     * 登录提交
     */
    final void submitLogin() {

        // Both fields are sent exactly as typed, with no trimming, and LoginObserver receives this
        // activity both as its owner and as the HttpView.
        RequestModel requestModel = new RequestModel();
        requestModel.put("phone", editPhone.getText().toString());
        requestModel.put("auth_code", editCode.getText().toString());

        ApiClient.getService()
                .login(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoginObserver(this, this));
    }

    /**
     * 登录环信聊天服务器
     *
     * @param model 用户对象
     */
    void loginChat(final LoginUserModel model) {
        // Chat login uses the phone as the user name; success and failure both go to
        // LoginChatCallback.
        EMClient.getInstance().login(model.getPhone(), "CHAT_PASSWORD_PLACEHOLDER", new LoginChatCallback(this, model));
    }
}
