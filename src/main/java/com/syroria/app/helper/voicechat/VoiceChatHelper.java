/*
 * Wraps an Agora RtcEngine that getEngine creates lazily, and adds a record-audio permission
 * check, a separate microphone meter and system stream-volume controls. Engine methods that take
 * an Activity check the permission first, requesting it when it is missing, then reach the engine
 * through getEngine, which wires in mRtcEventHandler. That handler turns mute and volume events
 * into entities or JSON and posts them to the main looper for whichever listeners are set.
 * joinChannel stamps a start time that leaveChannel(Activity) turns into a talk length sent to the
 * server, and release destroys the engine so that the next call builds a new one.
 */
package com.syroria.app.helper.voicechat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.syroria.app.Application;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * A process-wide singleton around one RtcEngine. Most methods return the engine's int result, or
 * NO_PERMISSION when record-audio permission is missing, or NO_ENGINE when the engine could not be
 * created.
 */
public class VoiceChatHelper {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Request code passed to requestPermissions; the result comes back to the Activity's
     * onRequestPermissionsResult under this value.
     */
    private final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    private final int NO_PERMISSION = -1000;

    /**
     * Returned when the engine could not be created (getEngine gave null); the engine's own
     * "not initialized" code.
     */
    private final int NO_ENGINE = -7;

    /**
     * Not final; it is read only when getEngine creates the engine, so a change takes effect after
     * release.
     */
    public static String APP_ID = "YOUR_AGORA_APP_ID";

    public static final String LINE_APP_ID = "YOUR_AGORA_APP_ID";

    public static final String TEST_APP_ID = "YOUR_AGORA_TEST_APP_ID";

    private RtcEngine mRtcEngine = null;

    /**
     * Volatile so that the double-checked locking in getHelper hands other threads a fully
     * constructed instance.
     */
    private static volatile VoiceChatHelper helper;

    private AudioRecorder audioRecorder;
    /**
     * Every listener callback is posted here, so listeners run on the main thread whatever thread
     * raised the event.
     */
    private Handler mHanlder = new Handler(Looper.getMainLooper());

    public void setOnVoiceChatEventListener(OnVoiceChatEventListener onVoiceChatEventListener) {
        this.onVoiceChatEventListener = onVoiceChatEventListener;
    }

    public void setOnVoiceRoomEventListener(OnVoiceRoomEventListener onVoiceRoomEventListener) {
        this.onVoiceRoomEventListener = onVoiceRoomEventListener;
    }

    /**
     * Each event reads these fields once into a local, so a posted callback goes to the listener
     * that was set when the event arrived, even if the field is replaced or cleared before it
     * runs.
     */
    private OnVoiceChatEventListener onVoiceChatEventListener;

    private OnVoiceRoomEventListener onVoiceRoomEventListener;

    /**
     * Gates the diagnostic toasts in the engine callbacks and the recorder listener; while it is
     * false, only logging runs.
     */
    private final boolean isToast = false;

    public static VoiceChatHelper getHelper() {
        if (helper == null) {
            LogUtil.i("VoiceChatHelper", "getHelper == null");
            // The second null check inside the lock stops two racing first callers from each
            // building an instance.
            synchronized (VoiceChatHelper.class) {
                if (helper == null) {
                    LogUtil.i("VoiceChatHelper", "getHelper == null");
                    helper = new VoiceChatHelper();
                }
            }
        }
        return helper;
    }


    private VoiceChatHelper() {

    }

    /**
     * On first use, builds the engine with the application context and the shared event handler.
     * Any exception is logged, and the return in finally gives back the field in every case, so a
     * failed create yields null and the next call tries again.
     */
    public RtcEngine getEngine(Context context) {
        try {
            if (mRtcEngine == null) {
                LogUtil.i(TAG, "getEngine rtcEngine == null");
                mRtcEngine = RtcEngine.create(context.getApplicationContext(), APP_ID, mRtcEventHandler);
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "getEngine e:" + e);
        } finally {
            return mRtcEngine;
        }

    }

    public boolean checkAudioPermission(Activity activity) {
        return checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO);
    }

    /**
     * When the permission is missing, it asks for it and returns false at once. The answer arrives
     * later, so the calling method returns NO_PERMISSION and must be called again after the grant.
     */
    private boolean checkSelfPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    public int enableAudio(Activity activity) {
        LogUtil.i(TAG, "enableAudio");
        if (checkAudioPermission(activity)) {
            // Both calls go through getEngine; once the first has built the engine, the second
            // returns the same cached one.
            if (getEngine(activity) == null) return NO_ENGINE;
            return getEngine(activity).enableAudio();
        } else {
            LogUtil.i(TAG, "no permission");
            return NO_PERMISSION;
        }
    }

    public int disableAudio(Activity activity) {
        LogUtil.i(TAG, "disableAudio");
        if (checkAudioPermission(activity)) {
            if (getEngine(activity) == null) return NO_ENGINE;
            return getEngine(activity).disableAudio();
        } else {
            LogUtil.i(TAG, "no permission");
            return NO_PERMISSION;
        }
    }

    public int joinChannel(String channel_name, String user_id) {
        LogUtil.i(TAG, "joinChannel：" + channel_name + ",uid:" + user_id);
        // A null, empty, non-numeric or out-of-int-range user_id leaves uid at 0, because parseInt
        // throws and the catch ignores it.
        int uid = 0;
        try {
            uid = Integer.parseInt(user_id);
        } catch (Exception e) {
            // uid 无法解析时保持为 0
        }
        // Timing starts at the call, before the engine check, so it is set even when joining
        // fails; leaveChannel(Activity) measures from here.
        time_start = System.currentTimeMillis();
        LogUtil.i(TAG, "joinChannel time_start:" + time_start);
        if (getEngine(Application.context) == null) return NO_ENGINE;
        return getEngine(Application.context).joinChannel(null, channel_name, "", uid);
    }

    public int joinChannel(String channel_name) {
        return joinChannel(channel_name, "0");
    }


    public int leaveChannel(Activity activity) {
        LogUtil.i(TAG, "leaveChannel");
        // Without the permission, nothing is reported, time_start is kept, and the engine is not
        // told to leave.
        if (checkAudioPermission(activity)) {
            LogUtil.i(TAG, "leaveChannel time_start:" + time_start + ",time_cur:" + System.currentTimeMillis());
            // Reports only when a join time is pending and more than a second has passed. For
            // example, leaving 2500 ms after joinChannel gives second = 2 by integer division. A
            // shorter stay leaves time_start set, so a later leave measures from the same join.
            if (time_start > 0 && (System.currentTimeMillis() - time_start) > 1000) {
                int second = (int) ((System.currentTimeMillis() - time_start) / 1000);
                LogUtil.i(TAG, "leaveChannel second:" + second);
                // Cleared before the Activity type check, so for any Activity other than
                // WebGameActivity the time is dropped, and a repeated leave does not report twice.
                time_start = 0;
                if (activity instanceof WebGameActivity) {
                    String game_flag = ((WebGameActivity) activity).getGameFlag();
                    LogUtil.i(TAG, "leaveChannel game_flag:" + game_flag);
                    HttpHelper.getInstance().loadServer(APIManager.getVoiceChatTime(game_flag, second), null, null);
                }
            }
            if (getEngine(activity) == null) return NO_ENGINE;
            return getEngine(activity).leaveChannel();
        } else {
            LogUtil.i(TAG, "no permission");
            return NO_PERMISSION;
        }
    }

    /**
     * Makes no permission check and sends no time report; time_start stays as it was, so a later
     * leaveChannel(Activity) still measures from the last join.
     */
    public int leaveChannel() {
        LogUtil.i(TAG, "leaveChannel");
        if (getEngine(Application.context) == null) return NO_ENGINE;
        return getEngine(Application.context).leaveChannel();
    }

    /**
     * Milliseconds of the last joinChannel call, or 0 when no time is pending.
     */
    private long time_start = 0;

    public int setEnableSpeakerphone(Activity activity, boolean enabled) {
        LogUtil.i(TAG, "setEnableSpeakerphone:" + enabled);
        if (checkAudioPermission(activity)) {
            if (getEngine(activity) == null) return NO_ENGINE;
            // The engine is called only when the state would change; otherwise 0 is returned as
            // success without touching it.
            if (enabled) {
                if (!getEngine(activity).isSpeakerphoneEnabled()) {
                    return getEngine(activity).setEnableSpeakerphone(true);
                } else {
                    return 0;
                }
            } else {
                if (getEngine(activity).isSpeakerphoneEnabled()) {
                    return getEngine(activity).setEnableSpeakerphone(false);
                } else {
                    return 0;
                }
            }
        } else {
            LogUtil.i(TAG, "no permission");
            return NO_PERMISSION;
        }
    }

    public int setSpeakerphoneVolume(Activity activity, int volume) {
        LogUtil.i(TAG, "setSpeakerphoneVolume:" + volume);
        if (checkAudioPermission(activity)) {
            if (getEngine(activity) == null) return NO_ENGINE;
            // Applied only while the speakerphone is on; otherwise 0 is returned and nothing
            // changes. Integer division scales the value, so 128 * 100 / 255 = 50, half the
            // original level.
            if (getEngine(activity).isSpeakerphoneEnabled()) {
                // The 3.x engine has no speakerphone volume (0-255); its playback volume takes 0-400
                // with 100 as the original level, so 255 maps to 100.
                return getEngine(activity).adjustPlaybackSignalVolume(volume * 100 / 255);
            } else {
                return 0;
            }
        } else {
            LogUtil.i(TAG, "no permission");
            return NO_PERMISSION;
        }
    }

    /**
     * This method and muteAllRemoteAudioStreams use Application.context and skip the permission
     * check, so they never return NO_PERMISSION.
     */
    public int setMuteLocalAudioStream(boolean mute) {
        LogUtil.i(TAG, "setMuteLocalAudioStream：" + mute);
        if (getEngine(Application.context) == null) return NO_ENGINE;
        return getEngine(Application.context).muteLocalAudioStream(mute);
    }


    public int muteAllRemoteAudioStreams(boolean mute) {
        LogUtil.i(TAG, "muteAllRemoteAudioStreams：" + mute);
        if (getEngine(Application.context) == null) return NO_ENGINE;
        return getEngine(Application.context).muteAllRemoteAudioStreams(mute);
    }

    /**
     * Does nothing when no engine exists. Otherwise it leaves the channel first, and the getEngine
     * call only returns the existing field. RtcEngine.destroy then tears the engine down, and
     * clearing the field lets the next getEngine build a new one. time_start and the recorder are
     * left as they are.
     */
    public void release() {
        if (mRtcEngine != null) {
            leaveChannel();
            getEngine(Application.context);
            RtcEngine.destroy();
            mRtcEngine = null;
        }
    }


    /**
     * Only the mute and volume events reach listeners, and both are posted to the main looper
     * rather than called in place.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserOffline(int uid, int reason) {
            if (isToast()) {
                ToastUtil.show("onUserOffline uid:" + uid + ",reason:" + reason);
            }
            LogUtil.i(TAG, "onUserOffline uid:" + uid + "reason:" + reason);
        }

        @Override
        public void onUserMuteAudio(final int uid, final boolean muted) {
            if (isToast()) {
                ToastUtil.show("onUserMuteAudio uid:" + uid + ",muted:" + muted);
            }
            LogUtil.i(TAG, "onUserMuteAudio uid:" + uid + "muted:" + muted);
            final OnVoiceRoomEventListener roomListener = onVoiceRoomEventListener;
            if (roomListener != null) {
                mHanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        roomListener.onUserMuteListener(uid, muted);
                    }
                });
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            if (isToast()) {
                ToastUtil.show("onLeaveChannel");
            }
            LogUtil.i(TAG, "onLeaveChannel ");
        }

        @Override
        public void onError(int err) {
            if (isToast()) {
                ToastUtil.show("onError err：" + err);
            }
            LogUtil.i(TAG, "onError " + err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (isToast()) {
                ToastUtil.show("onJoinChannelSuccess channel：" + channel + ",uid:" + uid + ",elapsed:" + elapsed);
            }
            LogUtil.i(TAG, "onJoinChannelSuccess channel:" + channel + ",uid:" + uid + ",elapsed：" + elapsed);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (isToast()) {
                ToastUtil.show("onJoinChannelSuccess uid:" + uid + ",elapsed:" + elapsed);
            }
            LogUtil.i(TAG, "onJoinChannelSuccess uid:" + uid + ",elapsed：" + elapsed);
        }

        @Override
        public void onConnectionLost() {
            if (isToast()) {
                ToastUtil.show("onConnectionLost");
            }
        }

        // Copies each speaker's uid and volume, in array order, into one entity; an empty array
        // still delivers an empty list. The chat listener gets the entity as JSON text, and the
        // room listener gets the same entity object.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            LogUtil.i(TAG, "onAudioVolumeIndication totalVolume:" + totalVolume);
            int size = speakers.length;
            List<AudioVolumeDetailEntity> list = new ArrayList<>();
            AudioVolumeEntity volumeEntity = new AudioVolumeEntity();
            for (int j = 0; j < size; j++) {
                list.add(
                        new AudioVolumeDetailEntity(
                                speakers[j].uid,
                                speakers[j].volume
                        )
                );
            }
            volumeEntity.setList(list);
            String content = JsonParser.objectToString(volumeEntity);
            LogUtil.i(TAG, "content:" + content);
            final OnVoiceChatEventListener chatListener = onVoiceChatEventListener;
            if (chatListener != null) {
                mHanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        chatListener.onAudioVolumeIndication(content);
                    }
                });
            }
            final OnVoiceRoomEventListener roomListener = onVoiceRoomEventListener;
            if (roomListener != null) {
                mHanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        roomListener.onVoiceVolumeListener(volumeEntity);
                    }
                });
            }
        }
    };

    public boolean isToast() {
        return isToast;
    }

    /**
     * interval and smooth go to the engine unchanged; once enabled, the reports arrive in
     * onAudioVolumeIndication of mRtcEventHandler.
     */
    public int enableAudioVolumeIndication(Activity activity, int interval, int smooth) {
        LogUtil.i(TAG, "enableAudioVolumeIndication：" + interval + ",smooth:" + smooth);
        if (checkAudioPermission(activity)) {
            if (getEngine(activity) == null) return NO_ENGINE;
            return getEngine(activity).enableAudioVolumeIndication(interval, smooth, false);
        } else {
            LogUtil.i(TAG, "no permission");
            return NO_PERMISSION;
        }
    }


    /**
     * Type 1 reads the music stream and type 2 the voice-call stream; any other code, such as 3,
     * maps to ERR and returns -1.
     */
    public int getMediaVolume(Activity activity, int type) {
        LogUtil.i(TAG, "getMediaVolume");
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        switch (VoiceTypeEnum.getEnum(type)) {
            case MUSIC:
                return am.getStreamVolume(AudioManager.STREAM_MUSIC);
            case CALL:
                return am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            case ERR:
            default:
                return -1;
        }
    }

    /**
     * Uses the same type mapping as getMediaVolume and returns the stream's highest index, or -1.
     */
    public int getMediaMaxVolume(Activity activity, int type) {
        LogUtil.i(TAG, "getMediaMaxVolume");
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        switch (VoiceTypeEnum.getEnum(type)) {
            case MUSIC:
                return am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            case CALL:
                return am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            case ERR:
            default:
                return -1;
        }
    }


    /**
     * progress is passed unchanged as the stream index, so it should lie within getMediaMaxVolume
     * for the same type. Flags 0 means no volume UI and no sound, and unknown types change
     * nothing.
     */
    public void setMediaVolume(Activity activity, int type, int progress) {
        LogUtil.i(TAG, "setMediaMaxVolume");
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        switch (VoiceTypeEnum.getEnum(type)) {
            case MUSIC:
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                break;
            case CALL:
                am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, progress, 0);
            case ERR:
            default:
                break;
        }
    }

    /**
     * @param interval 毫秒
     */
    public void startRecord(int interval) {
        // Only the first call after stopRecord builds a recorder, so interval is used only then.
        // Between two startRecord calls, stopRecord must run, since starting the same thread twice
        // throws IllegalThreadStateException. If the microphone failed to initialize, start does
        // nothing and no values arrive.
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(interval, new OnAudioRecordListener() {
                @Override
                public void onAudioRecordListener(final double value) {
                    if (isToast()) {
                        ToastUtil.show("value" + value);
                    }
                    final OnVoiceChatEventListener chatListener = onVoiceChatEventListener;
                    if (chatListener != null) {
                        mHanlder.post(new Runnable() {
                            @Override
                            public void run() {
                                chatListener.onAudioRecordValue(value);
                            }
                        });
                    }
                }
            });
        }
        audioRecorder.start();
    }

    /**
     * The worker finishes its current read and pause before it stops and releases the microphone;
     * dropping the reference makes the next startRecord build a fresh recorder.
     */
    public void stopRecord() {
        if (audioRecorder != null) {
            audioRecorder.stop();
            audioRecorder = null;
        }
    }
}
