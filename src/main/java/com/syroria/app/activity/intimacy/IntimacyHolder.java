/*
 * Renders the header of an intimacy page, and its empty state, for one user whose uid is fixed at
 * construction. refreshView uses UserUtil.isSelf(uid) to tell the user's own page from someone
 * else's. That choice sets the background, whether the other user's avatar is shown, and the
 * empty-state texts. The empty-state button opens the friend list on the own page; for another
 * user it asks the presenter to start the send-flower flow.
 */
package com.syroria.app.activity.intimacy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntimacyHolder extends BaseHolder<IntimacyEntity, IIntimacyPresenter> {

    @BindView(R.id.holder_intimacy_noData_tv)
    TextView holderIntimacyNoDataTv;
    @BindView(R.id.holder_intimacy_noData_sendFlower)
    TextView holderIntimacyNoDataSendFlower;
    @BindView(R.id.holder_intimacy_noData_rl)
    RelativeLayout holderIntimacyNoDataRl;
    @BindView(R.id.holder_intimacy_avatar_riv)
    RoundedImageView holder_intimacy_avatar_riv;
    @BindView(R.id.holder_intimacy_bg_rl)
    RelativeLayout holder_intimacy_bg_rl;
    @BindView(R.id.holder_intimacy_ta_tv)
    ImageView holder_intimacy_ta_tv;
    @BindView(R.id.holder_intimacy_avatar_riv_bg)
    View holder_intimacy_avatar_riv_bg;

    private String uid;

    public IntimacyHolder(Context context, IIntimacyPresenter presenter, String uid) {
        super(context, presenter);
        this.uid = uid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_intimacy;
    }

    @Override
    public void refreshView(IntimacyEntity data) {
        // The empty panel appears only for non-null data with an empty list, and null data falls
        // to the else branch, which hides it. Its height is the device height minus 167 dp: if
        // dp2Px(167) gives 501 on a 1920-pixel-high screen, the panel is 1419 pixels tall.
        if (data != null && data.getData().getList().size() == 0) {
            holderIntimacyNoDataRl.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = holderIntimacyNoDataRl.getLayoutParams();
            layoutParams.height = UiUtil.getDeviceHeight() - UiUtil.dp2Px(167.0F);
            holderIntimacyNoDataRl.setLayoutParams(layoutParams);
            if (UserUtil.isSelf(uid)) {
                holderIntimacyNoDataSendFlower.setText(R.string.intimacy_default_me_btn);
                holderIntimacyNoDataTv.setText(R.string.intimacy_default_send_me);
            } else {
                holderIntimacyNoDataSendFlower.setText(R.string.intimacy_default_ta_btn);
                holderIntimacyNoDataTv.setText(R.string.intimacy_default_send_ta);
            }
        } else {
            holderIntimacyNoDataRl.setVisibility(View.GONE);
        }
        if (UserUtil.isSelf(uid)) {
            //我的
            holder_intimacy_ta_tv.setVisibility(View.GONE);
            holder_intimacy_avatar_riv_bg.setVisibility(View.GONE);
            holder_intimacy_avatar_riv.setVisibility(View.GONE);
            holder_intimacy_bg_rl.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_intimacy_me_bg));
        } else {
            //他人的
            holder_intimacy_ta_tv.setVisibility(View.VISIBLE);
            holder_intimacy_avatar_riv_bg.setVisibility(View.VISIBLE);
            holder_intimacy_avatar_riv.setVisibility(View.VISIBLE);
            // The avatar view is made visible even without data, but an image is loaded only when
            // data is present.
            if (data != null) {
                ImageHelper.getInstance().load(data.getData().getAvatar(), holder_intimacy_avatar_riv);
            }
            holder_intimacy_bg_rl.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_intimacy_ta_bg));
        }
    }

    /**
     * Bound to the empty-state button. For another user, the presenter fetches that user's player
     * data and passes it back to the view.
     */
    @OnClick(R.id.holder_intimacy_noData_sendFlower)
    public void onViewClicked() {
        if (UserUtil.isSelf(uid)) {
            FriendListActivity.start(mContext, FriendListActivity.class);
        } else {
            presenter.sendFlowerClick(uid);
        }
    }
}
