/*
 * Shows the profile card of the person on a voice-room seat and reports which action the viewer
 * picks. updateParam supplies the state that the handlers read. It stores the seat bean and
 * listener, fills in avatar, name, region, mute label, sex and friend state, and chooses which
 * actions appear by comparing the seat holder, the room owner and the current user. Four buttons
 * close the card and pass a VoiceRoomCommandEnum to OnSitInfoListener. Adding a friend and opening
 * the profile are handled inside the dialog.
 */
package com.syroria.app.activity.voiceRoom;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class VoiceRoomSitInfoDialog extends BaseDialog{
	
	// 禁麦按钮
	@BindView(R.id.dialog_voice_room_sit_mute_txt)
	TextView muteTxt;
	@BindView(R.id.dialog_voice_room_sit_mute_img)
	ImageView muteImg;
	// 头像ImageView
	@BindView(R.id.dialog_voice_room_sit_head_img)
	ImageView headImg;
	// 网名
	@BindView(R.id.dialog_voice_room_sit_nickname_txt)
	TextView nicknameTxt;
	// 性别
	@BindView(R.id.dialog_voice_room_sit_sex_img)
	ImageView sexImg;
	// 地址
	@BindView(R.id.dialog_voice_room_sit_pcs_txt)
	TextView pcsTxt;
	// 送花
	@BindView(R.id.dialog_voice_room_sit_flower_txt)
	TextView flowerTxt;
	// 加好友
	@BindView(R.id.dialog_voice_room_sit_add_friend_txt)
	TextView addFridendTxt;
	

	// 下面的操作布局
	@BindView(R.id.dialog_voice_room_oper_layout)
	View operLayout;
	// 横线
	@BindView(R.id.dialog_voice_room_sit_divider_view)
	View dividerView;
	// 下坑
	@BindView(R.id.dialog_voice_room_sit_stand_layout)
	View standView;
	@BindView(R.id.dialog_voice_room_sit_stand_txt)
	TextView standTxt;
	// 踢下麦
	@BindView(R.id.dialog_voice_room_sit_force_stand_layout)
	View forceStandView;
	@BindView(R.id.dialog_voice_room_sit_force_stand_txt)
	TextView forceStandTxt;
	// 禁麦
	@BindView(R.id.dialog_voice_room_sit_mute_layout)
	View muteView;
	
	/**
	 * Replaced on every updateParam call; the handlers check it for null, so with no listener they
	 * only close the card.
	 */
	OnSitInfoListener listener;
	private VoiceRoomSitBean bean;
	private String uid;

	public VoiceRoomSitInfoDialog(Activity context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_voice_room_sit_info;
	}
	
	public void updateParam(VoiceRoomSitBean bean, OnSitInfoListener listener, String masterUid, VoiceRoomRelateInfoBean relateInfo) {
		this.bean = bean;
		uid = bean.getUid();
		this.listener = listener;
		
		// 头像
		ImageHelper.getInstance().loadCirImage(bean.getHead_pic(), headImg);
		// 网名
		nicknameTxt.setText(""+bean.getNickname());
		// 地址
		if (relateInfo != null) {
			// Without relateInfo, the region line is hidden instead of keeping an earlier value.
			pcsTxt.setVisibility(View.VISIBLE);
			pcsTxt.setText(getPcs(relateInfo));
		} else {
			pcsTxt.setVisibility(View.GONE);
		}
		
		// 禁麦
		if (bean.getMute_status() == 1) {
			// 已禁麦
			muteTxt.setText(VoiceRoomCommandEnum.MUTE_CLOSE_OWNER.getMsg());
			// A mute_status of 1 shows the MUTE_CLOSE_OWNER label, and muteBtn then sends that
			// same command; any other value shows MUTE_OWNER.
			muteImg.setImageResource(R.mipmap.img_voice_room_mute_close_2);
		} else {
			// 未禁麦
			muteTxt.setText(VoiceRoomCommandEnum.MUTE_OWNER.getMsg());
			muteImg.setImageResource(R.mipmap.img_voice_room_mute_open_2);
		}
		
		// The owner-seat test comes first, so when the seat holder is the owner no actions show,
		// even to the owner. Example: with owner "7" and seat "9", viewer "7" reaches the second
		// branch and sees kick and mute but not stand; viewer "9" reaches the third branch and
		// sees only stand. Both ids go through equals, so they must be non-null.
		if (bean.getUid().equals(masterUid)) {
			// 房主自己
			dividerView.setVisibility(View.GONE);
			operLayout.setVisibility(View.GONE);
		} else if (UserUtil.getUid().equals(masterUid)) {
			// 房主
			dividerView.setVisibility(View.VISIBLE);
			operLayout.setVisibility(View.VISIBLE);
			forceStandView.setVisibility(View.VISIBLE);
			standView.setVisibility(View.GONE);
			muteView.setVisibility(View.VISIBLE);
		} else if (UserUtil.getUid().equals(bean.getUid())) {
			// 坑主
			dividerView.setVisibility(View.VISIBLE);
			operLayout.setVisibility(View.VISIBLE);
			forceStandView.setVisibility(View.GONE);
			standView.setVisibility(View.VISIBLE);
			muteView.setVisibility(View.GONE);
		}  else {
			dividerView.setVisibility(View.GONE);
			operLayout.setVisibility(View.GONE);
		}
		
		if (bean.getUid().equals(UserUtil.getUid())) {
			flowerTxt.setVisibility(View.GONE);
		} else {
			flowerTxt.setVisibility(View.VISIBLE);
		}
		
		// Friend and sex views change only when relateInfo is present; otherwise they keep what an
		// earlier call set.
		updateInfo(bean, relateInfo);
	}
	
	/**
	 * Joins province and city with two spaces and returns a fixed label only when both are empty.
	 * Example: province "A" with no city gives "A  ", kept untrimmed; no province and no city
	 * gives "  ", which trims to empty and returns the label.
	 */
	public String getPcs(VoiceRoomRelateInfoBean relateInfo) {
		StringBuilder builder = new StringBuilder();
		if (!TextUtils.isEmpty(relateInfo.getProvince())) {
			builder.append(relateInfo.getProvince());
		} 
		builder.append("  ");
		if (!TextUtils.isEmpty(relateInfo.getCity())) {
			builder.append(relateInfo.getCity());
		} 
		String pcs = builder.toString();
		LogUtil.i(TAG,"pcs content:"+pcs);
		if (TextUtils.isEmpty(pcs.trim())) {
			return "未设置地区";
		}
		return pcs;
	}
	
	public void updateInfo(VoiceRoomSitBean bean,VoiceRoomRelateInfoBean relateInfo) {
		if (relateInfo != null) {
			// The add-friend button shows only for another user whose isFriend is not "1".
			if (bean.getUid().equals(UserUtil.getUid())) {
				// 若是本人， 则不显示添加到好友
				addFridendTxt.setVisibility(View.GONE);
			} else if ("1".equals(relateInfo.getIsFriend())) {
				addFridendTxt.setVisibility(View.GONE);
			} else {
				addFridendTxt.setVisibility(View.VISIBLE);
			}
			// Sex "1" and "2" pick the two icons; any other value hides the icon.
			if ("1".equals(relateInfo.getSex())) {
				sexImg.setVisibility(View.VISIBLE);
				sexImg.setImageResource(R.mipmap.icon_voice_sex_boy);
			} else if ("2".equals(relateInfo.getSex())) {
				sexImg.setVisibility(View.VISIBLE);
				sexImg.setImageResource(R.mipmap.icon_voice_sex_girl);
			} else {
				sexImg.setVisibility(View.GONE);
			}
		}
	}
	
	@OnClick(R.id.dialog_voice_room_sit_force_stand_txt)
	void forceStandTxt() {
		// Each action handler dismisses first and then reports its command, so the listener runs
		// after the card is closed.
		dismiss();
		if (listener != null) {
			listener.onSitInfoListener(VoiceRoomCommandEnum.FORCE_STAND_OWNER);
		}
	}

	@OnClick(R.id.dialog_voice_room_sit_flower_txt)
	void flowerTxt() {
		dismiss();
		if (listener != null) {
			listener.onSitInfoListener(VoiceRoomCommandEnum.FLOWER_SEND);
		}
	}

	@OnClick(R.id.dialog_voice_room_sit_mute_layout)
	void muteBtn() {
		// 禁麦房主
		dismiss();
		if (listener != null) {
			if (bean.getMute_status() == 1) {
				listener.onSitInfoListener(VoiceRoomCommandEnum.MUTE_CLOSE_OWNER);
			} else {
				listener.onSitInfoListener(VoiceRoomCommandEnum.MUTE_OWNER);
			}
		}
	}

	@OnClick(R.id.dialog_voice_room_sit_stand_txt)
	void standBtn() {
		// 下坑
		dismiss();
		if (listener != null) {
			listener.onSitInfoListener(VoiceRoomCommandEnum.STAND);
		}
	}
	
	@OnClick(R.id.dialog_voice_room_sit_add_friend_txt)
	void addFridendTxt() {
		dismiss();
		if (bean == null) return;
		// Sends the request with an empty second argument. The button is hidden and the server
		// message is shown in a toast only in presenterDestroy; onSuccess does nothing.
		HttpHelper.getInstance().loadServer(APIManager.addFriend(bean.getUid(),""), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String act, BaseResponse result) {

            }
            @Override
            protected void presenterDestroy(String act, BaseResponse result) {
				addFridendTxt.setVisibility(View.GONE);
				if (result != null) {
					ToastUtil.show(""+result.getMessage());
				}
            }
        });
	}
	
	@OnClick(R.id.dialog_voice_room_sit_head_img)
	void headImg() {
		dismiss();
		if (bean == null) return;
		// Opens the profile of the uid saved by updateParam; the bean check stops this from
		// running before any seat was shown.
		PlayerActivity.start(mActivity, uid);
	}
	
	/**
	 * Receives only the chosen command, with no seat or user data attached.
	 */
	public interface OnSitInfoListener {
		// 事件回调
		public void onSitInfoListener(VoiceRoomCommandEnum commandEnum);
	}
	

}
