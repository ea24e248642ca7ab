/*
 * Holds a single shared record of the voice room the user is in, and a non-null info bean means
 * "in a room". Other features check that flag before using audio, and call the quit helpers, which
 * ask the server to leave and then run quit() to clear the bean, leave the voice channel, stop the
 * room service and post quit events. getExistVoiceRoomInfo restores a room from the server: it
 * stores the bean, rejoins the channel, starts the service and sets the local microphone mute from
 * the seat and local mute flags. webAwakeVoiceRoom checks record permission and the server's entry
 * check, asking for a password when needed, before opening the room screen. The helper also stores
 * the floating steer view's rotation and position rect, and shows or hides that view.
 */
package com.syroria.app.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.syroria.app.Application;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.BaseVoiceRoomSteerActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomPwdDialog;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomTipDialog;
import com.syroria.app.activity.voiceRoom.AwakeVoiceRoomBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomInfoBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomInfoEntity;
import com.syroria.app.activity.voiceRoom.VoiceRoomQuitEntity;
import com.syroria.app.activity.voiceRoom.VoiceRoomSitBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomVolumeBean;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomExistEvent;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomQuitEvent;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomQuitFinishActivityEvent;
import com.syroria.app.activity.voiceRoom.member.VoiceRoomMemberInfoBean;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.helper.voicechat.AudioVolumeDetailEntity;
import com.syroria.app.helper.voicechat.VoiceChatHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.service.VoiceRoomService;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.VoiceRoomSteerView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class VoiceRoomHelper {
    /**
     * Used only as the log tag for LogUtil calls in this class.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Lazily created instance; getHelper creates it on first use.
     */
    private static VoiceRoomHelper helper;
    /**
     * Current room; null means the user is in no room. Getters return "" and setters do nothing
     * while it is null. setInfoBean and quit() are the only places that replace it.
     */
    private VoiceRoomInfoBean infoBean;
    /**
     * Kept across screens so the floating view can resume its angle; quit() resets it to 0.
     */
    private float steerRotation = 0;//旋转值

    /**
     * Shared position of the floating view. getRectPosition returns this same object, so a caller
     * that edits it changes the stored position.
     */
    private Rect rectPosition;

    private VoiceRoomHelper() {
        // Arguments are left, top, right, bottom. For example, a device height of 1920 px and 130
        // dp converting to 390 px gives top 1530, right 15 dp in px, left and bottom 0. The four
        // fields are stored as given and their order is not checked.
        rectPosition = new Rect(0, UiUtil.getDeviceHeight() - UiUtil.dp2Px(130), UiUtil.dp2Px(15), 0);
    }

    /**
     * Double-checked locking: the null check is repeated inside the class lock, so two threads
     * racing on first use do not both create an instance.
     */
    public static VoiceRoomHelper getHelper() {
        if (helper == null) {
            synchronized (VoiceRoomHelper.class) {
                if (helper == null) {
                    helper = new VoiceRoomHelper();
                }
            }
        }
        return helper;
    }

    public float getSteerRotation() {
        return steerRotation;
    }

    public void setSteerRotation(float steerRotation) {
        this.steerRotation = steerRotation;
    }


    /**
     * 语音房间id
     */
    public String getTribeId() {
        // Returns "" only when there is no room; with a room it returns the bean's value
        // unchanged. Callers pass the result to TextUtils.isEmpty, which treats null and "" alike.
        String tribeId = "";
        if (infoBean == null) return tribeId;
        return infoBean.getTribe_id();
    }

    /**
     * 获取openim id
     */
    public String getOpenimId() {
        String open_id = "";
        if (infoBean == null) return open_id;
        return infoBean.getOpenim_id();
    }

    /**
     * 获取房间名称
     */
    public String getTribeName() {
        String tribeName = "";
        if (infoBean == null) return tribeName;
        return infoBean.getTribe_name();
    }

    /**
     * 设置房间名称
     */
    public void setTribeName(String tribeName) {
        // Edits the live bean in place, so every later getter sees the new name; it is ignored
        // when not in a room.
        if (infoBean == null) return;
        infoBean.setTribe_name(tribeName);
    }

    /**
     * 获取房间公告
     */
    public String getTribeNotice() {
        String notice = "";
        if (infoBean == null) return notice;
        return infoBean.getNotice();
    }

    /**
     * 设置房间公告
     */
    public void setTribeNotice(String notice) {
        if (infoBean == null) return;
        infoBean.setNotice(notice);
    }

    /**
     * 获取房间连麦状态
     */
    public String getTribeOpenChat() {
        String openChat = "";
        if (infoBean == null) return openChat;
        return infoBean.getOpen_chat();
    }

    /**
     * 设置房间连麦状态
     */
    public void setTribeOpenChat(String openChat) {
        if (infoBean == null) return;
        infoBean.setOpen_chat(openChat);
    }

    /**
     * 获取当前语音房间信息
     */
    public VoiceRoomInfoBean getInfoBean() {
        return infoBean;
    }

    /**
     * 判断是否处于语音房间，并提示
     * 游戏
     */
    public boolean isExistVoiceRoomAndTipFromGame() {
        // In a room this shows the game-specific toast and returns true; otherwise it returns
        // false with no toast.
        return isExistVoiceRoomAndTip("你正处于语音房中，不能游戏");
    }


    /**
     * 判断是否处于语音房间，并提示
     * 录音
     */
    public boolean isExistVoiceRoomAndTipFromGoodVoicePost() {
        return isExistVoiceRoomAndTip("你正处于语音房中，不能录音");
    }

    public boolean isExistVoiceRoomAndTipFromGoodVoicePlay() {
        return isExistVoiceRoomAndTip("你正处于语音房中，不能播放");
    }

    /**
     * 处理退出语音房
     * 游戏入口
     */
    public void dealVoiceRoomQuitFromGame(Activity activity, OnRequestQuitListener onRequestQuitListener) {
        // The four entry points differ only in the toast shown after the server confirms the quit.
        dealVoiceRoomQuit(activity, onRequestQuitListener, "你已经退出语音房间，进入游戏");
    }

    /**
     * 处理退出语音房
     * 录音入口
     */
    public void dealVoiceRoomQuitFromGoodVoicePost(Activity activity, OnRequestQuitListener onRequestQuitListener) {
        dealVoiceRoomQuit(activity, onRequestQuitListener, "你已经退出语音房间，准备录音");
    }


    /**
     * 处理退出语音房
     * 播放最美声音入口
     */
    public void dealVoiceRoomQuitFromGoodVoicePlay(Activity activity, OnRequestQuitListener onRequestQuitListener) {
        dealVoiceRoomQuit(activity, onRequestQuitListener, "你已经退出语音房间，开始播放最美声音");
    }

    /**
     * 处理退出语音房
     * 播放语音介绍入口
     */
    public void dealVoiceRoomQuitFromIntroduceVoicePlay(Activity activity, OnRequestQuitListener onRequestQuitListener) {
        dealVoiceRoomQuit(activity, onRequestQuitListener, "你已经退出语音房间，开始播放语音介绍");
    }

    /**
     * 处理退出语音房
     */
    public void dealVoiceRoomQuit(Activity activity, final OnRequestQuitListener onRequestQuitListener, final String tip) {
        // Reads through the singleton, which is this same instance.
        final String tribeId = VoiceRoomHelper.getHelper().getTribeId();
        // Not in a room, or the room id is empty: treat the user as already out and call the
        // listener at once, with no request and no loading view.
        if (TextUtils.isEmpty(tribeId)) {
            if (onRequestQuitListener != null)
                onRequestQuitListener.onRequestQuitSuccessListener();
            return;
        }
        // When offline it shows a toast and returns without calling the listener, so the caller's
        // follow-up action does not run.
        if (!CommonUtil.isNetworkAvailable(activity)) {
            ToastUtil.show("您的网络不顺畅，请检查网络设置");
            return;
        }
        // The loading overlay is shown only on a live BaseActivity; the callbacks below hide it
        // under the same check.
        if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading(true);
        }
        // onSuccess is empty; the outcome is handled in presenterDestroy, otherStatus and onFail,
        // and each of them hides loading, runs quit() and calls the listener.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomQuit(tribeId), null, new LoadListener<VoiceRoomQuitEntity>() {

            @Override
            protected void presenterDestroy(String message, VoiceRoomQuitEntity entity) {
                // Only a successful response runs the success branch; with isSuccess false this
                // callback does nothing.
                if (entity.isSuccess()) {
                    ToastUtil.show(tip);
                    if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                        ((BaseActivity) activity).hideLoading();
                    }
                    VoiceRoomHelper.getHelper().quit();
                    if (onRequestQuitListener != null)
                        onRequestQuitListener.onRequestQuitSuccessListener();
                }
            }

            @Override
            public void onSuccess(String message, VoiceRoomQuitEntity o) {

            }

            @Override
            protected void otherStatus(String message, VoiceRoomQuitEntity bean, BaseResponse response) {
                // A non-success status still clears local room state and reports success to the
                // listener, so the caller goes on even when the server refused.
                super.otherStatus(message, bean, response);
                if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideLoading();
                }
                VoiceRoomHelper.getHelper().quit();
                if (onRequestQuitListener != null)
                    onRequestQuitListener.onRequestQuitSuccessListener();
            }

            @Override
            public void onFail(Throwable e, String message) {
                // A failed request also quits locally and calls the listener, so the room state is
                // cleared whether or not the server was reached.
                super.onFail(e, message);
                if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideLoading();
                }
                VoiceRoomHelper.getHelper().quit();
                if (onRequestQuitListener != null)
                    onRequestQuitListener.onRequestQuitSuccessListener();
            }
        });
    }

    public boolean isExistVoiceRoomAndTip(String tip) {
        // The toast is shown only when in a room and the tip is not empty, so passing null or ""
        // gives a silent check.
        boolean isExitVoiceRoom = isExitVoiceRoom();
        if (isExitVoiceRoom && !TextUtils.isEmpty(tip)) {
            ToastUtil.show(tip);
        }
        return isExitVoiceRoom;
    }

    public void setInfoBean(VoiceRoomInfoBean infoBean) {
        // Copies the locally chosen mute flag onto the incoming bean so a server refresh does not
        // reset it. For example, old local mute 1 and a fresh bean give a new bean with local mute
        // 1. Passing null clears the room without copying anything.
        if (this.infoBean != null && infoBean != null) {
            infoBean.setMute_status_local(this.infoBean.getMute_status_local());
        }
        this.infoBean = infoBean;
    }

    public void setTribe_id(String tribe_id) {
        if (infoBean != null) {
            infoBean.setTribe_id(tribe_id);
        }
    }

    /**
     * 是否   重新打开房间
     */

    public boolean isReloadVoiceRoom(String tribe_id) {
        // Returns false only when already in a room with the same id. For example, in room "A",
        // "A" gives false, "B" gives true, and with no room anything gives true. tribe_id must not
        // be null because equals is called on it.
        if (isExitVoiceRoom()) {
            if (tribe_id.equals(getTribeId())) {
                return false;
            }
        }
        return true;
    }

    public boolean isExitVoiceRoom() {
        return infoBean != null;
    }

    /**
     * True only when in a room that has an owner seat whose uid equals the current user's uid.
     */
    public boolean isOwner() {
        if (infoBean != null) {
            VoiceRoomSitBean ownerSitBean = infoBean.getOwner_sit_bean();
            if (ownerSitBean != null) {
                return UserUtil.getUid().equals(ownerSitBean.getUid());
            }
        }
        return false;
    }

    /**
     * Edits the shared rect in place rather than replacing it, so references handed out earlier
     * see the change.
     */
    public void setRectPosition(int left, int top, int right, int bottom) {
        rectPosition.left = left;
        rectPosition.top = top;
        rectPosition.right = right;
        rectPosition.bottom = bottom;
    }

    public Rect getRectPosition() {
        // Logs the rect as JSON on every read.
        LogUtil.i(TAG, "rectPosition:" + JsonParser.objectToString(rectPosition));
        return rectPosition;
    }

    public VoiceRoomSitBean getSelfSitBean(VoiceRoomInfoBean infoBean) {
        // Expects infoBean to be non-null; the owner seat may be absent. The owner seat is checked
        // before the member list, and the result is null when the user holds no seat.
        VoiceRoomSitBean ownerSitBean = infoBean.getOwner_sit_bean();
        String uid = UserUtil.getUid();
        if (ownerSitBean != null && ownerSitBean.getUid().equals(uid)) {
            return ownerSitBean;
        } else {
            List<VoiceRoomSitBean> list = infoBean.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    VoiceRoomSitBean voiceRoomSitBean = list.get(i);
                    if (voiceRoomSitBean != null) {
                        if (voiceRoomSitBean.getUid().equals(uid)) {
                            return voiceRoomSitBean;
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Decides the local microphone state in a fixed order: ban flag first, then the server seat
     * mute, then the local muteStatus. The listener gets 1 when banned, the seat mute value 1 when
     * the server muted the seat, muteStatus otherwise, and 2 when there is no seat. For example,
     * not banned, seat mute 0 and muteStatus 1 mute the mic, close the ripple and report 1.
     */
    public void updateMute(VoiceRoomSitBean selfSitBean, int muteStatus, OnMuteListener listener) {
        if (selfSitBean != null) {
            int mute = selfSitBean.getMute_status();
            LogUtil.i(TAG, "mute:" + mute + ",mute_local:" + muteStatus);
            // A banned user is muted and reported as 1; the seat's ripple flag is left as it was.
            if ("1".equals(UserUtil.getIsBan())) {
                VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
                if (listener != null) {
                    listener.onMuteListener(1);
                }
            } else {
                // A seat mute of 1 from the server wins over the local choice.
                if (mute == 1) {
                    //设置无声
                    VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
                    selfSitBean.setClose_ripple(true);
                    if (listener != null) {
                        listener.onMuteListener(mute);
                    }
                } else {
                    if (muteStatus == 1) {
                        selfSitBean.setClose_ripple(true);
                        VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
                        if (listener != null) {
                            listener.onMuteListener(muteStatus);
                        }

                    } else {
                        // This is the only branch that unmutes: not banned, seat not muted, and
                        // local status not 1.
                        selfSitBean.setClose_ripple(false);
                        VoiceChatHelper.getHelper().setMuteLocalAudioStream(false);
                        if (listener != null) {
                            listener.onMuteListener(muteStatus);
                        }

                    }


                }
            }
        } else {
            //设置无声
            VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
            // Holding no seat means listening only, so the mic is muted and the listener gets 2.
            if (listener != null) {
                listener.onMuteListener(2);
            }
        }
    }

    public void requestQuitWithDialog(Activity activity, OnRequestQuitListener onRequestQuitListener) {
        // The prompt includes the current room name; the confirm button dismisses the dialog and
        // then calls requestQuit.
        VoiceRoomTipDialog voiceRoomTipDialog = new VoiceRoomTipDialog(activity);
        voiceRoomTipDialog.updateParam("确定退出“" + getHelper().getTribeName() + "”房间吗？", "确定", "取消");
        voiceRoomTipDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRoomTipDialog.dismiss();
                requestQuit(onRequestQuitListener);
            }
        });
    }

    /**
     * 需要用户在房间中
     */
    public void requestQuit(final OnRequestQuitListener onRequestQuitListener) {
        // Unlike dealVoiceRoomQuit, this path has no network check, no loading view and no toast.
        String tribeId = VoiceRoomHelper.getHelper().getTribeId();
        if (TextUtils.isEmpty(tribeId)) {
            if (onRequestQuitListener != null)
                onRequestQuitListener.onRequestQuitSuccessListener();
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomQuit(tribeId), null, new LoadListener<VoiceRoomQuitEntity>() {

            @Override
            protected void presenterDestroy(String message, VoiceRoomQuitEntity entity) {
                // On success it clears local state before calling the listener, so the listener
                // already sees no room.
                if (entity.isSuccess()) {
                    VoiceRoomHelper.getHelper().quit();
                    if (onRequestQuitListener != null)
                        onRequestQuitListener.onRequestQuitSuccessListener();
                }
            }

            @Override
            public void onSuccess(String message, VoiceRoomQuitEntity o) {

            }

            @Override
            protected void otherStatus(String message, VoiceRoomQuitEntity bean, BaseResponse response) {
                super.otherStatus(message, bean, response);
                // Among other statuses only code 30001 clears local state and calls the listener;
                // any other code leaves the user in the room and the listener uncalled.
                if (bean.getCode() == 30001) {
                    VoiceRoomHelper.getHelper().quit();
                    if (onRequestQuitListener != null)
                        onRequestQuitListener.onRequestQuitSuccessListener();

                }
            }
        });

    }


    /**
     * 退出房间
     */
    public void quit() {
        // An exception in any step skips the steps after it and is not rethrown.
        try {
            // Returns early when not in a room, so calls after the first one do nothing. This
            // check must come before setInfoBean(null), which empties the id.
            if (TextUtils.isEmpty(VoiceRoomHelper.getHelper().getTribeId())) {
                return;
            }
            LogUtil.i(TAG, "quit============================success");
            // The bean is cleared first, so by the time the quit events below are posted,
            // isExitVoiceRoom already returns false.
            VoiceRoomHelper.getHelper().setInfoBean(null);
            VoiceChatHelper.getHelper().leaveChannel();
            VoiceRoomService.closeService(Application.context);
            // After leaving the channel, remote audio is unmuted again.
            VoiceChatHelper.getHelper().muteAllRemoteAudioStreams(false);
            EventBus.getDefault().post(new VoiceRoomQuitFinishActivityEvent());
            EventBus.getDefault().post(new VoiceRoomQuitEvent());
            // The next room's floating view starts from no rotation.
            steerRotation = 0;
            //关闭语音房间
            BaseActivity topActivity = ActivityManager.getTopActivity();
            // The room screen is closed only when it is the top activity; other screens learn of
            // the quit through the posted events.
            if (topActivity instanceof VoiceRoomActivity) {
                topActivity.finishActivity();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Finds the volume for one user key. An entry with uid 0 also matches when the key is the
     * current user's uid. For example, key "123" as the current user and an entry with uid 0 and
     * volume 80 give volume 80, stamped with the current time. With no match or a null list it
     * returns a bean with only default values. key must not be null.
     */
    public VoiceRoomVolumeBean getVolumne(List<AudioVolumeDetailEntity> entities, String key) {
        VoiceRoomVolumeBean volumeBean = new VoiceRoomVolumeBean();
        if (entities != null) {
            for (int i = 0; i < entities.size(); i++) {
                AudioVolumeDetailEntity entity = entities.get(i);
                if (key.equals(entity.getUid() + "") ||
                        (key.equals(UserUtil.getUid()) && "0".equals(entity.getUid() + ""))) {
                    volumeBean.setVolume(entity.getVolume());
                    volumeBean.setTime(TimeUtil.getLongTime());
                    return volumeBean;
                }
            }
        }
        return volumeBean;
    }


    /**
     * 延迟2秒后获取当前语音房间信息
     */
    public void getInitVoiceRoomInfo() {
        // RxJava's timer emits once after two seconds on its default scheduler, and then the room
        // lookup runs.
        Observable.timer(2, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                getExistVoiceRoomInfo();
            }
        });

    }

    /**
     * Same lookup as getInitVoiceRoomInfo but without the two-second delay.
     */
    public void getTryVoiceRoomInfo() {
        getExistVoiceRoomInfo();
    }


    public interface OnRequestQuitListener {
        void onRequestQuitSuccessListener();
    }

    public interface OnMuteListener {
        void onMuteListener(int mute);
    }




    /**
     * Linear scan that stops at the first uid match. An empty list gives false; the list and each
     * member's uid must not be null.
     */
    public boolean isExistMsgMember(List<VoiceRoomMemberInfoBean> voiceRoomMemberInfoBeans, String msgUid) {
        boolean isExist = false;
        for (int i = 0, size = voiceRoomMemberInfoBeans.size(); i < size; i++) {
            VoiceRoomMemberInfoBean voiceRoomMemberInfoBean = voiceRoomMemberInfoBeans.get(i);
            if (voiceRoomMemberInfoBean.getUid().equals(msgUid)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 获取当前用户，是否存在语音房间
     */
    public void getExistVoiceRoomInfo() {
        LogUtil.i(TAG, "getExistVoiceRoomInfo=====");
        // Guests are skipped because the lookup is made for the logged-in user.
        if (!UserUtil.getLogin()) {
            return;
        }

        HttpHelper.getInstance().loadServer(APIManager.isExistVoiceRoom(), null, new LoadListener<VoiceRoomInfoEntity>() {
            @Override
            public void onSuccess(String message, VoiceRoomInfoEntity o) {
                LogUtil.i(TAG, "getExistVoiceRoomInfo=====onSuccess");
            }

            @Override
            protected void otherStatus(String message, VoiceRoomInfoEntity bean, BaseResponse response) {
                LogUtil.i(TAG, "getExistVoiceRoomInfo=====otherStatus");
                // Among other statuses only code 30016 clears local room state.
                if (bean.getCode() == 30016) {
                    VoiceRoomHelper.getHelper().quit();
                }
            }

            @Override
            protected void presenterDestroy(String message, VoiceRoomInfoEntity entity) {
                LogUtil.i(TAG, "getExistVoiceRoomInfo=====presenterDestroy");
                // A null entity is ignored, so nothing changes.
                if (entity == null) return;
                if (entity.isSuccess()) {
                    LogUtil.i(TAG, "getExistVoiceRoomInfo===== success" + JsonParser.objectToString(entity.getData()));
                    // setInfoBean keeps any existing local mute flag on the new bean, so the mute
                    // decision below still sees it.
                    VoiceRoomHelper.getHelper().setInfoBean(entity.getData());
                    // Any current channel is left first, so the join below does not stack on an
                    // earlier session.
                    VoiceChatHelper.getHelper().leaveChannel();
                    // voice_id is turned into a string by concatenation and used as the channel
                    // name, with the current uid as the user.
                    VoiceChatHelper.getHelper().joinChannel("" + VoiceRoomHelper.getHelper().getInfoBean().getVoice_id(), UserUtil.getUid());
                    //打开语音房服务
                    VoiceRoomService.openService(Application.context, VoiceRoomHelper.getHelper().getTribeId());
                    //判断是否为无声
                    VoiceRoomSitBean selfSitBean = VoiceRoomHelper.getHelper().getSelfSitBean(VoiceRoomHelper.getHelper().getInfoBean());
                    // Same order as updateMute apart from the ban check: local mute 1 mutes, else
                    // seat mute 1 mutes, else the mic is unmuted; holding no seat mutes. For
                    // example, local 0 and seat 1 leave the mic muted.
                    if (selfSitBean != null) {
                        if (getInfoBean().getMute_status_local() == 1) {
                            //设置无声
                            VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
                        } else if (selfSitBean.getMute_status() == 1) {
                            //设置无声
                            VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
                        } else {
                            //设置有声
                            VoiceChatHelper.getHelper().setMuteLocalAudioStream(false);
                        }
                    } else {
                        //设置无声
                        VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
                    }
                    // Posted last, after the bean, channel, service and mute state are all set, so
                    // subscribers see a ready room.
                    EventBus.getDefault().post(new VoiceRoomExistEvent());
                    LogUtil.i(TAG, "getExistVoiceRoomInfo===== success end.......");

                }
            }
        });
    }


    public void webAwakeVoiceRoom(Activity activity, final AwakeVoiceRoomBean object) {
        // Nothing below runs until the record permission is granted.
        PermissionHelper.getHelper().checkRecordAudioPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                final String tribe_id = object.getTribe_id();
                HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheck(tribe_id), null, new LoadListener<VoiceRoomCheckEntity>() {

                    @Override
                    protected void presenterDestroy(String message, VoiceRoomCheckEntity entity) {
                        LogUtil.i(TAG, "presenterDestroy");
                        if (entity == null) {
                            return;
                        }
                        VoiceRoomCheckBean data = entity.getData();
                        if (data == null) {
                            return;
                        }
                        // Flag 10000 opens the room directly, 10001 asks for a password, and every
                        // other flag shows the server message.
                        switch (data.getFlag()) {
                            case 10000:
                                VoiceRoomActivity.start(activity, tribe_id);
                                break;
                            case 10001:
                                // Each password the user submits starts its own server check; the
                                // dialog stays open until a check passes.
                                final VoiceRoomPwdDialog pwdDialog = new VoiceRoomPwdDialog(activity);
                                pwdDialog.setListener(new VoiceRoomPwdDialog.OnPwdListener() {
                                    @Override
                                    public void onPwdListener(String pwd) {
                                        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheckPwd(tribe_id, pwd), null, new LoadListener<VoiceRoomCheckPwdEntity>() {

                                            @Override
                                            protected void presenterDestroy(String message, VoiceRoomCheckPwdEntity pwdEntity) {
                                                if (pwdEntity == null) {
                                                    return;
                                                }
                                                VoiceRoomCheckPwdBean data = pwdEntity.getData();
                                                if (data == null) {
                                                    return;
                                                }
                                                // Flag 0 closes the dialog and opens the room; any
                                                // other flag shows the server message and leaves the
                                                // dialog open to try again.
                                                if (data.getFlag() == 0) {
                                                    if (pwdDialog != null) {
                                                        pwdDialog.dismiss();
                                                    }
                                                    VoiceRoomActivity.start(activity, tribe_id);
                                                } else {
                                                    ToastUtil.show("" + pwdEntity.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onSuccess(String message, VoiceRoomCheckPwdEntity pwdEntity) {

                                            }
                                        });
                                    }
                                });
                                break;
                            case 10002:
                                ToastUtil.show("" + entity.getMessage());
                                break;
                            default:
                                ToastUtil.show("" + entity.getMessage());
                                break;
                        }

                    }

                    @Override
                    public void onSuccess(String message, VoiceRoomCheckEntity o) {

                    }
                });
            }
        });
    }


    /**
     * 控制语音房悬浮视图的显示
     */
    public void controlSteer(Activity activity, boolean b) {
        // Only activities extending BaseVoiceRoomSteerActivity have the floating view; other
        // activities, or a null view, are ignored. true shows the view and false removes it from
        // layout.
        if (activity instanceof BaseVoiceRoomSteerActivity) {
            VoiceRoomSteerView voiceRoomSteerView = ((BaseVoiceRoomSteerActivity) activity).voiceRoomSteerView;
            if (voiceRoomSteerView != null) {
                if (!b) {
                    voiceRoomSteerView.setVisibility(View.GONE);
                } else {
                    voiceRoomSteerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
