/*
 * Implements the Room database holding one SystemMessage table. createOpenHelper builds a
 * RoomOpenHelper delegate that creates or drops the table and checks after a migration that it
 * matches the expected columns. The delegate also records the opened database. The tracker watches
 * the same table, clearAllTables empties it, and messageDao lazily builds one shared DAO for this
 * database.
 */
package com.syroria.lib_database.business;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import app.gamedetail.SystemMessageDao;
import app.gamedetail.SystemMessageDaoImpl;

@SuppressWarnings("unchecked")
public class AppDataBase_Impl extends AppDataBase {
  private volatile SystemMessageDao cachedMessageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the hashes passed after the delegate with the one stored in
    // room_master_table to tell whether the on-disk schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL and messageId is the primary key, so a second row with the same
        // messageId conflicts unless the insert says otherwise.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SystemMessage` (`messageId` INTEGER NOT NULL, `name` TEXT NOT NULL, `content` TEXT NOT NULL, `icon` TEXT NOT NULL, `time` INTEGER NOT NULL, `jump` TEXT NOT NULL, `templateType` INTEGER NOT NULL, `template` TEXT NOT NULL, `read` INTEGER NOT NULL, `ext` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running creation again
        // overwrites the stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"df33095eae08e8cea412b53cde93282d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SystemMessage`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker initialises and before callbacks run,
        // so both see the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Mirrors createAllTables; the last Column argument is the primary-key position, 1 for
        // messageId and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsSystemMessage = new HashMap<String, TableInfo.Column>(10);
        _columnsSystemMessage.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1));
        _columnsSystemMessage.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSystemMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0));
        _columnsSystemMessage.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
        _columnsSystemMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsSystemMessage.put("jump", new TableInfo.Column("jump", "TEXT", true, 0));
        _columnsSystemMessage.put("templateType", new TableInfo.Column("templateType", "INTEGER", true, 0));
        _columnsSystemMessage.put("template", new TableInfo.Column("template", "TEXT", true, 0));
        _columnsSystemMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
        _columnsSystemMessage.put("ext", new TableInfo.Column("ext", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemMessage = new TableInfo("SystemMessage", _columnsSystemMessage, _foreignKeysSystemMessage, _indicesSystemMessage);
        final TableInfo _existingSystemMessage = TableInfo.read(_db, "SystemMessage");
        // Columns, foreign keys and indices are compared, so any differing type, nullability or
        // key stops the open, with both descriptions in the message.
        if (! _infoSystemMessage.equals(_existingSystemMessage)) {
          throw new IllegalStateException("Migration didn't properly handle SystemMessage(com.syroria.lib_database.business.message.SystemMessage).\n"
                  + " Expected:\n" + _infoSystemMessage + "\n"
                  + " Found:\n" + _existingSystemMessage);
        }
      }
    }, "df33095eae08e8cea412b53cde93282d", "a5f5fe4f2fdc4c8cd88d8f941a4b27ef");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "SystemMessage");
  }

  @Override
  public void clearAllTables() {
    // Rejects the main thread because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SystemMessage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it follows even a failed delete. VACUUM is skipped while an outer
      // transaction is still open because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SystemMessageDao messageDao() {
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // null check inside it stops two threads from each building a DAO.
    if (cachedMessageDao != null) {
      return cachedMessageDao;
    } else {
      synchronized(this) {
        if(cachedMessageDao == null) {
          cachedMessageDao = new SystemMessageDaoImpl(this);
        }
        return cachedMessageDao;
      }
    }
  }
}
