/*
 * Data for one seat in a voice room, with plain setters and getters.
 */
package com.syroria.app.activity.voiceRoom;

// 房间坑位信息
public class VoiceRoomSitBean {
	
	private int status;
	private String nickname;
	private String head_pic;
	private int position;
	/**
	 * VoiceRoomSitInfoDialog calls equals on this value and compares it with the room owner's and
	 * the current user's ids, so it must be non-null there.
	 */
	private String uid;
	/**
	 * VoiceRoomSitInfoDialog treats 1 as muted and any other value as not muted.
	 */
	private int mute_status;
	private boolean ripple;
	private boolean close_ripple;
	
	public void setClose_ripple(boolean close_ripple) {
		this.close_ripple = close_ripple;
	}
	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}
	public void setMute_status(int mute_status) {
		this.mute_status = mute_status;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setRipple(boolean ripple) {
		this.ripple = ripple;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public int getStatus() {
		return status;
	}
	public String getNickname() {
		return nickname;
	}
	public String getHead_pic() {
		return head_pic;
	}
	public int getMute_status() {
		return mute_status;
	}
	public int getPosition() {
		return position;
	}
	public String getUid() {
		return uid;
	}
	public boolean isRipple() {
		return ripple;
	}
	public boolean isClose_ripple() {
		return close_ripple;
	}
}
