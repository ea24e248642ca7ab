/*
 * Shows a one-time guide overlay after the user's first right or left swipe on a card. checkShow
 * reads a flag for that swipe direction from SPUtil. While the flag still holds "0", it calls show
 * to fill in the avatars and text for the LIKE or NO_LIKE style, then writes "1" so that later
 * swipes in that direction hide the view instead. Fields are filled by
 * FirstSlideGuideView_ViewBinding, and tapping the inner layout hides the overlay again.
 */
package com.syroria.app.fragment.index.card;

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
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.syroria.app.widget.pageCard.PageCardView;
import com.makeramen.roundedimageview.RoundedImageView;

public class FirstSlideGuideView extends BaseCustomViewGroup {
    /**
     * Preference keys, one per swipe direction, so the two guides are tracked separately: having
     * seen the like guide does not suppress the skip guide.
     */
    private static final String FULL_SCREEN_LIKE_GUIDE="full_screen_like_guide";
    private static final String FULL_SCREEN_NO_LIKE_GUIDE="full_screen_no_like_guide";
    /**
     * Flag values stored under those keys. UN is also the read default, so a key never written
     * reads as not yet shown.
     */
    private static final String SHOW="1";
    private static final String UN="0";
    @BindView(R.id.user_avatar_iv)
    RoundedImageView userAvatarIv;
    @BindView(R.id.friend_avatar_iv)
    RoundedImageView friendAvatarIv;
    @BindView(R.id.friend_shadow_iv)
    RoundedImageView friendShadowIv;
    @BindView(R.id.img_love_iv)
    ImageView imgLoveIv;
    @BindView(R.id.find_friend_guide_tv_title)
    TextView findFriendGuideTvTitle;
    @BindView(R.id.find_friend_guide_tv_des)
    TextView findFriendGuideTvDes;
    @BindView(R.id.custom_view_find_friend_guide_ll)
    LinearLayout customViewFindFriendGuideLl;
    @BindView(R.id.content_rl)
    LinearLayout contentRl;

    public FirstSlideGuideView(Context context) {
        super(context);
    }

    public FirstSlideGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstSlideGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Picks which title and description apply, and whether the heart image or the shadow image is
     * visible.
     */
    public enum Style {
        LIKE, NO_LIKE
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_find_friend_guide;
    }

    @Override
    protected void init() {
        // Swallows clicks on the overlay
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * For Slide.RIGHT the listener hears true when the guide is shown and false when it is hidden;
     * for any other slide the listener is never called. Example: on the first right swipe the flag
     * reads "0", so showGuide(true) runs, the LIKE guide appears and the flag becomes "1". On the
     * second right swipe the flag reads "1", so showGuide(false) runs and the view goes GONE.
     */
    public void checkShow(PageCardView.Slide slide, String avatar, onGuideListener listener) {

        if (slide == PageCardView.Slide.RIGHT) {
            if (SPUtil.getString(FULL_SCREEN_LIKE_GUIDE,UN).equals(UN)) {
                if(listener!=null){
                    listener.showGuide(true);
                }
                show(avatar, Style.LIKE);
                SPUtil.setString(FULL_SCREEN_LIKE_GUIDE,SHOW);
            }else{
                if(listener!=null){
                    listener.showGuide(false);
                }
                setVisibility(GONE);
            }
        } else {
            if (SPUtil.getString(FULL_SCREEN_NO_LIKE_GUIDE,UN).equals(UN)) {
                show(avatar, Style.NO_LIKE);
                SPUtil.setString(FULL_SCREEN_NO_LIKE_GUIDE,SHOW);
            }else{
                setVisibility(GONE);
            }
        }
    }

    /**
     * Loads the passed friend avatar and the current user's avatar from UserUtil. LIKE shows the
     * heart and hides the shadow, and NO_LIKE does the reverse. INVISIBLE rather than GONE keeps
     * the hidden image's space in the layout.
     */
    private void show(String avatar, Style style) {
        setVisibility(VISIBLE);
        ImageHelper.getInstance().load(avatar, friendAvatarIv);
        ImageHelper.getInstance().load(UserUtil.getAvatar(), userAvatarIv);
        if (style == Style.LIKE) {
            findFriendGuideTvTitle.setText("你已右滑加Ta为好友");
            findFriendGuideTvDes.setText("查看最近添加好友，约Ta聊天玩游戏");
            friendShadowIv.setVisibility(INVISIBLE);
            imgLoveIv.setVisibility(VISIBLE);
        } else {
            findFriendGuideTvTitle.setText("你已左滑跳过Ta");
            findFriendGuideTvDes.setText("放心，对方不会知道");
            friendShadowIv.setVisibility(VISIBLE);
            imgLoveIv.setVisibility(INVISIBLE);
        }
    }


    /**
     * Only the inner layout closes the guide; taps elsewhere on the overlay reach the empty
     * listener set in init.
     */
    @OnClick(R.id.custom_view_find_friend_guide_ll)
    public void onViewClicked() {
        setVisibility(GONE);
    }


    /**
     * Called only on right swipes; true means the guide was just shown, false means it was already
     * seen and is hidden.
     */
    public interface onGuideListener {
        void showGuide(boolean isLiked);
    }
}
