// Stand-in for the GCloud voice SDK (com.tencent.gcloud.voice), a native voice engine bound to a device and
// not served on Maven Central: the callbacks the engine would deliver. The stand-in engine delivers none.
package com.tencent.gcloud.voice;

public interface IGCloudVoiceNotify {

    void OnJoinRoom(int code, String roomName, int memberID);

    void OnStatusUpdate(int status, String roomName, int memberID);

    void OnQuitRoom(int code, String roomName);

    void OnMemberVoice(int[] members, int count);

    void OnMemberVoice(String roomName, int member, int status);

    void OnUploadFile(int code, String filePath, String fileID);

    void OnDownloadFile(int code, String filePath, String fileID);

    void OnPlayRecordedFile(int code, String filePath);

    void OnApplyMessageKey(int code);

    void OnSpeechToText(int code, String fileID, String result);

    void OnRecording(char[] pAudioData, int nDataLength);

    void OnStreamSpeechToText(int code, int error, String result, String voicePath);

    void OnRoleChanged(int code, String roomName, int memberID, int role);
}
