/*
 * Menu screen with three entries, each of which opens a tool activity; initView pushes the title
 * below the status bar. Only the fortune entry checks the local user record first and opens the
 * login screen instead when the record is incomplete; the character and name entries open
 * directly.
 */
package com.belvoro.player.fragment;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.measuretool.CharacterActivity;
import com.belvoro.player.activity.measuretool.FortuneActivity;
import com.belvoro.player.activity.measuretool.NameChildActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.blankj.utilcode.util.BarUtils;

public class MeasureToolFragment extends BaseInputFragment {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_measure_tool;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(txtTitle);
    }

    @OnClick(R.id.fortune)
    public void onFortuneClicked() {
        // This is the same login gate as the conversation tab in InquiryHomeFragment: an
        // incomplete user is sent to LoginActivity, and FortuneActivity is not started.
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(context);
        } else {
            FortuneActivity.start(context);
        }
    }

    @OnClick(R.id.character)
    public void onCharacterClicked() {
        CharacterActivity.start(context);
    }

    @OnClick(R.id.name_child)
    public void onNameChildClicked() {
        NameChildActivity.start(context);
    }
}
