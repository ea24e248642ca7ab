/*
 * Wraps an EclipseTextView that shows text cut to a limited height, plus a "more" control drawn as
 * an icon, a text label or both, depending on moreMode. bindView passes the text to the
 * EclipseTextView, whose callback reports whether truncation happened; showEclipseMode then either
 * shows the expand control or hides every control. Taps on the text or any control switch between
 * expand, which shows the full text with collapse controls, and collapse, which truncates again
 * through setEclipseText. The flags expanded and showMoreIcon, together with moreMode and the
 * drawable ids, are the state these methods share. setMoreMode and the drawable and string setters
 * only affect later calls to showExpandIcon or showCollapseIcon.
 */
package com.syroria.module_virtualApp.business.gamedetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.lib_widget.text.EclipseTextView;
import com.syroria.module_virtualApp.R;
import com.framework.utils.DensityUtils;
import com.framework.utils.UMengEventUtils;
import com.framework.utils.ViewUtils;

/**
 * 简易的可展开TextView.
 */

public class GameExpandableTextView extends RelativeLayout implements View.OnClickListener {

    public static final int MODE_ICON = 1; //更多(仅限图标
    public static final int MODE_TEXT = 2; //更多(仅限文本
    public static final int MODE_BOTH = 3; //更多(文本+图标

    /**
     * Takes one of MODE_ICON, MODE_TEXT or MODE_BOTH; any other value is handled by the text-only
     * branches of the show methods.
     */
    private int moreMode = MODE_ICON;  //默认展示图标

    private int expandDrawableId; //可展开时显示的Icon
    private int collapseDrawableId; //可收起时显示的Icon

    private ImageView iconMore; //更多(图标向下)
    private ImageView iconMore2; //更多(图标向上)

    private int iconMarginRight; //icon右边距
    private int iconMarginBottom; //icon底部间距

    private TextView tvMore; //  更多
    private TextView tvMore2; //  更多2

    private RelativeLayout iconMoreBg; //更多背景
    private View viewMask;  //展开textView底部的蒙版
    private EclipseTextView contentText;
    private CharSequence mMessage;
    private int iconBackgroundId = R.color.yw_00000000;
    /**
     * True after expand has run its runnable; onClick reads it to choose between collapsing and
     * expanding.
     */
    private boolean expanded = false;
    /**
     * Set only by showEclipseMode; while false, taps do nothing.
     */
    private boolean showMoreIcon = false; // 是否需要展示“全部”或者图标

    private boolean eclipseEnabled = true; //是否省略展示
    /**
     * ORed into every truncation callback result, so the more control appears even when the text
     * fits.
     */
    private boolean forceShowMore = false;

    private int expandStringId = R.string.expand; //“展开”或"全部"
    /**
     * Nothing in this class reassigns it, so the last-line width check always runs in
     * showCollapseIcon.
     */
    private boolean lastLineCheck = true; //收起时是否按文本最后一行的剩余宽度决定图标位置

    public GameExpandableTextView(Context context) {
        this(context, null);
    }

    public GameExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setMoreEnable(boolean canClick)
    {
        tvMore.setEnabled(canClick);
        contentText.setEnabled(canClick);
        iconMoreBg.setEnabled(canClick);
        iconMore2.setEnabled(canClick);
    }

    private void initView() {
        // Inflates into this view and routes clicks from the text, both icons and both labels to
        // this.onClick, which filters them by identity.
        LayoutInflater.from(getContext()).inflate(R.layout.va_gamedetail_view_expanble_textview, this);
        iconMore = (ImageView) findViewById(R.id.icon_more);
        iconMore2 = (ImageView) findViewById(R.id.icon_more_2);
        tvMore = (TextView) findViewById(R.id.tv_more);
        tvMore2 = (TextView) findViewById(R.id.tv_more2);
        iconMoreBg = (RelativeLayout) findViewById(R.id.icon_more_bg);
        viewMask = findViewById(R.id.view_mask);
        expandDrawableId = R.mipmap.va_gamedetail_view_more_down;
        collapseDrawableId = R.mipmap.va_gamedetail_view_more_up;
        contentText = (EclipseTextView) findViewById(R.id.tvText);
        contentText.setIncludeFontPadding(false);
        contentText.setOnClickListener(this);
        iconMoreBg.setOnClickListener(this);
        iconMore2.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvMore2.setOnClickListener(this);
        //扩大点击范围
        ViewUtils.expandViewTouchDelegate(iconMoreBg,16,16,16,16);
        // Enlarges the touch areas of both icon hosts by 16 on each side.
        ViewUtils.expandViewTouchDelegate(iconMore2,16,16,16,16);
    }

    /**
     * 设置展开文本时可显示的Icon
     *
     * @param drawableId
     */
    public void setExpandDrawableId(int drawableId) {
        expandDrawableId = drawableId;
        iconMore.setImageResource(expandDrawableId);
    }

    /**
     * 设置收起文本时可显示的Icon
     *
     * @param drawableId
     */
    public void setCollapseDrawableId(int drawableId) {
        collapseDrawableId = drawableId;
        iconMore2.setBackgroundResource(iconBackgroundId);
    }

    /**
     * 设置状态为“展开”或者“全部”
     *
     * @param stringId
     */
    public void setExpandStringId(int stringId) {
        expandStringId = stringId;
        tvMore.setText(stringId);
    }

    public void bindView(CharSequence message) {
        bindView(message, true, false, null);
    }

    public void bindView(CharSequence message, EclipseTextView.EclipseCallback callback) {
        bindView(message, true, false, callback);
    }

    public void bindView(final CharSequence message, boolean eclipseEnabled, boolean forceShowMore,
            final EclipseTextView.EclipseCallback callback) {
        // Both flags are stored because onClick and the callbacks read them later, not only during
        // this call.
        this.eclipseEnabled = eclipseEnabled;
        this.forceShowMore = forceShowMore;
        mMessage = message;
        if (eclipseEnabled) {
            // 这里说下，第三个判断callback在不要更多按钮时候，外面业务可以手动在回调里面判断是否需要展示“收起”
            contentText.setEclipseText(mMessage, new EclipseTextView.EclipseCallback() {
                @Override
                public void isShowMoreIcon(boolean isShow) {
                    // Runs when EclipseTextView reports its result, so the controls are set after
                    // truncation is measured, not during bindView.
                    showEclipseMode(isShow || GameExpandableTextView.this.forceShowMore);
                    if (null != callback) {
                        callback.isShowMoreIcon(isShow || GameExpandableTextView.this.forceShowMore);
                    }
                }
            });
            // A new bind always starts collapsed.
            expanded = false;
        } else {
            // With truncation off, the full text is shown and the icon host hidden; expanded and
            // showMoreIcon keep their old values, but onClick ignores taps because eclipseEnabled
            // is false.
            contentText.setMaxLines(Integer.MAX_VALUE);
            contentText.setText(mMessage);
            iconMoreBg.setVisibility(View.GONE);
        }
    }

    public void setListener(OnClickListener listener) {
        // Replaces the toggle listener on the text, iconMoreBg, iconMore2 and this view, so those
        // stop expanding and collapsing; tvMore and tvMore2 still call this.onClick.
        if (null != listener) {
            contentText.setOnClickListener(listener);
            iconMoreBg.setOnClickListener(listener);
            iconMore2.setOnClickListener(listener);
            this.setOnClickListener(listener);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == contentText || v == iconMoreBg || v == iconMore2 || v == tvMore || v == tvMore2) {
            // Toggling needs both truncation enabled and a more control currently offered.
            if (eclipseEnabled && showMoreIcon) {
                if (expanded) { //如果是展开模式，则收起
                    collapse();
                } else {
                    expand(true);
                    // expandEventSent is never reset, so the event fires at most once per view
                    // instance, even across rebinds.
                    if (!TextUtils.isEmpty(expandUmengEvent) && !expandEventSent) {
                        expandEventSent = true;
                        UMengEventUtils.onEvent(expandUmengEvent);
                    }
                }
            }
        }
    }

    //更多按钮的统计事件；
    private String expandUmengEvent;
    private boolean expandEventSent = false;

    public void setExpandUmengEvent(String expandUmengEvent) {
        this.expandUmengEvent = expandUmengEvent;
    }

    public void showEclipseMode(boolean showMoreIcon) {
        // Showing the control resets expanded, so the next tap expands.
        this.showMoreIcon = showMoreIcon;
        if (this.showMoreIcon) { //出现更多按钮
            expanded = false;
            showExpandIcon();
        } else { //不出现更多按钮
            viewMask.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            iconMoreBg.setVisibility(View.GONE);
            iconMore2.setVisibility(View.GONE);
            tvMore2.setVisibility(View.GONE);
        }
    }

    public void expand(final boolean expand) {
        // Full text with collapse controls; the trailing lines override whatever showCollapseIcon
        // set for iconMoreBg and the mask.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                contentText.setMaxLines(Integer.MAX_VALUE);
                contentText.setText(mMessage);
                expanded = true;
                showCollapseIcon(); //显示“收起”文本
                // Example: MODE_ICON with expand true, or any call in MODE_BOTH, shows the icon
                // host; MODE_ICON with expand false, and MODE_TEXT, hide it.
                iconMoreBg.setVisibility((expand && moreMode == MODE_ICON)
                        || moreMode == MODE_BOTH ? View.VISIBLE : View.GONE);
                viewMask.setVisibility(View.GONE);
            }
        };
        // While EclipseTextView is still truncating, the runnable is posted so it runs after that
        // pending work and is not undone by it.
        if (contentText.isEclipsing()) {
            contentText.post(runnable);
        } else {
            runnable.run();
        }
    }

    //显示“收起”文本
    public void showCollapseIcon() {
        if (moreMode == MODE_ICON || moreMode == MODE_BOTH) { //展示图标
            // If contentText reports that its last line does not leave more than 13dp, the
            // collapse icon goes into iconMore2 with a 9dp right margin, and iconMoreBg is hidden;
            // otherwise iconMoreBg with iconMore is used.
            if (lastLineCheck && !contentText.isLastLineRemainMoreThan(DensityUtils.dip2px(getContext(),
                    13f))) {
                ((RelativeLayout.LayoutParams) iconMore2.getLayoutParams())
                        .setMargins(0, 0, DensityUtils.dip2px(getContext(), 9f), 0);
                iconMore2.setVisibility(View.VISIBLE);
                iconMore2.setImageResource(collapseDrawableId);
                iconMore.setVisibility(View.GONE);
                iconMoreBg.setVisibility(View.GONE);

            } else {
                iconMoreBg.setVisibility(View.VISIBLE);
                iconMore.setVisibility(View.VISIBLE);
                iconMore.setImageResource(collapseDrawableId);
                iconMoreBg.setBackgroundResource(iconBackgroundId);
                iconMore2.setVisibility(View.GONE);
            }

            // Only MODE_BOTH keeps the label, switching its text to the collapse string.
            if (moreMode != MODE_BOTH) {
                tvMore.setVisibility(View.GONE);
            } else {
                tvMore.setText(getContext().getResources().getString(R.string.collapse)); //更新“展开”为“收起”
            }
            tvMore2.setVisibility(GONE);
            applyIconMargin();

        } else { //纯文本展示
            iconMore2.setVisibility(View.GONE);
            iconMore.setVisibility(View.GONE);
            iconMoreBg.setVisibility(View.GONE);

            // Text mode makes the same choice with a 15sp threshold: tvMore2 when the last line is
            // tight, tvMore otherwise.
            if (lastLineCheck && !contentText.isLastLineRemainMoreThan(DensityUtils.sp2px(getContext(),
                    15f))) {
                tvMore.setVisibility(View.GONE);
                tvMore2.setVisibility(VISIBLE);
                tvMore2.setText(getContext().getResources().getString(R.string.collapse)); //更新“展开”为“收起”
            } else {
                tvMore2.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMore.setText(getContext().getResources().getString(R.string.collapse)); //更新“展开”为“收起”
            }
        }
    }


    //显示”更多“文本
    public void showExpandIcon() {
        // Icon modes show iconMore with the expand drawable inside iconMoreBg; text mode shows
        // only tvMore with expandStringId.
        if (moreMode == MODE_ICON || moreMode == MODE_BOTH) { //展示图标
            iconMore2.setVisibility(View.GONE);
            iconMore.setVisibility(View.VISIBLE);
            iconMoreBg.setVisibility(View.VISIBLE);
            tvMore2.setVisibility(View.GONE);
            iconMore.setImageResource(expandDrawableId);
            iconMoreBg.setBackgroundResource(iconBackgroundId);
            if (moreMode != MODE_BOTH) {
                tvMore.setVisibility(View.GONE);
            } else {
                tvMore.setText(getContext().getResources().getString(expandStringId)); //更新为“展开”
            }
            applyIconMargin();
        } else { //纯文本展示
            iconMore2.setVisibility(View.GONE);
            iconMore.setVisibility(View.GONE);
            iconMoreBg.setVisibility(View.GONE);
            tvMore2.setVisibility(View.GONE);
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText(getContext().getResources().getString(expandStringId)); //更新为“展开”
        }
    }


    public void collapse() { //收起文本
        // Truncation is redone from mMessage, and the callback settles the controls through
        // showEclipseMode.
        contentText.setEclipseText(mMessage, new EclipseTextView.EclipseCallback() {
            @Override
            public void isShowMoreIcon(boolean isShow) {
                showEclipseMode(isShow || forceShowMore);
            }
        });
        // The mask shows at once, before the callback; if the callback reports no truncation,
        // showEclipseMode hides it again.
        viewMask.setVisibility(View.VISIBLE);
    }

    public EclipseTextView getTextView() {
        return contentText;
    }

    public View getMoreIconView() {
        return iconMoreBg;
    }

    public void setIconMargin(int right, int bottom) {
        iconMarginRight = right;
        iconMarginBottom = bottom;
        applyIconMargin();
    }

    public void setViewMaskRightMargin(final int rightMargin) {
        // Non-positive margins are ignored, so this method cannot clear an earlier margin.
        if (viewMask == null || rightMargin <= 0) {
            return;
        }

        viewMask.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewMask.getLayoutParams();
                // The margin is applied in a posted runnable once the view has layout params; the
                // bottom margin is a fixed -4dp.
                layoutParams.setMargins(0, 0, rightMargin, DensityUtils.dip2px(getContext(), -4f));
                viewMask.setLayoutParams(layoutParams);
            }
        });

    }

    private void applyIconMargin() {
        // Runs only when either margin is positive, so setting both to 0 leaves earlier margins in
        // place.
        if ((iconMarginRight > 0 || iconMarginBottom > 0) && iconMoreBg != null) {
            iconMoreBg.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconMoreBg.getLayoutParams();
                    layoutParams.setMargins(0, 0, iconMarginRight, iconMarginBottom);
                    iconMoreBg.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * 展示模式
     *
     * @param mode
     */
    public void setMoreMode(int mode) {
        moreMode = mode;
        // Only MODE_TEXT changes the mask background; switching to another mode later does not
        // restore it.
        if (moreMode == MODE_TEXT) {
            viewMask.setBackgroundResource(R.drawable.va_gamedetail_shape_expand_textview_mask_tvmode);
        }
    }
}
