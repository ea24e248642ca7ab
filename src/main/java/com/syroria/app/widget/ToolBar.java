/*
 * A title bar view whose child views are filled in by ToolBar_ViewBinding and whose layout
 * resource comes from getLayoutID. Callers pass a ToolBarConfig to setData to decide whether the
 * back button shows and whether tapping it finishes the hosting activity. The title, the
 * right-side button or image button and the other parts are then set through the setters, or by
 * fetching the bound views with the getters. Once the binding's unbind runs, every bound field is
 * null, so those views are usable only between binding and unbinding.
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

public class ToolBar extends BaseCustomViewGroup<ToolBar.ToolBarConfig> {
    /**
     * Each annotated field is assigned in ToolBar_ViewBinding from the view with the named id, so
     * the field must stay non-private for that class to write it.
     */
    @BindView(R.id.custom_actionbar_back_btn)
    ImageButton customActionbarBackBtn;
    @BindView(R.id.custom_actionbar_title)
    EmojiconTextView customActionbarTitle;
    @BindView(R.id.custom_actionbar_right_btn)
    Button rightBtn;
    @BindView(R.id.custom_actionbar_shadow)
    ImageView custom_actionbar_shadow;
    @BindView(R.id.custom_actionbar_right_imagebtn)
    ImageButton rightImageBtn;

    @BindView(R.id.custom_actionbar_img)
    RoundedImageView customActionbarImg;
    @BindView(R.id.custom_actionbar_name)
    TextView customActionbarName;
    @BindView(R.id.custom_actionbar_add_friend)
    TextView customActionbarAddFriend;
    @BindView(R.id.custom_actionbar_parent)
    RelativeLayout custom_actionbar_parent;

    @BindView(R.id.custom_action_bar_title_des)
    TextView titleDesTv;
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.add_friend_sec_btn)
    ImageView addFriendSecBtn;
    @BindView(R.id.add_friend_ll)
    LinearLayout addFriendLl;
    @BindView(R.id.right_text)
    TextView rightText;

    public RelativeLayout getCustom_actionbar_parent() {
        return custom_actionbar_parent;
    }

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

    public ToolBar(Context context) {
        super(context);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_actionbar_layout;
    }

    @Override
    protected void init() {

    }

    public ImageView getTitleLeftIv() {
        return titleLeftIv;
    }

    public ImageView getTitleRightIv() {
        return titleRightIv;
    }

    /**
     * Only the back button is configured here; the title and right-side controls are set through
     * their own methods.
     */
    @Override
    public void setData(final ToolBarConfig config) {
        // The click handler casts mContext, so a toolbar whose context is not a BaseActivity
        // throws ClassCastException on the first tap. When hasBtnClick is false no listener is
        // set, and one installed by an earlier call stays in place.
        if (config.getHasClick()) {
            customActionbarBackBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) mContext).finishActivity();
                }
            });
        }
        if (config.getShowBackBtn()) {
            customActionbarBackBtn.setVisibility(View.VISIBLE);
        } else {

            // INVISIBLE rather than GONE keeps the button's space in the layout.
            customActionbarBackBtn.setVisibility(View.INVISIBLE);
        }
    }

    public ImageButton getBackBtn() {
        return customActionbarBackBtn;
    }

    public TextView getRightText() {
        return rightText;
    }

    public void setNavTitle(String title) {
        customActionbarTitle.setText(title);
    }

    public TextView getToolBarTitle() {
        return customActionbarTitle;
    }

    /**
     * This overload resolves a string resource id, so a plain number that is not a resource id
     * throws Resources.NotFoundException.
     */
    public void setNavTitle(int resId) {
        customActionbarTitle.setText(resId);
    }

    /**
     * GONE takes the whole bar out of layout, unlike the INVISIBLE used for the back button.
     */
    public void hide() {
        setVisibility(GONE);
    }


    public Button getRightBtn() {
        return rightBtn;
    }

    /**
     * Each call makes the image button visible and replaces both its icon and its click listener;
     * nothing in this class hides it again.
     */
    public void setRightImageBtn(int resid, OnClickListener listener) {
        rightImageBtn.setVisibility(VISIBLE);
        rightImageBtn.setImageResource(resid);
        rightImageBtn.setOnClickListener(listener);
    }

    public void setAddfriendVisible(int visible) {
        customActionbarAddFriend.setVisibility(visible);

    }

    public TextView getTitleDesTv() {
        return titleDesTv;
    }

    public ImageButton getRightImageBtn() {
        return rightImageBtn;
    }

    public ImageView getShadowView() {
        return custom_actionbar_shadow;
    }

    /**
     * A fluent settings object: every setter returns the same instance so calls chain, and Build
     * returns that instance unchanged rather than a copy. ToolBar.setData reads only showBackBtn
     * and hasBtnClick; the steep-related values are held for callers of their getters.
     */
    public static class ToolBarConfig {
        public boolean showBackBtn = true;
        private boolean hasBtnClick = true;
        private boolean hasSteepTheme = false;
        private boolean needSteepBar = true;


        private SteepToolBar steepToolBar;

        public boolean getShowBackBtn() {
            return showBackBtn;
        }

        public ToolBarConfig setShowBackBtn(boolean showBackBtn) {
            this.showBackBtn = showBackBtn;
            return this;
        }

        /**
         * Although private, ToolBar.setData can call it, because an enclosing class can see the
         * private members of its nested class.
         */
        private boolean getHasClick() {
            return hasBtnClick;
        }

        public ToolBarConfig setHasClick(boolean hasBtnClick) {
            this.hasBtnClick = hasBtnClick;
            return this;
        }

        /**
         * Resets only the click, back-button and steep-theme flags; needSteepBar and steepToolBar
         * keep whatever was set before.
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

        public ToolBarConfig Build() {
            return this;
        }
    }
}
