package com.im2.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE": the chat messages stored on this device.
 */
public class MessageDao
  extends AbstractDao<Message, Long>
{
  public static final String TABLENAME = "MESSAGE";

  public MessageDao(DaoConfig paramDaoConfig)
  {
    super(paramDaoConfig);
  }

  public MessageDao(DaoConfig paramDaoConfig, DaoSession paramDaoSession)
  {
    super(paramDaoConfig, paramDaoSession);
  }

  public static void createTable(Database database, boolean ifNotExists)
  {
    String constraint = ifNotExists? "IF NOT EXISTS ": "";
    database.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("\"MESSAGE\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"SEND_UID\" TEXT ,").append("\"RECEIVE_UID\" TEXT ,").append("\"CONTENT_ID\" INTEGER NOT NULL ,").append("\"SEND_TIME\" INTEGER NOT NULL ,").append("\"CONTENT\" TEXT ,").append("\"TYPE\" TEXT ,").append("\"UNIQUE\" TEXT ,").append("\"SEND\" TEXT ,").append("\"MSG_TYPE\" TEXT ,").append("\"CLIENT_CONTENT_ID\" INTEGER NOT NULL);").toString());
  }
  public static void dropTable(Database database, boolean ifExists) {
    String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
    database.execSQL(sql);
  }

  protected final void bindValues(DatabaseStatement stmt, Message entity)
  {
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null)
    {
      stmt.bindLong(1, id.longValue());
    }

    String send_uid = entity.getSend_uid();
    if (send_uid != null)
    {
      stmt.bindString(2, send_uid);
    }

    String receive_uid = entity.getReceive_uid();
    if (receive_uid != null)
    {
      stmt.bindString(3, receive_uid);
    }

    stmt.bindLong(4, entity.getContent_id());

    stmt.bindLong(5, entity.getSend_time());

    String content = entity.getContent();
    if (content != null)
    {
      stmt.bindString(6, content);
    }

    String type = entity.getType();
    if (type != null)
    {
      stmt.bindString(7, type);
    }

    String unique = entity.getUnique();
    if (unique != null)
    {
      stmt.bindString(8, unique);
    }

    String send = entity.getSend();
    if (send != null)
    {
      stmt.bindString(9, send);
    }

    String msg_type = entity.getMsg_type();
    if (msg_type != null)
    {
      stmt.bindString(10, msg_type);
    }

    stmt.bindLong(11, entity.getClient_content_id());

  }

  protected final void bindValues(SQLiteStatement stmt, Message entity)
  {
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null)
    {
      stmt.bindLong(1, id.longValue());
    }

    String send_uid = entity.getSend_uid();
    if (send_uid != null)
    {
      stmt.bindString(2, send_uid);
    }

    String receive_uid = entity.getReceive_uid();
    if (receive_uid != null)
    {
      stmt.bindString(3, receive_uid);
    }

    stmt.bindLong(4, entity.getContent_id());

    stmt.bindLong(5, entity.getSend_time());

    String content = entity.getContent();
    if (content != null)
    {
      stmt.bindString(6, content);
    }

    String type = entity.getType();
    if (type != null)
    {
      stmt.bindString(7, type);
    }

    String unique = entity.getUnique();
    if (unique != null)
    {
      stmt.bindString(8, unique);
    }

    String send = entity.getSend();
    if (send != null)
    {
      stmt.bindString(9, send);
    }

    String msg_type = entity.getMsg_type();
    if (msg_type != null)
    {
      stmt.bindString(10, msg_type);
    }

    stmt.bindLong(11, entity.getClient_content_id());

  }

  public Long readKey(Cursor cursor, int offset)
  {
    return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
  }

  public Message readEntity(Cursor cursor, int offset)
  {
    Message entity = new Message(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.getLong(offset + 3), cursor.getLong(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.getLong(offset + 10));

    return entity;
  }

  public void readEntity(Cursor cursor, Message entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setSend_uid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    entity.setReceive_uid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    entity.setContent_id(cursor.getLong(offset + 3));
    entity.setSend_time(cursor.getLong(offset + 4));
    entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setUnique(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    entity.setSend(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setMsg_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    entity.setClient_content_id(cursor.getLong(offset + 10));
  }

  protected final Long updateKeyAfterInsert(Message entity, long rowId)
  {
    entity.setId(rowId);
    return Long.valueOf(rowId);
  }

  public Long getKey(Message entity)
  {
    if (entity != null)
    {
      return entity.getId();
    }

    return null;
  }

  public boolean hasKey(Message entity)
  {
    return entity.getId() != null;
  }

  protected final boolean isEntityUpdateable()
  {
    return true;
  }

  public static class Properties {
		public static final Property Id = new Property(0, Long.class, "id", true, "_id");
		public static final Property Send_uid = new Property(1, String.class, "send_uid", false, "SEND_UID");
		public static final Property Receive_uid = new Property(2, String.class, "receive_uid", false, "RECEIVE_UID");
		public static final Property Content_id = new Property(3, long.class, "content_id", false, "CONTENT_ID");
		public static final Property Send_time = new Property(4, long.class, "send_time", false, "SEND_TIME");
		public static final Property Content = new Property(5, String.class, "content", false, "CONTENT");
		public static final Property Type = new Property(6, String.class, "type", false, "TYPE");
		public static final Property Unique = new Property(7, String.class, "unique", false, "UNIQUE");
		public static final Property Send = new Property(8, String.class, "send", false, "SEND");
		public static final Property Msg_type = new Property(9, String.class, "msg_type", false, "MSG_TYPE");
		public static final Property Client_content_id = new Property(10, long.class, "client_content_id", false, "CLIENT_CONTENT_ID");
  }
}
