/*
 * Maps InstalledApp objects to rows of the INSTALLED_APP table and back. Column order is fixed by
 * the Properties ordinals. createTable declares the columns in that order, the bind methods write
 * each column at its ordinal plus one because statement parameters count from 1, and the read
 * methods take it from a cursor at offset plus ordinal. Nullable text columns and the id are left
 * unbound or read as null, while numeric and boolean columns are NOT NULL and always written,
 * booleans as 1 or 0. After an insert, the generated row id is copied back into the entity, which
 * makes it the key for later updates.
 */
package com.syroria.lib_virtualApp.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;

public class InstalledAPPDao extends AbstractDao<InstalledApp, Long> {

    public static final String TABLENAME = "INSTALLED_APP";
    
        
    /**
     * Each entry gives the ordinal, Java type, property name, primary-key flag and column name;
     * the ordinals must match the column order in createTable and the cursor offsets in
     * readEntity.
     */
    public static class Properties {
        /**
         * Only the key is a nullable Long; as INTEGER PRIMARY KEY it maps to the row id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property IconPathUrl = new Property(2, String.class, "iconPathUrl", false, "ICON_PATH_URL");
        public static final Property AppPath = new Property(3, String.class, "appPath", false, "APP_PATH");
        public static final Property DownloadUrl = new Property(4, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        /**
         * Primitive Java types here match NOT NULL columns, since the entity cannot hold null for
         * them.
         */
        public static final Property ApkType = new Property(5, int.class, "apkType", false, "APK_TYPE");
        public static final Property AppName = new Property(6, String.class, "appName", false, "APP_NAME");
        public static final Property MinVersionCode = new Property(7, int.class, "minVersionCode", false, "MIN_VERSION_CODE");
        public static final Property MaxVersionCode = new Property(8, int.class, "maxVersionCode", false, "MAX_VERSION_CODE");
        public static final Property AppId = new Property(9, long.class, "appId", false, "APP_ID");
        public static final Property TotalByte = new Property(10, long.class, "totalByte", false, "TOTAL_BYTE");
        /**
         * Booleans are stored as INTEGER 1 or 0.
         */
        public static final Property IsOnlyWifi = new Property(11, boolean.class, "isOnlyWifi", false, "IS_ONLY_WIFI");
        public static final Property Edition = new Property(12, int.class, "edition", false, "EDITION");
        public static final Property MinRam = new Property(13, long.class, "minRam", false, "MIN_RAM");
        public static final Property ExtStorage = new Property(14, long.class, "extStorage", false, "EXT_STORAGE");
        public static final Property IsWithDraw = new Property(15, boolean.class, "isWithDraw", false, "IS_WITH_DRAW");

        public static final Property DataLine = new Property(16, long.class, "dataLine", false, "DATA_LINE");
        public static final Property HasPlay = new Property(17, boolean.class, "hasPlay", false, "HAS_PLAY");
    }


    public InstalledAPPDao(DaoConfig config) {
        super(config);
    }
    
    public InstalledAPPDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also guards the index statement, so a second call with true fails on
        // neither the table nor the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INSTALLED_APP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT," + // 1: packageName
                "\"ICON_PATH_URL\" TEXT," + // 2: iconPathUrl
                "\"APP_PATH\" TEXT," + // 3: appPath
                "\"DOWNLOAD_URL\" TEXT," + // 4: downloadUrl
                "\"APK_TYPE\" INTEGER NOT NULL ," + // 5: apkType
                "\"APP_NAME\" TEXT," + // 6: appName
                "\"MIN_VERSION_CODE\" INTEGER NOT NULL ," + // 7: minVersionCode
                "\"MAX_VERSION_CODE\" INTEGER NOT NULL ," + // 8: maxVersionCode
                "\"APP_ID\" INTEGER NOT NULL ," + // 9: appId
                "\"TOTAL_BYTE\" INTEGER NOT NULL ," + // 10: totalByte
                "\"IS_ONLY_WIFI\" INTEGER NOT NULL ," + // 11: isOnlyWifi
                "\"EDITION\" INTEGER NOT NULL ," + // 12: edition
                "\"MIN_RAM\" INTEGER NOT NULL ," + // 13: minRam
                "\"EXT_STORAGE\" INTEGER NOT NULL ," + // 14: extStorage
                "\"IS_WITH_DRAW\" INTEGER NOT NULL ," + // 15: isWithDraw
                "\"DATA_LINE\" INTEGER NOT NULL ," + // 16: dataLine
                "\"HAS_PLAY\" INTEGER NOT NULL );"); // 17: hasPlay
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_INSTALLED_APP_PACKAGE_NAME" +
                " ON \"INSTALLED_APP\"" +
                " (\"PACKAGE_NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The index is not named here because SQLite drops a table's indexes together with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSTALLED_APP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InstalledApp entity) {
        // Statements are reused, and a null field is skipped below. Without clearing, that
        // parameter would keep the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Ordinal 0 binds at index 1; when id is left unbound, AUTOINCREMENT picks the next
            // row id on insert.
            stmt.bindLong(1, id);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
 
        String iconPathUrl = entity.getIconPathUrl();
        if (iconPathUrl != null) {
            stmt.bindString(3, iconPathUrl);
        }
 
        String appPath = entity.getAppPath();
        if (appPath != null) {
            stmt.bindString(4, appPath);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(5, downloadUrl);
        }
        // apkType has ordinal 5, so it is bound at 6; every column after it follows the same
        // ordinal-plus-one rule.
        stmt.bindLong(6, entity.getApkType());
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
        stmt.bindLong(8, entity.getMinVersionCode());
        stmt.bindLong(9, entity.getMaxVersionCode());
        stmt.bindLong(10, entity.getAppId());
        stmt.bindLong(11, entity.getTotalByte());
        // true becomes 1 and false becomes 0, matching the getShort(...) != 0 read in readEntity.
        stmt.bindLong(12, entity.getIsOnlyWifi() ? 1L: 0L);
        stmt.bindLong(13, entity.getEdition());
        stmt.bindLong(14, entity.getMinRam());
        stmt.bindLong(15, entity.getExtStorage());
        stmt.bindLong(16, entity.getIsWithDraw() ? 1L: 0L);
        stmt.bindLong(17, entity.getDataLine());
        stmt.bindLong(18, entity.getHasPlay() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InstalledApp entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android statement; the
        // two must stay identical in order and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
 
        String iconPathUrl = entity.getIconPathUrl();
        if (iconPathUrl != null) {
            stmt.bindString(3, iconPathUrl);
        }
 
        String appPath = entity.getAppPath();
        if (appPath != null) {
            stmt.bindString(4, appPath);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(5, downloadUrl);
        }
        stmt.bindLong(6, entity.getApkType());
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
        stmt.bindLong(8, entity.getMinVersionCode());
        stmt.bindLong(9, entity.getMaxVersionCode());
        stmt.bindLong(10, entity.getAppId());
        stmt.bindLong(11, entity.getTotalByte());
        stmt.bindLong(12, entity.getIsOnlyWifi() ? 1L: 0L);
        stmt.bindLong(13, entity.getEdition());
        stmt.bindLong(14, entity.getMinRam());
        stmt.bindLong(15, entity.getExtStorage());
        stmt.bindLong(16, entity.getIsWithDraw() ? 1L: 0L);
        stmt.bindLong(17, entity.getDataLine());
        stmt.bindLong(18, entity.getHasPlay() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, so it sits at offset itself; a NULL id yields null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InstalledApp readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 3 the package
        // name comes from column 4. Boolean columns read as true for any nonzero stored value.
        InstalledApp entity = new InstalledApp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconPathUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // downloadUrl
            cursor.getInt(offset + 5), // apkType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appName
            cursor.getInt(offset + 7), // minVersionCode
            cursor.getInt(offset + 8), // maxVersionCode
            cursor.getLong(offset + 9), // appId
            cursor.getLong(offset + 10), // totalByte
            cursor.getShort(offset + 11) != 0, // isOnlyWifi
            cursor.getInt(offset + 12), // edition
            cursor.getLong(offset + 13), // minRam
            cursor.getLong(offset + 14), // extStorage
            cursor.getShort(offset + 15) != 0, // isWithDraw
            cursor.getLong(offset + 16), // dataLine
            cursor.getShort(offset + 17) != 0 // hasPlay
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InstalledApp entity, int offset) {
        // Fills an existing instance in place instead of allocating one, using the same column
        // layout as the constructor-based reader.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconPathUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setApkType(cursor.getInt(offset + 5));
        entity.setAppName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMinVersionCode(cursor.getInt(offset + 7));
        entity.setMaxVersionCode(cursor.getInt(offset + 8));
        // getLong resolves to the long overload of setAppId, which keeps the full 64-bit value.
        entity.setAppId(cursor.getLong(offset + 9));
        entity.setTotalByte(cursor.getLong(offset + 10));
        entity.setIsOnlyWifi(cursor.getShort(offset + 11) != 0);
        entity.setEdition(cursor.getInt(offset + 12));
        entity.setMinRam(cursor.getLong(offset + 13));
        entity.setExtStorage(cursor.getLong(offset + 14));
        entity.setIsWithDraw(cursor.getShort(offset + 15) != 0);
        entity.setDataLine(cursor.getLong(offset + 16));
        entity.setHasPlay(cursor.getShort(offset + 17) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InstalledApp entity, long rowId) {
        // rowId is the value the insert returned; storing it in the entity lets a later update or
        // delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InstalledApp entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InstalledApp entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls, which match rows by the id from getKey.
        return true;
    }
    
}
