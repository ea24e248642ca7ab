/*
 * Shows a player's avatar at full size in a zoomable photo view, using the image URL passed in the
 * "avatar" intent extra; the screen has no presenter.
 */
package com.syroria.app.activity.playerInfo;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.widget.photoview.PhotoView;

public class PlayerAvatarActivity extends ExtraBaseActivity {

    @BindView(R.id.activity_player_avatar_iv)
    PhotoView activityPlayerAvatarIv;

    @Override
    protected void init() {
        setNavTitle("头像");
        String url = getIntent().getStringExtra("avatar");
        // If the extra is absent, the URL is null and is handed to the image helper as is.
        ImageHelper.getInstance().loadOriginalImg(url,activityPlayerAvatarIv,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_avatar;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }
}
