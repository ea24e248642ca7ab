/*
 * Keeps the signed-in user's session and profile in key/value preferences through SPUtil, and runs
 * the steps that follow a login. saveLoginInfo stores the uid, token, cookie and third-party name.
 * saveUserInfo stores the profile, and refreshUserInfo calls it when the server answers with code
 * 10000; the getters read values back with fixed defaults, and loginOut blanks most keys and signs
 * out the helpers. A login flow may first call showWarningDialog, which reads the previous account
 * before afterLoginAction overwrites it. afterLoginAction then runs dealWithLogin, may stop for ID
 * verification, and routes either to profile completion or to the post-login action. The class
 * holds no mutable fields, so all of its state lives in preferences.
 */
package com.syroria.app.utils;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.userInfo.idAuthentication.IDAuthenticationActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.FriendFilterDialog;
import com.syroria.app.dialog.MateFilterDialog;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.LocationHelper;
import com.syroria.app.helper.TipsHelper;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.im.helper.ImCore.IMHelper222Ver;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.preference.DynamicTaskSharePreferences;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 用户信息工具类
 */
public class UserUtil {
    /**
     * Preference keys for the per-user values. loginOut resets most of them to "", which the
     * getters then treat as absent and replace with their own defaults, such as "" or "0".
     */
    private static final String FIRST_LOGIN = "first_login";
    private static final String UID = "user_info_uid";
    private static final String LAST_UID = "user_info_last_uid";
    private static final String TOKEN = "user_info_token";
    private static final String NICK_NAME = "user_info_nick_name";
    private static final String AVATAR = "user_info_avatar";
    private static final String COIN = "user_info_coin";
    private static final String SEX = "user_info_sex";
    private static final String ISCARD = "is_card";
    /**
     * Login-type codes stored under LAST_LOGIN_TYPE, not preference keys. Together with LOCAL
     * ("0") they cover the codes 0 to 4 that getLoginTypeName turns into display names.
     */
    private static final String WEIXIN = "1";
    private static final String QQ = "2";
    private static final String WEIBO = "3";
    private static final String MOBILE = "user_info_mobile";
    private static final String PASS_WORD = "user_info_pass_word";
    private static final String AVATAR_BIG = "user_info_avatar_big";
    private static final String PROVINCE = "user_info_province";
    private static final String BIRTHDAY = "user_info_birthday";
    private static final String SETSEX = "set_sex";
    private static final String SETAVATAR = "set_avatar";
    private static final String SETNICKNAME = "set_nickname";
    private static final String SET_BIRTHDAY = "set_birthday";
    private static final String IM_UID = "im_uid";
    private static final String YXH = "4";
    private static final String LAST_LOGIN_TYPE = "last_login_type";
    private static final String LAST_ACCOUNT = "last_account";
    private static final String CITY = "user_info_city";
    private static final String THIRD_NAME = "third_name";
    private static final String FRIEND = "user_info_friend";
    private static final String FANS = "user_info_fans";
    private static final String FLOWER = "user_info_flower";
    private static final String NICKNAME_SET_TIME = "nickname_set_time";
    private static final String SIGNATURE = "user_signature";
    private static final String ID_CARD = "id_card";
    private static final String S_COOKIE = "user_info_s_cookie";

    /**
     * Stored by saveUserInfo and cleared by loginOut; getNewFlower and getNewFriend fall back to
     * "0" when nothing is stored.
     */
    private static final String NEWFRIEND = "new_friend";
    private static final String NEWFLOAWER = "new_flower";

    /**
     * LOCAL is the login-type code for phone login. SEX_MALE and SEX_FEMALE match the "1" and "2"
     * cases of judgeSex.
     */
    public static final String LOCAL = "0";
    public static final String SEX_MALE = "1";
    public static final String SEX_FEMALE = "2";
    private static final String IS_BAN = "is_ban";


    /**
     * 登录信息保存，让下条请求中使用
     * @param data 登录接口返回信息
     */
    public static void saveLoginInfo(LoginEntity.DataBean data) {
        // Login is judged only by UID (see getLogin), so once this runs the user counts as logged
        // in even before saveUserInfo has filled the profile.
        SPUtil.setString(UID, data.getUid());
        SPUtil.setString(TOKEN, data.getToken());
        SPUtil.setString(S_COOKIE, data.getScookie());
        SPUtil.setString(THIRD_NAME,data.getThirdname());
    }

    /**
     * 判断登录
     * @return true:登录 false:没有登录
     */
    public static boolean getLogin() {
        // The session counts as logged in exactly when a non-empty uid is stored; loginOut writes
        // "" to UID, which makes this false.
        return ! SPUtil.getString(UID, "").equals("");

    }

    public static String getUid(){
        return SPUtil.getString(UID,"");
    }

    public static String getToken(){
        return SPUtil.getString(TOKEN,"");
    }

    /**
     * Parameters shared by authenticated requests; when logged out, both values are empty strings
     * rather than missing entries.
     */
    public static HashMap<String, String> getUserMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", getToken());
        map.put("uid", getUid());
        return map;
    }

    public static void setSetBirthday(String data) {
        SPUtil.setString(SET_BIRTHDAY, data);
    }

    public static void saveUserInfo(UserInfoEntity.DataBean data) {
        // Literal keys here are the same strings as the IS_GM, AGE_GROUP and VER_237 constants at
        // the end of the class, so either form reads the same entry.
        SPUtil.setString("is_gm", data.getIsGm());
        SPUtil.setString("age_group", data.getAgeGruop());

        // This flag later decides, in afterLoginAction, whether the profile-completion check runs
        // at all.
        SPUtil.setBoolean("ver_237", data.isVersion237());

        SPUtil.setString(NICK_NAME, data.getNickname());
        SPUtil.setString(AVATAR, data.getAvatar());
        SPUtil.setString(AVATAR_BIG, data.getAvatarBig());
        SPUtil.setString(COIN, data.getCoin());
        SPUtil.setString(FLOWER,data.getFlower());
        SPUtil.setString(FRIEND,data.getFriendsNum());
        SPUtil.setString(FANS,data.getFansNum());
        SPUtil.setString(SEX, data.getSex());
        SPUtil.setString(MOBILE, data.getMobile());
        SPUtil.setString(PASS_WORD,data.getPassword());
        SPUtil.setString(SETAVATAR,data.getSetAvatar());
        SPUtil.setString(SET_BIRTHDAY,data.getSetBirthday());
        SPUtil.setString(ISCARD,data.getIdcard());
        SPUtil.setString(NEWFRIEND,data.getNewFriend());
        SPUtil.setString(NEWFLOAWER,data.getNewFlower());
        SPUtil.setString(SETNICKNAME,data.getSetNickname());
        SPUtil.setString(SETSEX,data.getSetSex());
        SPUtil.setString(ID_CARD,data.getIdcard());
        SPUtil.setString(BIRTHDAY,data.getBirthday());
        SPUtil.setString(SIGNATURE,data.getSignature());
        // These keys are declared further down as compile-time constants, so using them here
        // before their declaration is legal.
        SPUtil.setString(COLLECT_ALL_NUM,data.getCollectNum());
        SPUtil.setBoolean(USER_HASSIGN, data.isHasSign());
        SPUtil.setInt(DYNAMIC_NUM, data.getDtNum());
        SPUtil.setString(IS_BAN, data.getIsBan());

        // A null city or province from the server leaves the stored value untouched rather than
        // overwriting it, so an older value survives the refresh.
        if(data.getCity()!=null)
        SPUtil.setString(CITY, data.getCity());
        if(data.getProvince()!=null)
        SPUtil.setString(PROVINCE, data.getProvince());
    }

    public static String getAgeGroup() {
        // Both default to "0" when no profile has been saved.
        return SPUtil.getString("age_group", "0");
    }
    public static String getIsGm() {
        return SPUtil.getString("is_gm", "0");
    }

    public static void setAgeGroup(String s) {
        SPUtil.setString("age_group", s);
    }

    public static String getIsBan() {
        return SPUtil.getString(IS_BAN,"");
    }

    public static String getSignature(){
        return SPUtil.getString(SIGNATURE,"");
    }

    public static String getIdCard(){
        // ID_CARD and ISCARD are both written from getIdcard() in saveUserInfo, but they default
        // differently: "0" here, "" in getIscard.
        return SPUtil.getString(ID_CARD,"0");
    }

    public static String getFlower(){
        return SPUtil.getString(FLOWER,"0");
    }
    public static String getFans(){
        return SPUtil.getString(FANS,"0");
    }
    public static String getFriend(){
        return SPUtil.getString(FRIEND,"0");
    }

    public static String getMobile(){
        return SPUtil.getString(MOBILE,"");
    }

    /**
     * Written by saveUserInfo from getDtNum(); reads 0 until a profile is saved.
     */
    public final static String DYNAMIC_NUM = "dynamic_num";
    public static int getDynamicNum () {
        return SPUtil.getInt(DYNAMIC_NUM, 0);
    }

    public final static String USER_HASSIGN = "user_hasSign";
    public static boolean getHasSign() {
        return SPUtil.getBoolean(USER_HASSIGN, false);
    }

    public final static String COLLECT_ALL_NUM = "collect_all_num";
    public static String getCollectAllNum() {
        return SPUtil.getString(COLLECT_ALL_NUM, "");
    }
    /**
     * 判断是否设置密码
     */
    public static boolean IsSetPassWord(){
        // Only the stored string "1" means a password is set; "0", "", or any other value reads as
        // not set.
        switch(SPUtil.getString(PASS_WORD,"0")){
            case "0":
                return false;
            case "1":
                return true;
            default:
                return false;
        }
    }

    public static String getCookie(){
        return SPUtil.getString(S_COOKIE,"");
    }
    public static String getNickName(){
        return SPUtil.getString(NICK_NAME,"");
    }
    public static String getAvatar(){
        String value = SPUtil.getString(AVATAR,"");
        // Every read of the avatar is logged, including empty values.
        LogUtil.i("getAvatar", "avatar=="+value);
        return value;
    }
    public static String getAvatarBig(){
        return SPUtil.getString(AVATAR_BIG,"");
    }

    public static String getCoin(){
        return SPUtil.getString(COIN,"");
    }

    public static String getSex(){
        return SPUtil.getString(SEX,"");
    }

    public static String getIscard(){
        return SPUtil.getString(ISCARD,"");
    }
    public static void setNickName(String str){
        SPUtil.setString(NICK_NAME,str);
    }
    public static void setSex(String str){
        SPUtil.setString(SEX,str);
    }
    public static void setIscard(String str){
        SPUtil.setString(ISCARD,str);
    }

    public static void refreshUserInfo() {
        refreshUserInfo(null, null);
    }

    public static void refreshUserInfo(final BaseCallBack<UserInfoEntity> callBack, IBasePresenter presenter) {
        // Fetches the profile and persists it. The callback is optional and runs even when the
        // entity is null or its code is not 10000, so callers must check the code themselves.
        HttpHelper.getInstance().loadServer(APIManager.getUserInfo(), presenter, new LoadListener<UserInfoEntity>() {
            @Override
            public void onSuccess(String TAG, final UserInfoEntity entity) {
                // Only code 10000 counts as success. On any other code, the stored profile is left
                // unchanged.
                if(entity!=null&&entity.getCode()==10000){
                    UserUtil.saveUserInfo(entity.getData());
                }
                if (callBack != null) {
                    callBack.onSuccess(entity);
                }
            }

            // When the presenter has been destroyed, the response is handled exactly like
            // onSuccess: it is still saved and still forwarded to the callback.
            @Override
            protected void presenterDestroy(String TAG, final UserInfoEntity entity) {
                if(entity!=null&&entity.getCode()==10000){
                    UserUtil.saveUserInfo(entity.getData());
                }
                if (callBack != null) {
                    callBack.onSuccess(entity);
                }
            }
        });
    }

    public static void setAvatar(String str){
        SPUtil.setString(AVATAR,str);
    }
    public static void setAvatarBig(String str){
        SPUtil.setString(AVATAR_BIG,str);
    }
    /**
     * 获取IM UID
     */
    public static String getImUid() {
        // Returns the login uid, not the value written by setIMUid under IM_UID.
        return getUid();
    }

    public static void setIMUid(String imUId) {
        SPUtil.setString(IM_UID, imUId);
    }
    public static void loginOut(){
        // Leaves the voice room first, then wipes the session keys. UID goes to "", so getLogin
        // becomes false.
        VoiceRoomHelper.getHelper().quit();
        SPUtil.setString(FIRST_LOGIN,"");
        SPUtil.setString(UID,"");
        SPUtil.setString(NEWFLOAWER,"");
        SPUtil.setString(NEWFRIEND,"");
        SPUtil.setString(TOKEN,"");
        SPUtil.setString(S_COOKIE,"");
        SPUtil.setString(NICK_NAME,"");
        SPUtil.setString(AVATAR,"");
        SPUtil.setString(AVATAR_BIG,"");
        SPUtil.setString(COIN,"");
        SPUtil.setString(SEX,"");
        SPUtil.setString(ISCARD,"");
        SPUtil.setString(MOBILE,"");
        SPUtil.setString(PASS_WORD,"");
        SPUtil.setString(CITY,"");
        SPUtil.setString(PROVINCE,"");
        SPUtil.setString(BIRTHDAY,"");
        SPUtil.setString(SETAVATAR,"");
        SPUtil.setString(SET_BIRTHDAY,"");
        SPUtil.setString(FLOWER,"");
        SPUtil.setString(FANS,"");
        SPUtil.setString(FRIEND,"");
        SPUtil.setString(SETNICKNAME,"");
        SPUtil.setString(SETSEX,"");
        SPUtil.setString(SIGNATURE,"");
        // Clearing VER_237 means the next afterLoginAction skips the profile-completion check
        // until saveUserInfo stores the flag again.
        SPUtil.setBoolean(VER_237, false);

        // Removes the stored Weibo SDK access token for the app context.
        AccessTokenKeeper.clear(Application.context);

        // After the preferences are cleared, the tips, IM, dynamic-task and filter-dialog state is
        // reset so that none of it carries over to the next account.
        TipsHelper.getInstance().loginOut();
        IMHelper222Ver.getHelper().loginOut();
        DynamicTaskSharePreferences.getInstance().resetTask(); //任务设计的用户退出需要做的一些重置
        FriendFilterDialog.clearDefaultValue();
        MateFilterDialog.clearDefaultValue();

    }
    private static String getThirdName(){
        return SPUtil.getString(THIRD_NAME,"");
    }
    public static String getCity(){
        return SPUtil.getString(CITY,"");
    }
    public static String getProvince(){
        return SPUtil.getString(PROVINCE,"");
    }
    public static String getBirthday(){
        return SPUtil.getString(BIRTHDAY,"");
    }

    private static void setLastAccount(String value) {
        SPUtil.setString(LAST_ACCOUNT, value);
    }

    public static String getLastAccount() {
        return SPUtil.getString(LAST_ACCOUNT, "");
    }

    public static String getLastLoginType() {
        // Returns "-1" when no login has been recorded; getLoginTypeName maps that to "", and
        // getAccountNumber sends it to the third-party branch.
        return SPUtil.getString(LAST_LOGIN_TYPE, "-1");
    }

    /**
     * Maps a stored login-type code to the label shown in the warning dialog. An unknown code,
     * including the "-1" default, gives "".
     */
    private static String getLoginTypeName(String loginTypeWay) {
        if (loginTypeWay.equals(LOCAL)){
            return "手机";
        } else if (loginTypeWay.equals(QQ)) {
            return "QQ";
        } else if(loginTypeWay.equals(WEIXIN)) {
            return "微信";
        } else if(loginTypeWay.equals(WEIBO)) {
            return "微博";
        } else if (loginTypeWay.equals(YXH)) {
            return "4399账号";
        } else {
            return "";
        }
    }

    private static void setLastLoginType(String value) {
        SPUtil.setString(LAST_LOGIN_TYPE, value);
    }

    public static void setProvince(String value){
        SPUtil.setString(PROVINCE,value);
    }
    public static void setBirthday(String value){
        SPUtil.setString(BIRTHDAY,value);
    }

    public static void setCity(String city) {
        SPUtil.setString(CITY,city);
    }

    private static void saveLastLoginInfo(ThirdLoginHelper.LOGIN_TYPE ways, LoginEntity.DataBean loginData) {
        setLastUid(loginData.getUid());
        // FORGET is recorded as a phone login, so LAST_ACCOUNT holds the mobile number stored by
        // saveUserInfo. The third-party branches store the name saved by saveLoginInfo, taken as
        // it is when this runs.
        if (ways == ThirdLoginHelper.LOGIN_TYPE.LOCAL || ways == ThirdLoginHelper.LOGIN_TYPE.FORGET) {
            setLastAccount(getMobile());
            setLastLoginType(LOCAL);
        } else if (ways == ThirdLoginHelper.LOGIN_TYPE.WEIXIN) {
            setLastAccount(getThirdName());
            setLastLoginType(WEIXIN);
        } else if (ways == ThirdLoginHelper.LOGIN_TYPE.QQ) {
            setLastAccount(getThirdName());
            setLastLoginType(QQ);
        } else if (ways == ThirdLoginHelper.LOGIN_TYPE.WEIBO) {
            setLastAccount(getThirdName());
            setLastLoginType(WEIBO);
        } else if (ways == ThirdLoginHelper.LOGIN_TYPE.YXH) {
            setLastAccount(getThirdName());
            setLastLoginType(YXH);
        }
    }

    /**
     * Unlike saveLastLoginInfo, FORGET is not mapped here and falls through to "".
     * getAccountNumber then formats it through the third-party branch with an empty label.
     */
    private static String getLoginTypeWay(ThirdLoginHelper.LOGIN_TYPE ways) {
        if (ways == ThirdLoginHelper.LOGIN_TYPE.LOCAL) {
            return LOCAL;
        } else if (ways == ThirdLoginHelper.LOGIN_TYPE.QQ) {
            return QQ;
        } else if(ways == ThirdLoginHelper.LOGIN_TYPE.WEIXIN) {
            return WEIXIN;
        } else if(ways == ThirdLoginHelper.LOGIN_TYPE.WEIBO) {
            return WEIBO;
        } else if  (ways == ThirdLoginHelper.LOGIN_TYPE.YXH) {
            return YXH;
        } else {
            return "";
        }
    }

    public static String getSetAvatar() {
        return SPUtil.getString(SETAVATAR,"0");
    }
    public static String getSetSex() {
        return SPUtil.getString(SETSEX,"0");
    }
    public static String getSetNickname() {
        return SPUtil.getString(SETNICKNAME,"0");
    }

    public static String getSetBirthday() {
        return SPUtil.getString(SET_BIRTHDAY,"0");
    }

    public static void setSetNickname(String setnickname) {
        SPUtil.setString(SETNICKNAME,setnickname);
    }

    public static void setSetSex(String str){
        SPUtil.setString(SETSEX,str);
    }

    public static void setSetAvatar(String setnickname) {
        SPUtil.setString(SETAVATAR,setnickname);
    }

    /**
     * 是否设置性别
     * 状态: true 代表已设置且sex不为""或0
     */
    public static boolean isSetSex() {
        // Sex counts as set only when its flag is "1" and the value is neither "" nor "0";
        // judgeSex shows "0" as unset.
        return (getSetSex().equals("1") && (!getSex().equals("") && !getSex().equals("0")));
    }

    /**
     * 是否设置头像
     * 状态: true 代表已设置且url不为""
     */
    public static boolean isSetAvatar() {
        return (getSetAvatar().equals("1") && !getAvatar().equals(""));
    }

    /**
     * 是否设置昵称
     * 状态: true 代表已设置且name不为""
     */
    public static boolean isSetNickName() {
        return (getSetNickname().equals("1") && !getNickName().equals(""));
    }

    /**
     * 是否设置生日
     * 状态: true 代表已设置且birthday不为""
     */
    public static boolean isSetBirthday() {
        return (getSetBirthday().equals("1") && !getBirthday().equals(""));
    }

    /**
     * 用户信息完善状态
     * 状态: true 代表 avatar, name, sex,birthday 同时为true
     */
    public static boolean getInfoComplete() {
        // Each part needs both its set flag equal to "1" and a non-empty stored value.
        // afterLoginAction, by contrast, checks only that the flags differ from "0".
        return (isSetSex() && isSetAvatar() && isSetNickName() && isSetBirthday());
    }


    /**
     * 获取账号号码
     * @param way 登录方式
     * @param isCurrent true:本次, false:上次
     * @return 返回账号号码
     */
    private static String getAccountNumber(String way, boolean isCurrent) {
        // For a phone login the number is masked. For example, "13812345678" becomes
        // "(手机号码：138****5678)". An empty number gives "(手机号码：)".
        if (way.equals(LOCAL)){
            String mobile;
            if (isCurrent) {
                mobile = getMobile();
            } else {
                mobile = getLastAccount();
            }
            String show = "";
            if (!TextUtils.isEmpty(mobile)) { //中间四位隐藏
                // Assumes a number of at least 11 characters: it keeps characters 0–2 and 7–10 and
                // replaces 3–6 with four asterisks. A shorter string makes substring throw
                // StringIndexOutOfBoundsException.
                show = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
            }
            return "(手机号码：" + show + ")";
        } else {
            String thirdName;
            if (isCurrent) {
                thirdName = getThirdName();
            } else {
                thirdName = getLastAccount();
            }

            // Produces "(label:name)". With isCurrent true the name comes from THIRD_NAME;
            // otherwise it comes from LAST_ACCOUNT.
            return "(" + getLoginTypeName(way) + ":" + thirdName + ")";
        }
    }

    private static void setLastUid(String lastUid) {
        SPUtil.setString(LAST_UID, lastUid);
    }

    public static String getLastUid() {
        return SPUtil.getString(LAST_UID, "");
    }

    private static String getNickNameChangeTime() {
        // The key is prefixed with the uid, so each account keeps its own date; for uid "1001" the
        // key is "1001nickname_set_time". The default "1" can never equal an eight-digit date, so
        // a user who has never renamed reads as not changed today.
        return SPUtil.getString(getUid() + NICKNAME_SET_TIME, "1");
    }


    public static void setNickNameChangeTime() {
        Date date = new Date();  //时间系统
        // Uses an eight-digit year-month-day string in the device's default time zone.
        // isNicknameTodayChanged compares it with the same format from getCurrentDate.
        SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyyMMdd");  //设置时间格式
        String nowDate = simpleDateFormat.format(date);  //获取当前时间
        SPUtil.setString(getUid() + NICKNAME_SET_TIME, nowDate);
    }

     public static String getCurrentDate() {
         Date date = new Date();  //时间系统
         SimpleDateFormat simpleDateFormat  = new SimpleDateFormat("yyyyMMdd");  //设置时间格式
         String nowDate = simpleDateFormat.format(date);  //获取当前时间
         return nowDate;
     }

    public static boolean isNicknameTodayChanged() {
        // True only if setNickNameChangeTime ran on the same calendar day for the current uid;
        // comparing the day strings ignores the time of day.
        return getNickNameChangeTime().equals(getCurrentDate());
    }

    /**
     * 本次登录账号与上次不一致时弹出提示，确认后继续登录流程
     */
    public static void showWarningDialog(final ThirdLoginHelper.LOGIN_TYPE ways, final LoginEntity.DataBean loginData,
            final BaseActivity self, final int loginType, final Intent intent) {
        // Both accounts are read before afterLoginAction runs, because its dealWithLogin call
        // overwrites LAST_LOGIN_TYPE and LAST_ACCOUNT with the current login.
        String lastLoginType = getLastLoginType();
        String currentAccount = getAccountNumber(getLoginTypeWay(ways), true);
        String lastAccount = getAccountNumber(lastLoginType, false);
        // The two formatted account strings are passed as the list argument to changeTextColor,
        // together with the orange warning color.
        List list = new ArrayList<>();
        list.add(currentAccount);
        list.add(lastAccount);
        SpannableStringBuilder builder = UiUtil.changeTextColor("我们检测到你这次登录账号"
                + currentAccount + "和上次登录账号" + lastAccount
                + "不一致，如果动态数据丢失，很有可能是登错账号了。请在设置那边退出账号后，再重新登录使用，也可以联系客服QQ：123456789帮忙处理",
                self.getResources().getColor(R.color.dialog_warning_orange), list);
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, builder, null, "确定");
        // Because the dialog cannot be cancelled and has only a confirm button, the user can move
        // on only by confirming, which resumes the login flow.
        dialog.setCancelable(false);
        // 3 is the value of Android's Gravity.LEFT, so the long message is left-aligned.
        dialog.setContentGravity(3);
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Login continues only after the user acknowledges the mismatch; dismissing the
                // dialog first keeps it from outliving the activity that afterLoginAction
                // finishes.
                UserUtil.afterLoginAction(ways, loginData, self, loginType, intent);
            }
        });
    }

    public static void afterLoginAction(ThirdLoginHelper.LOGIN_TYPE ways, LoginEntity.DataBean loginData, final BaseActivity self,
            int loginType, Intent intent) {
        // Records this login as the "last" one and starts location, IM and IM-session setup before
        // any branch below, including the ID-verification branch, which may later log the user
        // out.
        dealWithLogin(ways, loginData);
        // Puts the current uid into the caller's intent; the same intent is later passed on to
        // ActionHelper.afterLogin or PerfectUserInfoActivity.
        intent.putExtra("user_id", getUid());
        // FIRST_LOGIN is overwritten only when the server sends a value; otherwise the stored one
        // is kept.
        if (loginData.getFirstLogin() != null) {
            saveFirstLogin(loginData.getFirstLogin());
        }
        // In this branch the method returns at once, so the activity stays open until the user
        // picks a button. Both buttons finish it, and the login_success event is not posted.
        if (loginData.isNeedIdcard()) {
            final CustomDialog dialog = new CustomDialog(self);
            dialog.showCusDialog(null, "怡玩适合16周岁及以上用户，请先实名认证。", "取消", "去认证");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent authIntent = new Intent();
                    authIntent.putExtra("from", "login");
                    IDAuthenticationActivity.start(self, authIntent, IDAuthenticationActivity.class);
                    // The flag records that login stopped at ID verification; every path that gets
                    // past this check sets it back to false.
                    SPUtil.setBoolean(NEED_ID_CARD, true);
                    self.finish();
                }
            });
            dialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Declining verification undoes the session through loginOut, even though
                    // dealWithLogin already ran.
                    UserUtil.loginOut();
                    self.finish();
                }
            });
            return;
        }
        SPUtil.setBoolean(NEED_ID_CARD, false);
        String setAvatar = getSetAvatar();
        String setBirthday = getSetBirthday();
        String setNickname = getSetNickname();
        String setSex = getSetSex();
        // The profile gate applies only when the server-sent version flag is stored; otherwise
        // login succeeds directly.
        if (getMore237Ver()) {
            // Each set flag must differ from "0". For example, setAvatar "1", setBirthday "1",
            // setNickname "0" and setSex "1" fails, so the user is sent to the completion page.
            if (!setAvatar.equals("0") && !setBirthday.equals("0") && !setNickname.equals("0") && !setSex.equals("0")) {
                EventBus.getDefault().post(new BaseEvent<>("login_success"));
                ActionHelper.afterLogin(self, intent, loginType);
            } else {
                // 资料未完善，先跳转完善资料页
                intent.putExtra(PerfectUserInfoActivity.need_jump, true);
                // In this branch no login_success event is posted; the need_jump extra is added to
                // the same intent that already carries user_id.
                PerfectUserInfoActivity.start(self, intent, PerfectUserInfoActivity.class);
            }
        } else {
            // Post the event before afterLogin so that listeners learn of the login before the
            // next screen starts.
            EventBus.getDefault().post(new BaseEvent<>("login_success"));
            ActionHelper.afterLogin(self, intent, loginType);
        }
        // Finishes the login activity on every path except the ID-verification one, which returned
        // early.
        self.finish();
    }

    public static boolean getMore237Ver() {
        // Defaults to false, both before any profile is saved and after loginOut.
        return SPUtil.getBoolean(VER_237, false);
    }

    private static void saveFirstLogin(String firstLogin) {
        SPUtil.setString(FIRST_LOGIN, firstLogin);
    }

    public static String getFirstLogin() {
        return SPUtil.getString(FIRST_LOGIN, "");
    }

    private static void dealWithLogin(ThirdLoginHelper.LOGIN_TYPE ways, LoginEntity.DataBean loginData) {
        LocationHelper.getInstance().pushLocation();
        IMHelper222Ver.getHelper().login();
        IMLoginHelper.getInstance().initUserLogin();
        saveLastLoginInfo(ways, loginData);
    }

    public static Boolean isSelf(String uid) {
        // Returns false for a null uid, because String.equals(null) is false. While logged out it
        // matches only "".
        return getUid().equals(uid);
    }

    public static String judgeSex(String sex) {
        String result = "";
        // Unknown codes give ""; a null argument throws NullPointerException, as a switch on a
        // null String does.
        switch (sex) {
            case "0":
                result = "未设置";
                break;
            case "1":
                result = "男";
                break;
            case "2":
                result = "女";
                break;
            default:
                break;
        }
        return result;
    }

    public static String getNewFlower() {
        return SPUtil.getString(NEWFLOAWER, "0");
    }

    public static String getNewFriend() {
        return SPUtil.getString(NEWFRIEND, "0");
    }

    public static void setIDCard(String str) {
        SPUtil.setString(ID_CARD, str);
    }

    public static void setIsBan(String str) {
        SPUtil.setString(IS_BAN, str);
    }

    /**
     * These keys are compile-time constants, which is why loginOut, getMore237Ver and
     * afterLoginAction can use them above their declaration. They share their strings with the
     * literals used in saveUserInfo.
     */
    public static final String VER_237 = "ver_237";
    public static final String AGE_GROUP = "age_group";
    public static final String IS_GM = "is_gm";
    public static final String NEED_ID_CARD = "need_id_card";
}
