package com.im2.helper;

import android.util.Log;

import com.im2.config.ssl.IMConnectInfo;
import com.im2.entity.Friend;
import com.im2.entity.FriendDao;
import com.im2.entity.Message;
import com.im2.entity.OffLineMsg;
import com.im2.interfaces.ContactNotifyListener;
import com.im2.interfaces.DBCompletedListListener;
import com.im2.interfaces.MsgNotifyListener;
import com.im2.interfaces.OffLineListener;
import com.im2.util.IMUnixUtil;
import com.im2.util.JsonParserIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.Query;

public class ContactHelper
{
  private static volatile ContactHelper helper;
  private ContactNotifyListener contactNotifyListener;
  private String TAG = "ContactHelper";

  public static final String FLAG_TOP = "1";
  public static final String FLAG_UN_TOP = "0";

  public static ContactHelper getHelper()
  {
    if (helper == null) {
      synchronized (ContactHelper.class) {
        if (helper == null) {
          helper = new ContactHelper();
        }
      }
    }

    return helper;
  }

  public void saveOfflineMsg(List<IMConnectInfo.UnReadMsg> unReadMsgList, String receive_uid)
  {
    FriendDao friendDao = DBHelper.getHelper().getSession().getFriendDao();
    for (int i = 0; i < unReadMsgList.size(); i++) {
      IMConnectInfo.UnReadMsg unReadMsg = unReadMsgList.get(i);

      Friend constantFriend = new Friend(null, unReadMsg.getSend_name(), unReadMsg.getSend_avatar(), unReadMsg.getSend_uid(), receive_uid, unReadMsg.getLast_content(), unReadMsg.getUnsend_num(), unReadMsg.getLast_send_time(), "1", unReadMsg.getMsg_type(), "", Long.valueOf(0L));

      Friend friend = getTarget(unReadMsg.getSend_uid(), receive_uid);
      if (friend == null) {
        friendDao.insert(constantFriend);
      } else {
        friend.setNick(unReadMsg.getSend_name());
        friend.setAvatar_path(unReadMsg.getSend_avatar());
        friend.setLast_content(unReadMsg.getLast_content());
        friend.setSend_num(unReadMsg.getUnsend_num());
        friend.setSend_time(unReadMsg.getLast_send_time());
        friend.setMsg_type(unReadMsg.getMsg_type());
        friendDao.update(friend);
      }
      backContactNotifyListener(receive_uid);
    }
  }

  public Friend getTargetContact(String friend_uid, String receive_id) {
    return getTarget(friend_uid, receive_id);
  }

  public void getLastContact(String receive_uid,  final DBCompletedListListener<Friend> listener) {
    AsyncSession asyncSession = DBHelper.getHelper().getSession().startAsyncSession();

    Query<Friend> query = DBHelper.getHelper().getSession().getFriendDao().queryBuilder().where(FriendDao.Properties.Receive_uid.eq(receive_uid), FriendDao.Properties.Show.eq("1")).orderDesc(FriendDao.Properties.Send_time).build().forCurrentThread();

    asyncSession.setListenerMainThread(new AsyncOperationListener()
    {
      public void onAsyncOperationCompleted(final AsyncOperation operation)
      {
        List _reple = (List)operation.getResult();
        Log.i(ContactHelper.this.TAG, "getLastContact:" + JsonParserIM.objectToString(_reple));
        if (listener != null) {
          listener.onSuccess(_reple);
        }
      }
    });
    asyncSession.queryList(query);
  }

  public void synMsg4Self(final Message message)
  {
    final AsyncSession asyncSession = DBHelper.getHelper().getSession().startAsyncSession();
    String receive_uid = message.getReceive_uid();
    Friend friend = getTarget(receive_uid, message.getSend_uid());

    if (friend != null) {
      friend.setLast_content(message.getContent());
      friend.setMsg_type(message.getMsg_type());
      friend.setShow("1");
      friend.setSend_num(0);
      friend.setSend_time(message.getSend_time());
      asyncSession.update(friend);
    } else {
      Friend friend_self = new Friend(null, receive_uid, "", message.getReceive_uid(), message.getSend_uid(), message.getContent(), 0, Long.valueOf(message.getSend_time()), "1", message.getMsg_type(), "0", Long.valueOf(0L));

      asyncSession.insert(friend_self);
    }

    asyncSession.setListenerMainThread(new AsyncOperationListener()
    {
      public void onAsyncOperationCompleted(final AsyncOperation operation)
      {
        ContactHelper.this.backContactNotifyListener(message.getSend_uid());
      }
    });
  }

  public void sysContentUpdate4Self(final Message message) {
    AsyncSession asyncSession = DBHelper.getHelper().getSession().startAsyncSession();
    Friend friend = getTarget(message.getReceive_uid(), message.getSend_uid());
    if (friend != null) {
      friend.setLast_content(message.getContent());
      friend.setMsg_type(message.getMsg_type());
      asyncSession.update(friend);
      asyncSession.setListenerMainThread(new AsyncOperationListener()
      {
        public void onAsyncOperationCompleted(final AsyncOperation operation)
        {
          ContactHelper.this.backContactNotifyListener(message.getSend_uid());
        }
      });
    }
  }

  public void sysContentUpdate(final Message message)
  {
    Friend friend = getTarget(message.getSend_uid(), message.getReceive_uid());
    AsyncSession asyncSession = DBHelper.getHelper().getSession().startAsyncSession();

    if (friend != null) {
      friend.setLast_content(message.getContent());
      friend.setMsg_type(message.getMsg_type());
      asyncSession.update(friend);

      asyncSession.setListenerMainThread(new AsyncOperationListener()
      {
        public void onAsyncOperationCompleted(final AsyncOperation operation)
        {
          ContactHelper.this.backContactNotifyListener(message.getReceive_uid());
        }
      });
    }
  }

  public void synMsg(Message message, boolean isSelf) {
    String send_id = message.getSend_uid();
    Friend friend = getTarget(send_id, message.getReceive_uid());
    Log.i(this.TAG, "synMsg:" + send_id + "target:" + friend);
    FriendDao friendDao = DBHelper.getHelper().getSession().getFriendDao();
    if (friend == null) {
      Friend constantFriend = null;
      if (isSelf)
        constantFriend = new Friend(null, message.getSend_name(), message.getSend_avatar(), message.getSend_uid(), message.getReceive_uid(), message.getContent(), 0, Long.valueOf(message.getSend_time()), "1", message.getMsg_type(), "0", Long.valueOf(0L));
      else {
        constantFriend = new Friend(null, message.getSend_name(), message.getSend_avatar(), message.getSend_uid(), message.getReceive_uid(), message.getContent(), 1, Long.valueOf(message.getSend_time()), "1", message.getMsg_type(), "0", Long.valueOf(0L));
      }

      friendDao.insert(constantFriend);
    } else {
      friend.setNick(message.getSend_name());
      friend.setAvatar_path(message.getSend_avatar());
      friend.setLast_content(message.getContent());
      friend.setMsg_type(message.getMsg_type());
      friend.setShow("1");
      Log.i(this.TAG, "getSend_num:" + friend.getSend_num());
      if (!isSelf)
        friend.setSend_num(friend.getSend_num() + 1);
      else {
        friend.setSend_num(0);
      }
      friend.setSend_time(message.getSend_time());

      friendDao.update(friend);
    }

    backContactNotifyListener(message.getReceive_uid());
  }

  public void addTempContact(OffLineMsg offLineMsg)
  {
    Friend friend = getTarget(offLineMsg.getSend_uid(), offLineMsg.getUid());
    FriendDao friendDao = DBHelper.getHelper().getSession().getFriendDao();
    if (friend == null) {
      Friend tempFriend = new Friend(null, offLineMsg.getSend_name(), offLineMsg.getSend_avatar(), offLineMsg.getSend_uid(), offLineMsg.getUid(), "", 0, Long.valueOf(IMUnixUtil.getUnix()), "0", "", "0", Long.valueOf(0L));

      friendDao.insert(tempFriend);
      Log.i(this.TAG, "插入临时用户数据:" + JsonParserIM.objectToString(tempFriend));
    } else {
      boolean needUpdate = false;
      String nickOld = friend.getNick();
      String nickNew = offLineMsg.getSend_name();

      String avatarOld = friend.getAvatar_path();
      String avatar_new = offLineMsg.getSend_avatar();
      if ((nickNew != null) && (nickOld != null) && (!nickOld.equals(nickNew))) {
        friend.setNick(offLineMsg.getSend_name());
        needUpdate = true;
      }

      if ((avatar_new != null) && (avatarOld != null) && (!avatarOld.equals(avatar_new))) {
        friend.setAvatar_path(offLineMsg.getSend_avatar());
        needUpdate = true;
      }

      if (needUpdate) {
        friendDao.update(friend);
      }
      backContactNotifyListener(offLineMsg.getUid());
    }
  }

  public void setTop(Friend friend)
  {
    friend.setTop("1");
    friend.setTop_time(IMUnixUtil.getUnix());
    FriendDao friendDao = DBHelper.getHelper().getSession().getFriendDao();
    friendDao.update(friend);
    backContactNotifyListener(friend.getReceive_uid());
  }

  public void cancelTop(Friend friend) {
    friend.setTop("0");
    FriendDao friendDao = DBHelper.getHelper().getSession().getFriendDao();
    friendDao.update(friend);
    backContactNotifyListener(friend.getReceive_uid());
  }

  public void removeTargetHistory(String friend_uid, String uid) {
    removeTargetHistory(friend_uid, uid, null);
  }

  public void removeTargetHistory(final String friend_uid, final String uid, final ContactHelper.CallBack callBack) {
    final Friend friend = getTarget(friend_uid, uid);
    if (friend != null)
      if (friend.getSend_num() > 0) {
        MsgHelper.getHelper().getOffLineMsg(friend_uid, uid, new OffLineListener()
        {
          public void offLineList(List<Message> messages)
          {
            DBHelper.getHelper().getSession().getFriendDao().delete(friend);
            ContactHelper.this.backContactNotifyListener(uid);
            if (callBack != null)
              callBack.onSuccess();
          }
        });
      }
      else
      {
        DBHelper.getHelper().getSession().getFriendDao().delete(friend);
        backContactNotifyListener(uid);
        if (callBack != null)
          callBack.onSuccess();
      }
  }

  public void backContactNotifyListener(String uid2)
  {
    if (this.contactNotifyListener != null) {
      AsyncSession asyncSession = DBHelper.getHelper().getSession().startAsyncSession();
      Query<Friend> query = DBHelper.getHelper().getSession().getFriendDao().queryBuilder().where(FriendDao.Properties.Receive_uid.eq(uid2), FriendDao.Properties.Show.eq("1")).orderDesc(FriendDao.Properties.Send_time).build().forCurrentThread();
      asyncSession.setListenerMainThread(new AsyncOperationListener()
      {
        public void onAsyncOperationCompleted(AsyncOperation operation) {
          List _list = (List)operation.getResult();
          Log.i(ContactHelper.this.TAG, " setListenerMainThread json:" + JsonParserIM.objectToString(_list));
          List list_top = new ArrayList();
          List list = new ArrayList();
          for (int i = 0; i < _list.size(); i++) {
            Friend friend = (Friend)_list.get(i);
            if ((friend.getTop() != null) && (friend.getTop().equals("1")))
              list_top.add(friend);
            else {
              list.add(friend);
            }
          }
          Collections.sort(list_top);
          list_top.addAll(list);
          if (ContactHelper.this.contactNotifyListener != null)
            ContactHelper.this.contactNotifyListener.onContactNotify(list_top);
        }
      });
      asyncSession.queryList(query);
    }
  }

  public void loginOut() {
    if (this.contactNotifyListener != null)
      this.contactNotifyListener.onContactNotify(new ArrayList());
  }

  public void setContactNotifyListener(ContactNotifyListener contactNotifyListener)
  {
    this.contactNotifyListener = contactNotifyListener;
  }

  private Friend getTarget(String friend_id, String uid) {
    return DBHelper.getHelper().getSession().getFriendDao().queryBuilder().where(FriendDao.Properties.Friend_uid.eq(friend_id), FriendDao.Properties.Receive_uid.eq(uid)).build().forCurrentThread().unique();
  }

  public int getAllUnRead(String uid) {
    int totalUnread = 0;
    List<Friend> list = DBHelper.getHelper().getSession().getFriendDao().queryBuilder().where(FriendDao.Properties.Receive_uid.eq(uid)).orderDesc(FriendDao.Properties.Send_time).build().forCurrentThread().list();
    for (int i = 0; i < list.size(); i++) {
      Friend friend = list.get(i);
      totalUnread += friend.getSend_num();
    }
    return totalUnread;
  }

  public void clearAllUnRead(String uid)
  {
    List list = DBHelper.getHelper().getSession().getFriendDao().queryBuilder().where(FriendDao.Properties.Receive_uid.eq(uid)).orderDesc(FriendDao.Properties.Send_time).build().forCurrentThread().list();
    for (int i = 0; i < list.size(); i++) {
      Friend friend = (Friend)list.get(i);
      if (friend.getSend_num() > 0) {
        String friend_uid = friend.getFriend_uid();
        MsgHelper.getHelper().getOffLineMsg(friend_uid, uid, null);
      }
    }
  }

  public void clearTargetUnRead(String friend_uid, String uid)
  {
    Friend friend = getTarget(friend_uid, uid);
    friend.setSend_num(0);
    DBHelper.getHelper().getSession().getFriendDao().update(friend);
    backContactNotifyListener(uid);
  }

  public void removeContactNotifyListener() {
    this.contactNotifyListener = null;
  }

  public void setWithDrawLastContent(Message message, final String friend_id)
  {
    String user_id = "";
    if (message.getSend_uid().equals(friend_id))
      user_id = message.getReceive_uid();
    else {
      user_id = message.getSend_uid();
    }
    final String _uid = user_id;
    MsgHelper.getHelper().getHistory(friend_id, user_id, 1, 0L, 10, new MsgNotifyListener() {
      public void onMessageNotify(List<Message> data, int groupCount, boolean isAfrer, String sendDate, String sendName, boolean isRead) {
        FriendDao friendDao = DBHelper.getHelper().getSession().getFriendDao();
        Friend friend = ContactHelper.getHelper().getTargetContact(friend_id, _uid);
        if (friend != null) {
          if (data.size() > 0) {
            Message message = data.get(data.size() - 1);
            friend.setLast_content(message.getContent());
            friend.setMsg_type(message.getMsg_type());
            friend.setSend_time(message.getSend_time());
          } else {
            friend.setLast_content("");
            friend.setMsg_type("text");
          }
          friendDao.update(friend);
          ContactHelper.this.backContactNotifyListener(_uid);
        }
      }
    });
  }

  public void setLastContent(Message message, final String friend_id) {
    String user_id = "";
    if (message.getSend_uid().equals(friend_id))
      user_id = message.getReceive_uid();
    else {
      user_id = message.getSend_uid();
    }
    final String _uid = user_id;
    MsgHelper.getHelper().getHistory(friend_id, user_id, 1, 0L, 10, new MsgNotifyListener() {
      public void onMessageNotify(List<Message> data, int groupCount, boolean isAfrer, String sendDate, String sendName, boolean isRead) {
        FriendDao friendDao = DBHelper.getHelper().getSession().getFriendDao();
        Friend friend = ContactHelper.getHelper().getTargetContact(friend_id, _uid);
        if (friend != null) {
          if (data.size() > 0) {
            Message message = data.get(data.size() - 1);
            friend.setLast_content(message.getContent());
            friend.setMsg_type(message.getMsg_type());
            friend.setSend_time(message.getSend_time());
          } else {
            friend.setLast_content("");
            friend.setMsg_type("text");
          }
          friendDao.update(friend);
          ContactHelper.this.backContactNotifyListener(_uid);
        }
      }
    });
  }

  public static abstract interface CallBack
  {
    public abstract void onSuccess();
  }
}
