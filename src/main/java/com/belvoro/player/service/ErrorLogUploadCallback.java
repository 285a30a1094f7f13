/*
 * Observer for one crash-log upload that turns off the loading indicator and toasts. On success it
 * deletes its file and logs whether the delete worked; otherwise the file stays for the next run.
 */
package com.belvoro.player.service;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.model.StatusModel;

import java.io.File;

class ErrorLogUploadCallback extends ApiObserver<StatusModel> {
    final ErrorLogService service;
    final File file;

    ErrorLogUploadCallback(ErrorLogService service, File file) {
        super();
        this.service = service;
        this.file = file;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // These are set after super.onStart, so they override whatever the base class set there.
        showLoading = false;
        showToast = false;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // 上传成功后删除文件，防止重复上传
        LogUtils.d(file.delete());
    }
}
