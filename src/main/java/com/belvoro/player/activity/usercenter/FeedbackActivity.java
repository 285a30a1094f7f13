package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.HttpResultTransformer;
import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.AddPhotosView;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;
import com.blankj.utilcode.util.BarUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 意见反馈：反馈内容、联系方式和最多 4 张图片。
 * Submitting compresses the chosen photos, uploads them one by one and sends the feedback with the
 * ids of the uploaded files.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Request code of the photo picker, see FeedbackPhotoItemClickListener.
     */
    static final int REQUEST_CODE_PICK_PHOTOS = 14;

    /**
     * Looked up in initData; they are null before it runs.
     */
    TitleView titleView;
    EditText editInput;
    AddPhotosView addPhoto;
    TextView txtImgCount;
    EditText editPhone;

    /**
     * Opens the form for a result when started from an activity; closing it after a successful
     * submission returns RESULT_OK.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        // Only an Activity can receive the result; from another context the form opens in a new
        // task and returns nothing.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    protected void initParams() {

    }

    /**
     * Views are looked up here, before initListeners uses them.
     */
    @Override
    protected void initData() {
        titleView = findViewById(R.id.title_view);
        editInput = findViewById(R.id.edit_input);
        addPhoto = findViewById(R.id.add_photo);
        txtImgCount = findViewById(R.id.txt_img_count);
        editPhone = findViewById(R.id.edit_phone);
    }

    @Override
    protected void initListeners() {
        BarUtils.setStatusBarLightMode(this, true);
        titleView.setLeftBtnImg();
        titleView.setRightBtnTxt("提交", new FeedbackSubmitClickListener(this));
        addPhoto.setOnItemClickListener(new FeedbackPhotoItemClickListener(this));
        // Deleting a photo must also refresh the count text.
        addPhoto.setDeleteListener(new FeedbackPhotosChangeListener(this));
    }

    @Override
    protected void initViews() {
        // Shown as "n/4", for example "2/4" with two photos.
        txtImgCount.setText(addPhoto.getImageList().size() + "/4");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the whole selection, so it replaces the photos shown.
        if (requestCode == REQUEST_CODE_PICK_PHOTOS && resultCode == RESULT_OK) {
            List<BaseMedia> medias = Boxing.getResult(data);
            // A null selection keeps the shown photos, but the count is still refreshed.
            if (medias != null) {
                addPhoto.setImageList(medias);
            }
            txtImgCount.setText(addPhoto.getImageList().size() + "/4");
        }
    }

    /**
     * The feedback text is required; the contact may stay empty.
     */
    boolean checkInput() {
        // Trimmed, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(editInput.getText().toString().trim())) {
            showToast("请输入反馈内容");
            return false;
        }
        return true;
    }

    /**
     * Compresses the chosen photos first; without photos the feedback is sent at once with no file
     * ids.
     */
    void submitFeedback() {
        List<AddPhoto> photos = addPhoto.getLocalImageList();
        if (ListUtils.isEmpty(photos)) {
            // An empty map emits no entries. collect then hands on the empty starting list, and
            // the feedback goes out without file ids.
            uploadFeedback(new HashMap<String, File>());
            return;
        }
        Map<String, String> compressFiles = new HashMap<>();
        for (int i = 0; i < photos.size(); i++) {
            // The keys follow the list order: three photos give "file0", "file1" and "file2".
            compressFiles.put("file" + i, photos.get(i).getImagePath());
        }
        // The compressor is a shared instance, so this listener replaces any earlier one before
        // compressing.
        ImageCompress.getInstance().setCompressListener(new FeedbackCompressListener(this));
        ImageCompress.getInstance().compress(compressFiles);
    }

    /**
     * Uploads each file in turn, collects the upload results into one list and then sends a single
     * feedback request with their ids.
     */
    void uploadFeedback(Map<String, File> files) {
        Observable.fromIterable(files.entrySet())
                .flatMap(new FeedbackUploadFunction(this))
                .map(new HttpResultTransformer<>())
                .collect(new EmptyUploadListCallable(this), new FeedbackListAccumulator(this))
                .toObservable()
                .flatMap(new FeedbackSubmitFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new FeedbackSubmitCallback(this, this));
    }

    /**
     * The tip closes itself; its dismissal ends the screen (FeedbackDismissListener).
     */
    void showSuccessTip() {
        SuccessDialog dialog = new SuccessDialog(currentActivity, 1500);
        dialog.setOnDismissListener(new FeedbackDismissListener(this));
        dialog.show("提交成功，感谢您的反馈", false);
    }
}
