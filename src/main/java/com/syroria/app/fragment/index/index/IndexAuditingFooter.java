/*
 * A list footer holder that shows one user from the flower ranking: an avatar, a nickname and a
 * sex icon, above a banner image whose height is set from the screen width. The constructor uses
 * indexAuditingFooterBg right after super(...) returns, so the bound view fields must already be
 * filled by then. refreshView stores the entry's uid in userId, and the avatar click later reads
 * it. A click on the banner opens FlowerRankActivity, and a click on the avatar area opens
 * PlayerActivity for that uid.
 */
package com.syroria.app.fragment.index.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.flowerRank.FlowerRankActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexAuditingFooter extends BaseHolder<NewIndexEntity.DataBean.AuditBean.FlowerBean,IndexFragmentPresenter> {

    @BindView(R.id.index_auditing_footer_bg)
    RoundedImageView indexAuditingFooterBg;
    @BindView(R.id.index_auditing_footer_iv)
    RoundedImageView indexAuditingFooterIv;
    @BindView(R.id.index_auditing_footer_sex_iv)
    ImageView indexAuditingFooterSexIv;
    @BindView(R.id.index_auditing_footer_iv_rl)
    RelativeLayout indexAuditingFooterIvRl;
    @BindView(R.id.index_auditing_footer_title_tv)
    TextView indexAuditingFooterTitleTv;
    @BindView(R.id.index_auditing_footer_nickname_tv)
    TextView indexAuditingFooterNicknameTv;
    @BindView(R.id.index_auditing_footer_rl)
    RelativeLayout index_auditing_footer_rl;

    private String userId;

    public IndexAuditingFooter(Context context, IndexFragmentPresenter presenter) {
        super(context, presenter);
        // Only the height changes, and the pixel value is truncated to an int. For example, if
        // getDeviceWidth returns 1080 and dp2Px(30) returns 90, the height is 990 / 3.83 ≈ 258.49,
        // which becomes 258.
        int height = (int)((UiUtil.getDeviceWidth() - UiUtil.dp2Px(30.0F))/3.83);
        ViewGroup.LayoutParams layoutParams = indexAuditingFooterBg.getLayoutParams();
        layoutParams.height = height;
        indexAuditingFooterBg.setLayoutParams(layoutParams);
    }

    @Override
    public void refreshView(NewIndexEntity.DataBean.AuditBean.FlowerBean flowerBean) {
        // Kept for onAvatarClick; it stays null until refreshView runs for the first time.
        userId = flowerBean.getUid();
        ImageHelper.getInstance().load(flowerBean.getAvatar(),indexAuditingFooterIv);
        indexAuditingFooterNicknameTv.setText(flowerBean.getNickname());
        // Calling equals on the literal means a null sex does not throw. "1" shows the boy icon
        // and "2" the girl icon; any other value, null included, hides the icon with GONE, so it
        // takes no space.
        if ("1".equals(flowerBean.getSex())) {
            indexAuditingFooterSexIv.setImageResource(R.mipmap.icon_boy_stroke);
            indexAuditingFooterSexIv.setVisibility(View.VISIBLE);
        } else if ("2".equals(flowerBean.getSex())) {
            indexAuditingFooterSexIv.setImageResource(R.mipmap.icon_girl_stroke);
            indexAuditingFooterSexIv.setVisibility(View.VISIBLE);
        } else {
            indexAuditingFooterSexIv.setVisibility(View.GONE);
        }
    }

    /**
     * Expects a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it only to the
     * outer footer RelativeLayout, not to this holder's other views.
     */
    public void setVisibility(int type) {
        index_auditing_footer_rl.setVisibility(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.footer_index_auditing;
    }

    @OnClick(R.id.index_auditing_footer_bg)
    void onFlowerIvClick() {
        FlowerRankActivity.start(mContext, FlowerRankActivity.class);
    }

    @OnClick(R.id.index_auditing_footer_iv_rl)
    void onAvatarClick() {
        // Passes whatever uid the last refreshView stored, which may still be null if no data has
        // been bound yet.
        PlayerActivity.start(mContext,userId);
    }
}
