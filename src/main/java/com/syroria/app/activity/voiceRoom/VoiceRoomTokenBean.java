package com.syroria.app.activity.voiceRoom;

/**
 * The voice room token payload of a VoiceRoomTokenDataBean. No caller reads its fields yet.
 */
public class VoiceRoomTokenBean {
}
