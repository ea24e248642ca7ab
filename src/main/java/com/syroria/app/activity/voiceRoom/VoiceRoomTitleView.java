/*
 * Shows the current voice room's name, id and online member count in a title bar, and opens that
 * room's member list when the info area is tapped. Both the display and the tap read the shared
 * info bean from VoiceRoomHelper rather than data passed in, and both do nothing while that bean
 * is null.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.voiceRoom.member.VoiceRoomMemberActivity;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.widget.BaseCustomViewGroup;

public class VoiceRoomTitleView extends BaseCustomViewGroup {

  @BindView(R.id.voice_room_title_txt)
  TextView titleTxt;
  @BindView(R.id.voice_room_info_txt)
  TextView infoTxt;
  @BindView(R.id.voice_room_info_img)
  ImageView infoImg;
  @BindView(R.id.voice_room_info_layout)
  View infoLayout;

  public VoiceRoomTitleView(Context context) {
    super(context);
  }

  public VoiceRoomTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VoiceRoomTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Uses infoLayout, so it relies on the view fields being bound before the base class calls init.
   */
  @Override
  protected void init() {
    infoLayout.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The bean is read at tap time, so the member list opens for whichever room the helper
        // holds at that moment.
        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        if (null == infoBean) return;
        VoiceRoomMemberActivity.start(getContext(), infoBean.getTribe_id());
      }
    });
  }

  @Override
  protected int getLayoutID() {
    return R.layout.custom_view_voice_room_title;
  }

  @Override
  public void setData(Object o) {
    VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
    if (null == infoBean) return;
    infoImg.setVisibility(View.VISIBLE);
    titleTxt.setText("" + infoBean.getTribe_name());
    // The id and the member count are joined into one line of text, each after its own label and
    // separated by spaces.
    infoTxt.setText("房间号：" + infoBean.getTribe_id() + "      在线：" + infoBean.getTribe_member_count());
  }

}
