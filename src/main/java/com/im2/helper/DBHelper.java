/*
 * Holds one process-wide DaoSession over the im_db.db database and passes user, message and
 * contact saving on to the other helpers. init stores the Context and opens the session.
 * getSession calls init lazily with the stored context, which is null if init was never called.
 * saveHandsInfo builds a User from connection info, hands it to MsgHelper as the current user,
 * inserts or updates it by uid, and passes unread messages to ContactHelper.
 */
package com.im2.helper;

import android.content.Context;
import android.util.Log;

import com.im2.config.ssl.IMConnectInfo;
import com.im2.entity.DaoMaster;
import com.im2.entity.DaoSession;
import com.im2.entity.User;
import com.im2.entity.UserDao;
import com.im2.util.ImLog;
import com.im2.util.JsonParserIM;

public class DBHelper
{
  private DaoSession daoSession;
  /**
   * The field is volatile so the double-checked locking in getHelper never publishes a partly
   * built instance.
   */
  private static volatile DBHelper helper;
  private String IM_DB = "im_db.db";

  private String TAG = "DBHelper";
  private Context context;

  public static DBHelper getHelper()
  {
    if (helper == null) {
      synchronized (DBHelper.class) {
        if (helper == null) {
          helper = new DBHelper();
        }
      }
    }
    return helper;
  }

  public DaoSession getSession() {
    if (this.daoSession == null) {
      init(this.context);
    }
    return this.daoSession;
  }

  public void init(Context context) {
    this.context = context;
    ImLog.i("im_log_tag", "数据库初始化", null);
    MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, this.IM_DB, null);
    DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
    this.daoSession = daoMaster.newSession();
    // Clearing the session's entity cache stops objects loaded through an earlier session from
    // being returned.
    this.daoSession.clear();
  }

  private void addUser(User user) {
    UserDao userDao = getSession().getUserDao();
    // The lookup is by uid because incoming users carry a null id. unique() throws if more than
    // one row shares the uid.
    User unique = userDao.queryBuilder().where(UserDao.Properties.Uid.eq(user.getUid())).unique();
    ImLog.i(this.TAG, "unique" + JsonParserIM.objectToString(unique), this.context);

    if (unique == null) {
      userDao.insert(user);
      ImLog.d(this.TAG, "发现新用户，插入成功", this.context);
    } else {
      // Copying the stored id makes update overwrite that row. For example, an existing row with
      // _id 5 and uid "u1" is replaced, instead of a second "u1" row being added.
      user.setId(unique.getId());
      userDao.update(user);
      ImLog.d(this.TAG, "更新用户数据成功", this.context);
    }
  }

  public User getTargetUser(String uid) {
    Log.i(this.TAG, "uid" + uid);
    // forCurrentThread returns a query instance bound to the calling thread. The method returns
    // null when no row matches.
    return getSession().getUserDao().queryBuilder().where(UserDao.Properties.Uid.eq(uid)).build().forCurrentThread().unique();
  }

  public void saveMsg(String json) {
    MsgHelper.getHelper().saveMsg(json);
  }

  public void saveHandsInfo(IMConnectInfo connectInfo) {
    String username = connectInfo.getUsername();
    String avatar = connectInfo.getAvatar();

    // The id is null so the insert path lets the database assign it.
    User user = new User(null, username, avatar, connectInfo.getUid());
    ImLog.i(this.TAG, "user Json" + JsonParserIM.objectToString(user), this.context);

    MsgHelper.getHelper().saveCurrentUserInfo(user);

    addUser(user);

    ContactHelper.getHelper().saveOfflineMsg(connectInfo.getUnreadMsg(), connectInfo.getUid());
  }

  public void withDrawMsg(String json)
  {
    MsgHelper.getHelper().withDrawMsg(json);
  }
}
