package com.belvoro.player.activity.measuretool;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.DetailAdapter;
import com.belvoro.player.model.CharacterResultModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.widget.TitleView;

/**
 * 性格测试结果：公历、农历出生时间和各项解读
 */
public class CharacterResultActivity extends BaseActivity {

    private TitleView titleView;
    private TextView txtBirthSolar;
    private TextView txtBirthLunar;
    private RecyclerView recyclerView;

    private CharacterResultModel result;

    public static void start(Context context, CharacterResultModel data) {
        Bundle bundle = new Bundle();
        // initParams reads the result back with the same string resource key. Both sides must use
        // it.
        bundle.putParcelable(context.getString(R.string.intent_key_parcelable), data);
        ActivityNavigator.startActivity(context, CharacterResultActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_character_result;
    }

    @Override
    protected void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, result stays null and initViews leaves the screen empty.
            result = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    protected void initData() {
        // These fields are null until this runs. initListeners and initViews both read them.
        titleView = findViewById(R.id.title_view);
        txtBirthSolar = findViewById(R.id.txt_birth_solar);
        txtBirthLunar = findViewById(R.id.txt_birth_lunar);
        recyclerView = findViewById(R.id.recycler_view);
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

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
        // Without a result the screen stays empty.
        if (result == null) {
            return;
        }
        // A missing birth leaves both date texts as the layout sets them.
        CharacterResultModel.BirthModel birth = result.getBirth();
        if (birth != null) {
            txtBirthSolar.setText(birthText(birth.getGregorcan()));
            txtBirthLunar.setText(birthText(birth.getLunar()));
        }
        // Mode 0 gives the titles the first color.
        recyclerView.setAdapter(new DetailAdapter(currentActivity, result.getDetail(), 0));
    }

    /**
     * Year, month, day and hour as the server words them, e.g. "1979年 7月 15日 12时".
     */
    private static String birthText(CharacterResultModel.BirthModel.GregorcanModel date) {
        if (date == null) {
            return "";
        }
        // Parts are joined by single spaces. A null part shows as "null".
        return date.getBirthYear() + " " + date.getBirthMonth() + " " + date.getBirthDay() + " " + date.getBirthHour();
    }
}
