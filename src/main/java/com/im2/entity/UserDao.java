/*
 * Maps User objects to rows of the USER SQLite table for greenDAO. createTable and dropTable
 * manage the schema. bindValues writes the id, nick, avatar path and uid into statement slots 1 to
 * 4, and readKey and readEntity read the same four columns back from a cursor. After an insert,
 * updateKeyAfterInsert writes the generated row id back into the entity so later updates can find
 * the row by key. Properties describes the columns in the same order used for binding and reading.
 */
package com.im2.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDao
  extends AbstractDao<User, Long>
{
  public static final String TABLENAME = "USER";

  public UserDao(DaoConfig paramDaoConfig)
  {
    super(paramDaoConfig);
  }

  public UserDao(DaoConfig paramDaoConfig, DaoSession paramDaoSession)
  {
    super(paramDaoConfig, paramDaoSession);
  }

  public static void createTable(Database database, boolean ifNotExists)
  {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    // The primary key is _id with AUTOINCREMENT, and the other three columns are nullable TEXT.
    // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "USER".
    database.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("\"USER\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"NICK\" TEXT,").append("\"AVATAR_PATH\" TEXT,").append("\"UID\" TEXT);").toString());
    // The index on UID backs the lookups by uid. It reuses the same optional IF NOT EXISTS prefix,
    // so a repeated call with ifNotExists true does not fail on an existing index.
    database.execSQL(new StringBuilder().append("CREATE INDEX ").append(constraint).append("IDX_USER_UID ").append("ON \"USER\" (\"UID\" ASC);").toString());
  }
  public static void dropTable(Database database, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
    database.execSQL(sql);
  }

  protected final void bindValues(DatabaseStatement stmt, User entity)
  {
    // Clearing comes first because a null field skips its bind, and SQLite treats an unbound slot
    // as NULL. Without the clear, a reused statement would keep the previous entity's value in
    // that slot.
    stmt.clearBindings();

    Long id = entity.getId();
    // A null id leaves slot 1 NULL, so on insert AUTOINCREMENT assigns the key.
    if (id != null)
    {
      stmt.bindLong(1, id.longValue());
    }

    String nick = entity.getNick();
    if (nick != null)
    {
      stmt.bindString(2, nick);
    }

    String avatar_path = entity.getAvatar_path();
    if (avatar_path != null)
    {
      stmt.bindString(3, avatar_path);
    }

    String uid = entity.getUid();
    if (uid != null)
    {
      stmt.bindString(4, uid);
    }
  }

  /**
   * This binds the same slots as the DatabaseStatement overload. Both overloads must stay in step
   * with the column order.
   */
  protected final void bindValues(SQLiteStatement stmt, User entity)
  {
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null)
    {
      stmt.bindLong(1, id.longValue());
    }

    String nick = entity.getNick();
    if (nick != null)
    {
      stmt.bindString(2, nick);
    }

    String avatar_path = entity.getAvatar_path();
    if (avatar_path != null)
    {
      stmt.bindString(3, avatar_path);
    }

    String uid = entity.getUid();
    if (uid != null)
    {
      stmt.bindString(4, uid);
    }
  }

  public Long readKey(Cursor cursor, int offset)
  {
    // The offset lets the entity's columns start partway into a row. For example, offset 4 reads
    // _id from column 4 and uid from column 7.
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }

  public User readEntity(Cursor cursor, int offset)
  {
    User entity = new User(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));

    return entity;
  }

  public void readEntity(Cursor cursor, User entity, int offset)
  {
    // This fills an existing instance instead of creating one, and it also writes nulls, so no
    // earlier field value survives.
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setAvatar_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
  }

  protected final Long updateKeyAfterInsert(User entity, long rowId)
  {
    // The rowId is the SQLite rowid, which is the same as _id for an INTEGER PRIMARY KEY column.
    entity.setId(rowId);
    return Long.valueOf(rowId);
  }

  public Long getKey(User entity)
  {
    if (entity != null)
    {
      return entity.getId();
    }

    return null;
  }

  public boolean hasKey(User entity)
  {
    // Unlike getKey there is no null check, so a null entity throws NullPointerException.
    return entity.getId() != null;
  }

  protected final boolean isEntityUpdateable()
  {
    return true;
  }

  public static class Properties {
		/**
		 * Ordinals 0 to 3 match bind slots 1 to 4 and cursor offsets +0 to +3. The true flag marks
		 * Id as the primary key.
		 */
		public static final Property Id = new Property(0, Long.class, "id", true, "_id");
		public static final Property Nick = new Property(1, String.class, "nick", false, "NICK");
		public static final Property Avatar_path = new Property(2, String.class, "avatar_path", false, "AVATAR_PATH");
		public static final Property Uid = new Property(3, String.class, "uid", false, "UID");
  }
}
