/*
 * Shows the voice room owner's avatar and nickname above a ripple view. setData ignores its
 * argument and reads the owner's seat from the info held by the VoiceRoomHelper singleton, so it
 * has something to show only after that info is stored. The getters hand the ripple and avatar
 * views to the hosting screen.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.BaseCustomViewGroup;

public class VoiceRoomOwnerView extends BaseCustomViewGroup {
    @BindView(R.id.voice_room_owner_head_img)
    ImageView headImg;
    @BindView(R.id.voice_room_owner_nickname_txt)
    TextView nameTxt;
    @BindView(R.id.voice_room_owner_ripple_view)
    VoiceRoomRippleView rippleView;

    public VoiceRoomOwnerView(Context context) {
        super(context);
    }

    public VoiceRoomOwnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomOwnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_room_owner;
    }

    @Override
    public void setData(Object data) {
        VoiceRoomInfoBean infoBean = VoiceRoomHelper.getHelper().getInfoBean();
        // Missing room info or a missing owner seat leaves the previous avatar and name unchanged.
        if (infoBean == null) {
            return;
        }
        VoiceRoomSitBean bean = infoBean.getOwner_sit_bean();
        if (bean == null) {
            return;
        }

        ImageHelper.getInstance().loadCirImage(bean.getHead_pic(), headImg);
        nameTxt.setText("" + bean.getNickname());
    }

    /**
     * Callers start and stop the ripple through this view; this class never does.
     */
    public VoiceRoomRippleView getRippleView() {
        return rippleView;
    }

    public ImageView getHeadImg() {
        return headImg;
    }
}
