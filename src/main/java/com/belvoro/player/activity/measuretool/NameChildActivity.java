/*
 * Collects a surname, name length, sex and birth date for a baby-naming request, then sends it to
 * the tools service. ButterKnife wires the views, the click handlers and the surname text
 * callback. Each of the three pickers is built on its first tap and reused after that, and its
 * select listener is handed this activity. Confirm checks the fields in form order and toasts the
 * first one that is missing. Only then does it post a request for page 1, whose response goes to
 * NameChildResultCallback together with the converted length and sex.
 */
package com.belvoro.player.activity.measuretool;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 起宝宝名字
 */
public class NameChildActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_first_name)
    EditText editFirstName;
    @BindView(R.id.ll_sex)
    LinearItemView llSex;
    @BindView(R.id.ll_word)
    LinearItemView llWord;
    @BindView(R.id.ll_birthday)
    LinearItemView llBirthday;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Filled from R.array.male; its first entry is the one that yields sex code 0 in
     * requestBabyNames.
     */
    List<String> sexOptions;
    List<String> wordOptions;
    /**
     * 姓名字数选择器
     */
    private OptionsPickerView<String> wordPicker;
    /**
     * 性别选择器
     */
    private OptionsPickerView<String> sexPicker;
    /**
     * 出生日期选择器
     */
    private TimePickerView birthdayPicker;
    /**
     * 字数选项，-1 表示未选择
     */
    int wordCount = -1;
    /**
     * Starts null; both validation methods reject a null value even when the birthday row already
     * shows text.
     */
    Date birthday;

    @Override
    protected int getLayoutId() {
        return R.layout.act_name_child;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {
        // Arrays.asList gives a fixed-size list backed by the resource array; here it is only
        // read, by the sex picker and by the sex-code comparison.
        sexOptions = Arrays.asList(getResources().getStringArray(R.array.male));

        wordOptions = new ArrayList<>();
        wordOptions.add("不限");
        wordOptions.add("两字");
        wordOptions.add("三字");
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Light mode with the c_F9BA49 bar color matches the title view background set in
        // initListeners; the method then returns false.
        BarUtils.setStatusBarLightMode(this.currentActivity, true);
        BarUtils.setStatusBarColor(this.currentActivity, ContextCompat.getColor(currentActivity, R.color.c_F9BA49));
        return false;
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // Invalid input stops the request after a toast, but the analytics event below is logged
        // on every tap either way.
        if (isInputValid()) {
            requestBabyNames();
        }
        MobclickAgent.onEvent(currentActivity, "dx_ev_baby_name");
    }

    /**
     * 请求宝宝名字
     */
    private void requestBabyNames() {
        // wordCount 0 is sent unchanged, 1 becomes length 2 and 2 becomes length 3. Validation has
        // already rejected -1, so it never reaches this point.
        int length = wordCount;
        if (length > 0) {
            length += 1;
        }
        int sex = 0;
        // Any row text other than the first male-array entry gives 1, so the code is 0 for the
        // first option and 1 for everything else.
        if (!sexOptions.get(0).equals(llSex.infoView.getText().toString())) {
            sex = 1;
        }

        RequestModel requestModel = new RequestModel();
        requestModel.put("family_name", editFirstName.getText().toString());
        requestModel.put("length", length);
        requestModel.put("sex", sex);
        // Always page 1 with ten results; NameChildListActivity.loadPage posts the same fields
        // with other page numbers.
        requestModel.put("page_num", 1);
        requestModel.put("page_size", 10);
        ApiClient.getService().getNameChildList(UrlConfig.getToolsUrl() + "baby-name", requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new NameChildResultCallback(this, this, length, sex));
    }

    /**
     * Checks run surname, length, sex, then birthday, and only the first failure is toasted. A row
     * still showing the str_choose_tip placeholder counts as unset, as do a wordCount below zero
     * and a null birthday.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(editFirstName.getText())) {
            showToast("请输入姓氏");
            return false;
        }

        if (wordCount < 0 || getString(R.string.str_choose_tip).equals(llWord.infoView.getText().toString())) {
            showToast("请选择字数");
            return false;
        }
        if (TextUtils.isEmpty(llSex.infoView.getText()) || getString(R.string.str_choose_tip).equals(llSex.infoView.getText().toString())) {
            showToast("请选择性别");
            return false;
        }
        if (birthday == null || TextUtils.isEmpty(llBirthday.infoView.getText()) || getString(R.string.str_choose_tip).equals(llBirthday.infoView.getText().toString())) {
            showToast("请输入出生日期");
            return false;
        }
        return true;
    }

    /**
     * Runs the same checks as isInputValid without the toasts, so a change to one must be made to
     * both; its result drives the confirm button's enabled state.
     */
    final boolean isFormComplete() {
        if (TextUtils.isEmpty(editFirstName.getText())) {
            return false;
        }

        if (wordCount < 0 || getString(R.string.str_choose_tip).equals(llWord.infoView.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(llSex.infoView.getText()) || getString(R.string.str_choose_tip).equals(llSex.infoView.getText().toString())) {
            return false;
        }
        if (birthday == null || TextUtils.isEmpty(llBirthday.infoView.getText()) || getString(R.string.str_choose_tip).equals(llBirthday.infoView.getText().toString())) {
            return false;
        }
        return true;
    }

    @OnTextChanged(value = R.id.edit_first_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onEditTextChange() {
        // Within this file only surname edits refresh the button, so the other fields count as of
        // the last text change.
        btnConfirm.setEnabled(isFormComplete());
    }

    @OnClick(R.id.ll_birthday)
    public void onLlBirthdayClicked() {
        // Hides the soft keyboard the surname field may have opened, before the picker is shown.
        ViewUtils.hideKeyboard(currentActivity);

        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the 0 here and the 6 below are the first and
            // seventh months; the range ends at the current time taken by getInstance.
            startDate.set(1900, 0, 1, 0, 0);
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(1979, 6, 15, 12, 30);

            birthdayPicker = new TimePickerBuilder(currentActivity, new NameChildBirthdaySelectListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setDate(selectedDate)//默认显示时间
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .build();
        }
        birthdayPicker.show();
    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked() {
        ViewUtils.hideKeyboard(currentActivity);

        if (sexPicker == null) {
            sexPicker = new OptionsPickerBuilder(currentActivity, new NameChildSexSelectListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .build();
            // Options are set once at creation; sexOptions does not change after initViews, so the
            // reused picker stays current.
            sexPicker.setPicker(sexOptions);
        }
        sexPicker.show();
    }

    @OnClick(R.id.ll_word)
    public void onLlWordClicked() {
        ViewUtils.hideKeyboard(currentActivity);

        if (wordPicker == null) {
            wordPicker = new OptionsPickerBuilder(currentActivity, new NameChildWordSelectListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .build();
            wordPicker.setPicker(wordOptions);
        }
        wordPicker.show();
    }

    @Override
    protected void initListeners() {
        titleView.setLeftBtnImg(R.mipmap.ic_back_white);
        titleView.setBgColor(ContextCompat.getColor(currentActivity, R.color.c_F9BA49), Color.WHITE);
        BarUtils.addMarginTopEqualStatusBarHeight(titleView);

        // The ViewUtils filter and a five-character cap apply to every edit of the field, typed or
        // pasted.
        editFirstName.setFilters(new InputFilter[]{new ViewUtils.ChineseOnlyInputFilter(), new InputFilter.LengthFilter(5)});
    }

    public static void start(Context context) {
        // No extras are needed, since initParams reads nothing.
        ActivityNavigator.startActivity(context, NameChildActivity.class, new Bundle());
    }
}
