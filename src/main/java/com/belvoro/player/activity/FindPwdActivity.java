/*
 * Password recovery form. initData looks up the title bar, the phone, code and two password
 * fields, the send-code button and the next button. initListeners then attaches handlers to them,
 * each built with this activity so they can read its fields. The title bar's right button leads to
 * login.
 */
package com.belvoro.player.activity;

import android.widget.Button;
import android.widget.EditText;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

/**
 * 找回密码页面
 */
public class FindPwdActivity extends BaseActivity {

    private TitleView titleView;
    private EditText editPhone;
    private EditText editCode;
    SendValidateButton sendCodeButton;
    private EditText editPwd;
    private EditText editPwdAgain;
    private Button nextButton;



    @Override
    protected int getLayoutId() {
        return R.layout.act_find_pwd;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // These views are looked up by id rather than bound, so they stay null until this runs;
        // initListeners depends on them being set.
        titleView = findViewById(R.id.title_view);
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        sendCodeButton = findViewById(R.id.txt_post_code);
        editPwd = findViewById(R.id.edit_pwd);
        editPwdAgain = findViewById(R.id.edit_pwd_again);
        nextButton = findViewById(R.id.btn_next);
    }

    @Override
    protected void initListeners() {
        //设置标题栏
        titleView.setLeftBtnImg();
        titleView.setRightBtnTxt(getString(R.string.login),new GoToLoginClickListener(this));
        sendCodeButton.setmListener(new FindPwdSendCodeListener(this));
        nextButton.setOnClickListener(new NoopClickListener(this));
    }

    @Override
    protected void initParams() {

    }
}
