/*
 * Maps integer action codes to screens. startLogin and login send the user to the web login page,
 * tagging it with the pending action code. afterLogin(Context, Intent, int) then dispatches on
 * that code: it opens an activity, runs a game version check, or posts an event. It reads extras
 * such as "action_value", "friend_uid" and "friend_name" from the caller's intent. Every code
 * shares one integer space, and the handler, context and constants are static, so the class is
 * never instantiated.
 */
package com.syroria.app.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.appointment.AppointmentActivity;
import com.syroria.app.activity.beautifulVoice.BeautifulVoiceListActivity;
import com.syroria.app.activity.blacklist.BlackListActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.collect.CollectActivity;
import com.syroria.app.activity.combat.CombatActivity;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.activity.findFriend.FindFriendActivity;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.activity.gameroom.RoomActivity;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.mate.text.MateGuideActivity;
import com.syroria.app.activity.onlineFriends.OnlineFriendsActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.activity.qrcode.MyQrCodeActivity;
import com.syroria.app.activity.qrcode.ScanQrCodeActivity;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.activity.voiceControl.VoiceControlActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.im.acitivity.message.PrivateMessageActivity;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;

import de.greenrobot.event.EventBus;

/**
 * 根据行为打开不同的activity
 * <p>
 * 此界面的行为分为登陆前的行为和登陆后的行为
 * login 为登陆的行为类型
 * afterLogin 为登陆后的行为类型
 */
public class ActionHelper {
    /**
     * Log tag used by startLogin and afterLogin.
     */
    private static final String TAG = "ActionHelper";

    /**
     * ACTION and ACTION_VALUE are intent extra keys. login and afterLogin also use the literals
     * "action" and "action_value" directly, so renaming these constants alone would split writers
     * from readers.
     */
    public static final String ACTION = "action";
    public static final String ACTION_VALUE = "action_value";


    //登陆前行为
    public static final int BASE_LOGIN_ACTION = 0;

    /**
     * Values are BASE_LOGIN_ACTION (0) plus an offset, so each equals its literal, for example
     * LOGIN_ACTION_SIGN is 30001. Any code used as a case in afterLogin must differ from every
     * other case label, or the switch won't compile.
     */
    public static final int LOGIN_ACTION_IM_MESSAGE = BASE_LOGIN_ACTION + 30000;//私信
    public static final int LOGIN_ACTION_IM_DYNAMIC = BASE_LOGIN_ACTION + 20001;//动态
    public static final int LOGIN_ACTION_SIGN = BASE_LOGIN_ACTION + 30001;//签到、红包任务
    public static final int LOGIN_ACTION_TASK = BASE_LOGIN_ACTION + 30002;//新手任务
    public static final int LOGIN_ACTION_DAILY_TASK = BASE_LOGIN_ACTION + 30003;//日常任务
    public static final int LOGIN_ACTION_FLOWER = BASE_LOGIN_ACTION + 30004;//我的鲜花
    public static final int LOGIN_ACTION_PERFECTINFO = BASE_LOGIN_ACTION + 30005;//完善信息
    public static final int LOGIN_ACTION_PLAYERHOME = BASE_LOGIN_ACTION + 30006;//个人主页
    public static final int LOGIN_ACTION_COIN = BASE_LOGIN_ACTION + 30007;//卓币
    public static final int LOGIN_ACTION_USERINFO = BASE_LOGIN_ACTION + 30008;//用户信息
    public static final int LOGIN_ACTION_BUYZHUOBI = BASE_LOGIN_ACTION + 30009;//充值
    public static final int LOGIN_ACTION_BLACKLIST = BASE_LOGIN_ACTION + 30010;//黑名单
    public static final int LOGIN_ACTION_WX_NOTICE = BASE_LOGIN_ACTION + 30011;//微信公众号绑定
    public static final int LOGIN_ACTION_BEAUTIFUL_VOICE = BASE_LOGIN_ACTION + 30012;//好声音列表
    public static final int LOGIN_ACTION_VOICE_ROOM = BASE_LOGIN_ACTION + 30013;//声音房间列表
    public static final int LOGIN_ACTION_FIND_FRIEND = BASE_LOGIN_ACTION + 30014;//找朋友
    public static final int LOGIN_ACTION_ONLINE_FRIEND = BASE_LOGIN_ACTION + 30015;//在线好友列表
    public static final int LOGIN_ACTION_GAME_ROOM = BASE_LOGIN_ACTION + 30016;//找朋友游戏列表
    public static final int LOGIN_ACTION_FLOWER_RANK = BASE_LOGIN_ACTION + 30017;//鲜花榜
    public static final int LOGIN_ACTION_RECENT_PLAY = BASE_LOGIN_ACTION + 30018;//最近完成游戏
    public static final int LOGIN_ACTION_PLAY_RANK = BASE_LOGIN_ACTION + 30019;//豆点排行
    public static final int LOGIN_ACTION_APPOINTMENT = BASE_LOGIN_ACTION + 30020;//邀约大厅
    public static final int LOGIN_ACTION_RANK = BASE_LOGIN_ACTION + 30021;//段位排行
    public static final int LOGIN_ACTION_MATCH = BASE_LOGIN_ACTION + 30022;//配对


    /**
     * Codes below are plain literals rather than BASE_LOGIN_ACTION offsets. They share the same
     * space as the codes above.
     */
    public static final int LOGIN_ACTION_POST_TRENDS = 10001;//发布动态
    public static final int LOGIN_ACTION_ADDFRIEND = 10002;//添加好友
    public static final int LOGIN_ACTION_FRIENDLIST = 10003;//好友列表
    public static final int LOGIN_ACTION_CHATTING = 10005;//聊天页面

    //游戏行为
    public static final int LOGIN_ACTION_OUT_INVITE_GAME = 40001;//小程序邀请
    /**
     * afterLogin sends this code, and LOGIN_ACTION_OUT_INVITE_GAME, to MainActivity with the
     * caller's intent unchanged. The main screen therefore receives all of the caller's extras.
     */
    public static final int LOGIN_ACTION_OUT_INVITE_VOICEROOM = 40002;//声音邀请
    public static final int LOGIN_ACTION_COMBAT = 40003;//我要组局
    public static final int LOGIN_ACTION_INVITE = 40004;//加入组局
    /**
     * afterLogin opens WebActivity with the ACTION_VALUE extra as its argument, the same handling
     * OPEN_WEB gets.
     */
    public static final int LOGIN_ACTION_WEB_GO = BASE_LOGIN_ACTION + 60000;//打开自定义链接

    //扫一扫
    public static final int LOGIN_ACTION_SCAN_QR_CORE = 100001;
    //我的收藏
    public static final int MY_COLLECT = 100002;
    //我的二维码
    public static final int MY_QR_CODE = 100003;

    //购买卓币
    public static final int LOGIN_ACTION_BUY_COIN = 70001;


    //开启游戏
    public static final int OPEN_GAME = 101;
    //H5 页面
    public static final int OPEN_WEB = 100;

    //开启播放器
    public static final int SPLASH_OPEN_GAME = 102;

    //通知栏触发行为
    public static final int NOTIFY_INTENT_GAME_INVITE = 60001;//小程序邀请
    /**
     * OPEN_FLOWER_BANK and OPEN_VOICE_ROOM_LIST have no case in afterLogin, so passing them there
     * does nothing.
     */
    public static final int OPEN_FLOWER_BANK = 80001;//打开鲜花银行
    //开启声音列表
    public static final int OPEN_VOICE_ROOM_LIST = 80002;

    /**
     * afterLogin rebuilds the intent for this code, so only the ACTION extra reaches MainActivity.
     */
    public static final int DAILY_TASK_DOUBLE_WIN = 50000;


    //默认登陆后行为
    public static final int DEFAULT_LOGIN_ACTION = 10000;

    //开屏页行为
    public static final int SPLASH_ACTION = 102;

    /**
     * 主要登陆后跳转类型
     */
    public static final int INDEX = 1000;//首页
    /**
     * FRIEND_SQUARE through MINE are tab and destination codes with no case in afterLogin. They
     * are separate from the after-login action codes.
     */
    public static final int FRIEND_SQUARE = 10022;//玩伴广场
    public static final int INDEX_DYNAMIC = 10023;//首页动态
    public static final int GAME_LIST = 1001;//游戏列表
    public static final int MSG = 1002;//消息
    public static final int MINE = 1003;//我的界面

    /**
     * LOGIN (1004) is the ACTION value startLogin puts on the MainActivity intent for the default
     * login case.
     */
    public static final int IM_MSG = 2001;//私信页面
    public static final int LOGIN = 1004;//登陆页面

    /**
     * 创建基础参数
     */
    public static Intent createUrlIntent(String url) {
        // The returned intent carries only the "url" extra. No target class is set here, so it
        // must be passed to a start method that is given the class.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * 创建带标题的页面地址
     */
    public static Intent createUrlIntent(String url, String title) {
        // Same as the one-argument version, plus a "title" extra.
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }


    /**
     * Holds the application context rather than the caller's, so this static field does not keep
     * an Activity alive.
     */
    private static Context context;

    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class. That thread
     * must have a Looper, normally the main thread, or class initialisation throws.
     */
    private static Handler handler = new Handler();


    public static void startLogin(Context context, int loginType) {
        // Matches the top activity's name as a substring, so a login page already in front causes
        // an early return. This stops a second login page from stacking on top.
        String top = CommonUtil.getTopActivity();
        LogUtil.i(TAG, "loginType:" + loginType + "top:" + top);
        if (top != null && top.contains("WebLoginActivity")) {
            return;
        }
        // For DEFAULT_LOGIN_ACTION (10000) the user goes to MainActivity rather than straight to
        // login. The intent carries ACTION = LOGIN (1004) and ACTION_VALUE = 10000.
        if (loginType == DEFAULT_LOGIN_ACTION) {
            Intent intent = new Intent();
            intent.putExtra(ACTION, LOGIN);
            intent.putExtra(ACTION_VALUE, loginType);
            MainActivity.start(context, intent, MainActivity.class);
        } else {
            login(context, loginType);
        }
    }

    /**
     * 整个流程的的认证管理类
     *
     * @param type 登陆行为
     */
    public static void login(final Context context, int type) {
        // Stored before branching, so it is set whichever of the three login paths runs.
        ActionHelper.context = context.getApplicationContext();
        // Code 0 opens the login page with no extras, so the login page receives no pending action
        // code.
        if (type == BASE_LOGIN_ACTION) {
            WebLoginActivity.start(context, WebLoginActivity.class);
        } else if (type == DEFAULT_LOGIN_ACTION) {
            //延迟打开登录页
            handler.postDelayed(new Runnable() {
                // Runs 200 ms after the call on the handler's thread, using the caller's context
                // captured by the closure.
                @Override
                public void run() {
                    WebLoginActivity.start(context, WebLoginActivity.class);
                }
            }, 200);
        } else {
            // Any other code travels to the login page as the "action" extra. For example, type
            // 30009 gives action=30009.
            Intent intent = new Intent();
            intent.putExtra("action", type);
            WebLoginActivity.start(context, intent, WebLoginActivity.class);
        }
    }


    /**
     * 登陆之后的行为
     */
    public static void afterLogin(Context context, int type) {
        // Uses an empty intent, so cases that read extras get null: OPEN_WEB, LOGIN_ACTION_WEB_GO,
        // LOGIN_ACTION_INVITE, LOGIN_ACTION_CHATTING and both game cases.
        afterLogin(context, new Intent(), type);
    }

    /**
     * The intent is the caller's extras source, and some cases add to it. Codes with no case,
     * including the default, do nothing.
     */
    public static void afterLogin(Context context, Intent intent, int type) {
        Log.i(TAG, "afterLogin" + type);
        switch (type) {
            // Writes the code into the intent before opening PrivateMessageActivity. The same page
            // is also opened with no extra for LOGIN_ACTION_IM_MESSAGE.
            case LOGIN_ACTION_IM_DYNAMIC://动态
                intent.putExtra("action", LOGIN_ACTION_IM_DYNAMIC);
                PrivateMessageActivity.start(context, intent, PrivateMessageActivity.class);
                break;
            // SPLASH_ACTION is 102, the same value as SPLASH_OPEN_GAME, so both reach this case.
            // The game id comes from the "action_value" extra.
            case SPLASH_ACTION:
                //开启小程序 游戏邀请
                GameVerCheckUtil.check(intent.getStringExtra("action_value"), new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity infoEntity, String path) {
                        // Launches from the static MainActivity.activity, not the top activity.
                        // This differs from OPEN_GAME below.
                        FrameLauncherHelper.getInstance().checkFrameWithDialog(MainActivity.activity, infoEntity.getData(), path);
                    }

                    // An empty onFail means a failed check shows nothing and opens nothing.
                    @Override
                    public void onFail() {

                    }
                });
                break;
            case OPEN_GAME:
                GameVerCheckUtil.check(intent.getStringExtra("action_value"), new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity infoEntity, String path) {
                        // Whatever activity is on top when the asynchronous check returns becomes
                        // the launcher's host. It may differ from the one that called afterLogin.
                        BaseActivity activity = ActivityManager.getTopActivity();
                        FrameLauncherHelper.getInstance().checkFrameWithDialog(activity, infoEntity.getData(), path);
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case OPEN_WEB:
                // The "action_value" extra is the page address handed to WebActivity.
                WebActivity.start(context, intent.getStringExtra("action_value"));
                break;
            case LOGIN_ACTION_POST_TRENDS://发布动态
                PostTrendsActivity.start(context, PostTrendsActivity.class);
                break;
            case LOGIN_ACTION_ADDFRIEND://添加好友
                AddFriendActivity.start(context, AddFriendActivity.class);
                break;
            case LOGIN_ACTION_FRIENDLIST:
                FriendListActivity.start(context, FriendListActivity.class);
                break;
            case LOGIN_ACTION_CHATTING:
                // Both the conversation name and the friend uid come from the caller's extras. The
                // one-argument afterLogin leaves them null.
                String conversationName = intent.getStringExtra("friend_name");
                //添加聊天流程
                ChattingActivity.start(context, intent.getStringExtra("friend_uid"), conversationName);
                break;
            case LOGIN_ACTION_IM_MESSAGE:
                PrivateMessageActivity.start(context, PrivateMessageActivity.class);
                break;
            case LOGIN_ACTION_SIGN:
                Sign240Activity.start(context, Sign240Activity.class);
                break;
            case LOGIN_ACTION_TASK:
                NoviceTaskActivity.start(context, NoviceTaskActivity.class);
                break;
            case LOGIN_ACTION_DAILY_TASK:
                DailyTaskActivity.start(context, DailyTaskActivity.class);
                break;
            case LOGIN_ACTION_FLOWER:
                // Opens a fixed address from UrlFactory in WebActivity. The COIN and WX_NOTICE
                // cases follow the same pattern.
                WebActivity.start(context, createUrlIntent(UrlFactory.go2MyFlowers()), WebActivity.class);
                break;
            case LOGIN_ACTION_PERFECTINFO:
                PerfectUserInfoActivity.start(context, PerfectUserInfoActivity.class);
                break;
            case LOGIN_ACTION_PLAYERHOME:
                // Passes the caller's intent through, so its extras reach PlayerActivity.
                PlayerActivity.start(context, intent, PlayerActivity.class);
                break;
            case LOGIN_ACTION_COIN:
                WebActivity.start(context, createUrlIntent(UrlFactory.createCoinDes()), WebActivity.class);
                break;
            case LOGIN_ACTION_USERINFO:
                UserInfoActivity.start(context, UserInfoActivity.class);
                break;
            case LOGIN_ACTION_BUYZHUOBI:
                // LOGIN_ACTION_BUY_COIN below opens the same activity.
                BuyZhuoBiActivity.start(context, BuyZhuoBiActivity.class);
                break;
            case LOGIN_ACTION_BLACKLIST:
                BlackListActivity.start(context, BlackListActivity.class);
                break;
            case LOGIN_ACTION_WEB_GO:
                // Same handling as OPEN_WEB, through the ACTION_VALUE constant rather than the
                // literal key.
                WebActivity.start(context, intent.getStringExtra(ACTION_VALUE));
                break;
            case LOGIN_ACTION_OUT_INVITE_GAME:
                //登陆之后启动首页
                MainActivity.start(context, intent, MainActivity.class);
                break;
            case LOGIN_ACTION_OUT_INVITE_VOICEROOM:
                //声音邀请
                MainActivity.start(context, intent, MainActivity.class);
                break;
            case LOGIN_ACTION_COMBAT:
                //组局
                CombatActivity.start(context, intent, CombatActivity.class);
                break;
            case LOGIN_ACTION_INVITE:
                // ACTION_VALUE holds the single string argument InviteActivity.start takes.
                InviteActivity.start(context, intent.getStringExtra(ACTION_VALUE));
                break;
            case LOGIN_ACTION_WX_NOTICE:
                WebActivity.start(context, createUrlIntent(UrlFactory.setWXNotice()), WebActivity.class);
                break;
            case LOGIN_ACTION_BUY_COIN:
                BuyZhuoBiActivity.start(context, BuyZhuoBiActivity.class);
                break;

            case DAILY_TASK_DOUBLE_WIN:
                // A new explicit intent replaces the caller's, discarding any extras it carried.
                intent = new Intent(context, MainActivity.class);
                intent.putExtra(ACTION, DAILY_TASK_DOUBLE_WIN);
                MainActivity.start(context, intent, MainActivity.class);
                break;

            case LOGIN_ACTION_BEAUTIFUL_VOICE:
                BeautifulVoiceListActivity.start(context, BeautifulVoiceListActivity.class);
                break;
            case LOGIN_ACTION_VOICE_ROOM:
                VoiceControlActivity.start(context, VoiceControlActivity.class);
                break;
            case LOGIN_ACTION_FIND_FRIEND:
                FindFriendActivity.start(context, FindFriendActivity.class);
                break;
            case LOGIN_ACTION_ONLINE_FRIEND:
                OnlineFriendsActivity.start(context, OnlineFriendsActivity.class);
                break;
            case LOGIN_ACTION_GAME_ROOM:
                RoomActivity.start(context, RoomActivity.class);
                break;
            case LOGIN_ACTION_FLOWER_RANK:
                // Opens no screen. It posts a "refresh_rank" BaseEvent on the default EventBus, so
                // only current subscribers react.
                BaseEvent baseEvent = new BaseEvent("refresh_rank");
                EventBus.getDefault().post(baseEvent);
                break;
            case LOGIN_ACTION_RECENT_PLAY:
                // Adds go_tabs = 4 to the caller's intent before passing it to AllGamesActivity.
                intent.putExtra("go_tabs", 4);
                AllGamesActivity.start(context, intent, AllGamesActivity.class);
                break;
            // Both rank codes fall through to an empty case, so they do nothing.
            case LOGIN_ACTION_PLAY_RANK:
            case LOGIN_ACTION_RANK:
                break;
            case LOGIN_ACTION_APPOINTMENT:
                // The caller's intent is forwarded to AppointmentActivity.
                AppointmentActivity.start(context, intent, AppointmentActivity.class);
                break;
            case LOGIN_ACTION_MATCH:
                MateGuideActivity.start(context, MateGuideActivity.class);
                break;
            case LOGIN_ACTION_SCAN_QR_CORE:
                ScanQrCodeActivity.start(context, ScanQrCodeActivity.class);
                break;
            case MY_COLLECT:
                CollectActivity.start(context, CollectActivity.class);
                break;
            case MY_QR_CODE:
                MyQrCodeActivity.start(context, MyQrCodeActivity.class);
                break;
            default:
                break;
        }
    }
}
