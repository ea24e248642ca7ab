/*
 * Eagerly created singleton that initializes the IM SDK for the detected environment, builds the
 * per-user IM kit, logs in, and listens for pushes and disconnects. BCIMHelper calls
 * initSDK_Sample, which runs the matching SDK init. For a logged-in app user, initUserLogin then
 * builds the kit, registers the push and connection listeners, refreshes IMCoreHelper,
 * ConversationHelper and TipsHelper, and finally logs in. mIMKit is the shared state other helpers
 * read through getIMKit, and it stays null until initIMKit or setIMKit runs. Custom P2P messages
 * go to CustomMsgHelper, and a disconnect with code -3 logs the user out and returns to
 * MainActivity.
 */
package com.syroria.app.im.helper;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.tcms.env.YWEnvManager;
import com.alibaba.tcms.env.YWEnvType;
import com.alibaba.wxlib.util.SysUtil;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.helper.TipsHelper;
import com.syroria.app.im.impl.ContactCacheUpdateListenerImpl;
import com.syroria.app.im.impl.ContactOperateNotifyListenerImpl;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IMLoginHelper {

  private static final String TAG = "IMLoginHelper";

  private static IMLoginHelper sInstance = new IMLoginHelper();

  public static String LINE_APP_KEY = "YOUR_LINE_APP_KEY";
  public static String TEST_APP_KEY = "YOUR_TEST_APP_KEY";
  /**
   * Defaults to the test key; both SDK init in the online environment and kit creation use this
   * value.
   */
  public static String APP_KEY = TEST_APP_KEY;

  public static final String APP_KEY_TEST = "YOUR_DEV_APP_KEY";

  /**
   * Overwritten in initSDK_Sample with the environment the SDK reports.
   */
  public static YWEnvType sEnvType = YWEnvType.ONLINE;

  private Application mApp;
  private YWIMKit mIMKit;

  /**
   * Returned as the same mutable list by getTribeInviteMessages.
   */
  private List<Map<YWTribe, YWTribeMember>> mTribeInviteMessages = new ArrayList<Map<YWTribe, YWTribeMember>>();

  private IYWConnectionListener listener = new IYWConnectionListener() {
    @Override
    public void onDisconnect(int icode, String info) {
      LogUtil.i(TAG , "onDisconnect: code ---" + icode + "----s :" + info);
      // Only code -3 is handled: the app user is logged out and MainActivity is started from the
      // current top activity, with extra "action" set to 1003.
      if (icode == -3){
        LogUtil.i(TAG  ,"账号被顶");
        UserUtil.loginOut();
        ToastUtil.show("您的账号在其他设备登陆！");
        String topActivity = CommonUtil.getTopActivity();
        BaseActivity activity = ActivityManager.getTopActivity(topActivity);
        Intent intent = new Intent();
        intent.putExtra("action", 1003);
        MainActivity.start(activity, intent,MainActivity.class);
      }
    }
    @Override
    public void onReConnecting() {

    }
    @Override
    public void onReConnected() {

    }
  };
  public static IMLoginHelper getInstance() {
    return sInstance;
  }

  public YWIMKit getIMKit() {
    return mIMKit;
  }

  public void setIMKit(YWIMKit ywimKit) {
    this.mIMKit = ywimKit;
  }

  public void initIMKit(String userId, String appKey) {
    LogUtil.i(TAG  ,"初始化IMKit");
    // Replaces any previous kit for this user and app key; the listeners are then registered on
    // the new kit's services.
    mIMKit = YWAPI.getIMKitInstance(userId, appKey);
    addPushMessageListener();
    addConnectionListener();
  }


  private void addConnectionListener() {
    // Removing first means repeated initIMKit calls leave a single registration of the same
    // listener.
    mIMKit.getIMCore().removeConnectionListener(listener);
    mIMKit.getIMCore().addConnectionListener(listener);
  }

  /**
   * Starts idle and is only read and written through the accessors below.
   */
  private YWLoginState mAutoLoginState = YWLoginState.idle;
  public YWLoginState getAutoLoginState() {
    return mAutoLoginState;
  }

  public void setAutoLoginState(YWLoginState state) {
    mAutoLoginState = state;
  }

  public void initSDK_Sample(Application application) {
    LogUtil.i(TAG  , "initSDK_Sample");
    mApp = application;
    YWEnvType envType = YWEnvType.ONLINE;

      // The environment from YWEnvManager replaces the ONLINE default and is also stored in
      // sEnvType.
      envType = sEnvType = YWEnvManager.getEnv(application);

    // ONLINE initializes with APP_KEY and TEST with APP_KEY_TEST. Any other environment type skips
    // SDK init, but the login step below still runs.
    if (envType == YWEnvType.ONLINE) {//判断当前环境是否是线上环境
      //正式环境
      // SDK初始化，第一个参数请传递Application Context
      YWAPI.init(mApp, APP_KEY);
    } else if (envType == YWEnvType.TEST) {
      //测试环境
      YWAPI.aliInit(mApp , APP_KEY_TEST , "cnalichn");
    }
    // Only a logged-in app user gets a kit and an IM login at startup.
    if (UserUtil.getLogin()) {
      initUserLogin();
    }
  }

  public void initUserLogin(){
    // Checked again because this method is public and may be called directly after the app login.
    if (UserUtil.getLogin()) {
      LogUtil.i(TAG  , "初始化IM中 key为:" + APP_KEY);
      // The kit must exist before IMCoreHelper.initIMCore, which reads getIMKit().getIMCore(). The
      // other helpers are set up next, and the IM login runs last.
      initIMKit(UserUtil.getImUid() , APP_KEY);
      IMCoreHelper.getInstance().initIMCore();
      ConversationHelper.getInstance().init();
      TipsHelper.getInstance().init();
      LoginIM();
    }
  }

  /**
   * 登陆IM
   */
  private void LoginIM() {
    // Does nothing if no kit has been built.
    if (mIMKit != null) {
      LogUtil.i(TAG  , "IM开始登陆");
      SysUtil.setCnTaobaoInit(true);
      // Logs in with the same IM uid the kit was created for.
      final YWLoginParam loginParam = YWLoginParam.createLoginParam(UserUtil.getImUid(), "YOUR_IM_PASSWORD");
      IYWLoginService mLoginService = mIMKit.getLoginService();
      mLoginService.login(loginParam, new IWxCallback() {
        @Override
        public void onSuccess(Object... arg0) {
          LogUtil.i(TAG  , "IM登陆成功");
          // A successful login clears the app icon badge count; failures are only logged.
          getIMKit().setShortcutBadger(0);
        }

        @Override
        public void onProgress(int arg0) {
        }

        @Override
        public void onError(int errCode, String description) {
          LogUtil.i(TAG  , "IM登陆失败:" + description);
        }
      });
    }
  }

  /**
   * Uses the caller's credentials and callback. When no kit exists, nothing happens and the
   * callback is never called.
   */
  public void login(String userID, String password, String channelId, final IWxCallback callback) {
    if (mIMKit != null) {
      SysUtil.setCnTaobaoInit(true);
      final YWLoginParam loginParam = YWLoginParam.createLoginParam(userID, password);
      // An empty channel, or "cntaobao" or "cnhhupan", sets server type 0 and the plain password
      // type; other channels keep the parameter's defaults.
      if (TextUtils.isEmpty(channelId) || channelId.equals("cntaobao") || channelId.equals("cnhhupan")) {
        loginParam.setServerType(0);
        loginParam.setPwdType(YWPwdType.pwd);
      }

      IYWLoginService mLoginService = mIMKit.getLoginService();
      mLoginService.login(loginParam, callback);
    }
  }

  //监听P2P消息
  private IYWP2PPushListener mP2PListener = new IYWP2PPushListener() {
    @Override
    public void onPushMessage(IYWContact contact, List<YWMessage> messages) {
      // Each pushed message is logged. Only custom messages are handed on; the body type check
      // guarantees that CustomMsgHelper receives a YWCustomMessageBody.
      for (int i=0;i<messages.size();i++){
        LogUtil.i(TAG  ,"msg:" + messages.get(i).getSubType() + "---ID为:" + messages.get(i).getMsgId());
        YWMessage message = messages.get(i);
        // 66: 自定义消息
        if (message.getSubType() == 66 &&
                message.getMessageBody() instanceof YWCustomMessageBody) {
          CustomMsgHelper.getInstance().execute(message);
        }
      }
    }
  };

  //监听Tribe消息
  private IYWTribePushListener mTribeListener = new IYWTribePushListener() {
    // Empty, and addPushMessageListener does not register it.
    @Override
    public void onPushMessage(YWTribe arg0, List<YWMessage> arg1) {

    }
  };

  /**
   * 设置消息监听
   */
  private void addPushMessageListener() {
    if (mIMKit != null) {
      IYWConversationService conversationService = mIMKit.getConversationService();
      // 单聊消息
      conversationService.removeP2PPushListener(mP2PListener);
      conversationService.addP2PPushListener(mP2PListener);
    }
  }

  /**
   * 好友系统的监听通知设置
   */
  private IYWContactOperateNotifyListener mContactOperateNotifyListener = new ContactOperateNotifyListenerImpl();
  /** 联系人更新监听器 */
  private IYWContactCacheUpdateListener mContactCacheUpdateListener = new ContactCacheUpdateListenerImpl();

  /**
   * Removes the current registrations first, so calling this again leaves one of each listener on
   * the contact service.
   */
  private void addContactListeners() {
    //移除监听
    removeContactListeners();
    if (mIMKit != null) {
      // 好友系统的监听通知设置
      if (mContactOperateNotifyListener != null) {
        mIMKit.getContactService().addContactOperateNotifyListener(mContactOperateNotifyListener);
      }
      // 设置联系人更新监听器
      if (mContactCacheUpdateListener != null) {
        mIMKit.getContactService().addContactCacheUpdateListener(mContactCacheUpdateListener);
      }
    }
  }

  private void removeContactListeners() {
    if (mIMKit != null) {
      // 好友系统的监听通知移除接口
      if (mContactOperateNotifyListener != null) {
        mIMKit.getContactService().removeContactOperateNotifyListener(mContactOperateNotifyListener);
      }
      // 移除联系人更新监听器
      if (mContactCacheUpdateListener != null) {
        mIMKit.getContactService().removeContactCacheUpdateListener(mContactCacheUpdateListener);
      }
    }
  }

  /**
   * Logs out of IM only when a kit exists; only success is logged.
   */
  public void loginOut_Sample() {
    if (mIMKit != null) {
      IYWLoginService mLoginService = mIMKit.getLoginService();
      mLoginService.logout(new IWxCallback() {
        @Override
        public void onSuccess(Object... arg0) {
          LogUtil.i(TAG  , "退出成功");
        }

        @Override
        public void onError(int arg0, String arg1) {

        }

        @Override
        public void onProgress(int arg0) {

        }
      });
    }

  }
  /**
   * Returns the live list, so callers see and can change the helper's own copy.
   */
  public List<Map<YWTribe, YWTribeMember>> getTribeInviteMessages() {
    return mTribeInviteMessages;
  }

}
