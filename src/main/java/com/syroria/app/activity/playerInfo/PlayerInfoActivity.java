/*
 * Loads one player's profile by uid and fills the avatar, uid, nickname, sex and location rows.
 * init reads the uid extra and asks HttpHelper to load the player data through this screen's
 * presenter. On success it stores the data bean, writes it into the views and reveals the content
 * container. Tapping the avatar row opens PlayerAvatarActivity with the large avatar URL taken
 * from the stored bean.
 */
package com.syroria.app.activity.playerInfo;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * uid 通过Intent.putExtra传递
 */

public class PlayerInfoActivity extends ExtraBaseActivity {

    @BindView(R.id.player_info_iv)
    RoundedImageView playerInfoIv;
    @BindView(R.id.player_info_avatar_rl)
    RelativeLayout playerInfoAvatarRl;
    @BindView(R.id.player_info_uid_tv)
    TextView playerInfoUidTv;
    @BindView(R.id.player_info_uid_rl)
    RelativeLayout playerInfoUidRl;
    @BindView(R.id.player_info_nick_tv)
    TextView playerInfoNickTv;
    @BindView(R.id.player_info_nick_rl)
    RelativeLayout playerInfoNickRl;
    @BindView(R.id.player_info_sex_tv)
    TextView playerInfoSexTv;
    @BindView(R.id.player_info_sex_rl)
    RelativeLayout playerInfoSexRl;
    @BindView(R.id.player_info_location_tv)
    TextView playerInfoLocationTv;
    @BindView(R.id.player_info_location_rl)
    LinearLayout playerInfoLocationRl;
    /**
     * Callers must put the uid under this same constant, because init reads the extra with it.
     */
    public static final String UID = "";
    @BindView(R.id.player_info_ll)
    LinearLayout playerInfoLl;
    /**
     * Set by the load callback and read by the avatar click handler to get the large avatar URL.
     */
    private PlayerHomeEntity.DataBean data;


    @Override
    protected void init() {
        setNavTitle("TA的资料");
        String uid = getIntent().getStringExtra(UID);
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(uid, 1, ""), presenter,
                new LoadListener<PlayerHomeEntity>() {
                    @Override
                    public void onSuccess(String tag, PlayerHomeEntity bean) {
                        data = bean.getData();
                        setData(bean.getData());
                    }
                });

    }

    private void setData(PlayerHomeEntity.DataBean bean) {
        ImageHelper.getInstance().loadCirImage(bean.getAvatar(), playerInfoIv);
        playerInfoUidTv.setText(bean.getUid());
        playerInfoNickTv.setText(bean.getNickname());
        playerInfoSexTv.setText(getSex(bean.getSex()));
        // Two spaces separate the parts, so province "A" and city "B" show as "A  B".
        playerInfoLocationTv.setText(bean.getProvince() + "  " + bean.getCity());
        // Made visible only after every field has been filled.
        playerInfoLl.setVisibility(View.VISIBLE);
    }

    private String getSex(String sex) {
        // Maps "1" to 男 and "2" to 女; "0" and any other code give an empty string.
        switch (sex) {
            case "0":
                return "";
            case "1":
                return  "男";
            case "2":
                return "女";
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_info;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return new PlayerInfoActivityPresenterImpl(this);
    }

    //点击了头像
    @OnClick(R.id.player_info_avatar_rl)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Passes the big avatar, not the one shown in the row, under the key that
        // PlayerAvatarActivity reads.
        intent.putExtra("avatar",data.getAvatarBig());
        start(self,intent,PlayerAvatarActivity.class);
    }
}
