package com.im2.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND": one conversation row per friend of the user.
 */
public class FriendDao
  extends AbstractDao<Friend, Long>
{
  public static final String TABLENAME = "FRIEND";

  public FriendDao(DaoConfig paramDaoConfig)
  {
    super(paramDaoConfig);
  }

  public FriendDao(DaoConfig paramDaoConfig, DaoSession paramDaoSession)
  {
    super(paramDaoConfig, paramDaoSession);
  }

  public static void createTable(Database database, boolean ifNotExists)
  {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    database.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("\"FRIEND\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"NICK\" TEXT ,").append("\"AVATAR_PATH\" TEXT ,").append("\"FRIEND_UID\" TEXT ,").append("\"RECEIVE_UID\" TEXT ,").append("\"LAST_CONTENT\" TEXT ,").append("\"SEND_NUM\" INTEGER NOT NULL ,").append("\"SEND_TIME\" INTEGER ,").append("\"SHOW\" TEXT ,").append("\"MSG_TYPE\" TEXT ,").append("\"TOP\" TEXT ,").append("\"TOP_TIME\" INTEGER);").toString());
  }
  public static void dropTable(Database database, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND\"";
    database.execSQL(sql);
  }

  protected final void bindValues(DatabaseStatement stmt, Friend entity)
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

    String friend_uid = entity.getFriend_uid();
    if (friend_uid != null)
    {
      stmt.bindString(4, friend_uid);
    }

    String receive_uid = entity.getReceive_uid();
    if (receive_uid != null)
    {
      stmt.bindString(5, receive_uid);
    }

    String last_content = entity.getLast_content();
    if (last_content != null)
    {
      stmt.bindString(6, last_content);
    }

    stmt.bindLong(7, entity.getSend_num());

    Long send_time = entity.getSend_time();
    if (send_time != null)
    {
      stmt.bindLong(8, send_time.longValue());
    }

    String show = entity.getShow();
    if (show != null)
    {
      stmt.bindString(9, show);
    }

    String msg_type = entity.getMsg_type();
    if (msg_type != null)
    {
      stmt.bindString(10, msg_type);
    }

    String top = entity.getTop();
    if (top != null)
    {
      stmt.bindString(11, top);
    }

    Long top_time = entity.getTop_time();
    if (top_time != null)
    {
      stmt.bindLong(12, top_time.longValue());
    }

  }

  protected final void bindValues(SQLiteStatement stmt, Friend entity)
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

    String friend_uid = entity.getFriend_uid();
    if (friend_uid != null)
    {
      stmt.bindString(4, friend_uid);
    }

    String receive_uid = entity.getReceive_uid();
    if (receive_uid != null)
    {
      stmt.bindString(5, receive_uid);
    }

    String last_content = entity.getLast_content();
    if (last_content != null)
    {
      stmt.bindString(6, last_content);
    }

    stmt.bindLong(7, entity.getSend_num());

    Long send_time = entity.getSend_time();
    if (send_time != null)
    {
      stmt.bindLong(8, send_time.longValue());
    }

    String show = entity.getShow();
    if (show != null)
    {
      stmt.bindString(9, show);
    }

    String msg_type = entity.getMsg_type();
    if (msg_type != null)
    {
      stmt.bindString(10, msg_type);
    }

    String top = entity.getTop();
    if (top != null)
    {
      stmt.bindString(11, top);
    }

    Long top_time = entity.getTop_time();
    if (top_time != null)
    {
      stmt.bindLong(12, top_time.longValue());
    }

  }

  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }

  public Friend readEntity(Cursor cursor, int offset)
  {
    Friend entity = new Friend(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.getInt(offset + 6), cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.isNull(offset + 11) ? null : Long.valueOf(cursor.getLong(offset + 11)));

    return entity;
  }

  public void readEntity(Cursor cursor, Friend entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setAvatar_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setFriend_uid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setReceive_uid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setLast_content(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setSend_num(cursor.getInt(offset + 6));
    entity.setSend_time(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
    entity.setShow(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setMsg_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    entity.setTop(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    entity.setTop_time(cursor.isNull(offset + 11) ? null : Long.valueOf(cursor.getLong(offset + 11)));
  }

  protected final Long updateKeyAfterInsert(Friend entity, long rowId)
  {
    entity.setId(rowId);
    return Long.valueOf(rowId);
  }

  public Long getKey(Friend entity)
  {
    if (entity != null)
    {
      return entity.getId();
    }

    return null;
  }

  public boolean hasKey(Friend entity)
  {
    return entity.getId() != null;
  }

  protected final boolean isEntityUpdateable()
  {
    return true;
  }

  public static class Properties {
		public static final Property Id = new Property(0, Long.class, "id", true, "_id");
		public static final Property Nick = new Property(1, String.class, "nick", false, "NICK");
		public static final Property Avatar_path = new Property(2, String.class, "avatar_path", false, "AVATAR_PATH");
		public static final Property Friend_uid = new Property(3, String.class, "friend_uid", false, "FRIEND_UID");
		public static final Property Receive_uid = new Property(4, String.class, "receive_uid", false, "RECEIVE_UID");
		public static final Property Last_content = new Property(5, String.class, "last_content", false, "LAST_CONTENT");
		public static final Property Send_num = new Property(6, int.class, "send_num", false, "SEND_NUM");
		public static final Property Send_time = new Property(7, Long.class, "send_time", false, "SEND_TIME");
		public static final Property Show = new Property(8, String.class, "show", false, "SHOW");
		public static final Property Msg_type = new Property(9, String.class, "msg_type", false, "MSG_TYPE");
		public static final Property Top = new Property(10, String.class, "top", false, "TOP");
		public static final Property Top_time = new Property(11, Long.class, "top_time", false, "TOP_TIME");
  }
}
