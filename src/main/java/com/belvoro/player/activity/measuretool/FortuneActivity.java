package com.belvoro.player.activity.measuretool;

import android.content.Context;
import android.graphics.Color;
import android.icu.util.ChineseCalendar;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.TodayFortuneModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 今日运势：登录用户的今日综合、爱情、事业、财运、健康运势和幸运色、数字、方位
 */
public class FortuneActivity extends BaseActivity {

    /**
     * Indexed by ChineseCalendar.MONTH, which counts from 0: 0 gives "正" and 11 gives "腊". A leap
     * month reuses its month's name behind the "闰" prefix.
     */
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * Indexed by day / 10. For example, day 5 gives 0 ("初"), day 15 gives 1 ("十") and day 23 gives
     * 2 ("廿").
     */
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    /**
     * The digit d is at index d - 1, so day % 10 = 3 picks "三".
     */
    private static final String LUNAR_DIGITS = "一二三四五六七八九十";

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_today)
    TextView txtToday;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_today_lunar)
    TextView txtTodayLunar;
    @BindView(R.id.ll_composite)
    LinearItemView llComposite;
    @BindView(R.id.ll_love)
    LinearItemView llLove;
    @BindView(R.id.ll_work)
    LinearItemView llWork;
    @BindView(R.id.ll_money)
    LinearItemView llMoney;
    @BindView(R.id.ll_health)
    LinearItemView llHealth;
    @BindView(R.id.ll_lucky_color)
    LinearItemView llLuckyColor;
    @BindView(R.id.ll_lucky_number)
    LinearItemView llLuckyNumber;
    @BindView(R.id.ll_lucky_area)
    LinearItemView llLuckyArea;
    @BindView(R.id.txt_tips)
    TextView txtTips;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, FortuneActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_fortune;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected boolean isStatusBarEnabled() {
        // The status bar is set to dark icons on the same orange as the title bar.
        BarUtils.setStatusBarLightMode(this.currentActivity, true);
        BarUtils.setStatusBarColor(this.currentActivity, ContextCompat.getColor(currentActivity, R.color.c_F9BA49));
        return false;
    }

    @Override
    protected void initListeners() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setBgColor(ContextCompat.getColor(currentActivity, R.color.c_F9BA49), Color.WHITE);
        // Pushes the title below the status bar so the bar does not cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);
    }

    @Override
    protected void initViews() {
        Date today = new Date();
        // The pattern is fixed Chinese text; the month and day are zero padded.
        txtToday.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(today));
        txtTodayLunar.setText(lunarDate(today));
        LocalDataModel user = DatabaseManager.getLastLocalUser();
        // Without a stored user, the name view keeps the text from the layout.
        if (user != null) {
            // Surname and given name are stored in the avatar and phone columns.
            txtName.setText(user.getAvatar() + user.getPhone());
        }
        loadFortune();
    }

    /**
     * The request carries only the common parameters: the logged-in user's uid and token pick
     * whose fortune is told.
     */
    private void loadFortune() {
        RequestModel requestModel = new RequestModel();
        ApiClient.getService().getTodayFortune(UrlConfig.getToolsUrl() + "fortune", requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FortuneCallback(this, this));
    }

    void showFortune(TodayFortuneModel data) {
        // A null answer leaves every row as it was.
        if (data == null) {
            return;
        }
        showInfo(llComposite, String.valueOf(data.getComposite()));
        showInfo(llLove, String.valueOf(data.getLove()));
        showInfo(llWork, String.valueOf(data.getWork()));
        showInfo(llMoney, String.valueOf(data.getMoney()));
        showInfo(llHealth, String.valueOf(data.getHealth()));
        showInfo(llLuckyColor, data.getLuckyColor());
        showInfo(llLuckyNumber, String.valueOf(data.getLuckyNumber()));
        showInfo(llLuckyArea, data.getLuckyArea());
        txtTips.setText(data.getTodayTips());
    }

    private static void showInfo(LinearItemView item, String value) {
        item.infoView.setText(value);
        // The info text starts hidden when the layout gives none.
        item.infoView.setVisibility(View.VISIBLE);
    }

    /**
     * Today in the Chinese calendar, e.g. "农历六月初三"; empty where the platform has no Chinese
     * calendar (before API 24).
     */
    private static String lunarDate(Date date) {
        // ChineseCalendar from android.icu exists only from API 24.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return "";
        }
        ChineseCalendar lunar = new ChineseCalendar(date);
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        // IS_LEAP_MONTH is 1 only inside a leap month.
        String leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        String dayText;
        // Days 10, 20 and 30 are spelled out because day % 10 - 1 would be -1 there and charAt
        // would throw.
        if (day == 10) {
            dayText = "初十";
        } else if (day == 20) {
            dayText = "二十";
        } else if (day == 30) {
            dayText = "三十";
        } else {
            // For example, day 3 gives "初三", day 15 gives "十五" and day 21 gives "廿一".
            dayText = LUNAR_DAY_TENS[day / 10] + LUNAR_DIGITS.charAt(day % 10 - 1);
        }
        // For example, month 5 and day 3 give "农历六月初三".
        return "农历" + leap + LUNAR_MONTHS[month] + "月" + dayText;
    }
}
