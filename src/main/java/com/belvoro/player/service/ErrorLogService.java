/*
 * Uploads crash log files in the background and removes each one once the server accepts it.
 * enqueue schedules the job, and onHandleWork lists the crash subdirectory of the download
 * directory. Each file is sent as its own signed multipart request. ErrorLogUploadCallback deletes
 * the file on success, so later runs do not resend it. Files whose names contain a space are
 * deleted without being uploaded.
 */
package com.belvoro.player.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.blankj.utilcode.util.DeviceUtils;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.FileDownloader;
import com.belvoro.player.utils.RxSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传错误日志文件
 */
public class ErrorLogService extends JobIntentService {
  /**
   * JobIntentService needs the same job id for every enqueue of this class.
   */
  public static final int JOB_ID = 11;

  public ErrorLogService() {
  }

  public static void enqueue(Context context) {
    enqueueWork(context, ErrorLogService.class, JOB_ID, new Intent(context, ErrorLogService.class));
  }

  @Override
  protected void onHandleWork(@NonNull Intent intent) {
    String path = FileDownloader.getDownloadDir(this, "crash");
    File dir = new File(path);
    // If the crash path does not exist or is not a directory, the job ends without doing anything.
    if (dir.isDirectory()) {
      File[] files = dir.listFiles();

      for (int i = 0; i < files.length; i++) {
        uploadFile(files[i]);
      }
    }
  }

  //上传文件到服务器
  private void uploadFile(File file) {
    if (file.getName().contains(" ")) {
      //不上传本地错误文件
      file.delete();
      return;
    }

    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
    MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

    RequestModel model = new RequestModel();
    // The date is in seconds since the epoch. makeSign is called only after all three fields are
    // put, and getPriParams is read after that.
    model.put("date", System.currentTimeMillis() / 1000);
    model.put("name", "file");
    model.put("device_uuid", DeviceUtils.getAndroidID());
    model.makeSign();

    // 添加参数
    Map params = new HashMap<>();
    // Each parameter becomes a separate form text part, with its value converted through toString.
    for (Map.Entry entry : model.getPriParams().entrySet()) {
      params.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString()));
    }
    // Each file gets its own request and callback instance, so a success deletes the matching
    // file.
    ApiClient.getService().uploadMultipart(UrlConfig.getFileUrl() + "index.php?m=common&c=common&a=upFile", params, bodyPart)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ErrorLogUploadCallback(this, file));
  }
}
