/*
 * Shows the detail of one name. The simplified form appears at once; after a tools-service request
 * come the traditional form, score, five grid values and a detail list. start launches the screen
 * only with a non-empty name, which initParams reads back under the intent_key_string key.
 * initViews sets the fonts and the name text before firing the request, whose response goes to
 * NameChildInfoCallback with this activity. showNameInfo turns a NameChildInfoModel into view
 * text.
 */
package com.belvoro.player.activity.measuretool;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.DetailAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.NameChildInfoModel;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.TitleView;

/**
 * 宝宝名字详情
 */
public class NameChildInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_name_simplified)
    TextView txtNameSimplified;
    @BindView(R.id.txt_name_traditional)
    TextView txtNameTraditional;
    @BindView(R.id.txt_scroe)
    TextView txtScroe;
    @BindView(R.id.txt_tgrid)
    TextView txtTgrid;
    @BindView(R.id.txt_rgrid)
    TextView txtRgrid;
    @BindView(R.id.txt_dgrid)
    TextView txtDgrid;
    @BindView(R.id.txt_zgrid)
    TextView txtZgrid;
    @BindView(R.id.txt_wgrid)
    TextView txtWgrid;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * 姓名
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.act_name_child_info;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one start writes; both resolve the same string resource.
            name = bundle.getString(getString(R.string.intent_key_string));
        }
    }

    @Override
    protected void initViews() {
        //默认简体
        ViewUtils.setChineseFont(txtNameSimplified);
        // Set before the request, so the name shows even while loading or if the request fails.
        txtNameSimplified.setText(name);
        ViewUtils.setChineseFont(txtNameTraditional);

        //读取数据
        loadNameDetail();
    }

    private void loadNameDetail() {
        // The bare name is sent as the name query, not wrapped in a request model.
        ApiClient.getService().getNameChildInfo(UrlConfig.getToolsUrl() + "name-detail", name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NameChildInfoCallback(this, this));
    }

    @Override
    protected boolean isStatusBarEnabled() {
        BarUtils.setStatusBarLightMode(this.currentActivity, true);
        BarUtils.setStatusBarColor(this.currentActivity, ContextCompat.getColor(currentActivity, R.color.c_F9BA49));
        return false;
    }

    @Override
    protected void initListeners() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setBgColor(ContextCompat.getColor(currentActivity, R.color.c_F9BA49), Color.WHITE);
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
    }

    /**
     * 显示宝宝名字详细信息
     */
    void showNameInfo(NameChildInfoModel nameChildInfoModel) {
        // A null model leaves every view as initViews left it.
        if (nameChildInfoModel == null) {
            return;
        }

        //若有繁体，显示
        // The traditional text view keeps its layout default when no traditional form is returned.
        if (ListUtils.isNotEmpty(nameChildInfoModel.getTrans())) {
            // Elements are joined with no separator, so a list of "A" and "B" gives "AB".
            StringBuilder traditionalName = new StringBuilder();
            for (int i = 0; i < nameChildInfoModel.getTrans().size(); i++) {
                traditionalName.append(nameChildInfoModel.getTrans().get(i));
            }
            txtNameTraditional.setText(traditionalName);
        }
        //评分
        txtScroe.setText(nameChildInfoModel.getScore() + "");
        //天、人、地、总、外格
        NameChildInfoModel.GridsModel gridsModel = nameChildInfoModel.getGrids();
        // Without grids, the five grid views keep their layout text.
        if (gridsModel != null) {
            txtTgrid.setText(gridsModel.getTgrid() + "");
            txtRgrid.setText(gridsModel.getRgrid() + "");
            txtDgrid.setText(gridsModel.getDgrid() + "");
            txtZgrid.setText(gridsModel.getZgrid() + "");
            txtWgrid.setText(gridsModel.getWgrid() + "");
        }

        // Each call sets a new adapter, replacing any previous one.
        recyclerView.setAdapter(new DetailAdapter(currentActivity, nameChildInfoModel.getDetail(), 1));
    }

    public static void start(Context context, String name) {
        // A null or empty name opens nothing, so this path never sends the detail request without
        // a name.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_string), name);
        ActivityNavigator.startActivity(context, NameChildInfoActivity.class, bundle);
    }
}
