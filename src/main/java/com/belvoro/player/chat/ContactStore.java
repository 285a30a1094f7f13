package com.belvoro.player.chat;

import android.text.TextUtils;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.ExceptionHandler;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.UserProfileModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Names the chat contacts: their nickname and avatar come from the server's profile list
 * (getUserProfiles), and the logged-in user's own entry comes from the local user record.
 */
public class ContactStore {
    /**
     * Set once the profiles of the synced contacts have been fetched; reset per login.
     */
    private boolean synced;

    /**
     * init and clear both only reset the in-memory flag. They are synchronized with setSynced so a
     * reset and a set from different threads do not interleave.
     */
    public synchronized void init() {
        synced = false;
    }

    public synchronized void clear() {
        synced = false;
    }

    public synchronized void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * The logged-in chat user, shown under the same name as the push nickname set at chat login:
     * level 7 (master) uses the nickname, others surname + given name.
     */
    public EaseUser getSelfUser() {
        // The name is the chat SDK's current user. Without a local user record the entry keeps
        // only that name, with no nickname or avatar.
        EaseUser user = new EaseUser(EMClient.getInstance().getCurrentUser());
        LocalDataModel localUser = DatabaseManager.getLastLocalUser();
        if (localUser != null) {
            // Level is a nullable Integer, so the null check must come first or unboxing would
            // throw. Any other or missing level joins the avatar and phone fields with no
            // separator.
            if (localUser.getLevel() != null && localUser.getLevel() == 7) {
                user.setNickname(localUser.getExtra());
            } else {
                user.setNickname(localUser.getAvatar() + localUser.getPhone());
            }
            // The avatar shown is taken from the address field, not the avatar field.
            user.setAvatar(localUser.getAddress());
        }
        return user;
    }

    /**
     * Fetches the new contact's profile and saves it into the helper's contacts; callback may be
     * null.
     */
    public void addContact(String username, EMValueCallBack<List<EaseUser>> callback) {
        // A one-element list lets a single contact reuse the batch profile request.
        List<String> names = new ArrayList<>();
        names.add(username);
        fetchContactInfo(names, new ContactAddCallback(callback));
    }

    /**
     * Asks the server for the profiles of the given chat user names (sent comma-separated as
     * em_ids) on an io thread; the callback runs on that thread with one EaseUser per profile.
     */
    public void fetchContactInfo(List<String> names, EMValueCallBack<List<EaseUser>> callback) {
        RequestModel request = new RequestModel();
        // Names are joined with no escaping, e.g. the names a and b are sent as a,b.
        request.put("em_ids", TextUtils.join(",", names));
        // There is no observeOn, so onNext and onError run on the io thread; callers that touch
        // views must switch threads themselves.
        ApiClient.getService()
                .getUserProfiles(request.getPriParams())
                .subscribeOn(Schedulers.io())
                .subscribe(new ProfilesObserver(callback));
    }

    /**
     * Turns one profile response into EaseUsers. A non-success status or a transport error goes to
     * callback.onError instead, so one request never reaches both callbacks.
     */
    static class ProfilesObserver implements Observer<BaseResponseModel<List<UserProfileModel>>> {
        final EMValueCallBack<List<EaseUser>> callback;

        ProfilesObserver(EMValueCallBack<List<EaseUser>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(BaseResponseModel<List<UserProfileModel>> response) {
            BaseResponseModel.ApiStatus status = response.getApiStatus();
            if (status == null || status.getCode() != ApiObserver.SUCCESS_CODE) {
                // A missing status is reported as code 0 with a null message.
                callback.onError(status == null ? 0 : status.getCode(), status == null ? null : status.getMesg());
                return;
            }
            List<EaseUser> users = new ArrayList<>();
            // Null data still counts as success and passes on an empty list.
            if (response.getData() != null) {
                for (UserProfileModel profile : response.getData()) {
                    EaseUser user = new EaseUser(profile.getEmId());
                    user.setNickname(profile.getNickname());
                    user.setAvatar(profile.getAvatar());
                    // Sets the initial letter here so every user passed on already has one.
                    EaseCommonUtils.setUserInitialLetter(user);
                    users.add(user);
                }
            }
            callback.onSuccess(users);
        }

        @Override
        public void onError(Throwable e) {
            // The error is mapped to the app's code and message, so both failure paths report
            // through the same onError(int, String).
            ApiException ex = ExceptionHandler.toApiException(e);
            callback.onError(ex.getCode(), ex.getMsg());
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Wraps the caller's callback so contacts are saved through ChatHelper before the caller hears
     * of success; on error nothing is saved.
     */
    static class ContactAddCallback implements EMValueCallBack<List<EaseUser>> {
        final EMValueCallBack<List<EaseUser>> callback;

        ContactAddCallback(EMValueCallBack<List<EaseUser>> callback) {
            this.callback = callback;
        }

        public void onSuccess(List<EaseUser> users) {
            // Saving happens even when the caller passed no callback.
            ChatHelper.getInstance().saveContacts(users);
            if (callback != null) {
                callback.onSuccess(users);
            }
        }

        public void onError(int error, String errorMsg) {
            if (callback != null) {
                callback.onError(error, errorMsg);
            }
        }
    }
}
