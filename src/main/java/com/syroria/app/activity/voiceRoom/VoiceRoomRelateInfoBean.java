package com.syroria.app.activity.voiceRoom;

/**
 * What the viewer knows of a seat's user: province, city, sex ("1" boy, "2" girl) and isFriend
 * ("1" when already a friend). Any field not set stays null.
 */
public class VoiceRoomRelateInfoBean {

	private String province;
	private String city;
	private String sex;
	private String isFriend;

	public void setProvince(String province) {
		this.province = province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setIsFriend(String isFriend) {
		this.isFriend = isFriend;
	}

	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getSex() {
		return sex;
	}
	public String getIsFriend() {
		return isFriend;
	}
}
