/*
 * A toolbar made of a back button, an emoji title, an avatar, a name, add-friend controls,
 * right-hand buttons and a shadow. Most members just return the bound views so the host screen can
 * configure them itself. setData reads only two flags from a ToolBarConfig: whether the back
 * button finishes the activity and whether it is shown. ToolBarConfig is a chainable settings
 * holder whose other values are only exposed through getters.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class IMToolBar extends BaseCustomViewGroup<IMToolBar.ToolBarConfig> {

    @BindView(R.id.custom_actionbar_back_btn)
    ImageButton customActionbarBackBtn;
    @BindView(R.id.custom_actionbar_title)
    EmojiconTextView customActionbarTitle;
    @BindView(R.id.custom_actionbar_img)
    RoundedImageView customActionbarImg;
    @BindView(R.id.custom_actionbar_name)
    TextView customActionbarName;
    @BindView(R.id.custom_actionbar_add_friend)
    TextView customActionbarAddFriend;
    @BindView(R.id.add_friend_sec_btn)
    ImageView addFriendSecBtn;
    @BindView(R.id.add_friend_ll)
    LinearLayout addFriendLl;

    /**
     * Returns the root layout bound from custom_actionbar_parent.
     */
    public RelativeLayout getCustom_actionbar_parent() {
        return custom_actionbar_parent;
    }

    @BindView(R.id.custom_actionbar_right_imagebtn)
    ImageButton rightImageBtn;//右边图片按钮

    @BindView(R.id.custom_action_bar_title_des)
    TextView titleDesTv;//标题描述

    @BindView(R.id.custom_actionbar_right_btn)
    Button rightBtn;//右边按钮
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;//右边图标

    @BindView(R.id.custom_actionbar_parent)
    RelativeLayout custom_actionbar_parent;
    @BindView(R.id.custom_actionbar_shadow)
    ImageView custom_actionbar_shadow;

    public ImageView getCustomActionbarImg() {
        return customActionbarImg;
    }

    public TextView getCustomActionbarName() {
        return customActionbarName;
    }

    @Override
    public String getTransitionName() {
        return super.getTransitionName();
    }

    public TextView getCustomActionbarAddFriend() {
        return customActionbarAddFriend;
    }

    public ImageView getAddFriendSecBtn() {
        return addFriendSecBtn;
    }

    public IMToolBar(Context context) {
        super(context);
    }


    public IMToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
    }


    public ImageView getTitleRightIv() {
        return titleRightIv;
    }

    @Override
    public void setData(ToolBarConfig data) {
        // When the flag is true, the back button finishes the host activity. The cast to
        // BaseActivity happens at click time, so any other context type throws ClassCastException
        // then. When the flag is false, nothing is attached here and any listener set earlier
        // stays in place.
        if (data.getHasClick()) {
            customActionbarBackBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) mContext).finishActivity();
                }
            });
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout around it does not
        // shift.
        if (data.getShowBackBtn()) {
            customActionbarBackBtn.setVisibility(VISIBLE);
        } else {
            customActionbarBackBtn.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.im_tool_bar;
    }

    public ImageButton getBackBtn() {
        return customActionbarBackBtn;
    }


    public void setNavTitle(String title) {
        customActionbarTitle.setText(title);
    }

    public TextView getToolBarTitle() {
        return customActionbarTitle;
    }

    /**
     * strid must be a string resource id; any other int throws Resources.NotFoundException.
     */
    public void setNavTitle(int strid) {
        customActionbarTitle.setText(strid);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public Button getRightBtn() {
        return rightBtn;
    }


    /**
     * This makes the button visible and replaces its click listener; nothing here hides it again.
     */
    public void setRightImageBtn(int imageId, OnClickListener onClickListener) {
        rightImageBtn.setVisibility(VISIBLE);
        rightImageBtn.setImageResource(imageId);
        rightImageBtn.setOnClickListener(onClickListener);
    }


    /**
     * Expects one of View's visibility constants: VISIBLE, INVISIBLE or GONE.
     */
    public void setAddfriendVisible(int visibility) {
        customActionbarAddFriend.setVisibility(visibility);
    }

    public TextView getTitleDesTv() {
        return titleDesTv;
    }

    public ImageButton getRightImageBtn() {
        return rightImageBtn;
    }

    /**
     * @return 用于隐藏阴影
     */
    public ImageView getShadowView() {
        return custom_actionbar_shadow;
    }

    /**
     * Defaults: the back button is shown and finishes the activity, hasSteepTheme is false and
     * needSteepBar is true.
     */
    public static class ToolBarConfig {
        /**
         * Because this field is public, it can also be set directly, without going through
         * setShowBackBtn.
         */
        public boolean showBackBtn = true;
        private boolean hasBtnClick = true;
        private boolean hasSteepTheme = false;
        private SteepToolBar steepToolBar;
        private boolean needSteepBar = true;

        public boolean getShowBackBtn() {
            return showBackBtn;
        }

        public ToolBarConfig setShowBackBtn(boolean showBackBtn) {
            this.showBackBtn = showBackBtn;
            return this;
        }

        /**
         * This getter is private, but setData in the outer class can still call it, because nested
         * classes share private access.
         */
        private boolean getHasClick() {
            return hasBtnClick;
        }

        /**
         * The value decides whether setData attaches the listener that finishes the activity to
         * the back button.
         */
        public ToolBarConfig setHasClick(boolean hasTitle) {
            hasBtnClick = hasTitle;
            return this;
        }

        /**
         * Resets only three flags; needSteepBar and steepToolBar keep whatever values they had.
         */
        public ToolBarConfig defaultConfig() {
            hasBtnClick = true;
            showBackBtn = true;
            hasSteepTheme = false;
            return this;
        }

        public boolean isHasSteepTheme() {
            return hasSteepTheme;
        }

        public boolean isNeedSteepBar() {
            return needSteepBar;
        }

        public ToolBarConfig setHasSteepTheme(boolean hasSteepTheme) {
            this.hasSteepTheme = hasSteepTheme;
            return this;
        }

        public ToolBarConfig setNeedSteepBar(boolean needSteepBar) {
            this.needSteepBar = needSteepBar;
            return this;
        }

        public SteepToolBar getSteepToolBar() {
            return steepToolBar;
        }

        public ToolBarConfig setSteepToolBar(SteepToolBar steepToolBar) {
            this.steepToolBar = steepToolBar;
            return this;
        }

        /**
         * Returns the same mutable instance, so the config can still be changed after Build is
         * called.
         */
        public ToolBarConfig Build() {
            return this;
        }
    }

}
