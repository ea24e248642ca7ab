/*
 * Holder for the top of the player home page. refreshView keeps the latest PlayerHomeEntity.
 * Tapping the intimacy label opens IntimacyActivity for that player, passing the player's uid and
 * nickname as the "uid" and "name" extras, and then calls UmengUtil.player_home_close.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.intimacy.IntimacyActivity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PhotoViewPager;
import com.syroria.app.widget.danmu.DanMuKuView;

public class BannerViewHead extends BaseHolder<PlayerHomeEntity, IPlayerPresenter> {
    @BindView(R.id.photo_view_pager)
    PhotoViewPager photoViewPager;
    @BindView(R.id.player_home_intimacy)
    TextView playerHomeIntimacy;
    @BindView(R.id.dan_mu_ku_view)
    DanMuKuView danMuKuView;

    private PlayerHomeEntity entity;

    public BannerViewHead(Context context, IPlayerPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(PlayerHomeEntity entity) {
        this.entity = entity;
    }

    @OnClick(R.id.player_home_intimacy)
    public void onIntimacyViewClicked() {
        Intent intent = new Intent();
        // Needs a prior refreshView: entity stays null until then, and calling getData() on it
        // would throw.
        intent.putExtra("uid", entity.getData().getUid());
        intent.putExtra("name", entity.getData().getNickname());
        IntimacyActivity.start(mContext, intent, IntimacyActivity.class);
        UmengUtil.player_home_close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.banner_view_head;
    }
}
