/*
 * Hosts a SingleEditTextFragment in a plain container, configured by an int type carried in the
 * intent extras. start stores the type under the intent_key_type string and initParams reads it
 * back. initViews builds the fragment from the last local user, passing getAvatar when the type
 * equals TYPE_FIRST_NAME and getPhone otherwise.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.fragment.SingleEditTextFragment;
import com.belvoro.player.utils.ActivityNavigator;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;

public class NickEditActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(context.getString(R.string.intent_key_type), type);
        ActivityNavigator.startActivity(context, NickEditActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, type keeps its default of 0.
        if (null != bundle) {
            type = bundle.getInt(getString(R.string.intent_key_type));
        }
    }

    private int type;


    @Override
    protected void initViews() {
        LocalDataModel localUser = DatabaseManager.getLastLocalUser();
        // With no local user, the activity finishes at once and no fragment is added.
        if (null == localUser) {
            finish();
            return;
        }
        FragmentUtils.replace(getSupportFragmentManager(), SingleEditTextFragment.newInstance(type, type == SingleEditTextFragment.TYPE_FIRST_NAME ? localUser.getAvatar() : localUser.getPhone()), R.id.container);
    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarLightMode(this, true);
    }




}
