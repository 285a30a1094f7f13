/*
 * Full-screen message shown when the server reports an error. start stores the text in a bundle
 * under the intent_key_content string, initParams reads it back with the same key, and initViews
 * puts it in the text view.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;

/**
 * 服务错误显示
 * 方法：start(Context context,String content);显示页面
 */
public class ErrorServerActivity extends BaseActivity {

    public static void start(Context context,String content){
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_content),content);
        ActivityNavigator.startActivity(context,ErrorServerActivity.class,bundle);
    }

    @BindView(R.id.txt_des)
    TextView txtDes;

    String content;
    @Override
    protected int getLayoutId() {
        return R.layout.act_error_server;
    }

    @Override
    protected void initViews() {
        txtDes.setText(content);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, content stays null and the text view is given null.
        if (bundle != null){
            content = bundle.getString(getString(R.string.intent_key_content));
        }
    }

    /**
     * The empty body means the back key does nothing, so this screen cannot be left with it.
     */
    @Override
    public void onBackPressed() {
    }
}
