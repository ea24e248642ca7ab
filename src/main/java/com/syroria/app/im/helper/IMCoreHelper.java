/*
 * Lazily created singleton that holds the YWIMCore taken from IMLoginHelper's IM kit, and offers
 * blacklist add and remove on its contact service. getIMCore fetches the core only on first use.
 * initIMCore refetches it every time, and IMLoginHelper.initUserLogin calls it after building a
 * new kit. The blacklist methods read mIMCore directly, so getIMCore or initIMCore must have run
 * first. Their results are only logged on success.
 */
package com.syroria.app.im.helper;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.syroria.app.utils.LogUtil;

public class IMCoreHelper {
  private static IMCoreHelper sInstance;
  private YWIMCore mIMCore;

  public static IMCoreHelper getInstance() {
    if (sInstance == null) {
      // The second null check under the lock stops two threads that race past the first check from
      // both creating an instance.
      synchronized (ConversationHelper.class) {
        if (sInstance == null) {
          sInstance = new IMCoreHelper();
        }
      }
    }
    return sInstance;
  }

  public YWIMCore getIMCore() {
    if (mIMCore == null) {
      initIMCore();
    }
    return mIMCore;
  }

  public void initIMCore() {
    // Needs IMLoginHelper to hold a kit; when getIMKit() returns null, this call throws.
    mIMCore = IMLoginHelper.getInstance().getIMKit().getIMCore();
  }


  /**
   * 加入黑名单
   *
   * @param userID
   */
  public void addBlackList(final String userID) {
    IYWContactService contactService = mIMCore.getContactService();
    // Uses IMLoginHelper.APP_KEY as the contact's app key; errors are ignored.
    contactService.addBlackContact(userID, IMLoginHelper.APP_KEY, new IWxCallback() {
      @Override
      public void onSuccess(Object... result) {
        LogUtil.i("IMCoreHelper" , userID + "添加黑名单成功");
      }

      @Override
      public void onError(int errorCode, String description) {
      }

      @Override
      public void onProgress(int arg0) {

      }
    });
  }

  public void removeBlackList(final String targetId) {
    IYWContactService contactService = mIMCore.getContactService();
    contactService.removeBlackContact(targetId, IMLoginHelper.APP_KEY, new IWxCallback() {
      @Override
      public void onSuccess(Object... result) {
        LogUtil.i("IMCoreHelper" , targetId + "移除黑名单成功");
      }

      @Override
      public void onError(int errorCode, String description) {
      }

      @Override
      public void onProgress(int arg0) {

      }
    });
  }


}
