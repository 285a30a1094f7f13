package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "LOCAL_DATA_MODEL".
 * Columns keep the entity's field names; what each one holds is set by the writers
 * (LoginUserModel.genLocalUserModel): name = uid, remark = token, enabled = logged in.
*/
public class LocalDataModelDao extends AbstractDao<LocalDataModel, Long> {

    public static final String TABLENAME = "LOCAL_DATA_MODEL";

    /**
     * Properties of entity LocalDataModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the column _id, the name Android cursor adapters expect; the other columns
         * use the field name in upper case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        /**
         * Level and Score are Integer and Enabled is Boolean, so each may be null; a null stays
         * NULL in the table and comes back as null.
         */
        public final static Property Level = new Property(5, Integer.class, "level", false, "LEVEL");
        public final static Property Score = new Property(6, Integer.class, "score", false, "SCORE");
        public final static Property Token = new Property(7, String.class, "token", false, "TOKEN");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property City = new Property(9, String.class, "city", false, "CITY");
        public final static Property Region = new Property(10, String.class, "region", false, "REGION");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
        /**
         * Enabled is stored as INTEGER 1 or 0, since SQLite has no boolean type; getLastLocalUser
         * filters on it.
         */
        public final static Property Enabled = new Property(12, Boolean.class, "enabled", false, "ENABLED");
        public final static Property Extra = new Property(13, String.class, "extra", false, "EXTRA");
    }


    public LocalDataModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalDataModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Column order here must match the property ordinals and the bind and read offsets below;
        // changing one means changing all.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT ids that SQLite assigns only grow and are never reused after a delete.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_DATA_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"PHONE\" TEXT," + // 4: phone
                "\"LEVEL\" INTEGER," + // 5: level
                "\"SCORE\" INTEGER," + // 6: score
                "\"TOKEN\" TEXT," + // 7: token
                "\"ADDRESS\" TEXT," + // 8: address
                "\"CITY\" TEXT," + // 9: city
                "\"REGION\" TEXT," + // 10: region
                "\"REMARK\" TEXT," + // 11: remark
                "\"ENABLED\" INTEGER," + // 12: enabled
                "\"EXTRA\" TEXT);"); // 13: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_DATA_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalDataModel entity) {
        // Cleared so any null field below stays unbound and is stored as NULL, not as a value from
        // the last row bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the column unbound so SQLite assigns the next id; a set id inserts
            // or replaces the row with that id.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            // The Integer is widened to long for binding, which loses nothing.
            stmt.bindLong(6, level);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(7, score);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(11, region);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            // true is stored as 1 and false as 0.
            stmt.bindLong(13, enabled ? 1L: 0L);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extra);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalDataModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(6, level);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(7, score);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(8, token);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(11, region);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(13, enabled ? 1L: 0L);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalDataModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. Each NULL column yields a null field, never a default
        // such as 0 or false.
        LocalDataModel entity = new LocalDataModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // level
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // score
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // city
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // region
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // enabled
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // extra
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalDataModel entity, int offset) {
        // Overwrites every field of the given entity, so a NULL column resets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setScore(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRegion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero value reads as true, e.g. 1 gives true, 0 gives false and NULL gives null.
        entity.setEnabled(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setExtra(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalDataModel entity, long rowId) {
        // Copies the new row id into the entity, so the same object can be updated or deleted by
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalDataModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalDataModel entity) {
        // An unsaved entity has a null id, so it counts as having no key and is inserted, not
        // updated.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update write changed fields back to the row with the same id.
        return true;
    }
    
}
