/*
 * Invite card view bound to PlayerHomeEntity.DataBean. setData loads the avatar as a circle image
 * through ImageHelper and fills the nickname and uid texts. init stretches the head layout to the
 * full device width and height, and getAppointPicHeadLayout exposes that layout to callers.
 */
package com.syroria.app.fragment.index.appiont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

public class ShareInviteView extends BaseCustomViewGroup<PlayerHomeEntity.DataBean> {

    @BindView(R.id.appoint_pic_head_layout)
    RelativeLayout appointPicHeadLayout;
    @BindView(R.id.invite_share_avatar)
    ImageView inviteShareAvatar;
    @BindView(R.id.invite_share_name)
    TextView inviteShareName;
    @BindView(R.id.invite_share_uid)
    TextView inviteShareUid;

    public ShareInviteView(Context context) {
        super(context);
    }

    public ShareInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_share_invite;
    }

    @Override
    protected void init() {
        // Layout params are edited in place, so the head layout takes the full device size on its
        // next layout pass.
        appointPicHeadLayout.getLayoutParams().width = UiUtil.getDeviceWidth();
        appointPicHeadLayout.getLayoutParams().height = UiUtil.getDeviceHeight();

    }

    @Override
    public void setData(PlayerHomeEntity.DataBean homeData) {
        // A null bean leaves the previous avatar and texts untouched.
        if (homeData == null)
            return;
        ImageHelper.getInstance().loadCirImage(homeData.getAvatar(),inviteShareAvatar);
        inviteShareName.setText(homeData.getNickname());
        // The uid follows a fixed label; for example, uid 10086 shows as the label followed by
        // 10086.
        inviteShareUid.setText("怡玩号："+homeData.getUid());
    }

    public RelativeLayout getAppointPicHeadLayout() {
        return appointPicHeadLayout;
    }
}
