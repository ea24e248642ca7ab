/*
 * Bridge object that exposes voice-chat controls to page JavaScript. Each @JavascriptInterface
 * method first shows a debug toast when VoiceChatHelper's isToast flag is set. It then forwards to
 * the VoiceChatHelper singleton, or to the activity for initialisation, and returns the helper's
 * int result to the page. The two methods without the annotation work the other way, pushing
 * native volume events into the page through LoadJsUtil as one string argument. Page calls arrive
 * on a WebView thread rather than the UI thread and are passed on unchanged.
 */
package com.syroria.app.helper.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.helper.voicechat.VoiceChatHelper;
import com.syroria.app.utils.ToastUtil;

public class VoiceChatJsUtil {

    /**
     * The constructor casts its Activity to WebGameActivity, so this bridge can only be built from
     * that activity.
     */
    private WebGameActivity activity;

    /**
     * May be null, in which case the native-to-page callbacks below do nothing.
     */
    private LoadJsUtil jsUtil;

    private final String TAG = getClass().getSimpleName();

    public VoiceChatJsUtil(Activity activity, LoadJsUtil jsUtil) {
        this.activity = (WebGameActivity) activity;
        this.jsUtil = jsUtil;
    }

    @JavascriptInterface
    public void voiceChatInit(){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("voiceChatInit");
        }
        activity.initVoiceChat();
    }

    @JavascriptInterface
    public int joinChannel(String channelName, String uid){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("joinChannel uid：" + uid);
        }
        // The channel name and uid are forwarded as the page gave them, and the helper's result
        // code is returned to the page.
        return VoiceChatHelper.getHelper().joinChannel(channelName, uid);
    }

    /**
     * Single-argument form for pages that give no uid; it forwards with the uid "0".
     */
    @JavascriptInterface
    public int joinChannel(String channelName) {
        return joinChannel(channelName, "0");
    }

    @JavascriptInterface
    public int leaveChannel(){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("leaveChannel");
        }
        return VoiceChatHelper.getHelper().leaveChannel(activity);
    }

    @JavascriptInterface
    public int openSpeaker(){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("openSpeaker");
        }
        // openSpeaker and closeSpeaker differ only in the flag, true or false, passed to the
        // helper.
        return VoiceChatHelper.getHelper().setEnableSpeakerphone(activity, true);
    }

    @JavascriptInterface
    public int closeSpeaker(){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("closeSpeaker");
        }
        return VoiceChatHelper.getHelper().setEnableSpeakerphone(activity, false);
    }

    @JavascriptInterface
    public int openMute(){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("openMute");
        }
        // true here and false in closeMute switch muting of the local audio stream on and off.
        return VoiceChatHelper.getHelper().setMuteLocalAudioStream(true);
    }

    @JavascriptInterface
    public int closeMute(){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("closeMute");
        }
        return VoiceChatHelper.getHelper().setMuteLocalAudioStream(false);
    }

    @JavascriptInterface
    public int openMuteAllRemoteAudio() {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("openMuteAllRemoteAudio");
        }
        // Same pattern for all remote streams: true mutes them and false unmutes them.
        return VoiceChatHelper.getHelper().muteAllRemoteAudioStreams(true);
    }

    @JavascriptInterface
    public int closeMuteAllRemoteAudio() {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("closeMuteAllRemoteAudio");
        }
        return VoiceChatHelper.getHelper().muteAllRemoteAudioStreams(false);
    }

    /**
     * Releases the helper and returns nothing to the page.
     */
    @JavascriptInterface
    public void rel(){
        if (VoiceChatHelper.getHelper().isToast()){
            ToastUtil.show("release");
        }
        VoiceChatHelper.getHelper().release();
    }

    @JavascriptInterface
    public int setSpeakerVolume(int i) {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("setSpeakerVolume");
        }
        // The volume value is passed through unchecked; any range check is left to the helper.
        return VoiceChatHelper.getHelper().setSpeakerphoneVolume(activity, i);
    }

    @JavascriptInterface
    public int enableAudioVolumeIndication(int interval, int smooth) {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("enableAudioVolumeIndication");
        }
        // interval and smooth are forwarded unchanged.
        return VoiceChatHelper.getHelper().enableAudioVolumeIndication(activity, interval, smooth);
    }

    @JavascriptInterface
    public int enableAudio() {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("enableAudio");
        }
        return VoiceChatHelper.getHelper().enableAudio(activity);
    }

    @JavascriptInterface
    public int disableAudio() {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("disableAudio");
        }
        return VoiceChatHelper.getHelper().disableAudio(activity);
    }

    /**
     * Native-to-page direction: the speakers text is sent as the single argument of
     * Api.onAudioVolumeIndication, escaped by LoadJsUtil.
     */
    public void onAudioVolumeIndication(String speakers) {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("onAudioVolumeIndication");
        }
        if (jsUtil != null) {
            jsUtil.loadJs(LoadJsUtil.ON_AUDIO_VOLUME_INDICATION, 1, speakers);
        }
    }

    public void onAudioLocalVolume(String volume) {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("onAudioVolumeIndication volume:" + volume);
        }
        if (jsUtil != null) {
            // The volume string goes to Api.onAudioLocalVolume as its one quoted argument.
            jsUtil.loadJs(LoadJsUtil.ON_AUDIO_LOCAL_VOLUME, 1, volume);
        }
    }

    @JavascriptInterface
    public int getMediaVolume(int type){
        if (VoiceChatHelper.getHelper().isToast()){
            // When toasts are on, the volume is read once for the toast and again for the return
            // value, so the two reads can differ.
            ToastUtil.show("getMediaVolume:" + VoiceChatHelper.getHelper().getMediaVolume(activity, type));
        }
        return VoiceChatHelper.getHelper().getMediaVolume(activity, type);
    }

    @JavascriptInterface
    public int getMediaMaxVolume(int type) {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("getMediaMaxVolume" + VoiceChatHelper.getHelper().getMediaMaxVolume(activity, type));
        }
        return VoiceChatHelper.getHelper().getMediaMaxVolume(activity, type);
    }

    @JavascriptInterface
    public void setMediaVolume(int index, int type) {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("setMediaVolume:" + type);
        }
        // Note the argument order: index first, then type, as the helper takes them.
        VoiceChatHelper.getHelper().setMediaVolume(activity, index, type);
    }

    @JavascriptInterface
    public void startRecord(int time) {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("startRecord:" + time);
        }
        // The time value is forwarded unchanged to the helper's recorder.
        VoiceChatHelper.getHelper().startRecord(time);
    }

    @JavascriptInterface
    public void stopRecord() {
        if (VoiceChatHelper.getHelper().isToast()) {
            ToastUtil.show("stopRecord:");
        }
        VoiceChatHelper.getHelper().stopRecord();
    }
}
