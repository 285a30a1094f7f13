package com.belvoro.player.activity.measuretool;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 性格测试：出生日期和性别
 */
public class CharacterActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.ll_birthday)
    LinearItemView llBirthday;
    @BindView(R.id.ll_sex)
    LinearItemView llSex;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Loaded from R.array.male in initViews. Entry 0 is sent as sex 0.
     */
    List<String> sexOptions;
    /**
     * 性别选择器
     */
    private OptionsPickerView<String> sexPicker;
    /**
     * 出生日期选择器
     */
    private TimePickerView birthdayPicker;
    /**
     * Null until a date is picked, and canSubmit stays false while it is.
     */
    Date birthday;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, CharacterActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_character;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        sexOptions = Arrays.asList(getResources().getStringArray(R.array.male));
        // No birthday is picked yet, so the button starts disabled.
        btnConfirm.setEnabled(canSubmit());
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
     * Both a birthday and a sex must be picked; a shown choose tip counts as not picked.
     */
    final boolean canSubmit() {
        if (birthday == null) {
            return false;
        }
        return !TextUtils.isEmpty(llSex.infoView.getText())
                && !getString(R.string.str_choose_tip).equals(llSex.infoView.getText().toString());
    }

    /**
     * Sends the birth time as "yyyy-MM-dd HH:mm" and the sex as 0 (first entry of the sex array)
     * or 1; CharacterResultCallback opens the result.
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // Rechecked here, so a click while input is incomplete sends nothing.
        if (!canSubmit()) {
            return;
        }
        // Any text other than the first option, including a different language's wording, maps to
        // 1.
        int sex = sexOptions.get(0).equals(llSex.infoView.getText().toString()) ? 0 : 1;

        RequestModel requestModel = new RequestModel();
        // Only year to minute are sent. Seconds left in the Calendar are dropped by the format.
        requestModel.put("birth", FormatUtil.DATE_MINUTE_FORMAT.format(birthday));
        requestModel.put("sex", sex);
        // Endpoint is the tools base URL plus "character".
        ApiClient.getService().getCharacterResult(UrlConfig.getToolsUrl() + "character", requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CharacterResultCallback(this, this));
    }

    @OnClick(R.id.ll_birthday)
    public void onLlBirthdayClicked() {
        ViewUtils.hideKeyboard(currentActivity);

        // Built once and reused, like the other birthday pickers; the hour and minute are picked
        // too, since they are sent.
        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are 0-based: 0 is January, giving 1900-01-01 00:00.
            startDate.set(1900, 0, 1, 0, 0);
            // The end is the current moment, so a future birth time cannot be picked.
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            // Month 6 is July: the picker opens on 1979-07-15 12:30.
            selectedDate.set(1979, 6, 15, 12, 30);

            birthdayPicker = new TimePickerBuilder(currentActivity, new CharacterBirthdaySelectListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .build();
        }
        birthdayPicker.show();
    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked() {
        ViewUtils.hideKeyboard(currentActivity);

        if (sexPicker == null) {
            sexPicker = new OptionsPickerBuilder(currentActivity, new CharacterSexSelectListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .build();
            // Options are set once. sexOptions does not change after initViews.
            sexPicker.setPicker(sexOptions);
        }
        sexPicker.show();
    }
}
