/*
 * Pages through baby-name results for the surname, length and sex that start passed in. initParams
 * reads the three extras, and initViews sets up a vertical list with NameAdapter and requests page
 * 1. initListeners attaches a scroll listener and an item touch listener, each given this
 * activity. Every page request goes through loadPage. It posts the same fields as the form screen
 * with the page number varied, and hands the response to NameChildListCallback with that page
 * number.
 */
package com.belvoro.player.activity.measuretool;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.NameAdapter;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

/**
 * 宝宝名字列表
 */
public class NameChildListActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    NameAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * 姓
     */
    private String name;
    /**
     * 姓名长度
     */
    private int length;
    /**
     * 性别
     */
    private int sex;
    /**
     * isLoading and pageInfo are package-visible, so the listener and callback classes in this
     * package that receive this activity can reach them.
     */
    boolean isLoading = false;
    PageInfoModel pageInfo = new PageInfoModel();

    @Override
    protected int getLayoutId() {
        return R.layout.act_name_child_list;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.name = bundle.getString(getString(R.string.intent_key_string));
            // getInt returns 0 for a missing key. That is the same length the form sends for
            // wordCount 0 and the same sex code it sends for its first option.
            this.length = bundle.getInt(getString(R.string.intent_key_integer));
            this.sex = bundle.getInt(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void initViews() {
        adapter = new NameAdapter(currentActivity);
        layoutManager = new LinearLayoutManager(currentActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The first page is requested as soon as the list and adapter are attached.
        loadPage(1);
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

        recyclerView.addOnScrollListener(new NameListScrollListener(this));
        recyclerView.addOnItemTouchListener(new NameListItemClickListener(this));
    }

    /**
     * 加载其中一页
     */
    void loadPage(int pageNo) {
        RequestModel requestModel = new RequestModel();
        requestModel.put("family_name", name);
        requestModel.put("length", length);
        requestModel.put("sex", sex);
        requestModel.put("page_num", pageNo);
        // Ten results per page, the same size the form screen requests for page 1.
        requestModel.put("page_size", 10);
        ApiClient.getService().getNameChildList(UrlConfig.getToolsUrl() + "baby-name", requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NameChildListCallback(this, this, pageNo));
    }

    /**
     * @param name    姓
     * @param length  姓名长度
     * @param sex     性别
     */
    public static void start(Context context, String name, int length, int sex) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_string), name);
        bundle.putInt(context.getString(R.string.intent_key_integer), length);
        bundle.putInt(context.getString(R.string.intent_key_data), sex);
        // Nothing is checked before launching: a null or empty name is stored as is and later sent
        // as family_name.
        ActivityNavigator.startActivity(context, NameChildListActivity.class, bundle);
    }
}
