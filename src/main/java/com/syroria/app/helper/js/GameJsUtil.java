/*
 * Bridges a game web page and the native app: methods marked @JavascriptInterface are called by
 * page script, while the plain public methods call back into the page through LoadJsUtil.loadJs,
 * passing a function name, a count and the values. WebView runs bridge calls on its own background
 * thread, so the methods that touch views or dialogs post their work to the UI thread through
 * runOnUiThread or the main-looper handler. Several steps depend on shared fields. The keyboard
 * methods need setKeyBorad to have supplied keyboardView first. isShowInvitation answers through
 * the callBack stored by getShowInvitation. current_percent limits download progress reports to
 * one per percent.
 */
package com.syroria.app.helper.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.syroria.app.Application;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.activity.inviteFriend.InviteFriendActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.activity.recharge.RechargeActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.callback.GameJsCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.ChooseAgeGroupDialog;
import com.syroria.app.dialog.GameInviteNotifyDialog;
import com.syroria.app.dialog.GameShowInfoDialog;
import com.syroria.app.dialog.ShareDialog;
import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameUserEntity;
import com.syroria.app.entity.ShareEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.GameInfoEvent;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.AppVerHelper;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.game.GameFrameDownLoadHelper;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.Base64Util;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.PlayVideoUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * One instance is tied to a single WebGameActivity, and nearly every bridge method reads its
 * dialogs, share helpers and loading state.
 */
public class GameJsUtil {
    private String TAG = "GameJsUtil";
    private WebGameActivity activity;
    private LoadJsUtil jsUtil;
    private WXShareHelper wxShareHelper;
    /**
     * Sent as the "type" extra when openFriendListAndInvite starts InviteFriendActivity.
     */
    public static final String FRIEND_CIRCLE_TAG = "3";
    private GVoiceHelper gVoiceHelper;

    /**
     * The cast throws ClassCastException for any other Activity type. The QQ and Weibo helpers are
     * fetched from the activity on each use, but this bridge builds and keeps its own WX helper.
     */
    public GameJsUtil(Activity activity, LoadJsUtil jsUtil) {
        this.activity = (WebGameActivity) activity;
        this.jsUtil = jsUtil;
        this.wxShareHelper = new WXShareHelper(activity);
    }

    /**
     * Set by getShowInvitation and read by isShowInvitation. A later getShowInvitation replaces
     * the earlier callback.
     */
    private GameJsCallBack callBack;
    private EmojiKeyBoardView keyboardView;

    /**
     * Starts a request and reply. Api.getShowInvitation runs in the page, and the page is expected
     * to reply through isShowInvitation, which hands the status to the callback saved here.
     */
    public void getShowInvitation(GameJsCallBack callBack) {
        LogUtil.i(TAG, "LoadJsUtil.GET_SHOW_INVITATION");
        jsUtil.loadJs("Api.getShowInvitation");
        this.callBack = callBack;
    }

    /**
     * Passes the page's status string to the callback unchanged. It does nothing if
     * getShowInvitation has not run yet.
     */
    @JavascriptInterface
    public void isShowInvitation(String status) {
        LogUtil.i(TAG, "status:" + status);
        if (callBack != null) {
            callBack.onGameStatusBack(status);
        }
    }

    /**
     * The value is returned to page script when the call completes.
     */
    @JavascriptInterface
    public String getDevice() {
        return DeviceUtil.getServiceId();
    }

    @JavascriptInterface
    public void openInviteActivity(String gameId) {
        InviteActivity.start(activity, gameId);
    }

    @JavascriptInterface
    public void openWebPage(String url, String title) {
        Intent intent = ActionHelper.createUrlIntent(url, title);
        WebActivity.start(activity, intent, WebActivity.class);
    }

    /**
     * A stored "0", which is also the default when nothing is saved, counts as unset. In that case
     * a chooser dialog opens on the UI thread and the choice is sent to Api.onAgeGroupCallBack.
     * Any other stored value is sent straight back to the page without a dialog.
     */
    @JavascriptInterface
    public void checkAgeGroup() {
        final String age_group = SPUtil.getString("age_group", "0");
        if (age_group.equals("0")) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ChooseAgeGroupDialog dialog = new ChooseAgeGroupDialog(activity);
                    dialog.show(age_group, ChooseAgeGroupDialog.Type.GAME, new ChooseAgeGroupDialog.ChooseAgeGroupListener() {
                        @Override
                        public void onSelected(String age_group) {
                            onAgeGroupCallBack(age_group);
                        }
                    });
                }
            });
        } else {
            onAgeGroupCallBack(age_group);
        }
    }

    @JavascriptInterface
    public String getDevicePlatform() {
        // Only space characters are removed, so a model of "Pixel 7" is returned as "Pixel7".
        return Build.MODEL.replaceAll(" ", "");
    }

    @JavascriptInterface
    public void openFriendListAndInvite(final String op, final String id, final String flag, final String gameName, final String game_type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.putExtra("type", FRIEND_CIRCLE_TAG);
                intent.putExtra("flag", flag);
                intent.putExtra("op", op);
                intent.putExtra("game_type", game_type);
                intent.putExtra("game_id", id);
                intent.putExtra("game_name", gameName);
                InviteFriendActivity.start(activity, intent, InviteFriendActivity.class);
            }
        });
    }

    //意见反馈（游戏）
    @JavascriptInterface
    public void openFeedBack(String flag) {
        // The flag is appended to the query without encoding. For example, a flag of abc gives
        // base + "?flag=abc", and a null flag becomes the text "null".
        String feedBackUrl = UrlFactory.createFeedBackUrl();
        feedBackUrl = feedBackUrl + "?flag=" + flag;
        Intent intent = ActionHelper.createUrlIntent(feedBackUrl, "意见反馈");
        WebActivity.start(activity, intent, WebActivity.class);
    }

    @JavascriptInterface
    public void openBuyZb() {
        Intent intent = new Intent();
        // Tells the purchase screen that the request came from the game script.
        intent.putExtra(BuyZhuoBiActivity.WAY, BuyZhuoBiActivity.GAME_JS);
        BuyZhuoBiActivity.start(activity, intent, BuyZhuoBiActivity.class);
    }

    @JavascriptInterface
    public void playVideo(String url) {
        PlayVideoUtil.playVideo(activity, url);
    }

    @JavascriptInterface
    public void playVideo4Portrait(String url) {
        PlayVideoUtil.playVideo(activity, url, "portrait");
    }

    @JavascriptInterface
    public void sendGameInvite(final String targetId, final String target_name, final String op, final String id, final String flag, final String game_name) {
        // Overload for page calls that give no source, so it forwards an empty from value.
        sendGameInvite(targetId, target_name, op, id, flag, game_name, "");
    }

    @JavascriptInterface
    public void sendGameInvite(final String targetId, final String target_name, final String op, final String id, final String flag, final String game_name, final String from) {
        LogUtil.i(TAG, "sendGameInvite:" + "targetId" + targetId + "  target_name" + target_name);
        // The debug toast appears only when Constant.TOAST_OPEN is set and the target is the
        // current user. Because of the short-circuit, targetId is dereferenced only when the flag
        // is on.
        if (Constant.TOAST_OPEN && targetId.equals(UserUtil.getUid())) {
            ToastUtil.show("sendGameInvite:" + "targetId" + targetId + "  target_name" + target_name);
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message is sent on the UI thread. Only a successful send posts the
                // "send_invite_success" event carrying the sent entity, while an error posts
                // nothing.
                MsgSendHelper.sendGameInvite(targetId, target_name, flag, game_name, op, id, from, new MsgSendHelper.SendCallBack<CustomIMMsgEntity>() {
                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onSuccess(CustomIMMsgEntity entity) {
                        BaseEvent<CustomIMMsgEntity> event = new BaseEvent<CustomIMMsgEntity>("send_invite_success");
                        event.setObject(entity);
                        EventBus.getDefault().post(event);
                    }
                });
            }
        });
    }

    //sendGameInvite(targetId, target_name, op, id, flag, game_name)  发送邀请小游戏卡片，targetId 目标用户id ，target_name 目标用户名称 ，flag 游戏标识，game_name 游戏名称

    @JavascriptInterface
    public void showShareDialog(String url, String content, String image_url, String title, String image_data) {
        // Each call builds a new ShareDialog and registers it with the activity before setParams.
        // This overload passes empty circle content and circle image.
        QQShareHelper qqHelper = activity.getQQHelper();
        WeiBoShareHelper weiBoShareHelper = activity.getWeiBoShareHelper();
        ShareDialog dialog = new ShareDialog(activity, qqHelper, weiBoShareHelper, activity.getPresenter());
        activity.setShareDialog(dialog);
        dialog.setParams(url, content, image_url, title, image_data, "", "");
    }

    @JavascriptInterface
    public void showShareDialog(String url, String content, String image_url, String title, String image_data, String circle_content, String circle_image_url) {

        // Same as the five-value overload, except that the page supplies separate content and
        // image for the circle share.
        QQShareHelper qqHelper = activity.getQQHelper();
        WeiBoShareHelper weiBoShareHelper = activity.getWeiBoShareHelper();
        ShareDialog dialog = new ShareDialog(activity, qqHelper, weiBoShareHelper, activity.getPresenter());
        activity.setShareDialog(dialog);
        dialog.setParams(url, content, image_url, title, image_data, circle_content, circle_image_url);
    }
    //showShareDialog 分享 （非分享游戏完成界面）

    @JavascriptInterface
    public void openAudioSystemSound() {
        // Uses the application context, so it does not depend on the activity. The pattern
        // alternates off and on times: wait 350 ms, vibrate 100 ms, wait 350 ms, vibrate 100 ms. A
        // repeat index of -1 plays it once.
        Vibrator vibrator = (Vibrator) (Application.context.getSystemService(Context.VIBRATOR_SERVICE));
        if (vibrator != null)
            vibrator.vibrate(new long[]{350, 100, 350, 100}, -1);
    }

    @JavascriptInterface
    public void openTargetGame(final String flag) {
        // The current game screen is finished first. The target game is opened 800 ms later from
        // MainActivity's static instance, and the step is skipped if that instance is null.
        activity.finishActivity();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.activity != null) {
                    MainActivity.activity.openTargetGame(flag);
                }
            }
        }, 800);

    }

    /**
     * Type 1 dialog built from the result JSON, with the Weibo option hidden. Unlike
     * shareGameInfoByImage, it does not switch to the UI thread.
     */
    @JavascriptInterface
    public void shareGameFinishInfo(String info, String game_type) {
        LogUtil.i(TAG, "json:" + info + "__---" + " game_type:" + game_type);
        QQShareHelper qqHelper = activity.getQQHelper();
        WeiBoShareHelper weiBoShareHelper = activity.getWeiBoShareHelper();
        ShareDialog dialog = new ShareDialog(activity, qqHelper, weiBoShareHelper, activity.getPresenter());
        dialog.setType(1);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setGame_type(game_type);
        shareEntity.setJson(info);
        dialog.setShareEntity(shareEntity);
        dialog.hideWeiBo();
        activity.setShareDialog(dialog);
    }


    @JavascriptInterface
    public void shareGameInfoByImage(final String flag, final String game_type, final String base64, final String label_id) {
        // Type 2 dialog carrying a base64 image and label instead of JSON. It is built on the UI
        // thread with Weibo hidden.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "shareGameInfoByImage");
                QQShareHelper qqHelper = activity.getQQHelper();
                WeiBoShareHelper weiBoShareHelper = activity.getWeiBoShareHelper();
                ShareDialog dialog = new ShareDialog(activity, qqHelper, weiBoShareHelper, activity.getPresenter());
                dialog.setType(2);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setGame_type(game_type);
                shareEntity.setFlag(flag);
                shareEntity.setImg_base64(base64);
                shareEntity.setLabel_id(label_id);
                dialog.hideWeiBo();
                dialog.setShareEntity(shareEntity);
                activity.setShareDialog(dialog);
            }
        });
    }

    @JavascriptInterface
    public void shareGameFinishInfo(String info, String game_type, String base64, String label_id) {
        QQShareHelper qqHelper = activity.getQQHelper();
        WeiBoShareHelper weiBoShareHelper = activity.getWeiBoShareHelper();
        ShareDialog dialog = new ShareDialog(activity, qqHelper, weiBoShareHelper, activity.getPresenter());
        dialog.setType(1);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setGame_type(game_type);
        shareEntity.setJson(info);
        shareEntity.setImg_base64(base64);
        shareEntity.setLabel_id(label_id);
        dialog.setShareEntity(shareEntity);
        activity.setShareDialog(dialog);
    }

    @JavascriptInterface
    public void shareGameFinishInfo(String info, String game_type, String base64, String label_id, String flag) {
        QQShareHelper qqHelper = activity.getQQHelper();
        WeiBoShareHelper weiBoShareHelper = activity.getWeiBoShareHelper();
        ShareDialog dialog = new ShareDialog(activity, qqHelper, weiBoShareHelper, activity.getPresenter());
        dialog.setType(1);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setGame_type(game_type);
        shareEntity.setJson(info);
        shareEntity.setImg_base64(base64);
        shareEntity.setLabel_id(label_id);
        shareEntity.setFlag(flag);
        dialog.setShareEntity(shareEntity);
        activity.setShareDialog(dialog);
    }


    /**
     * Called from native code to tell the page which share target was chosen.
     */
    public void onShareClick(String type) {
        jsUtil.loadJs("Api.onShareClick", 1, type);
    }

    public void onScreenEvent(String type) {
        jsUtil.loadJs("Api.onScreenEvent", 1, type);
    }

    public void onShareFailed(String errMsg) {
        jsUtil.loadJs("Api.onShareFailed", 1, errMsg);
    }

    @JavascriptInterface
    public void checkVer() {
        // The request starts from the main thread. The result is handled in presenterDestroy,
        // since onSuccess is empty. A newer version starts a download tied to this activity, and
        // otherwise a toast says the app is current.
        handler.post(new Runnable() {
            @Override
            public void run() {
                HttpHelper.getInstance().loadServer(APIManager.getVerInfo(), null, new LoadListener<AppVerEntity>() {
                    @Override
                    protected void presenterDestroy(String msg, AppVerEntity entity) {
                        AppVerHelper helper = AppVerHelper.getInstance();
                        boolean newVersion = helper.checkVerInfo(entity.getData());
                        if (newVersion) {
                            helper.downloadNewVersion(entity.getData(), activity);
                        } else {
                            ToastUtil.show("当前为最新版");
                        }
                    }

                    @Override
                    public void onSuccess(String msg, AppVerEntity entity) {

                    }
                });
            }
        });
    }

    /**
     * Main-thread handler shared by checkVer and openTargetGame. It exists once the object is
     * constructed, even though it is declared further down.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void openPay(String flag, String recharge_price, String pay_way, String game_ext) {
        Intent intent = new Intent();
        intent.putExtra("recharge_price", recharge_price);
        // The "pay_way" extra is always the fixed "game_pay". The page's pay_way value goes under
        // "game_mark" instead.
        intent.putExtra("pay_way", "game_pay");
        intent.putExtra("game_flag", flag);
        intent.putExtra("game_mark", pay_way);
        intent.putExtra("game_ext", game_ext);
        RechargeActivity.start(activity, intent, RechargeActivity.class);

    }

    /*
    检查游戏框架资源，未就绪时开始下载；
    返回"0"表示已就绪，返回"1"表示尚未就绪
     */
    @JavascriptInterface
    public String onFrameResReady(String type, String inter_resource_addr) {
        // Decision order is as follows. An address of "2" counts as ready without any check.
        // Otherwise a status of 10000 from the activity counts as ready. Failing both, a download
        // starts only when the address is "0", and "1" is returned either way. For example, an
        // address of "1" with the frame missing returns "1" and downloads nothing. The address
        // must not be null, because equals is called on it.
        if (inter_resource_addr.equals("2")) {
            activity.setLoading(false);
            return "0";
        } else {
            int i = activity.getGameFrameResReady(type);
            // Both ready paths clear the loading state before returning "0".
            if (i == 10000) {
                activity.setLoading(false);
                // 游戏框架资源准备已经就绪
                return "0";
            }
        }

        if (inter_resource_addr.equals("0")) {
            GameFrameDownLoadHelper.getInstance().checkGameFrame(activity.getGameEntity(), new GameFrameDownLoadHelper.GameFrameDownLoadListener() {
                @Override
                public void onError(String msg) {
                    // Reset to -1 so the first progress report of any later download is not
                    // filtered out.
                    current_percent = -1;
                    downLoadGameFrameError(msg);
                }

                @Override
                public void onGameFrameProgress(double currentProgerss, double total, float p) {
                    // The page receives the raw fraction, while the filter uses whole percents.
                    // For p = 0.456, rate is "0.456" and percent is 45. Further reports that still
                    // round down to 45 are dropped.
                    String rate = String.valueOf(p);
                    int percent = (int) (100 * p);
                    if (percent == current_percent) return;
                    current_percent = percent;
                    LogUtil.i(TAG, "p:" + percent);
                    onGameProgress(rate);
                }

                @Override
                public void onGameFrameResReady(String flag) {
                    // Cleared on success for the same reason as on error, then the page is
                    // notified and loading ends.
                    current_percent = -1;
                    onGameDownLoadSuccess();
                }
            },type);
            return "1";
        } else {
            return "1";
        }
    }

    /**
     * Last whole percent sent to the page, where -1 means none has been sent. Because -1 never
     * matches a real percent, the first report, even 0, always goes through.
     */
    public int current_percent = -1;

    public void onGameProgress(String rate) {
        // Calls a page function named onGameProgress with the fraction string.
        jsUtil.loadJs("onGameProgress", 1, rate);
    }

    /**
     * 传递年龄段
     * 根据年龄段调用这个js函数： Api.onAgeGroupCallBack(selectIndex)
     */
    public void onAgeGroupCallBack(String age_group) {
        jsUtil.loadJs("Api.onAgeGroupCallBack", 1, age_group);
    }

    @JavascriptInterface
    public void closeVoiceTips() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.closeVoiceTips();
            }
        });
    }

    public void onGameDownLoadSuccess() {
        // The page is told first, and the loading state is cleared after.
        jsUtil.loadJs("Api.onGameDownLoadSuccess");
        activity.setLoading(false);
    }

    private void downLoadGameFrameError(String msg) {
        jsUtil.loadJs("Api.downLoadGameFrameError", 1, msg);
    }

    /**
     * 游戏层通知游戏资源已就绪
     */
    @JavascriptInterface
    public void onGameResReady() {
        // Only sets the activity flag. The page decides when to call it.
        activity.setGameResReady(true);
    }


    @JavascriptInterface
    public void openPlayerHome(final String uid) {
        // Looks up the player's profile. The dialog is built on the UI thread when the result
        // arrives in presenterDestroy. A kick chosen in the dialog is forwarded to the page as
        // Api.kickOut with that player's uid.
        HttpHelper.getInstance().loadServer(APIManager.getGameUserInfoAPI(uid), null, new LoadListener<GameUserEntity>() {
            @Override
            protected void presenterDestroy(String msg, final GameUserEntity entity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameShowInfoDialog dialog = new GameShowInfoDialog(activity);
                        dialog.show(entity.getData(), uid);
                        dialog.setGMControlListener(new GameShowInfoDialog.GMControlListener() {
                            @Override
                            public void onTickUser(String player_uid) {
                                kickOut(player_uid);
                            }
                        });
                    }
                });

            }

            @Override
            public void onSuccess(String msg, GameUserEntity entity) {

            }
        });

    }


    @JavascriptInterface
    public void onGameStart() {
        /*
        * 进入游戏房间，游戏将要开始，关闭分享对话框,邀请提示弹窗
        * */
        LogUtil.i(TAG, "onGameStart");
        // The flag is set on this activity. The dialogs closed below belong to whatever activity
        // is on top, found by class name, which may be a different WebGameActivity instance.
        activity.setGameStart(true);
        String className = CommonUtil.getTopActivity();
        if (className.contains("WebGameActivity")) {
            BaseActivity topActivity = ActivityManager.getTopActivity(className);
            if (topActivity instanceof WebGameActivity) {
                WebGameActivity privousActivity = (WebGameActivity) topActivity;
                ShareDialog shareDialog = privousActivity.getShareDialog();
                if (shareDialog != null) {
                    // Dismisses only a dialog that is showing, so calling this again with no
                    // dialog open does nothing.
                    if (shareDialog.getShow()) {
                        shareDialog.dismiss();
                    }
                }
                GameInviteNotifyDialog gameInviteNotifyDialog = topActivity.getGameInviteNotifyDialog();
                if (gameInviteNotifyDialog != null && gameInviteNotifyDialog.isShow()) {
                    gameInviteNotifyDialog.dismiss();
                }
            }
        } else if (className.contains("PlayerFriendListActivity")) {
            // A friend list screen on top is closed outright when the game starts.
            BaseActivity topActivity = ActivityManager.getTopActivity(className);
            topActivity.finish();
        }
    }

    @JavascriptInterface
    public void goLabel(String labelId) {
        Intent intent = new Intent();
        intent.putExtra("label_id", labelId);
        LabelActivity.start(activity, intent, LabelActivity.class);
        // Records an analytics event after the label screen is launched.
        UmengUtil.trendsTag();
    }

    @JavascriptInterface
    public void showKeyboard(final String status) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "1" calls showKeyBoard, and any other value calls show. Needs setKeyBorad to
                // have run, or keyboardView is null.
                if (status.equals("1")) {
                    keyboardView.showKeyBoard();
                } else {
                    keyboardView.show();
                }
            }
        });
    }

    @JavascriptInterface
    public void goPlayerHome(final String uid) {
        // Same flow as openPlayerHome: fetch the profile, show the dialog on the UI thread, and
        // pass kicks on to the page.
        HttpHelper.getInstance().loadServer(APIManager.getGameUserInfoAPI(uid), null, new LoadListener<GameUserEntity>() {
            @Override
            protected void presenterDestroy(String msg, final GameUserEntity entity) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameShowInfoDialog dialog = new GameShowInfoDialog(activity);
                        dialog.show(entity.getData(), uid);
                        dialog.setGMControlListener(new GameShowInfoDialog.GMControlListener() {
                            @Override
                            public void onTickUser(String player_uid) {
                                kickOut(player_uid);
                            }
                        });
                    }
                });

            }

            @Override
            public void onSuccess(String msg, GameUserEntity entity) {

            }
        });

    }

    @JavascriptInterface
    public void setKeyboardHint(final String keyboardHint) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Like the other keyboard bridge calls, it runs on the UI thread and needs
                // keyboardView already set.
                keyboardView.setHint(keyboardHint);
            }
        });
    }

    @JavascriptInterface
    public void stopKeyBoardFocus() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                keyboardView.setFocus(false);
            }
        });
    }

    @JavascriptInterface
    public void openKeyBoradFocus() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                keyboardView.setFocus(true);
            }
        });
    }

    @JavascriptInterface
    public void hideSystemBoard() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                keyboardView.hideSystemBoard();
                keyboardView.hideEmoji();
            }
        });
    }

    /**
     * Must be called before any keyboard bridge method, since they all use the stored view. On
     * send, the text is trimmed, so "  hi " goes to Api.inputMsg as "hi". Blank input shows a
     * toast instead, and the field is cleared only after a successful send.
     */
    public void setKeyBorad(EmojiKeyBoardView keyBoardView) {
        keyboardView = keyBoardView;
        keyboardView.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean shows) {
            }

            @Override
            public void onSendClick() {
                String text = keyboardView.getInputText().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.show("请输入文字");
                } else {
                    jsUtil.loadJs("Api.inputMsg", 1, text);
                    keyboardView.clearInputText();
                }
            }
        });
    }

    @JavascriptInterface
    public void capturePic(String base64) {
        // Base64Util writes the image to a file and returns its path. A media scan broadcast is
        // sent only if that file exists, so the picture appears in the gallery.
        String path = Base64Util.base64ToImage(base64);
        File file = new File(path);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }
    }

    @JavascriptInterface
    public void shareToCircle(String base64) {
        // The file is scanned like in capturePic, then the post screen opens with its absolute
        // path and a fixed target tag id. Nothing happens if the file was not written.
        String path = Base64Util.base64ToImage(base64);
        final File file = new File(path);
        if (file.exists()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Uri uri = Uri.fromFile(file);
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    Intent intent = new Intent();
                    intent.putExtra("file_path", file.getAbsolutePath());
                    intent.putExtra("target_tag_id", "1005");
                    PostTrendsActivity.start(activity, intent, PostTrendsActivity.class);
                }
            });
        }
    }

    /**
     * Reads the activity's helper on each call rather than caching it.
     */
    public QQShareHelper getQqHelper() {
        return activity.getQQHelper();
    }

    @JavascriptInterface
    public void shareImageByWeChat(final String base64, final String way) {
        // The file is decoded and the bitmap loaded on the bridge thread, and only the share
        // itself runs on the UI thread. A way of "0" calls shareImageByWx, "1" calls
        // shareImageByCircle, and any other value shares nothing.
        final String path = Base64Util.base64ToImage(base64);
        final Bitmap diskBitmap = BitmapUtil.getDiskBitmap(path);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (way.equals("0")) {
                    wxShareHelper.shareImageByWx(diskBitmap);
                } else if (way.equals("1")) {
                    wxShareHelper.shareImageByCircle(diskBitmap);
                }
            }
        });
    }

    @JavascriptInterface
    public void shareImageByQQ(final String base64, final String way) {
        // Same split of threads as shareImageByWeChat. A way of "0" calls shareImageByQQ, "1"
        // calls shareImageByQZONE, and other values are ignored.
        String path = Base64Util.base64ToImage(base64);
        final Bitmap diskBitmap = BitmapUtil.getDiskBitmap(path);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (way.equals("0")) {
                    getQqHelper().shareImageByQQ(diskBitmap);
                } else if (way.equals("1")) {
                    getQqHelper().shareImageByQZONE(diskBitmap);
                }
            }
        });

    }

    @JavascriptInterface
    public void sendGameFinishInfo(final String target_uid, final String location, final String game_flag, final String game_name, final String room_name) {
        LogUtil.i(TAG, "sendGameFinishInfo:");
        // The game's picture must be fetched before the finish message can be built. So the IM
        // send and the "on_game_finish" event with target, room and location both happen in
        // presenterDestroy, after the info has loaded.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(game_flag), null, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String msg, GameInfoEntity entity) {

            }

            @Override
            protected void presenterDestroy(String msg, GameInfoEntity entity) {
                String pic = entity.getData().getGame().getPic();
                MsgSendHelper.sendGameInfoMsg(target_uid, location, game_name, game_flag, pic, room_name, null);
                BaseEvent<GameInfoEvent> event = new BaseEvent<GameInfoEvent>("on_game_finish");
                GameInfoEvent finishEvent = new GameInfoEvent(target_uid, room_name, location);
                event.setObject(finishEvent);
                EventBus.getDefault().post(event);
            }
        });
    }

    @JavascriptInterface
    public void hideAllKeyBoard() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the system soft keyboard is open, it is hidden through CommonUtil with a 50
                // delay and the view with a 200 delay. Otherwise only the emoji view is hidden,
                // and only if it is visible.
                if (EmojiKeyboardStatusHelper.getKeyBoardIsVisible(activity)) {
                    CommonUtil.hideSoftInput(activity, keyboardView.getEditText(), 50);
                    keyboardView.hide(200);
                } else {
                    if (keyboardView.getVisibility() == View.VISIBLE) {
                        keyboardView.hide();
                    }
                }
            }
        });
    }

    public void kickOut(String uid) {
        // Native-to-page calls with several values pass their count as the second argument, as in
        // the 2 used by onSendInviteSuccess.
        jsUtil.loadJs("Api.kickOut", 1, uid);
    }

    public void onSendInviteSuccess(String uid,String location) {
        jsUtil.loadJs("Api.onSendInviteSuccess", 2, uid,location);
    }

    @JavascriptInterface
    public void onGameOver() {
        LogUtil.i(TAG, "onGameOver");
        // Clears the flag set by onGameStart.
        activity.setGameStart(false);
    }

    public void didEnterBackground() {
        // Forwards the app going to the background so the page can react. willEnterForeground is
        // its counterpart.
        jsUtil.loadJs("Api.didEnterBackground");
    }

    public void willEnterForeground() {
        jsUtil.loadJs("Api.willEnterForeground");
    }

    @JavascriptInterface
    public void openIMChat(String target_uid) {
        ChattingActivity.start(activity, target_uid,"");
    }

    //邀请被拒绝触发该方法
    public void onInviteRefused(String target_uid, String location) {
        // Sends the refusing user and the location to the page. onInviteTimeOut uses the same two
        // values.
        jsUtil.loadJs("Api.onInviteRefused", 2, target_uid, location);
    }

    public void onInviteTimeOut(String target_uid, String location) {
        jsUtil.loadJs("Api.onInviteTimeOut", 2, target_uid, location);
    }

    /**
     * Only stores the helper reference.
     */
    public void setGVoiceHelper(GVoiceHelper gVoiceHelper) {
        this.gVoiceHelper = gVoiceHelper;
    }
}
