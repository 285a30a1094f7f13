package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "CHAT_CONTACT_MODEL".
*/
public class ChatContactModelDao extends AbstractDao<ChatContactModel, String> {

    public static final String TABLENAME = "CHAT_CONTACT_MODEL";

    /**
     * Properties of entity ChatContactModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable and the cursor offsets in
         * readEntity; reordering one means reordering all three.
         */
        public final static Property Username = new Property(0, String.class, "username", true, "USERNAME");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
    }


    public ChatContactModelDao(DaoConfig config) {
        super(config);
    }
    
    public ChatContactModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone. DaoTableHelper always passes
        // true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_CONTACT_MODEL\" (" + //
                "\"USERNAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: username
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"AVATAR\" TEXT);"); // 2: avatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_CONTACT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatContactModel entity) {
        // Bindings are cleared first so a null field stays unbound and is stored as NULL, not as
        // the value from the previous entity.
        stmt.clearBindings();
 
        String username = entity.getUsername();
        if (username != null) {
            // Bind indexes are 1-based, one above the property ordinal.
            stmt.bindString(1, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload; the two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatContactModel entity) {
        stmt.clearBindings();
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(1, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatContactModel readEntity(Cursor cursor, int offset) {
        // offset lets this table's columns be read when they start partway through a wider cursor.
        ChatContactModel entity = new ChatContactModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // username
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // avatar
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatContactModel entity, int offset) {
        entity.setUsername(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatContactModel entity, long rowId) {
        // The key is the user name, not the SQLite row id, so an insert leaves the entity
        // unchanged.
        return entity.getUsername();
    }
    
    @Override
    public String getKey(ChatContactModel entity) {
        if(entity != null) {
            return entity.getUsername();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatContactModel entity) {
        // Unlike getKey, a null entity is not handled here.
        return entity.getUsername() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO write updates into an existing row with the same user name.
        return true;
    }
    
}
