/*
 * Shows a list of tappable options at the bottom of the screen, with an optional HTML title. Each
 * show call clears the list and rebuilds it from the given items. It draws a divider wherever
 * consecutive items change group, and takes each icon from either a drawable id or a loader
 * supplied by the caller. Each option view carries its item's id as its view id, so a click
 * reports that id to the listener; the dialog itself does not dismiss on a click.
 */
package com.dialog;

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

import app.gamedetail.DipUtils;
import app.gamedetail.TextViewUtils2;

/**
 * 带选项列表的Dialog
 */
public class OptionDialog extends BaseDialog implements View.OnClickListener {
    protected TextView mTvTitle;
    private LinearLayout mOptionsLayout;
    private OnOptionItemClickListener mOptionClickListener;

    public OptionDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        initView();
    }
    
    /**
     * Supplied by the caller to put a URL-based logo into the view; the dialog never loads URLs
     * itself.
     */
    public static interface OptionLogoLoader {
        public void loadLogo(String logoURL, ImageView logoView);
    }
    
    public static interface OptionItem {
        public int getGroupId();

        public int getId();

        public String getText();
    }
    
    public static interface LogoOptionItem extends OptionItem  {
        public String getLogo();
    }
    
    public static interface IconOptionItem extends OptionItem  {
        public int getLogoId();
    }

    public static class LogoOption implements LogoOptionItem {
        int mGroupId;
        int mId;
        String mLogo;
        String mText;

        public LogoOption(int groupId, int id, String logo, String text) {
            mGroupId = groupId;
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

    /**
     * Item whose icon is a drawable resource id, set directly on the image view.
     */
    public static class IconOption implements IconOptionItem {
        int mGroupId;
        int mId;
        int mLogoId;
        String mText;

        public IconOption(int groupId, int id, int logoId, String text) {
            mGroupId = groupId;
            mId = id;
            mLogoId = logoId;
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
        public int getLogoId() {
            return mLogoId;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
    
    public void setOnOptionItemClickListener(OnOptionItemClickListener optionClickListener) {
        mOptionClickListener = optionClickListener;
    }

    /**
     * 显示只含本地图标条目的Dialog，不需要logoLoader
     */
    public void show(String titleHtmlText, ArrayList<IconOptionItem> items) {
        // A null loader is fine here because icon items never use it.
        show(titleHtmlText, items, null);
    }
    
    /**
     * 显示Dialog，标题直接为html文本
     * 
     * @param titleHtmlText
     *            标题
     * @param items
     *            item条目
     * @param logoLoader
     *            加载logo的logoLoader
     */
    public <T extends OptionItem> void show(String titleHtmlText, ArrayList<T> items, OptionLogoLoader logoLoader) {
        // A null list returns before anything is shown. An empty list still shows the dialog, with
        // no options.
        if (items == null) {
            return;
        }
        if (!TextUtils.isEmpty(titleHtmlText)) {
            mTvTitle.setVisibility(View.VISIBLE);
            TextViewUtils2.setViewHtmlText(mTvTitle, titleHtmlText);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        mOptionsLayout.removeAllViews();
        for (int i = 0; i < items.size(); ++i) {
            OptionItem item = items.get(i);
            // 分隔线上下的间距
            int padding = DipUtils.dip2px(getContext(), 13.0F);
            /**
             * 两组按钮间，显示一条横线
             */
            // 这一项与上一项不在同一组
            if (i != 0 && item.getGroupId() != items.get(i - 1).getGroupId()) {
                View dividerView = new View(getContext());
                dividerView.setBackgroundColor(getContext().getResources().getColor(R.color.hui_ececec));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                layoutParams.setMargins(0, padding, 0, padding);
                mOptionsLayout.addView(dividerView, layoutParams);
            }

            View optionView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_option_item, null);
            // onClick reads this view id back as the option id, so items with duplicate ids report
            // the same value.
            optionView.setId(item.getId());
            optionView.setOnClickListener(this);
            ImageView logoView = (ImageView) optionView.findViewById(R.id.iv_logo);
            TextView contentView = (TextView) optionView.findViewById(R.id.tv_content);
            TextViewUtils2.setViewHtmlText(contentView, item.getText());
            // IconOptionItem is tested first, so an item that implements both interfaces uses its
            // resource icon. A LogoOptionItem shown with no loader keeps the layout's default
            // image.
            if (item instanceof IconOptionItem) {
                logoView.setImageResource(((IconOptionItem) item).getLogoId());
            } else if (item instanceof LogoOptionItem) {
                String logoURL = ((LogoOptionItem) item).getLogo();
                if (logoLoader != null) {
                    logoLoader.loadLogo(logoURL, logoView);
                }
            }
            mOptionsLayout.addView(optionView);
        }
        super.show();
    }

    /**
     * Reports the view id without dismissing; with no listener set, a tap does nothing.
     */
    @Override
    public void onClick(View optionView) {
        if (mOptionClickListener != null) {
            mOptionClickListener.onItemClick(optionView.getId());
        }
    }

    public interface OnOptionItemClickListener {
        public void onItemClick(int optionId);
    }

    /**
     * Inflates the list layout and sets up the window. The 10000 px minimum width asks for more
     * width than the window gives, bottom gravity places the dialog at the lower edge, and the
     * animation style is looked up by name at run time. Touching outside cancels the dialog.
     */
    protected void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_with_options, null);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        mOptionsLayout = (LinearLayout) contentView.findViewById(R.id.ll_options);

        contentView.setMinimumWidth(10000);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wl);
        window.setWindowAnimations(getContext().getResources().getIdentifier("Social_Share_Dialog_Animations", "style", getContext().getPackageName()));
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
    }
}
