/*
 * Shows a bottom-anchored list of tappable options, built at show time from OptionItem objects.
 * show clears the container, inflates one row per item, inserts a divider wherever the group id
 * changes between neighbours, and gives each row the item's id so onClick can report it. A logo
 * comes either from a drawable resource or from a caller-supplied LogoLoader given a string,
 * depending on which sub-interface the item implements. initView configures the window once:
 * bottom gravity, an animation style looked up by name, and cancel on outside touch.
 */
package com.syroria.lib_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.gamedetail.DensityHelper;
import app.gamedetail.TextViewUtils2;

/**
 * 底部滑出的选项框
 */
public class OptionDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Receives the id of the tapped row. The dialog does not dismiss itself on a tap, so the
     * listener decides.
     */
    public interface OptionItemClickListener {
        void onItemClick(int id);
    }

    /**
     * Called once for each LogoOptionItem during show, with the item's logo string and that row's
     * ImageView; the loading itself is up to the implementer.
     */
    public interface LogoLoader {
        void loadLogo(String logoSign, ImageView target);
    }

    private LinearLayout mOptionsContainer;
    private OptionItemClickListener mItemClickListener;
    protected TextView mTvTitle;

    public OptionDialog(Context context) {
        super(context,R.style.Theme_Dialog);
        initView();
    }


    public void setOnOptionItemClickListener(OptionItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void show(String title, ArrayList<LogoIdOptionItem> options) {


        // A null loader is enough here, because resource logos are set directly.
        show(title,options,null);
    }

    public <T extends OptionItem> void show(String title, ArrayList<T> options,LogoLoader logoLoader) {
        // A null list returns without showing anything; an empty list shows the dialog with only
        // the title.
        if (options == null) {
            return;
        }

        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            TextViewUtils2.setViewHtmlText(mTvTitle, title);
        }
        else {
            mTvTitle.setVisibility(View.GONE);
        }


        // Clearing first keeps rows from an earlier show from piling up.
        mOptionsContainer.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            T option = options.get(i);


            final int devider_margin = DensityHelper.dip2px(getContext(),13f);
            // A divider depends only on the item before it, so a group must be contiguous.
            // Example: group ids 1,1,2,1 give dividers before the third row and before the fourth.
            if (i != 0 && option.getGroupId() != options.get(i - 1).getGroupId()) {
                View devider = new View(getContext());
                devider.setBackgroundColor(getContext().getResources().getColor(R.color.hui_ececec));
                // The divider is 1 pixel high and full width, with 13 dip of margin above and
                // below.
                LinearLayout.LayoutParams devider_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                devider_params.setMargins(0, devider_margin, 0, devider_margin);
                mOptionsContainer.addView(devider, devider_params);
            }

            View option_v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_option_item, null);
            // The row id is the item id that onClick hands to the listener, so two items with the
            // same id cannot be told apart.
            option_v.setId(option.getId());
            option_v.setOnClickListener(this);

            ImageView logo = (ImageView) option_v.findViewById(R.id.iv_logo);
            TextView content = (TextView) option_v.findViewById(R.id.tv_content);
            TextViewUtils2.setViewHtmlText(content, option.getText());

            //分出LogoId和Logo
            if (option instanceof LogoIdOptionItem) {
                // A resource-backed item sets its image directly. A URL-backed item needs the
                // loader; without one, or for an item implementing neither sub-interface, the row
                // keeps the layout's default image.
                logo.setImageResource(((LogoIdOptionItem) option).getLogoId());
            }
            else if (option instanceof LogoOptionItem) {
                String logoUrl = ((LogoOptionItem) option).getLogo();
                if (logoLoader != null) {
                    logoLoader.loadLogo(logoUrl, logo);
                }
            }

            mOptionsContainer.addView(option_v);
        }


        // The dialog appears only after every row has been added.
        super.show();
    }

    /**
     * 选项的分组、id 和文字
     */
    public interface OptionItem {
        public int getGroupId();
        public int getId();
        public String getText();
    }

    /**
     * 当创建option时，logo来自图片源
     */
    public interface LogoOptionItem extends OptionItem {
        public String getLogo();
    }

    /**
     * 当创建option时，logo来自资源文件
     */
    public interface LogoIdOptionItem extends OptionItem {
        public int getLogoId();
    }


    /**
     * 当使用该方法创建option item时，用R.id.iv_logo组件来显示他
     */
    public static class ResourceOptionItem implements LogoIdOptionItem {

        /**
         * Plain value holder whose package-visible fields are set only by the constructor.
         */
        int mGroupId;
        int mId;
        int mLogoId;
        String mText;

        public ResourceOptionItem(int group,int id,int logoId,String text) {
            mGroupId = group;
            mId = id;
            mLogoId = logoId;
            mText = text;
        }

        @Override
        public int getLogoId() {
            return mLogoId;
        }

        @Override
        public int getGroupId() {
            return mGroupId;
        }

        @Override
        public int getId() {
            return mId;
        }

        public String getText() {
            return mText;
        }
    }

    /**
     * 当使用本方法创建option item时，将图片url交给loader来显示
     */
    public static class UrlOptionItem implements LogoOptionItem {
        int mGroupId;
        int mId;
        String mLogo;
        String mText;

        public UrlOptionItem(int group,int id,String logo,String text) {
            mGroupId = group;
            mId = id;
            mLogo = logo;
            mText = text;
        }

        @Override
        public int getGroupId() {
            return mGroupId;
        }

        @Override
        public int getId() {
            return mId;
        }

        @Override
        public String getLogo() {
            return mLogo;
        }

        @Override
        public String getText() {
            return mText;
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(v.getId());
        }
    }

    protected void initView() {
        View main = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_with_options,null);
        mTvTitle = (TextView)main.findViewById(R.id.tv_title);
        mOptionsContainer = (LinearLayout)main.findViewById(R.id.ll_options);

        // A minimum width far beyond any screen makes the content take the full width the window
        // allows.
        main.setMinimumWidth(10000);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        // Bottom gravity anchors the window to the screen bottom, and onWindowAttributesChanged
        // applies the edited attributes.
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        // The animation style is looked up by name in the app's own package; getIdentifier returns
        // 0 when no such style exists.
        w.setWindowAnimations(getContext().getResources().getIdentifier("Social_Share_Dialog_Animations", "style", getContext().getPackageName()));
        this.setCanceledOnTouchOutside(true);
        this.setContentView(main);
    }
}
