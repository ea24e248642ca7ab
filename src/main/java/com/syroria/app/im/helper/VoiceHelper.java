/*
 * Switches voice playback between the loudspeaker and the earpiece, and keeps the choice in
 * preferences under play_voice_setting with speaker as the default. setSpeakerphoneStatus applies
 * the stored choice to the AudioManager without changing it, while changeSpeakerphoneOn applies
 * the opposite choice and saves it. Earpiece mode uses MODE_IN_COMMUNICATION on Lollipop and later
 * and MODE_IN_CALL before it, and raises the voice-call stream to its maximum. Both methods return
 * the mode now in effect and report speaker when no AudioManager is available.
 */
package com.syroria.app.im.helper;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.syroria.app.Application;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;

public class VoiceHelper {
    public static final String TAG = "VoiceHelper";
    public static final String EAR_PHONE = "ear_phone";
    public static final String SPEAKER = "speaker";

    public static final String PLAY_VOICE_SETTING = "play_voice_setting";
    public static final String DEFAULT_MODE = "speaker";
    /**
     * Public and volatile; getInstance uses double-checked locking on it.
     */
    public static volatile VoiceHelper mInstance;

    public static VoiceHelper getInstance() {
        if (mInstance == null) {
            synchronized (VoiceHelper.class) {
                if (mInstance == null) {
                    mInstance = new VoiceHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reads the stored mode only; the audio route is left as it is.
     */
    public String getSpeakerStatus(){
        String mode = SPUtil.getString(PLAY_VOICE_SETTING, DEFAULT_MODE);
        LogUtil.i(TAG, "getSpeakerStatus:" + mode);
        return mode;
    }

    /**
     * 设置听筒或者扬声器
     */
    public String setSpeakerphoneStatus(){
        String string = SPUtil.getString(PLAY_VOICE_SETTING, DEFAULT_MODE);
        AudioManager audioManager = (AudioManager) Application.context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Any stored value other than speaker selects the earpiece, not just ear_phone.
            if (string.equals(DEFAULT_MODE)){
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // Re-applies the music stream's current volume, so its level is unchanged.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                        AudioManager.STREAM_VOICE_CALL);
                Log.i(TAG,"当前设置为扬声器");
                return SPEAKER;
            }else {
                audioManager.setSpeakerphoneOn(false);//关闭扬声器
                // 关闭扬声器后，听筒音量调至最大
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    // Earpiece playback uses the voice-call stream, so that stream is raised to
                    // its maximum.
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            AudioManager.STREAM_VOICE_CALL);
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            AudioManager.STREAM_VOICE_CALL);
                }
                Log.i(TAG,"当前设置为听筒");
                return EAR_PHONE;
            }

        }
        // With no AudioManager nothing is changed and speaker is reported.
        return SPEAKER;
    }

    /**
     * Toggles the route: a stored speaker switches to the earpiece and stores ear_phone, and any
     * other value switches to speaker and stores speaker. For example, two calls from the default
     * end up back on speaker.
     */
    public String changeSpeakerphoneOn(){
        AudioManager audioManager = (AudioManager) Application.context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            String string = SPUtil.getString(PLAY_VOICE_SETTING, DEFAULT_MODE);
            if (string.equals(DEFAULT_MODE)){
                audioManager.setSpeakerphoneOn(false);//关闭扬声器
                // 关闭扬声器后，听筒音量调至最大
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            AudioManager.STREAM_VOICE_CALL);
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            AudioManager.STREAM_VOICE_CALL);
                }
                Log.i(TAG,"切换成听筒");
                // The preference is written only after the route has changed, so the stored value
                // matches the mode now applied.
                SPUtil.setString(PLAY_VOICE_SETTING, EAR_PHONE);
                return EAR_PHONE;
            }else {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                        AudioManager.STREAM_VOICE_CALL);
                Log.i(TAG,"切换扬声器");
                SPUtil.setString(PLAY_VOICE_SETTING, DEFAULT_MODE);
                return DEFAULT_MODE;
            }
        }
        // With no AudioManager the stored setting stays as it is and speaker is returned.
        return DEFAULT_MODE;

    }

}
