/*
 * Builds and shows a customized design-library Snackbar over an Activity's content view. It
 * replaces the bar's default children with a RelativeLayout that holds an optional title, a
 * message, a close icon, an action view and a background image. The fluent setters only store
 * settings, and show() reads them all. show() first looks at the instance stored as a tag on the
 * content view and decides, by type priority and content equality, whether to show, drop, replace
 * or queue the request. If it shows, it records itself in that tag. On dismissal the bar removes
 * any wrapper CoordinatorLayout, clears the tag and shows the next queued instance, handing it the
 * rest of the queue.
 */
package com.syroria.lib_widget.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.lib_widget.BaseTextView;
import com.syroria.lib_widget.PartEllipsizeTextView;
import com.syroria.lib_widget.R;
import com.syroria.lib_widget.image.SelectorImageView;
import com.framework.utils.DensityUtils;
import com.framework.utils.KeyboardUtils;
import com.framework.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * SnackBar设置封装
 */
public class SnackBarProvide {
    /**
     * Must be an Activity for show() to work, because show() casts it to find the content view.
     */
    private Context mContext;
    private CharSequence mTitle = "";
    private CharSequence mText = "";
    private int mDuration = 0;
    /**
     * Applied only when show() creates the message view itself, not to a view passed to msg().
     */
    private int maxLines = 2;

    private Type snackType = Type.Normal;
    /**
     * Only the list of the instance currently held in the content view's tag receives waiting
     * requests. Each dequeued instance inherits the remaining list.
     */
    private List<SnackBarProvide> pendingQueue = new ArrayList<>();

    private boolean showCloseBtn;
    private int backgroundRes;
    /**
     * Created once per instance and reused on later show() calls. Its text is set only at
     * creation.
     */
    private BaseTextView titleView;
    private TextView actionTextView;
    private float fontSize;
    private int textColorRes;
    private int lineSpacing;
    private boolean includeFontPadding;
    private ActionCallback callback;
    private ActionCallback closeCallback;
    private int marginLeft;
    private int marginRight;
    private int bottomMargin;
    private int animMarginBottom;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Either the view given to msg() or the one show() creates on its first run. Either way it is
     * kept for later calls.
     */
    private View messageView;
    private View.OnClickListener actionListener;

    /**
     * Set by show() before this instance is stored in the tag, so canShow() can query it for any
     * cached instance.
     */
    private Snackbar mSnackBar;

    private SnackBarProvide(Context context) {
        mContext = context;
    }

    public SnackBarProvide setMaxLine(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public static SnackBarProvide with(@NonNull Context context) {
        return new SnackBarProvide(context);
    }

    /**
     * 默认设置, 可手动覆盖
     */
    public static SnackBarProvide withDefaultStyle(@NonNull Context context) {
        // Side margins of 8dp each are above zero, so show() always wraps the bar in a
        // CoordinatorLayout for this style. The bottom margin of 0 keeps it flush with the content
        // frame.
        SnackBarProvide snackBarProvide = new SnackBarProvide(context);
        snackBarProvide
                .margin(DensityUtils.dip2px(context, 8), DensityUtils.dip2px(context, 8), 0)
                .setAnimMarginBottom(DensityUtils.dip2px(context, 12))

                .padding(
                        DensityUtils.dip2px(context, 14),
                        DensityUtils.dip2px(context, 14),
                        DensityUtils.dip2px(context, 14),
                        DensityUtils.dip2px(context, 14)
                )
                .setIsIncludePadding(false)
                .textLineSpacing(0)
                .textSize(14f)
                .textColor(R.color.yw_de000000)
                .backgroundImage(R.drawable.selector_snackbar_bg)
                .duration(5000);
        return snackBarProvide;
    }

    public SnackBarProvide title(@NonNull CharSequence title) {
        mTitle = title;
        return this;
    }

    public SnackBarProvide text(@NonNull CharSequence text) {
        mText = text;
        return this;
    }

    /**
     * 显示在右边的操作按钮
     */
    public SnackBarProvide actionView(@NonNull TextView actionView) {
        actionTextView = actionView;
        // Applies a listener set earlier, so actionViewListener() and actionView() may be called
        // in either order.
        if (actionListener != null) {
            actionTextView.setOnClickListener(actionListener);
        }
        return this;
    }

    public SnackBarProvide actionView(@NonNull int resId) {
        // Resolves the string resource and builds a default action TextView from it.
        return actionView(mContext.getResources().getString(resId));
    }

    /**
     * 快速创建ActionTextView
     */
    public SnackBarProvide actionView(@NonNull String text) {
        Resources resources = mContext.getResources();
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(resources.getColor(R.color.yw_deff8a01));
        textView.setIncludeFontPadding(false);
        // Routes through actionView(TextView) so any stored click listener is attached.
        actionView(textView);
        return this;
    }

    public SnackBarProvide actionViewListener(@NonNull View.OnClickListener listener) {
        actionListener = listener;
        // Rebinds the current action view, if one exists, so the newest listener wins.
        if (actionTextView != null) {
            actionTextView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 显示时长
     */
    public SnackBarProvide duration(int ms) {
        // Passed unchanged to Snackbar.make(). The field's default of 0 equals
        // Snackbar.LENGTH_LONG.
        this.mDuration = ms;
        return this;
    }

    /**
     * 是否显示关闭按钮
     */
    public SnackBarProvide setIsShowCloseBtn(boolean isShowCloseBtn) {
        this.showCloseBtn = isShowCloseBtn;
        return this;
    }

    public SnackBarProvide backgroundImage(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public SnackBarProvide textColor(int resId) {
        this.textColorRes = resId;
        return this;
    }

    public SnackBarProvide textSize(float size) {
        this.fontSize = size;
        return this;
    }

    public SnackBarProvide textLineSpacing(int px) {
        this.lineSpacing = px;
        return this;
    }

    /**
     * 是否包含padding
     */
    public SnackBarProvide setIsIncludePadding(boolean isIncludePadding) {
        this.includeFontPadding = isIncludePadding;
        return this;
    }

    /**
     * @param type 自定义SnackBar展示类型, 决定优先级和是否传入消息重复提示
     */
    public SnackBarProvide type(Type type) {
        this.snackType = type;
        return this;
    }

    public SnackBarProvide callBack(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 关闭按钮事件回调
     */
    public SnackBarProvide closeCallBack(ActionCallback callback) {
        this.closeCallback = callback;
        return this;
    }

    /**
     * 外布局
     * <p>于FrameLayout之间的距离</p>
     * <p style="color:red">任一参数大于0, 内部会动态添加一个CoordinatorLayout嵌套snackbar</p>
     */

    public SnackBarProvide margin(int left, int right, int bottom) {
        this.marginLeft = left;
        this.marginRight = right;
        this.bottomMargin = bottom;
        return this;
    }

    /**
     * 距离底部的距离
     */
    public SnackBarProvide marginBottom(int bMargin) {
        // Also resets both side margins to 8dp, so calling this after margin() overrides the side
        // values given there.
        this.marginLeft = DensityUtils.dip2px(mContext, 8);
        this.marginRight = DensityUtils.dip2px(mContext, 8);
        this.bottomMargin = bMargin;
        return this;
    }

    /**
     * SnackBar自身距离底部的外边距
     *
     * @param bMargin 底部间距
     */
    public SnackBarProvide setAnimMarginBottom(int bMargin) {
        // Applied in show() as the bottom margin of the Snackbar's own layout, and only when it is
        // above zero.
        this.animMarginBottom = bMargin;
        return this;
    }

    /**
     * 内部内容的Padding
     */
    public SnackBarProvide padding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    /**
     * 若需要SnackBarProvide的特性实现, 可实现此对象
     * <p/>
     * 注意：若传输该参数, text 不会设置到该View上
     */
    public SnackBarProvide msg(CustomTextView msg) {
        // Because the view is kept as-is, text() is not applied to it. Size, color, spacing and
        // font padding still apply if it is a TextView, and padding applies if it is a
        // CustomTextView.
        this.messageView = msg;
        return this;
    }

    public SnackBarProvide show() {
        if (mContext == null) {
            return this;
        }

        try {
            // A non-Activity context throws here. The catch below logs the error, and show()
            // returns without showing anything.
            final View container = ((Activity) mContext).findViewById(android.R.id.content);
            FrameLayout contentParentView = null;
            CoordinatorLayout coordinatorLayout = null;
            // The tag holds the instance whose bar was last shown on this content view, or null
            // after that bar's dismissal.
            final SnackBarProvide cacheSnackBar = (SnackBarProvide) container.getTag(R.id.snack_bar);
            if (canShow(cacheSnackBar, this)) {
                View rootView = container;
                // 如果于FrameLayout之间有间距 则内部加一个CoordinatorLayout
                if (bottomMargin > 0 || marginLeft > 0 || marginRight > 0) {
                    // The content view is cast to FrameLayout. The new CoordinatorLayout fills it
                    // minus the margins and is appended as its top child. The dismissal callback
                    // removes it again.
                    contentParentView = (FrameLayout) container;
                    coordinatorLayout = new CoordinatorLayout(mContext);
                    rootView = coordinatorLayout;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(marginLeft, 0, marginRight, bottomMargin);
                    coordinatorLayout.setLayoutParams(params);
                    contentParentView.addView(rootView);
                }
                // Hides the soft keyboard first, so the bar is not shown behind it.
                KeyboardUtils.hideKeyboard(mContext, rootView);
                mSnackBar = Snackbar.make(rootView, mText, mDuration);


                final FrameLayout frameLayout = contentParentView;
                final CoordinatorLayout finalCoordinatorLayout = coordinatorLayout;
                // Marks this instance as current before the bar appears, so any request made
                // meanwhile is checked against it.
                container.setTag(R.id.snack_bar, this);

                // 自定义后效果
                final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) mSnackBar.getView();

                // Stops window insets and elevation from adding padding or shadow. The default
                // message and action children are then removed so the custom row can replace them.
                ViewCompat.setFitsSystemWindows(snackbarLayout, false);
                ViewCompat.setOnApplyWindowInsetsListener(snackbarLayout, null);
                ViewCompat.setElevation(snackbarLayout, 0);
                snackbarLayout.removeAllViews();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout lineView = new RelativeLayout(snackbarLayout.getContext());
                lineView.setLayoutParams(lp);
                snackbarLayout.addView(lineView);

                if (!TextUtils.isEmpty(mTitle)) {

                    // A reused title view keeps its first text, size and color, because these are
                    // set only inside this block.
                    if (titleView == null) {
                        titleView = new BaseTextView(lineView.getContext());

                        titleView.setBold(0.01f);
                        titleView.setMaxLines(1);
                        if (fontSize > 0) {
                            titleView.setTextSize(fontSize);
                        }
                        if (textColorRes > 0) {
                            titleView.setTextColor(mContext.getResources().getColor(textColorRes));
                        }
                        titleView.setEllipsize(TextUtils.TruncateAt.END);
                        titleView.setText(mTitle);
                        titleView.setIncludeFontPadding(false);
                        titleView.setId(R.id.snack_bar_title);
                    }

                    RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    titleLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    titleLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // The chained assignment gives the title a 15dp left margin and a 15dp top
                    // margin. The 40dp right margin leaves room for the close icon.
                    titleLayout.leftMargin = (titleLayout.topMargin = DensityUtils.dip2px(lineView.getContext(), 15));
                    titleLayout.rightMargin = DensityUtils.dip2px(lineView.getContext(), 40);
                    // Each view added at index 0 goes beneath the ones already added. This matters
                    // for the drawing order of the overlapping children.
                    lineView.addView(titleView, 0, titleLayout);
                }

                if (messageView == null) {
                    messageView = new CustomTextView(lineView.getContext());
                    ((TextView) messageView).setMaxLines(maxLines);
                    ((TextView) messageView).setEllipsize(TextUtils.TruncateAt.END);
                    ((TextView) messageView).setText(mText);
                    ((TextView) messageView).setIncludeFontPadding(false);
                }

                // Gives the custom views the same ids the design library uses for its own message
                // and action views.
                messageView.setId(android.support.design.R.id.snackbar_text);

                RelativeLayout.LayoutParams messageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                messageParam.addRule(RelativeLayout.CENTER_VERTICAL);
                messageParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                if (!TextUtils.isEmpty(mTitle)) {
                    // With a title, the stored top padding is overwritten with 9dp. For example,
                    // the default 14dp becomes 9dp, and this change stays on the instance.
                    paddingTop = DensityUtils.dip2px(lineView.getContext(), 9);
                    messageParam.addRule(RelativeLayout.BELOW, R.id.snack_bar_title);
                }
                lineView.addView(messageView, 0, messageParam);

                if (showCloseBtn) {
                    RelativeLayout.LayoutParams closeIconParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    closeIconParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    closeIconParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    // Both the right and top margins become 15dp, matching the title's top margin.
                    closeIconParam.rightMargin = (closeIconParam.topMargin = DensityUtils.dip2px(lineView.getContext(), 15));

                    ImageView closeIcon = new ImageView(lineView.getContext());
                    closeIcon.setImageResource(R.drawable.selector_snackbar_close);

                    closeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses first, so the close callback runs after the dismissal has
                            // been requested.
                            dismiss();

                            if (closeCallback != null) {
                                closeCallback.onClick(v);
                            }
                        }
                    });

                    int pad = DensityUtils.dip2px(lineView.getContext(), 11);
                    // Enlarges the icon's touch area by 11dp on every side without changing its
                    // drawn size.
                    ViewUtils.expandViewTouchDelegate(closeIcon, pad, pad, pad, pad);
                    lineView.addView(closeIcon, 0, closeIconParam);
                }

                if (actionTextView != null) {
                    actionTextView.setId(android.support.design.R.id.snackbar_action);
                    actionTextView.setIncludeFontPadding(false);
                    actionTextView.setGravity(Gravity.CENTER);


                    RelativeLayout.LayoutParams actionLayout = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                    actionTextView.setPadding(DensityUtils.dip2px(mContext, 14),
                            DensityUtils.dip2px(mContext, 0),
                            DensityUtils.dip2px(mContext, 14),
                            DensityUtils.dip2px(mContext, 0));

                    actionLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    actionLayout.addRule(RelativeLayout.CENTER_VERTICAL);
                    actionTextView.measure(0, 0);
                    // The rule is added to the params object already attached to the message view.
                    // It keeps the message to the left of the action at the next layout pass.
                    messageParam.addRule(RelativeLayout.LEFT_OF, actionTextView.getId());
                    // Appended at the end rather than at index 0, so the action is drawn above the
                    // other children.
                    lineView.addView(actionTextView, actionLayout);
                }


                if (callback != null) {
                    snackbarLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the whole bar layout, not the clicked child, to the callback.
                            callback.onClick(snackbarLayout);
                        }
                    });
                }

                if (backgroundRes > 0) {
                    SelectorImageView backgroundImageView = new SelectorImageView(lineView.getContext());

                    backgroundImageView.setImageResource(backgroundRes);
                    backgroundImageView.setAdjustViewBounds(true);
                    backgroundImageView.setScaleType(ImageView.ScaleType.FIT_START);

                    RelativeLayout.LayoutParams imgLayout = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    imgLayout.addRule(RelativeLayout.CENTER_VERTICAL);
                    // Added last at index 0, so the image sits beneath the title, message and
                    // icon. It then acts as the bar's background once the layout's own color is
                    // made transparent.
                    lineView.addView(backgroundImageView, 0, imgLayout);
                    snackbarLayout.setBackgroundColor(0);
                }

                if (messageView instanceof TextView) {
                    // Only positive values change the size. setTextSize(float) treats the value as
                    // sp.
                    if (fontSize > 0) {
                        ((TextView) messageView).setTextSize(fontSize);
                    }

                    // A resource id of 0 leaves the text color unchanged, as it does for the title.
                    if (textColorRes > 0) {
                        ((TextView) messageView).setTextColor(mContext.getResources().getColor(textColorRes));
                    }
                    // The else branch resets spacing to zero, so a reused message view does not
                    // keep extra spacing from an earlier setting.
                    if (lineSpacing > 0) {
                        ((TextView) messageView).setLineSpacing(lineSpacing, 1f);
                    } else {
                        ((TextView) messageView).setLineSpacing(0, 1f);
                    }

                    ((TextView) messageView).setIncludeFontPadding(includeFontPadding);
                }

                if (messageView instanceof CustomTextView) {
                    // If all four values are zero, the view keeps whatever padding it already had.
                    if (paddingLeft > 0 || paddingTop > 0 || paddingRight > 0 || paddingBottom > 0) {
                        ((CustomTextView) messageView).setCustomPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    }
                }

                if (animMarginBottom > 0) {
                    // Edits the layout params the Snackbar already holds in place. This lifts the
                    // bar by the given pixels from the bottom of its parent.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, animMarginBottom);
                }


                mSnackBar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        if (callback != null) {
                            callback.onDismissed(snackbar, event);
                        }

                        // Both are non-null only when show() inserted a wrapper CoordinatorLayout
                        // for this bar.
                        if (frameLayout != null && finalCoordinatorLayout != null) {
                            frameLayout.removeView(finalCoordinatorLayout);
                        }
                        // Frees the kept title, message and action views, so a later show() can add them again.
                        lineView.removeAllViews();
                        // Clearing the tag lets the next request pass canShow() at once.
                        container.setTag(R.id.snack_bar, null);

                        // 检查队列是否存在未显示内容 若存在 则显示下一个
                        if (pendingQueue.size() > 0) {
                            Timber.i("当前SnackBar关闭, 显示下一个");
                            SnackBarProvide snackBarProvide = pendingQueue.remove(0);
                            // Hands the remaining queue to the next instance, so later requests
                            // keep waiting behind it.
                            snackBarProvide.pendingQueue = pendingQueue;
                            snackBarProvide.show();
                        }
                    }

                    @Override
                    public void onShown(Snackbar snackbar) {
                        super.onShown(snackbar);
                        if (callback != null) {
                            callback.onShown(snackbar);
                        }

                        // Under a CoordinatorLayout, the design library attaches a behavior that
                        // handles swipe-to-dismiss. Clearing it removes that gesture from the
                        // shown bar.
                        if (snackbarLayout.getLayoutParams() != null && snackbarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                            ((CoordinatorLayout.LayoutParams) snackbarLayout.getLayoutParams()).setBehavior(null);
                        }
                    }
                }).show();
            }
        } catch (Throwable e) {
            // Any failure in building or showing the bar, including a wrong context type, is only
            // logged.
            Timber.e(e);
        }
        return this;
    }

    /**
     * 根据当前缓存数据 判断当前是否能够显示新内容
     *
     * @param cacheSnackBar 已经显示/缓存的SnackBar
     * @param newSnackBar   等待即将显示的SnackBar
     * @return boolean 是否允许展示
     */
    private static boolean canShow(SnackBarProvide cacheSnackBar, SnackBarProvide newSnackBar) {
        // Decides in order: a free slot shows; a higher cached priority drops the request; a lower
        // one replaces the cached bar; equal content drops; equal priority on a non-unique type
        // queues; otherwise it shows.
        if (cacheSnackBar == null) { // 缓存为空
            return true;
        } else if (!cacheSnackBar.mSnackBar.isShown()) {// 未在显示 允许显示
            return true;
        } else {
            // 消息优先级比较
            if (cacheSnackBar.snackType.priority > newSnackBar.snackType.priority) {
                Timber.w("已经显示 '" + cacheSnackBar.snackType + "' 比请求显示'" + newSnackBar.snackType + "'的优先级高, 放弃这次显示请求");
                return false;
            } else if (cacheSnackBar.snackType.priority < newSnackBar.snackType.priority) {
                Timber.w("请求显示 '" + newSnackBar.snackType + "' 比已经显示'" + cacheSnackBar.snackType + "'的优先级高, 关闭已显示的SnackBar");
                // Dismisses the shown bar. Clearing its queue keeps that bar's dismissal callback
                // from starting the requests that waited behind it.
                cacheSnackBar.mSnackBar.dismiss();
                cacheSnackBar.pendingQueue.clear();
                return true;
            } else if (cacheSnackBar.equals(newSnackBar)) { // 重复数据
                Timber.w("请求显示 '" + newSnackBar.snackType + "' 的内容已经显示, 放弃这次显示请求");
                return false;
            }

            // With the only shown type, Normal, unique is true, so a non-equal request skips this
            // branch and is shown at once.
            if (cacheSnackBar.snackType.priority == newSnackBar.snackType.priority && !cacheSnackBar.snackType.unique) {
                Timber.w("新旧SnackBar的优先级相同, 并且不是唯一显示, 添加到等待队列");
                cacheSnackBar.pendingQueue.add(newSnackBar);
                return false;
            }
        }
        return true;
    }

    public Snackbar getSnackbar() {
        return mSnackBar;
    }

    /**
     * True only if a bar was recorded on this Activity's content view, it exists and it is
     * currently visible.
     */
    public static boolean hasShowSnackBar(Activity activity) {
        final View container = activity.findViewById(android.R.id.content);
        final SnackBarProvide cacheSnackBar = (SnackBarProvide) container.getTag(R.id.snack_bar);
        boolean isShow = cacheSnackBar != null && cacheSnackBar.mSnackBar != null &&
                cacheSnackBar.mSnackBar.isShown();
        return isShow;
    }

    /**
     * Does nothing before show() has created the bar. Otherwise it triggers the normal dismissal
     * callback.
     */
    public void dismiss() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SnackBarProvide that = (SnackBarProvide) o;

        // Instances of different types never compare equal, whatever their text.
        if (snackType != that.snackType) return false;
        // A non-empty text() value decides equality directly. Without a match, the displayed text
        // of two message views is compared instead.
        if (!TextUtils.isEmpty(mText) && mText.equals(that.mText)) {
            return true;
        }
        if (messageView instanceof TextView &&
                that.messageView instanceof TextView) {
            return ((TextView) messageView).getText().equals(((TextView) that.messageView).getText());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the stored text and the type.
        return mText.hashCode() * 31 + snackType.hashCode();
    }

    /**
     * Normal uses the one-argument constructor, so it has priority 0 and unique set to true.
     */
    public enum Type {
        Normal(0);

        /**
         * Compared numerically in canShow(). A larger value replaces a smaller one that is
         * showing.
         */
        int priority;         // 优先级 数值越大优先级越高
        boolean unique = true;          // 是否唯一不重复显示(仅当相同优先级下生效)

        Type(int priority) {
            this(priority, true);
        }

        /**
         * The second argument is stored as unique. False lets equal-priority, non-equal requests
         * wait in the queue instead of showing at once.
         */
        Type(int priority, boolean repeat) {
            this.priority = priority;
            this.unique = repeat;
        }
    }

    /**
     * show() calls onShown and onDismissed but does not read their returned boolean.
     */
    public static abstract class ActionCallback {
        public boolean onShown(Snackbar snackbar) {
            return false;
        }

        public boolean onDismissed(Snackbar snackbar, int event) {
            return false;
        }

        /**
         * Receives the bar layout when used with callBack(), and the close icon when used with
         * closeCallBack().
         */
        public abstract void onClick(View v);
    }

    public static class CustomTextView extends PartEllipsizeTextView {
        private Rect mRect = new Rect();
        private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

        public CustomTextView(Context context) {
            super(context);
        }

        /**
         * Stores the values and applies them through the superclass padding.
         */
        public void setCustomPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
            mPaddingLeft = paddingLeft;
            mPaddingTop = paddingTop;
            mPaddingRight = paddingRight;
            mPaddingBottom = paddingBottom;
            super.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }

        /**
         * Returns the space between the bottom of the last line's bounds and that line's baseline
         * plus descent. For example, baseline 40, descent 10 and bounds bottom 56 give 6.
         */
        private int getSpaceExtra() {
            int lineCount = getLineCount();
            int lastLineBottomPadding = 0;
            int lastLineIndex = lineCount - 1;
            if (lastLineIndex >= 0) {
                Layout layout = getLayout();
                int lastLineBottomItself = getLineBounds(lastLineIndex, mRect);
                // The trim is computed only when the content height matches the text layout
                // height, so a height set by the measure spec is left alone.
                int actualHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
                boolean isHeightCorrect = actualHeight == layout.getHeight();

                if (isHeightCorrect) {
                    int fontPaddingBottom = layout.getPaint().getFontMetricsInt().descent;
                    int lastLineBottom = lastLineBottomItself + fontPaddingBottom;
                    lastLineBottomPadding = mRect.bottom - lastLineBottom;
                }
            }
            return lastLineBottomPadding;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Subtracts that extra space so the view ends right below the last line's descent.
            // Padding still follows, unaffected.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getSpaceExtra());
        }
    }
}
