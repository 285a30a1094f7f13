/*
 * Builds and sends the feedback request once the uploads are done. It reads the content and
 * contact text from FeedbackActivity's input fields, joins every upload's fid with commas, and
 * returns the feedBack observable built from the request's private params.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

class FeedbackSubmitFunction implements Function<ArrayList<FileUploadStatusModel>, ObservableSource<BaseResponseModel<StatusModel>>> {
    final FeedbackActivity activity;

    FeedbackSubmitFunction(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public ObservableSource<BaseResponseModel<StatusModel>> apply(ArrayList<FileUploadStatusModel> uploads) throws Exception {
        RequestModel requestModel = new RequestModel();
        // The field text is read when apply runs, so it reflects the inputs at submit time.
        requestModel.put("content", this.activity.editInput.getText().toString());
        requestModel.put("contact", this.activity.editPhone.getText().toString());
        // Example: fids a, b and c build "a,b,c," in this loop and become "a,b,c" after the trim
        // below. An empty upload list sends an empty fids value.
        StringBuilder fids = new StringBuilder();
        for (int i = 0; i < uploads.size(); i++) {
            fids.append(uploads.get(i).getFid());
            fids.append(",");
        }
        // drop the trailing separator
        if (fids.length() > 0 && fids.lastIndexOf(",") == fids.length() - 1) {
            fids.deleteCharAt(fids.length() - 1);
        }
        requestModel.put("fids", fids.toString());
        return ApiClient.getService().feedBack(requestModel.getPriParams());
    }
}
