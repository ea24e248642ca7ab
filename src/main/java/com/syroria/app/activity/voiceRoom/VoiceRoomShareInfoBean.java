/*
 * Holds a voice room's share link plus one VoiceRoomShareDetailBean for each of four channels: QQ,
 * Sina, WeChat and friend. It only stores and returns values, and every field stays null until its
 * setter runs.
 */
package com.syroria.app.activity.voiceRoom;

public class VoiceRoomShareInfoBean {

	private String url;
	private VoiceRoomShareDetailBean qq;
	private VoiceRoomShareDetailBean sina;
	private VoiceRoomShareDetailBean weixin;
	private VoiceRoomShareDetailBean friend;
	
	public void setFriend(VoiceRoomShareDetailBean friend) {
		this.friend = friend;
	}
	public void setQq(VoiceRoomShareDetailBean qq) {
		this.qq = qq;
	}
	public void setSina(VoiceRoomShareDetailBean sina) {
		this.sina = sina;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setWeixin(VoiceRoomShareDetailBean weixin) {
		this.weixin = weixin;
	}
	
	public VoiceRoomShareDetailBean getFriend() {
		return friend;
	}
	public VoiceRoomShareDetailBean getWeixin() {
		return weixin;
	}
	public VoiceRoomShareDetailBean getQq() {
		return qq;
	}
	public VoiceRoomShareDetailBean getSina() {
		return sina;
	}
	public String getUrl() {
		return url;
	}
	
}
