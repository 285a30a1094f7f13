/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device, and working only against the vendor's chat cloud): the SDK's client,
 * written from the app's callers. It works on the local chat store of this machine (ChatStore):
 * login registers an account on its first login and afterwards checks its password, the logged-in
 * account is kept across restarts, and "connecting" delivers what other accounts of this machine
 * sent to it. Callbacks and listeners run on the main thread.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.EMLog;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final String TAG = "EMClient";
    private static EMClient instance;

    final ChatStore store = new ChatStore();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager(this);
    private Context context;
    private EMOptions options = new EMOptions();

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Opens the store file under the app's files dir. An account still logged in from before is
     * connected again, as the SDK does on start.
     */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // once per application (a new Application is a new process, with the store read afresh)
        if (this.context == app) {
            return;
        }
        this.context = app;
        if (options != null) {
            this.options = options;
        }
        store.load(new File(new File(this.context.getFilesDir(), "hyphenate"), "chat-store.json"));
        String user = store.getCurrentUser();
        if (user != null) {
            resetConversations(user);
            postOnMain(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            });
        }
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    EMOptions getOptions() {
        return options;
    }

    public boolean isLoggedInBefore() {
        return store.getCurrentUser() != null;
    }

    public String getCurrentUser() {
        return store.getCurrentUser();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * Asynchronous like the SDK's: the callback runs later on the main thread. An unknown name is
     * registered with the password given; a known one must give the same password.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        postOnMain(new Runnable() {
            @Override
            public void run() {
                // Unlike the SDK, which fails the login of a name it does not know, this registers
                // that name.
                if (username == null || username.trim().isEmpty()) {
                    callback.onError(EMError.INVALID_USER_NAME, "username is empty");
                    return;
                }
                if (password == null || password.isEmpty()) {
                    callback.onError(EMError.INVALID_PASSWORD, "password is empty");
                    return;
                }
                if (store.getCurrentUser() != null) {
                    callback.onError(EMError.USER_ALREADY_LOGIN, "a user is already logged in");
                    return;
                }
                if (!store.checkAccount(username, password)) {
                    callback.onError(EMError.USER_AUTHENTICATION_FAILED, "wrong username or password");
                    return;
                }
                resetConversations(username);
                store.setCurrentUser(username);
                callback.onSuccess();
                connect();
            }
        });
    }

    /**
     * The callback runs later on the main thread. The account's data stays in the store.
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        // The unbindToken argument is ignored here. The SDK uses it to unbind the device's push
        // token on logout.
        postOnMain(new Runnable() {
            @Override
            public void run() {
                store.setCurrentUser(null);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Conversations show only their latest message again, as when they are loaded anew. */
    private void resetConversations(String username) {
        synchronized (store) {
            for (EMConversation conversation : store.user(username).conversations.values()) {
                conversation.resetMemory();
            }
        }
    }

    /** Runs on the main thread, after a login. */
    private void connect() {
        if (store.getCurrentUser() == null) {
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        contactManager.deliverInvitations();
        chatManager.deliverInbox();
    }

    void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
