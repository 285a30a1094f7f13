package com.belvoro.player.daogen;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Singleton over the greenDAO session. The local user table holds one row per account that has
 * logged in; the row with enabled = true is the current user (login enables it and disables the
 * others, logout disables it). The contact table caches the chat contacts by user name.
 * init must run (from the Application) before any other member is used.
 */
public class DatabaseManager {
    private static final String DB_NAME = "local_data.db";

    private static DatabaseManager instance;

    private DaoSession daoSession;

    private DatabaseManager() {
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /**
     * Opens the database, creating or upgrading the tables through DaoOpenHelper.
     */
    public void init(Context context) {
        // The application context is used so the helper never holds an Activity.
        DaoOpenHelper helper = new DaoOpenHelper(context.getApplicationContext(), DB_NAME);
        // getWritableDb opens the file and runs any create or upgrade right now, on the calling
        // thread.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The current user: the last enabled row, or null when nobody is logged in.
     */
    public static LocalDataModel getLastLocalUser() {
        // Picks the highest id among enabled rows, so if several are enabled the one with the
        // largest id wins. With none enabled, unique returns null.
        return getInstance().getDaoSession().getLocalDataModelDao().queryBuilder()
                .where(LocalDataModelDao.Properties.Enabled.eq(true))
                .orderDesc(LocalDataModelDao.Properties.Id)
                .limit(1)
                .unique();
    }

    /**
     * True when there is no current user or it lacks the uid (name) or token (remark) that
     * logged-in requests send.
     */
    public static boolean isLocalUserIncomplete() {
        LocalDataModel user = getLastLocalUser();
        // Empty strings count as missing, the same as null.
        return user == null || TextUtils.isEmpty(user.getName()) || TextUtils.isEmpty(user.getRemark());
    }

    public static void saveContact(EaseUser user) {
        // insertOrReplace keys on the user name, so saving the same name again overwrites its
        // nickname and avatar.
        getInstance().getDaoSession().getChatContactModelDao().insertOrReplace(toContactModel(user));
    }

    /**
     * Adds or replaces the given contacts; contacts not in the list stay stored.
     */
    public static void saveContacts(List<EaseUser> users) {
        List<ChatContactModel> models = new ArrayList<>();
        for (EaseUser user : users) {
            models.add(toContactModel(user));
        }
        // The whole list is written in one transaction.
        getInstance().getDaoSession().getChatContactModelDao().insertOrReplaceInTx(models);
    }

    public static void deleteContact(String username) {
        // Deleting a name that is not stored changes nothing.
        getInstance().getDaoSession().getChatContactModelDao().deleteByKey(username);
    }

    /**
     * All stored contacts keyed by user name, as new EaseUser objects.
     */
    public static Map<String, EaseUser> getContactMap() {
        // Hashtable rejects null keys; the user name column is NOT NULL, so every stored row has
        // one.
        Map<String, EaseUser> contacts = new Hashtable<>();
        for (ChatContactModel model : getInstance().getDaoSession().getChatContactModelDao().loadAll()) {
            EaseUser user = new EaseUser(model.getUsername());
            user.setNickname(model.getNickname());
            user.setAvatar(model.getAvatar());
            // The initial letter is not stored, so it is recomputed on every load.
            EaseCommonUtils.setUserInitialLetter(user);
            contacts.put(model.getUsername(), user);
        }
        return contacts;
    }

    private static ChatContactModel toContactModel(EaseUser user) {
        // Only name, nickname and avatar are kept; any other EaseUser field is lost on a round
        // trip through the table.
        return new ChatContactModel(user.getUsername(), user.getNickname(), user.getAvatar());
    }
}
