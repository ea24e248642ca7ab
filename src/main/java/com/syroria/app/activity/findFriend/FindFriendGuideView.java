/*
 * Overlay that explains a swipe result. setStyle shows it with the friend's and the current user's
 * avatars and the LIKE or NO_LIKE texts, and a tap on its inner layout hides it again. A show flag
 * tracks whether it is up and is read through getShow. Taps elsewhere on the view are consumed by
 * the empty click listener set in init.
 */
package com.syroria.app.activity.findFriend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.makeramen.roundedimageview.RoundedImageView;

public class FindFriendGuideView extends BaseCustomViewGroup {


    public FindFriendGuideView(Context context) {
        super(context);
    }
    /**
     * Set only by setStyle and onViewClicked, so a visibility change made elsewhere leaves it
     * unchanged.
     */
    private boolean show=false;

    public FindFriendGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFriendGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.user_avatar_iv)
    RoundedImageView userAvatarIv;
    @BindView(R.id.friend_avatar_iv)
    RoundedImageView friendAvatarIv;
    @BindView(R.id.find_friend_guide_tv_title)
    TextView findFriendGuideTvTitle;
    @BindView(R.id.find_friend_guide_tv_des)
    TextView findFriendGuideTvDes;
    @BindView(R.id.custom_view_find_friend_guide_ll)
    LinearLayout customViewFindFriendGuideLl;
    @BindView(R.id.img_love_iv)
    ImageView imgLoveIv;
    @BindView(R.id.friend_shadow_iv)
    RoundedImageView shadowIv;


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_find_friend_guide;
    }

    /**
     * Does nothing; content is supplied through setStyle.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    protected void init() {
        // 拦截点击，防止穿透到下层视图
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    public void setStyle(String frindAvater,Style style){

        setVisibility(VISIBLE);

            ImageHelper.getInstance().load(frindAvater,friendAvatarIv);
            ImageHelper.getInstance().load(UserUtil.getAvatar(),userAvatarIv);

        // Any style other than LIKE, including null, takes the NO_LIKE branch: the shadow avatar
        // is shown and the heart is hidden.
        if (style == Style.LIKE) {
                findFriendGuideTvTitle.setText("你已右滑加Ta为好友");
                findFriendGuideTvDes.setText("查看最近添加好友，约Ta聊天玩游戏");
                shadowIv.setVisibility(INVISIBLE);
                imgLoveIv.setVisibility(VISIBLE);
        } else {
                findFriendGuideTvTitle.setText("你已左滑跳过Ta");
                findFriendGuideTvDes.setText("放心，对方不会知道");
                shadowIv.setVisibility(VISIBLE);
                imgLoveIv.setVisibility(INVISIBLE);
        }
        show=true;



    }

    public enum Style{

        LIKE,NO_LIKE
    }

    public boolean getShow(){
        return show;
    }
    @OnClick(R.id.custom_view_find_friend_guide_ll)
    public void onViewClicked() {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        setVisibility(GONE);
        show=false;
    }
}
