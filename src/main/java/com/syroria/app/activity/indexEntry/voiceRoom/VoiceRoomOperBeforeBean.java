package com.syroria.app.activity.indexEntry.voiceRoom;

/**
 * Payload of VoiceRoomOperBeforeEntity; no caller reads any of its fields.
 */
public class VoiceRoomOperBeforeBean {
}
