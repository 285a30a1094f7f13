/*
 * Lets a user fill in a blank profile (avatar, two name fields, gender and birthday) and submit
 * it. The avatar comes from the Boxing picker with a square crop and returns in onActivityResult
 * under request code 15. Gender and birthday come from lazily built pickers whose listeners
 * receive the selections. On confirm the form is checked, a picked avatar is compressed through
 * ImageCompress, and uploadAvatar runs one Rx chain that uploads the files, collects their results
 * and then saves the profile. loginChat signs in to the chat client with a callback that keeps the
 * local user.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.HttpResultTransformer;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.blankj.utilcode.util.BarUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;

public class BlankUserInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView       titleView;
    @BindView(R.id.img_avatar)
    EaseImageView   imgAvatar;
    @BindView(R.id.btn_change_avatar)
    Button          btnChangeAvatar;
    @BindView(R.id.edit_first_name)
    EditText        editFirstName;
    @BindView(R.id.edit_last_name)
    EditText        editLastName;
    @BindView(R.id.ll_sex)
    LinearItemView  llSex;
    @BindView(R.id.ll_birthday)
    LinearItemView  llBirthday;
    @BindView(R.id.btn_confirm)
    Button          btnConfirm;
    /**
     * Filled from the R.array.male string array in initViews and handed to the gender picker.
     */
    List<String>              genderOptions;
    /**
     * Path of the cropped image set in onActivityResult; when it is null or empty, submitInfo
     * skips compression.
     */
    String                    avatarPath;
    /**
     * Must be non-null, in addition to the birthday row showing a chosen value, for the form to
     * count as complete.
     */
    Date                      birthday;
    String                    uploadedAvatarPath;
    /**
     * Both pickers are built on their first click and only shown again on later clicks.
     */
    private TimePickerView    birthdayPicker;
    private OptionsPickerView<String> genderPicker;

    /**
     * Starts the screen through ActivityNavigator with an empty Bundle.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityNavigator.startActivity(context, BlankUserInfoActivity.class, bundle);
    }

    void loginChat(LocalDataModel localUser) {
        EMClient.getInstance().login(localUser.getNickname(), "CHAT_PASSWORD_PLACEHOLDER", new EmLoginCallback(this, localUser));
    }

    /**
     * Each map entry becomes one upload through BlankFileUploadMapper, each response passes
     * through HttpResultTransformer, and the results are collected into a single list that
     * BlankUploadMapper turns into the next request. Threading comes from RxSchedulers and the
     * outcome goes to BlankUserSaveCallback. collect emits its list even when the map is empty, so
     * submitting without an avatar still reaches BlankUploadMapper, with an empty list.
     */
    void uploadAvatar(Map<String, File> files) {
        Observable.fromIterable(files.entrySet())
                .flatMap(new BlankFileUploadMapper(this))
                .map(new HttpResultTransformer())
                .collect(new BlankEmptyListSupplier(this), new BlankFileListAccumulator(this))
                .toObservable()
                .flatMap(new BlankUploadMapper(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BlankUserSaveCallback(this, this));
    }

    /**
     * Checks fields in screen order and toasts only the first problem. A picker row counts as
     * unchosen when its info text is empty or still equals the str_choose_tip prompt.
     * isFormComplete applies the same rules silently.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(editFirstName.getText())) {
            showToast("请输入姓氏");
            return false;
        }
        if (TextUtils.isEmpty(editLastName.getText())) {
            showToast("请输入名字");
            return false;
        }
        if ((TextUtils.isEmpty(llSex.infoView.getText())
                || getString(R.string.str_choose_tip).equals(llSex.infoView.getText().toString()))) {
            showToast("请选择性别");
            return false;
        }
        // A birthday needs the birthday field set, not just text in the row.
        if (birthday == null ||
                (TextUtils.isEmpty(llBirthday.infoView.getText())
                        || getString(R.string.str_choose_tip).equals(llBirthday.infoView.getText().toString()))) {
            showToast("请输入出生日期");
            return false;
        }
        return true;
    }

    /**
     * With a picked avatar, compression starts for one entry keyed "file" and its outcome goes to
     * the registered compress listener; without one, the upload chain starts at once with an empty
     * map.
     */
    private void submitInfo() {
        if (!TextUtils.isEmpty(avatarPath)) {
            // The listener is set on the ImageCompress singleton before compress runs, so this
            // activity receives the result.
            ImageCompress.getInstance().setCompressListener(new BlankImageCompressListener(this));

            Map<String, String> filesToCompress = new HashMap<>();
            filesToCompress.put("file", avatarPath);
            ImageCompress.getInstance().compress(filesToCompress);
        } else {
            uploadAvatar(new HashMap<>());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_blank_user_info;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        // Runs after binding in onCreate, and before any click can open the gender picker.
        genderOptions = Arrays.asList(getResources().getStringArray(R.array.male));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 15 is the request code passed to Boxing in onBtnChangeAvatarClicked.
        if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                final List<BaseMedia> medias = Boxing.getResult(data);
                // An empty selection clears avatarPath, so a later submit skips compression and
                // uploads no file.
                if (ListUtils.isEmpty(medias)) {
                    avatarPath = "";
                    ImageLoader.loadAvatar("", imgAvatar, currentActivity);
                } else {
                    // Only the first result is used, which fits the single-image mode set when the
                    // picker is opened.
                    ImageLoader.loadRoundedImage(medias.get(0).getPath(), imgAvatar, currentActivity);
                    avatarPath = medias.get(0).getPath();
                }
            }
        }
    }

    @OnClick(R.id.btn_change_avatar)
    public void onBtnChangeAvatarClicked() {
        // Single-image mode with the camera entry enabled.
        BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        boxingConfig.needCamera(R.drawable.ic_boxing_camera_white);
        String dir = BoxingFileHelper.getCacheDir(currentActivity);
        // Without a cache directory there is nowhere to write the crop, so the picker is not
        // opened.
        if (TextUtils.isEmpty(dir)) {
            Toast.makeText(this.getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // The crop output is a file URI named after the current time in milliseconds, such as
        // cacheDir/<millis>.jpg, so each pick writes a new file.
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(dir)
                .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                .build();
        // A 1:1 aspect ratio forces a square crop for the avatar.
        boxingConfig.withCropOption(new BoxingCropOption(uri).aspectRatio(1.0f, 1.0f));
        Boxing.of(boxingConfig).withIntent(currentActivity, BoxingActivity.class).start(currentActivity, 15);
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        if (validateInput()) {
            submitInfo();
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = {R.id.edit_first_name, R.id.edit_last_name})
    public void onEditTextChange() {
        // Only the two name fields trigger this. The button is enabled only while isFormComplete
        // passes.
        btnConfirm.setEnabled(isFormComplete());
    }

    @OnClick(R.id.ll_birthday)
    public void onLlBirthdayClicked() {
        // Hides the keyboard so it does not cover the picker.
        ViewUtils.hideKeyboard(currentActivity);
        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the month arguments to set are one below the
            // calendar month. The range ends at the current time taken from getInstance.
            startDate.set(1900, 0, 1, 0, 0);

            Calendar endDate = Calendar.getInstance();

            Calendar defaultDate = Calendar.getInstance();
            defaultDate.set(1979, 6, 15, 12, 30);
            birthdayPicker = new TimePickerBuilder(currentActivity, new BlankBirthdayPickerListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setRangDate(startDate, endDate)// 起始终止年月日设定
                    .setDate(defaultDate)// 默认选中时间
                    .setType(new boolean[]{true, true, true, true, true, false}) // 显示年月日时分
                    .build();
        }
        birthdayPicker.show();
    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked() {
        ViewUtils.hideKeyboard(currentActivity);
        // The options list is set once, right after build, and not on later clicks.
        if (genderPicker == null) {
            genderPicker = new OptionsPickerBuilder(currentActivity, new BlankUserSexPickerListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .build();
            genderPicker.setPicker(genderOptions);

        }

        genderPicker.show();
    }

    /**
     * Runs the same checks as validateInput but without toasts, and decides whether the confirm
     * button is enabled.
     */
    final boolean isFormComplete() {
        if (TextUtils.isEmpty(editFirstName.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(editLastName.getText())) {
            return false;
        }
        if ((TextUtils.isEmpty(llSex.infoView.getText())
                || getString(R.string.str_choose_tip).equals(llSex.infoView.getText().toString()))) {
            return false;
        }
        if (birthday == null ||
                (TextUtils.isEmpty(llBirthday.infoView.getText())
                        || getString(R.string.str_choose_tip).equals(llBirthday.infoView.getText().toString()))) {
            return false;
        }
        return true;
    }

    @Override
    protected void initListeners() {
        // Runs after binding in onCreate, so titleView and the edit texts are already set.
        BarUtils.setStatusBarLightMode(this, true);
        titleView.setLeftBtnImg();
        // Each name field runs the ViewUtils Chinese-only filter and a 5-character LengthFilter,
        // applied in array order.
        editFirstName.setFilters(new InputFilter[]{new ViewUtils.ChineseOnlyInputFilter(), new InputFilter.LengthFilter(5)});
        editLastName.setFilters(new InputFilter[]{new ViewUtils.ChineseOnlyInputFilter(), new InputFilter.LengthFilter(5)});
    }
}
