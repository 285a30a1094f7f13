/*
 * Supplies the password-login layout to BaseInputFragment; every lifecycle hook is empty, so
 * nothing is bound, loaded or listened to here.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

public class LoginByPwdFragment extends BaseInputFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login_by_pwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    protected void initEvent() {

    }
}
