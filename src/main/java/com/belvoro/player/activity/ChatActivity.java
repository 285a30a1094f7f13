/*
 * Hosts the one-to-one chat screen. start puts the peer's userId into the intent, initParams reads
 * it back, and initViews hands it to a new chat fragment placed in the container. Back presses go
 * to the fragment first. Camera access goes through a permission check whose grant reaches
 * onCameraPermissionGranted, which asks the fragment to take a picture.
 */
package com.belvoro.player.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belvoro.player.R;
import com.belvoro.player.fragment.ChatFragment;
import com.belvoro.player.utils.ActivityStack;
import com.blankj.utilcode.util.FragmentUtils;
import com.umeng.analytics.MobclickAgent;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ChatActivity extends BaseActivity {

    private ChatFragment chatFragment;
    private String userId;

    public static void start(Context context, String userId) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.setClass(context, ChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void initViews() {
        chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        chatFragment.setArguments(args);
        // The fragment reads userId from its arguments, so initParams must have set it before this
        // runs.
        FragmentUtils.add(getSupportFragmentManager(), chatFragment, R.id.container);
        MobclickAgent.onEvent(currentActivity, "dx_ev_chat");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initParams() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the fragment returns true. If the home screen is not on the
        // stack, it is opened first so the user lands on home after the chat closes.
        if (chatFragment.onBackPressed()) {
            if (!ActivityStack.getInstance().containsActivity(HomeActivity.class))
                HomeActivity.start(currentActivity);
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String newUserId = intent.getStringExtra("userId");
        // For the same peer the existing screen is kept. For another peer the intent is started as
        // a new screen and this one finishes, because userId is read only once, in initParams.
        if (userId.equals(newUserId))
            super.onNewIntent(intent);
        else {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the grant result to the camera permission helper so the annotated method below
        // can run once the permission is granted.
        CameraPermissions.onCameraPermissionResult(this, requestCode, grantResults);
    }

    public void askCameraPermission() {

        CameraPermissions.showCameraWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void onCameraPermissionGranted() {
        // Guards against a grant arriving before initViews has created the fragment.
        if (chatFragment != null) {
            chatFragment.selectPicFromCamera();
        }
    }
}
