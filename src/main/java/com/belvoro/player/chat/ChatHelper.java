/*
 * Sets up and holds the app's chat state as one shared instance. init builds client options,
 * starts EaseUI, installs the profile, settings, notification and image providers, and registers
 * the connection, contact and message listeners. Contacts live in an in-memory map that is loaded
 * lazily from DatabaseManager while logged in and written back to it on each save. Contact sync
 * runs on a ContactSyncThread guarded by the syncing flag, and its outcome reaches
 * SyncStatusListeners through notifySyncStatus. resetState, called by LogoutCallback, clears
 * flags, cached contacts and the ContactStore, so the next login reloads everything.
 */
package com.belvoro.player.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.push.EMPushConfig;
import com.hyphenate.util.EMLog;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Recieve and handle message events in this class;
 */
public class ChatHelper {
    /**
     * Null until init succeeds. The contact and message listeners use it to send their
     * "action_contact_changed" and "action_message_changed" broadcasts.
     */
    LocalBroadcastManager localBroadcastManager;
    Context context;
    EaseUI easeUI;
    protected static final String TAG = "ChatModuleHelper";
    protected EMMessageListener messageListener = null;
    /**
     * True while a ContactSyncThread runs, and syncContacts returns early while it is set. The
     * thread clears it when it succeeds, when it catches a HyphenateException, or when it finds
     * the user logged out.
     */
    boolean syncing = false;
    /**
     * Seeded from SessionPrefs in initHelpers. While it is true,
     * ConnectionStateListener.onConnected skips the sync.
     */
    boolean contactsSynced = false;
    private static ChatHelper instance;
    EMConnectionListener connectionListener;
    /**
     * Null until initHelpers runs. notifySyncStatus walks this list.
     */
    private List<SyncStatusListener> syncListeners;
    /**
     * Null means not loaded yet. getContacts fills it from the database on demand, and
     * setContacts(null) empties and drops it.
     */
    private Map<String, EaseUser> contacts;
    /**
     * Keeps registerContactListener from installing a second ContactEventListener. resetState
     * clears it, so the first registration after a logout installs a new one.
     */
    private boolean listenersRegistered;

    private ContactStore contactStore;

    /**
     * Singleton: obtain it through getInstance and call init before using other members.
     */
    private ChatHelper() {}
    
    /**
     * Reports whether the client holds a previous login. getContacts and ContactSyncThread use it
     * to decide whether contact data may be loaded or kept.
     */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }
    
    public void registerContactListener(){
        if (!listenersRegistered) {
            EMClient.getInstance().contactManager().setContactListener(new ContactEventListener());
            listenersRegistered = true;
        }
    }

    /**
     * This method has no flag guard, so each call adds another MessageEventListener to the chat
     * manager.
     */
    protected void registerMessageListener() {
        messageListener = new MessageEventListener(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Clears the sync flag both in memory and in SessionPrefs, so the next onConnected starts a
     * fresh sync. Dropping the map makes getContacts reload it from the database.
     */
    synchronized void resetState() {
        syncing = false;
        SessionPrefs.getInstance().setSyncStatus(false);
        contactsSynced = false;
        listenersRegistered = false;
        setContacts(null);
        getContactStore().clear();
    }

    /**
     * Each provider gets this helper. EaseUI then resolves users, settings, notification text and
     * images through it.
     */
    protected void setupEaseUI() {
        EaseAvatarOptions options = new EaseAvatarOptions();
        options.setAvatarShape(1);
        easeUI.setAvatarOptions(options);
        easeUI.setUserProfileProvider(new UserProfileProviderImpl(this));
        easeUI.setSettingsProvider(new SettingsProviderImpl(this));
        easeUI.getNotifier().setNotificationInfoProvider(new NotificationInfoImpl(this));
        easeUI.setImageDisplayWithGlide(new ImageDisplayImpl(this));
    }

    /**
     * Reads the stored sync status before the connection listener is added, so onConnected sees
     * the persisted value rather than false.
     */
    protected void initHelpers() {
        syncListeners = new ArrayList<>();
        contactsSynced = SessionPrefs.getInstance().isSynced();
        connectionListener = new ConnectionStateListener(this);
        EMClient.getInstance().addConnectionListener(connectionListener);
        registerContactListener();
        registerMessageListener();
    }

    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }

    /**
     * Created lazily because both resetState and init reach it through this getter, in either
     * order.
     */
    public ContactStore getContactStore() {
        if (contactStore == null) {
            contactStore = new ContactStore();
        }
        return contactStore;
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ChatHelper getInstance() {
        if(instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * All setup sits inside the branch. If EaseUI.init returns false, context, easeUI and
     * localBroadcastManager stay null. SessionPrefs.init must come before initHelpers, which reads
     * SessionPrefs.
     */
    public void init(Context context){
        EMOptions options = createOptions(context);
        if (EaseUI.getInstance().init(context, options)) {
            this.context = context;
            EMClient.getInstance().setDebugMode(false);
            easeUI = EaseUI.getInstance();
            setupEaseUI();
            SessionPrefs.init(context);
            getContactStore().init();
            initHelpers();
            localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
        }
    }
    
    /**
     * Contact invitations are accepted automatically, but group invitations are not. Read and
     * delivery acks are off and FCM is off. Attachments are transferred and thumbnails downloaded
     * automatically.
     */
    private EMOptions createOptions(Context context) {
        Log.d(TAG, "init HuanXin Options");

        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(true);
        options.setRequireAck(false);
        options.setRequireDeliveryAck(false);
        options.setUseFCM(false);
        options.setPushConfig(new EMPushConfig.Builder(context).build());
        options.allowChatroomOwnerLeave(false);
        options.setDeleteMessagesAsExitGroup(false);
        options.setAutoAcceptGroupInvitation(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);

        return options;
    }

    /**
     * Opens HomeActivity with the reason string under the "EM_EXCEPTION" extra.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the stored context is not an
     * Activity.
     */
    protected void handleUserException(String exception) {
        EMLog.e(TAG, "onUserException: " + exception);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("EM_EXCEPTION", exception);
        context.startActivity(intent);
    }

    /**
     * The current user maps to ContactStore's self user. Any other name returns the cached
     * contact, or a new bare EaseUser, so the result for another name is never null.
     */
    EaseUser getContact(String username) {
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            return getContactStore().getSelfUser();
        }
        EaseUser user = getContacts().get(username);
        if (user == null) {
            user = new EaseUser(username);
        }
        return user;
    }

    /**
     * unbindToken is passed straight to the client. LogoutCallback then resets local state and
     * forwards the result to callback.
     */
    public void logout(boolean unbindToken, final EMCallBack callback) {
        Log.d(TAG, "logout: " + unbindToken);
        EMClient.getInstance().logout(unbindToken, new LogoutCallback(this, callback));
    }

    /**
     * A non-null argument is stored as the map itself, not copied. Null clears the old map and
     * drops it.
     */
    public void setContacts(Map<String, EaseUser> value) {
        if (value != null) {
            contacts = value;
        } else if (contacts != null) {
            contacts.clear();
            contacts = null;
        }

    }

    /**
     * The in-memory map is updated only if it is loaded. The database write always happens.
     */
    public void saveContact(EaseUser user) {
        if (contacts != null) {
            contacts.put(user.getUsername(), user);
        }
        DatabaseManager.saveContact(user);
    }

    /**
     * When the user is not logged in and nothing is cached, this returns a new empty Hashtable
     * that is not stored. Writes to that map are lost.
     */
    public Map<String, EaseUser> getContacts() {
        if(isLoggedIn() && contacts == null){
            contacts = DatabaseManager.getContactMap();
        }
        if (contacts == null) {
            return new Hashtable<>();
        }

        return contacts;
    }

    /**
     * Expects the contact map to be loaded. It merges the given users in, then saves the whole map
     * to the database, not only the new users.
     */
    public void saveContacts(List<EaseUser> users) {
        Iterator<EaseUser> it = users.iterator();
        while (it.hasNext()) {
            EaseUser user = it.next();
            contacts.put(user.getUsername(), user);
        }
        DatabaseManager.saveContacts(new ArrayList<>(contacts.values()));
    }

    /**
     * While a sync is running, the call returns without ever invoking this callback.
     */
    public void syncContacts(EMValueCallBack<List<String>> callback) {
        if (syncing) {
            return;
        }
        syncing = true;
        new ContactSyncThread(this, callback).start();
    }

    /**
     * Listeners are called in list order on the caller's thread. When the call comes from
     * ContactSyncThread, that is the sync thread.
     */
    public void notifySyncStatus(boolean success) {
        Iterator<SyncStatusListener> it = syncListeners.iterator();
        while (it.hasNext()) {
            SyncStatusListener listener = it.next();
            listener.onSyncStatusChanged(success);
        }
    }

    public interface SyncStatusListener {
        void onSyncStatusChanged(boolean success);
    }

    /**
     * onContactAdded writes a bare EaseUser to the database and to memory only for new names, so a
     * cached user keeps its profile.
     */
    public class ContactEventListener implements EMContactListener{
        @Override
        public void onContactAdded(String username) {
            Map<String, EaseUser> localUsers = getContacts();
            Map<String, EaseUser> toAddUsers = new HashMap<>();
            EaseUser user = new EaseUser(username);
            // toAddUsers holds at most this one user. putAll writes into the cached map, or into a
            // throwaway map when none is loaded.
            if (!localUsers.containsKey(username)) {
                DatabaseManager.saveContact(user);
                toAddUsers.put(username, user);
            }
            localUsers.putAll(toAddUsers);
            // 通知用户列表更新
            getContactStore().addContact(username, null);
            localBroadcastManager.sendBroadcast(new Intent("action_contact_changed"));
            ToastUtils.showToast("onContactAdded:" + username);
        }

        @Override
        public void onContactDeleted(String username) {
            // The contact is removed from the cache, or from a throwaway map, and from the
            // database. Then the conversation with it is deleted.
            getInstance().getContacts().remove(username);
            DatabaseManager.deleteContact(username);
            EMClient.getInstance().chatManager().deleteConversation(username, false);
            // 通知UI更新
            localBroadcastManager.sendBroadcast(new Intent("action_contact_changed"));

            ToastUtils.showToast("onContactDeleted:" + username);
        }

        @Override
        public void onContactInvited(String username, String reason) {
            //收到好友邀请
        }

        /**
         * Only broadcasts and shows a toast. The contact map and the database are left as they
         * are.
         */
        @Override
        public void onFriendRequestAccepted(String username) {
            // 通知UI更新
            localBroadcastManager.sendBroadcast(new Intent("action_contact_changed"));

            ToastUtils.showToast("onFriendRequestAccepted:" + username);
        }

        @Override
        public void onFriendRequestDeclined(String username) {
        }
    }
}
