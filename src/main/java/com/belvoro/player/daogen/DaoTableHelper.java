package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds DAO tables on a schema upgrade. With dropOnUpgrade set, the tables are dropped and
 * created empty; with it cleared, each table's rows are copied to a temporary table first and the
 * columns that still exist are copied back into the new table.
 */
public final class DaoTableHelper {
    /**
     * Temporary tables belong to the connection's temp schema and are listed in
     * sqlite_temp_master, not sqlite_master.
     */
    private static final String TEMP_SUFFIX = "_TEMP";

    /**
     * True drops the stored rows on upgrade; DaoOpenHelper clears it to keep them.
     */
    public static boolean dropOnUpgrade = true;

    private DaoTableHelper() {
    }

    /**
     * Runs inside the upgrade transaction SQLiteOpenHelper opens around onUpgrade.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        // The copy must be taken before the drop below, or the rows are gone.
        if (!dropOnUpgrade) {
            copyToTempTables(database, daoClasses);
        }
        callTableMethod(database, "dropTable", daoClasses);
        // The tables are recreated from the current DAO definitions before restoring, so the
        // insert targets the new columns.
        callTableMethod(database, "createTable", daoClasses);
        if (!dropOnUpgrade) {
            restoreFromTempTables(database, daoClasses);
        }
    }

    private static void copyToTempTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // A table new in this version has no rows to keep and is skipped.
            if (!tableExists(db, "sqlite_master", table)) {
                continue;
            }
            String tempTable = table + TEMP_SUFFIX;
            // Clears any table already using the temp name, since CREATE TEMPORARY TABLE fails if
            // one exists.
            db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
            // CREATE ... AS SELECT copies the rows and column names but not keys or constraints.
            db.execSQL("CREATE TEMPORARY TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + table + "\"");
        }
    }

    private static void restoreFromTempTables(Database db, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String tempTable = config.tablename + TEMP_SUFFIX;
            if (!tableExists(db, "sqlite_temp_master", tempTable)) {
                continue;
            }
            List<String> oldColumns = getColumns(db, tempTable);
            List<String> columns = new ArrayList<>();
            // Only columns present in both old and new tables are copied, e.g. old (A, B) and new
            // (A, C) copy A alone; C gets its default or NULL.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    columns.add("\"" + column + "\"");
                }
            }
            // With no shared column nothing is inserted, but the temp table is still dropped.
            if (!columns.isEmpty()) {
                String columnList = TextUtils.join(",", columns);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columnList + ") SELECT "
                        + columnList + " FROM \"" + tempTable + "\"");
            }
            db.execSQL("DROP TABLE \"" + tempTable + "\"");
        }
    }

    /**
     * Calls the static createTable/dropTable(Database, boolean) every DAO declares, with the
     * IF (NOT) EXISTS form.
     */
    private static void callTableMethod(Database db, String methodName,
            Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // Found by reflection because these are static methods that AbstractDao does not
                // declare. Passing true makes drop and create tolerate missing or existing tables.
                daoClass.getMethod(methodName, Database.class, boolean.class).invoke(null, db, true);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static boolean tableExists(Database db, String master, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = ? AND name = ?",
                new String[]{"table", table});
        try {
            // COUNT(*) always gives one row; moveToFirst still guards against an empty cursor.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
