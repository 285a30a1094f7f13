/*
 * Opens the app's greenDAO database. Creation defers to the generated table-creating parent. A
 * schema version change hands the raw database to DaoTableHelper.migrate for the local-data and
 * chat-contact DAOs instead of the parent's upgrade.
 */
package com.belvoro.player.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class DaoOpenHelper extends DaoMaster.CreateTablesOpenHelper {
    public DaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The static flag is assigned before the migrate call on every upgrade.
        DaoTableHelper.dropOnUpgrade = false;
        DaoTableHelper.migrate(db, LocalDataModelDao.class, ChatContactModelDao.class);
    }
}
