package com.syroria.app.activity.voiceRoom;

/**
 * One share channel's text: title, description and image url. Any field not set stays null.
 */
public class VoiceRoomShareDetailBean {

	private String title;
	private String desc;
	private String img;

	public void setTitle(String title) {
		this.title = title;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setImg(String img) {
		this.img = img;
	}

	public String getTitle() {
		return title;
	}
	public String getDesc() {
		return desc;
	}
	public String getImg() {
		return img;
	}

}
