package com.belvoro.player;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;

/**
 * A user logged in on the server stand-in (SMS code, then login through the app's ApiService) and
 * kept as the app's local user row, the way LoginObserver keeps it.
 */
public final class SignedInUser {
    private SignedInUser() {
    }

    /** Logs the phone in; the server's record of the user first takes the given fields (birth, gold_rent_exp...). */
    public static LoginUserModel signIn(ServerRule server, String phone, Object... fields) {
        // The first login makes the server create the record that the fields are put on.
        login(server, phone);
        JSONObject record = server.server.store().user(phone);
        // Fields come in name/value pairs; an odd trailing name is ignored.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        // The second login returns the user with the fields just set.
        LoginUserModel model = login(server, phone);
        // insertOrReplace lets the same phone sign in again without a duplicate row.
        DatabaseManager.getInstance().getDaoSession().getLocalDataModelDao().insertOrReplace(model.genLocalUserModel(null));
        return model;
    }

    private static LoginUserModel login(ServerRule server, String phone) {
        RequestModel codeRequest = new RequestModel();
        codeRequest.put("phone", phone);
        // blockingFirst waits for the reply, so the code exists before it is read.
        ApiClient.getService().requestAuthCode(codeRequest.getPriParams()).blockingFirst();
        RequestModel loginRequest = new RequestModel();
        loginRequest.put("phone", phone);
        // The code is taken from the server's store instead of an SMS.
        loginRequest.put("auth_code", server.server.store().smsCode(phone));
        return ApiClient.getService().login(loginRequest.getPriParams()).blockingFirst().getData();
    }
}
