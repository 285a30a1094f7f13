/*
 * Profile screen that shows the latest local user's avatar, names, sex and birthday, and lets the
 * user change them. initViews fills the rows from DatabaseManager's last local user; EventBus
 * registration happens in getLayoutId and is undone in onDestroy. An event of type 2 sets
 * needReload, and an avatar picked through Boxing (request code 15) sets avatarChanged; onResume
 * acts on both flags, reloading the rows and then starting submitProfile. submitProfile compresses
 * the new avatar if there is one, or else goes straight to uploadFiles, whose Rx chain uploads
 * each file, collects the results and submits the profile. Sex and birthday are picked in dialogs
 * built on first use, and names are edited in NickEditActivity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.BarUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.EventConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.fragment.SingleEditTextFragment;
import com.belvoro.player.http.HttpResultTransformer;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.CommonDialog;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

/**
 * 用户资料页面
 */
public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TitleView titleView;
    /**
     * Set by a type 2 event and cleared in onResume after initViews runs again.
     */
    private boolean needReload = false;
    /**
     * Set only after a non-empty pick from Boxing; onResume submits the profile once and clears
     * it.
     */
    private boolean avatarChanged = false;

    @BindView(R.id.img_avatar)
    EaseImageView imgAvatar;
    @BindView(R.id.ll_first_name)
    LinearItemView llFirstName;
    @BindView(R.id.ll_last_name)
    LinearItemView llLastName;
    @BindView(R.id.ll_sex)
    LinearItemView llSex;
    @BindView(R.id.ll_birthday)
    LinearItemView llBirthday;
    /**
     * Loaded from R.array.male in initViews; index 0 is shown for score 1 and index 1 for any
     * other score, and the same list feeds the sex picker.
     */
    List<String> genders;
    /**
     * Both pickers are built on first click and reused, so their settings are fixed from then on.
     */
    private OptionsPickerView<String> sexPicker;
    private TimePickerView birthPicker;

    Date birthday;
    String uploadedAvatarPath;

    /**
     * Path of the newly picked avatar; set to "" when the picker returns nothing, and
     * submitProfile skips compression when it is empty.
     */
    String avatarPath;

    @Override
    protected int getLayoutId() {
        // Registering here ties the subscription to layout setup; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.act_user_info;
    }


    @Override
    protected void initViews() {

        genders = Arrays.asList(getResources().getStringArray(R.array.male));
        LocalDataModel model = DatabaseManager.getLastLocalUser();
        // With no local user the rows keep their layout text and the avatar is not loaded.
        if (model != null) {
            ImageLoader.loadRoundedImage(model.getAddress(), imgAvatar, currentActivity);
            llFirstName.infoView.setText(model.getAvatar());
            llLastName.infoView.setText(model.getPhone());
            // For example, score 1 shows genders.get(0), while 0 or 2 show genders.get(1), so the
            // list needs at least two entries.
            llSex.infoView.setText(genders.get(model.getScore() == 1 ? 0 : 1));
            llBirthday.infoView.setText(model.getToken());
        }
    }


    @Override
    protected void initParams() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 15 matches the Boxing start in onBtnChangeAvatarClicked; Android delivers
        // this before onResume, which then submits the change.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            List<BaseMedia> medias = Boxing.getResult(data);
            if (ListUtils.isEmpty(medias)) {
                avatarPath = "";
                return;
            }
            // Only the first selected item is used; the preview is shown right away, before any
            // upload.
            ImageLoader.loadRoundedImage(medias.get(0).getPath(), imgAvatar, currentActivity);
            avatarPath = medias.get(0).getPath();
            avatarChanged = true;
        }
    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarLightMode(this, true);
        titleView.setLeftBtnImg();

    }

    /**
     * Runs on the main thread; only event type 2 acts, and it just sets a flag so the reload is
     * done in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateValue(Bundle data) {
        int flag = EventConfig.getEventType(data);
        switch (flag) {
            case 2:
                needReload = true;
                break;
        }
    }

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, UserInfoActivity.class, new Bundle());
    }

    /**
     * Each map entry is uploaded by UserInfoUploadFunction, each response is unwrapped by
     * HttpResultTransformer, the results are collected into the list from EmptyPhotoListSupplier,
     * and that list is passed to UserInfoSubmitFunction. With an empty map nothing is uploaded,
     * but collect still emits the empty list, so the profile submit runs anyway.
     */
    void uploadFiles(Map<String, File> files) {

        Observable.fromIterable(files.entrySet())
                .flatMap(new UserInfoUploadFunction(this))
                .map(new HttpResultTransformer<>())
                .collect(new EmptyPhotoListSupplier(this), new UploadListCollector(this))
                .toObservable()
                .flatMap(new UserInfoSubmitFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ModifyInfoCallback(this, this));
    }

    @OnClick(R.id.btn_change_avatar)
    public void onBtnChangeAvatarClicked() {
        // Single-image mode with a camera entry; the result is cropped to a square, with aspect
        // ratio 1 to 1.
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.ic_boxing_camera_white);
        String path = BoxingFileHelper.getCacheDir(currentActivity);
        // An empty cache directory stops here with a storage-denied toast, and the picker is not
        // opened.
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // The crop output is a file named from the current time in milliseconds plus ".jpg" inside
        // the Boxing cache directory, so each pick gets a new file.
        Uri uri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                .build();
        singleImgConfig.withCropOption(new BoxingCropOption(uri).aspectRatio(1.f, 1.f));
        Boxing.of(singleImgConfig)
                .withIntent(currentActivity, BoxingActivity.class)
                .start(currentActivity, 15);
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // The confirm button shows the same logout dialog as the settings screen, handled by
        // LogoutDialogClickListener.
        new CommonDialog(currentActivity)
                .setTitle(R.string.login_out)
                .setMessage(R.string.login_out_tip)
                .setPositiveButton(R.string.confirm, new LogoutDialogClickListener(this))
                .setNegativeButton(R.string.cancel, new UserInfoDialogCancelListener(this))
                .show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ll_birthday)
    public void onLlBirthdayClicked() {
        ViewUtils.hideKeyboard(currentActivity);
        if (birthPicker == null) {
            // Month arguments are zero-based, so 0 is the first month and 6 in the initial
            // selection is the seventh.
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.set(1900, 0, 1, 0, 0);

            // The upper bound is the time of the first click, because the picker is built only
            // once.
            Calendar calendarEnd = Calendar.getInstance();
            Calendar calendarSelected = Calendar.getInstance();
            calendarSelected.set(1979, 6, 15, 12, 30);
            birthPicker = new TimePickerBuilder(currentActivity, new BirthdayPickerListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setRangDate(calendarStart, calendarEnd)
                    .setDate(calendarSelected)
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .build();
        }
        birthPicker.show();
    }

    @OnClick(R.id.ll_first_name)
    public void onLlFirstNameClicked() {
        // The type constant tells NickEditActivity which name field to edit.
        NickEditActivity.start(currentActivity, SingleEditTextFragment.TYPE_FIRST_NAME);
    }

    @OnClick(R.id.ll_last_name)
    public void onLlLastNameClicked() {
        NickEditActivity.start(currentActivity, SingleEditTextFragment.TYPE_LAST_NAME);
    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked() {
        ViewUtils.hideKeyboard(currentActivity);
        if (sexPicker == null) {
            sexPicker = new OptionsPickerBuilder(currentActivity, new SexPickerListener(this))
                    .setCancelColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .setSubmitColor(ContextCompat.getColor(currentActivity, R.color.c_39C2D0))
                    .build();
            sexPicker.setPicker(genders);
        }
        sexPicker.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs before the submit, so the rows are refreshed from the database before a
        // new avatar is sent.
        if (needReload) {
            initViews();
            needReload = false;
        }
        if (avatarChanged) {
            submitProfile();
            avatarChanged = false;
        }
    }

    /**
     * The compress listener is set on the shared ImageCompress instance before each compress call,
     * so UserInfoCompressListener receives this result. The single entry uses the key "file". With
     * no new avatar, uploadFiles is called with an empty map and only the profile fields are
     * submitted.
     */
    final void submitProfile() {
        if (!TextUtils.isEmpty(avatarPath)) {
            ImageCompress.getInstance().setCompressListener(new UserInfoCompressListener(this));
            Map<String, String> compressFiles = new HashMap<>();
            compressFiles.put("file", avatarPath);
            ImageCompress.getInstance().compress(compressFiles);
        } else {
            uploadFiles(new HashMap<>());
        }
    }
}
