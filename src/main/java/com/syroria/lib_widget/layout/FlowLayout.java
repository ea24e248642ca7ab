/*
 * Arranges child views left to right and wraps them onto a new row when the next child's width
 * plus margins would pass the available width. It also builds its own children from TagModel
 * lists, as single-line ColourTextView tags. onMeasure and onLayout walk the children with the
 * same wrapping rules. onLayout records rows in lines, lineWidths and lineHeights, trims them to
 * maxLines and positions the children, then refills mShowDatas and notifies
 * OnLayoutFinishListener. When an OnTagAddListener is set, its onTagAddAfter result becomes
 * tagMode, which makes the last child a trailing view that is reserved on, or only added to, the
 * final allowed row.
 */
package com.syroria.lib_widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.lib_widget.R;
import com.syroria.lib_widget.text.ColourTextView;
import com.framework.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 * 提供tag的padding设置方法
 * 提供设置每个tag的margin值的方法
 */
public class FlowLayout extends ViewGroup {

    private static final String TAG = "FlowLayout";
    /**
     * Horizontal alignment of each row. onLayout centres a row only for exactly CENTER or
     * CENTER_HORIZONTAL; any other value starts rows at x 0.
     */
    private int mGravity = Gravity.LEFT;
    /**
     * When true, tags built afterwards from selected models are disabled.
     */
    private boolean selectEnable;//是否可选择

    /**
     * 展示的数据
     */
    public List<TagModel> mShowDatas = new ArrayList<>();

    /**
     * Returns the live list, which every onLayout pass refills, so read it from
     * OnLayoutFinishListener to get the models shown within maxLines.
     */
    public List<TagModel> getShowDatas() {
        return mShowDatas;
    }

    /**
     * When false, the marginRight and marginBottom fields are taken off the measured wrap size,
     * and onLayout's wrap test ignores each child's right margin, so a last tag's end margin does
     * not force a wrap.
     */
    public boolean isMarginEndEnable = true;//末端是否预留间距

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final String namespace = "http://schemas.android.com/apk/res/android";
        // Reads android:gravity as an int and defaults to LEFT; attrs must be non-null.
        mGravity = attrs.getAttributeIntValue(namespace, "gravity", Gravity.LEFT);
    }

    public interface OnLayoutFinishListener {
        void onLayoutFinish();
    }

    private OnLayoutFinishListener layoutFinishListener;

    public void setOnLayoutFinishListener(OnLayoutFinishListener listener) {
        this.layoutFinishListener = listener;
    }

    public void setIsSelectEnable(boolean isSelectEnable) {
        selectEnable = isSelectEnable;
    }

    public void setMarginEndEnable(boolean isMarginEndEnable) {
        this.isMarginEndEnable = isMarginEndEnable;
    }

    /**
     * All three generators return MarginLayoutParams because onMeasure and onLayout cast every
     * child's params to that type.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    //每个子View，在布局文件中实际申明的大小
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to MATCH_PARENT in both directions.
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthResult = MeasureSpec.getSize(widthMeasureSpec);
        int heightResult = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        View lastView = null;
        // In any mode other than NONE the last child is the trailing view. It is measured first so
        // its size is known when room is reserved for it in earlier iterations.
        if (tagMode != TagMode.NONE && childCount > 0) {
            lastView = getChildAt(childCount - 1);
            measureChild(lastView, widthMeasureSpec, heightMeasureSpec);
        }

        // Kept as a local copy because ADAPTIVE can switch to FORCE during this pass without
        // changing tagMode for the next pass.
        int saveTagMode = tagMode;//保存当前操作模式

        // wrap_content
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        int lineNum = 0;

        int tempStartPos = -1;//记录某一行开始的位置
        boolean drawCompleted = false;//绘制结束
        // Width of the previous child. When lineWidth equals it, the row is taken to hold just
        // that child.
        int adaptiveViewWidth = 0;//记录上一个放置控件占据的宽度
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 测量每一个child的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // Children after the row limit are still measured so each one has a size, but they add
            // nothing to width or height.
            if (drawCompleted) {
                continue;//一次绘制已经结束。
            }

            // 得到child的lp
            MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // 当前子空间实际占据的宽度
            int childWidth = child.getMeasuredWidth() + mp.leftMargin + mp.rightMargin;
            // 当前子空间实际占据的高度
            int childHeight = child.getMeasuredHeight() + mp.topMargin + mp.bottomMargin;

            // FORCE on the final allowed row: when the row holds one child, the trailing view's
            // size is added so it keeps its place at the end of the row. A maxLines of 0 never
            // satisfies lineNum + 1 == maxLines, so both modes need a positive maxLines.
            if (saveTagMode == TagMode.FORCE && lineNum + 1 == maxLines && lastView != null
                    && lineWidth == adaptiveViewWidth && child != lastView) {//进行尾部位置的预留
                MarginLayoutParams mpLast = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                lineWidth += lastView.getMeasuredWidth() + mpLast.leftMargin + mpLast.rightMargin;
                lineHeight = Math.max(lineHeight, lastView.getMeasuredHeight() + mpLast.topMargin + mpLast.bottomMargin);
            }

            // 加上当前宽度后，然后判断是否需要换行
            int nextLineWidth = lineWidth + childWidth;

            // ADAPTIVE overflow on the final allowed row restarts the pass in FORCE mode from
            // tempStartPos - 2. For example, tempStartPos 5 sets i to 3, and the loop resumes at
            // child 4, the first child on that row. lineWidth is zeroed, but lineHeight and the
            // totals so far are kept.
            if (saveTagMode == TagMode.ADAPTIVE && lineNum + 1 == maxLines && childWidth + lineWidth > widthResult
                    && lastView != null && child != lastView) {//在超长的时候放置省略号
                i = Math.max(0, tempStartPos - 2);//后退两个位置到重新进行布局
                saveTagMode = TagMode.FORCE;//切换操作模式
                lineWidth = 0;
                continue;
            } else if (saveTagMode == TagMode.ADAPTIVE && child == lastView && lastView != null) {//判断的控件为省略号控件且支持
                width = Math.max(width, lineWidth);//根据本轮结果更新布局宽度
                height += lineHeight;//更新绘制控件高度
                continue;
            } else if (saveTagMode == TagMode.ADAPTIVE && lineNum + 1 == maxLines && lastView != null
                    && lineWidth == adaptiveViewWidth) {//当前放置最后一个控件时记录位置
                // Records the second child of the final allowed row, because the row so far holds
                // one child, so the restart above resumes at that row's first child.
                tempStartPos = i;
            }

            // 如果需要换行
            if (nextLineWidth > widthResult) {
                // 对比得到最大的宽度
                width = Math.max(width, Math.max(lineWidth, childWidth));
                // 记录行高
                height += lineHeight;
                // Closing a row: the widest row so far sets width, and its height is added; the
                // current child starts the next row.
                ++lineNum;

                // Once the row count reaches maxLines, the overflowing child is dropped and every
                // later child is skipped; maxLines 0 means no limit.
                if (maxLines != 0 && lineNum >= maxLines) {
                    lineHeight = childHeight;
                    lineWidth = childWidth;
                    drawCompleted = true;//本轮布局绘制结束，后面的控件不再参与布局排列
                    continue;
                }
                nextLineWidth = childWidth;
            } else {
                // 记录行高
                childHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个，则防止未添加到宽高计算中
            if (i == childCount - 1) {
                // The final child closes its row here, since no later iteration will add this row
                // to the totals.
                width = Math.max(width, nextLineWidth);
                height += childHeight;
            }
            lineHeight = childHeight;
            lineWidth = nextLineWidth;
            adaptiveViewWidth = childWidth;
        }
        // An EXACTLY spec uses the given size. Otherwise the content size is used, less the
        // marginRight or marginBottom field when isMarginEndEnable is false; for example, content
        // 300 wide with marginRight 2 measures 298.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? widthResult : isMarginEndEnable ? width : (width - marginRight),
                (modeHeight == MeasureSpec.EXACTLY) ? heightResult : isMarginEndEnable ? height : (height - marginBottom));
    }

    /**
     * Values for tagMode, returned by onTagAddAfter. NONE lays the last child out like any other.
     * FORCE reserves room for it on the final allowed row and appends it when that row wraps.
     * ADAPTIVE shows it only when the final allowed row overflows, by switching to FORCE.
     */
    public static class TagMode {
        public static final int NONE = 0;
        public static final int FORCE = 1;
        public static final int ADAPTIVE = 2;
    }

    /**
     * 操作模式
     */
    private int tagMode = TagMode.NONE;

    /**
     * 显示行数
     */
    private int maxLines = 0;

    /**
     * maxLines 0 means no row limit, and the TagMode behaviour needs it positive. The value is
     * read on the next measure and layout.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * 存储所有的View，按行记录
     */
    private List<List<View>> lines = new ArrayList<>();
    /**
     * 记录每一行的高度
     */
    private List<Integer> lineHeights = new ArrayList<>();

    /**
     * 记录每一行的宽度
     */
    private List<Integer> lineWidths = new ArrayList<>();

    /**
     * Rebuilds the row lists from scratch using the measured sizes, then positions children row by
     * row. Rows are filled by the same wrap test as onMeasure but against getWidth().
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mShowDatas.clear();
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();

        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

        List<View> lineViews = new ArrayList<>();
        int childCount = getChildCount();
        View lastView = null;
        if (tagMode != TagMode.NONE && childCount > 0) {
            lastView = getChildAt(childCount - 1);
        }

        int saveTagMode = tagMode;//记录当前模式
        // Restart point for ADAPTIVE overflow, recorded on the final allowed row.
        int tempStartPos = -1;//记录某一行开始的位置
        for (int i = 0, size = childCount; i < size; i++) {
            View child = getChildAt(i);
            MarginLayoutParams mp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // FORCE on the final allowed row: before the row's first child is added, the trailing
            // view's size is added to lineWidth and lineHeight, so the row wraps early enough to
            // fit it.
            if (saveTagMode == TagMode.FORCE && lineHeights.size() + 1 == maxLines && lastView != null
                    && lineViews.size() == 0 && lastView != child) {//进行尾部位置的预留
                // 得到child的lp
                MarginLayoutParams mpLast = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                lineWidth += lastView.getMeasuredWidth() + mpLast.leftMargin + mpLast.rightMargin;
                // 叠加行高
                lineHeight = Math.max(lineHeight, lastView.getMeasuredHeight() + mpLast.topMargin + mpLast.bottomMargin);
            }

            // ADAPTIVE overflow: the row being built is discarded and the loop restarts in FORCE
            // mode, while rows already recorded stay in lines.
            if (saveTagMode == TagMode.ADAPTIVE && lineHeights.size() + 1 == maxLines
                    && mp.leftMargin + childWidth + (isMarginEndEnable ? mp.rightMargin : 0) + lineWidth > width
                    && lastView != null && child != lastView) {//在超长的时候放置省略号
                i = Math.max(0, tempStartPos - 2);//后退两个位置到重新进行布局
                lineViews.clear();//清除当前行中预留的位置
                saveTagMode = TagMode.FORCE;//切换操作模式
                lineWidth = 0;
                continue;
            } else if (saveTagMode != TagMode.ADAPTIVE || child != lastView || lastView == null) {//省略号控件不参与排列
                //记录省略号的位置
                if (saveTagMode == TagMode.ADAPTIVE && lineHeights.size() + 1 == maxLines
                        && lastView != null && lineViews.size() == (maxLines > 1 ? 1 : 0)) {//尝试支持省略号
                    // With maxLines above 1 this is the row's second child, so the restart from
                    // tempStartPos - 2 resumes at the row's first child; with maxLines 1 it is the
                    // row's first child.
                    tempStartPos = i;
                }
                // The wrap test counts the left margin, plus the right margin when
                // isMarginEndEnable is true. With width 300, lineWidth 250 and margins 2 and 2, a
                // child 40 wide gives 294 and fits, but a child 60 wide gives 314 and wraps.
                if (mp.leftMargin + childWidth + (isMarginEndEnable ? mp.rightMargin : 0) + lineWidth > width) {// 需要进行换行
                    // On the final allowed row in FORCE mode, the trailing view is appended so it
                    // ends the row whose space was reserved for it.
                    if (saveTagMode == TagMode.FORCE && lineHeights.size() + 1 == maxLines && lastView != null && child != lastView) {//强制模式下保留尾部控件
                        lineViews.add(lastView);//强制添加尾部控件
                    }
                    // The stored width drops the marginRight field when end margins are disabled,
                    // which narrows the row used for centring.
                    lineWidths.add(lineWidth - (isMarginEndEnable ? 0 : marginRight));// 记录这一行的宽度
                    lineHeights.add(lineHeight - (!isMarginEndEnable && (lineHeights.size() + 1 == maxLines) ? marginRight : 0));// 记录这一行的高度
                    lines.add(lineViews);// 记录行

                    lineWidth = 0;// 重置行宽
                    lineHeight = 0;
                    lineViews = new ArrayList<>();
                }

                // Zero-width children are kept out of every row, so this pass never lays them out
                // and their models never reach mShowDatas.
                if (childWidth != 0) {//宽度为0的控件不加入行中
                    lineWidth += childWidth + mp.leftMargin + mp.rightMargin;// 叠加宽度
                    lineHeight = Math.max(lineHeight, childHeight + mp.topMargin + mp.bottomMargin);// 叠加行高
                    lineViews.add(child);// 叠加View到行中
                }
            }
        }
        // The row still being built when the loop ends is always recorded, even if empty, so lines
        // has at least one entry.
        lineWidths.add(lineWidth);// 记录这一行的宽度
        lineHeights.add(lineHeight);// 记录这一行的高度
        lines.add(lineViews);// 记录行

        //限制显示行数
        if (maxLines != 0 && lines.size() > maxLines) {
            // Rows past maxLines are cut off; subList returns views backed by the full lists.
            lines = lines.subList(0, maxLines);
            lineWidths = lineWidths.subList(0, maxLines);
            lineHeights = lineHeights.subList(0, maxLines);
        }

        int left = 0;
        int top;
        // 得到总行数
        int lineNum = lines.size();
        top = 0;

        // Each row starts at x 0, or centred at (r - l - lineWidth) / 2; for example, a row 200
        // wide in a layout 300 wide starts at 50. top advances by the stored row height.
        for (int i = 0; i < lineNum; i++) {
            // 每一行的所有的views
            lineViews = lines.get(i);
            // 当前行的最大高度
            lineHeight = lineHeights.get(i);
            // 当前行的总宽度
            lineWidth = lineWidths.get(i);

            // 计算每一行的起始X坐标
            left = (mGravity == Gravity.CENTER || mGravity == Gravity.CENTER_HORIZONTAL) ? (r - l - lineWidth) / 2 : 0;

            // 遍历当前行所有的View
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped here, but their measured size was already counted in
                // the row's width and height.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) child
                        .getLayoutParams();

                // 计算View真实的顶部y坐标
                int lc = left + mp.leftMargin;
                int tc = top + mp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                // View进行布局
                child.layout(lc, tc, rc, bc);

                // left增加 childWidth + margin，为下一个view布局的参考
                left += child.getMeasuredWidth() + mp.rightMargin
                        + mp.leftMargin;

                // Children without a model under this key are laid out but not added to
                // mShowDatas.
                TagModel tagModel = (TagModel) child.getTag(R.id.flowlayout_model);
                if (tagModel != null) {
                    mShowDatas.add(tagModel);
                }
            }
            top += lineHeight;
        }
        // Fires after every layout pass, once mShowDatas holds the models placed in this pass.
        if (layoutFinishListener != null) {
            layoutFinishListener.onLayoutFinish();
        }
    }

    /**
     * Pixel margins and padding for tags built later. marginRight and marginBottom also trim the
     * measured size when isMarginEndEnable is false. The starting values are raw pixels, not
     * converted from dp.
     */
    private int marginLeft, marginTop, marginRight = 2, marginBottom = 2;
    private int paddingVertical = 1, paddingHorizontal = 5;

    /**
     * Converts dp to pixels through DensityUtils; only tags built afterwards pick up the new
     * padding.
     */
    public void setTagPadding(float vdp, float hdp) {
        paddingVertical = DensityUtils.dip2px(getContext(), vdp);
        paddingHorizontal = DensityUtils.dip2px(getContext(), hdp);
    }

    /**
     * Converted to pixels and applied to tags built afterwards; onMeasure also reads the right and
     * bottom values.
     */
    public void setTagMargin(float ldp, float tdp, float rdp, float bdp) {
        marginLeft = DensityUtils.dip2px(getContext(), ldp);
        marginTop = DensityUtils.dip2px(getContext(), tdp);
        marginRight = DensityUtils.dip2px(getContext(), rdp);
        marginBottom = DensityUtils.dip2px(getContext(), bdp);
    }

    /**
     * 得到所有的View
     */
    public List<List<View>> getAllViews() {
        // Returns the rows from the latest onLayout, trimmed to maxLines; each pass replaces or
        // refills this list.
        return lines;
    }

    public void setUserTag(List<? extends TagModel> tags, int maxLength, TagBindListener listener) {
        // Uses text size 12, colour hui_666666 and background 0, so no background resource is
        // applied.
        initSubView(tags, 12, maxLength, R.color.hui_666666, 0, listener);
    }

    public void setUserTag(List<? extends TagModel> tags, int background) {
        setUserTag(tags, 12, background);
    }

    public void setUserTag(List<? extends TagModel> tags, int sp, int background) {
        setUserTag(tags, sp, R.color.hui_666666, background);
    }

    public void setUserTag(List<? extends TagModel> tags, int sp, int textcolor, int background) {
        // maxLength 0 turns name truncation off.
        initSubView(tags, sp, 0, textcolor, background, null);
    }

    public void setUserTag(List<? extends TagModel> tags, int sp, int maxLength, int textcolor, int background) {
        initSubView(tags, sp, maxLength, textcolor, background, null);
    }

    /**
     * Fixed tag width in pixels when non-zero. Once set it stays for later initSubView calls, but
     * setTagView does not apply it.
     */
    private int mWidth = 0;

    public void setEquilWidthTag(List<? extends TagModel> tags, int sp, int textcolor, int background, int mWidth) {
        this.mWidth = mWidth;
        initSubView(tags, sp, 0, textcolor, background, null);
    }

    /**
     * Replaces all children with one ColourTextView per model, in list order, and every tag shares
     * one MarginLayoutParams built from the margin fields. tagMode comes from onTagAddAfter,
     * called after the last tag or once for an empty list.
     */
    public void initSubView(final List<? extends TagModel> tags, int sp, int maxLength, int textcolor, int background, final TagBindListener listener) {
        removeAllViews();//清空之间绑定的内容

        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        // With no tags, the listener still gets a chance to add a leading view at position 0; a
        // true return offsets later positions by one.
        if ((tags == null || tags.isEmpty()) && tagAddListener != null && tagAddListener.onTagAddBefore(FlowLayout.this, params, 0)) {
            mIndex++;
        }
        // Iterating a copy means callbacks that change the caller's list do not change which tags
        // are built.
        List<TagModel> tempList = tags == null ? new ArrayList<TagModel>() : new ArrayList<TagModel>(tags);
        for (final TagModel tagModel : tempList) {
            //添加前回调，可预先添加控件
            if (tagAddListener != null && tagAddListener.onTagAddBefore(FlowLayout.this, params, tags.indexOf(tagModel) + mIndex) &&
                    mIndex == 0) {
                // Only the first true return raises mIndex, so it is 0 or 1. A position is
                // tags.indexOf(model) + mIndex; a leading view before tag 0 makes that tag report
                // 1. indexOf uses equals, so equal models share the first one's position.
                mIndex++;
            }

            ColourTextView tv = new ColourTextView(this.getContext());

            tv.setTag(R.id.flowlayout_model, tagModel);

            // Every tag view receives this layout's own id.
            tv.setId(getId());

            // textcolor must be a colour resource id. It is read as a ColorStateList, which can
            // vary with the selected and enabled states set below.
            tv.setTextColor(getResources().getColorStateList(textcolor));
            tv.setBackgroundResource(background);
            tv.setTextSize(sp);

            tv.setMaxLines(1);
            tv.setMinLines(1);

            if (mWidth != 0) {
                tv.setWidth(mWidth);
            }

            tv.setEllipsize(TextUtils.TruncateAt.END);

            tv.setGravity(Gravity.CENTER);
            tv.setIncludeFontPadding(false);
            String userTags = "";
            if (!TextUtils.isEmpty(tagModel.getTagName())) {
                // A name longer than a non-zero maxLength is cut and suffixed, so "abcdefgh" with
                // maxLength 5 becomes "abcde...". An empty or null name leaves the text unset and
                // passes "" to onBindTag.
                if (maxLength != 0 && tagModel.getTagName().length() > maxLength) {
                    userTags = tagModel.getTagName().substring(0, maxLength) + "...";
                } else {
                    userTags = tagModel.getTagName();
                }

                tv.setText(userTags);
            }
            tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);//补全边间隙
            tv.setSelected(tagModel.isSelected());
            // With selection enabled, a selected tag is disabled, so its click listener does not
            // fire.
            if (selectEnable) {
                tv.setEnabled(!tagModel.isSelected());
            }

            //点击监听
            if (tagClickListener != null) {
                // The position is fixed when the view is built.
                final int pos = tags.indexOf(tagModel) + mIndex;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tagClickListener.onTagClick(v, tagModel, pos);
                    }
                });
            }

            //回调外部进行控件再次更改
            if (listener != null) {
                // Runs before addView, so the listener can restyle the view before it is attached.
                listener.onBindTag(tv, userTags);
            }

            addView(tv, params);

            // The last model is found with indexOf, so if it equals an earlier model this check
            // fails and tagMode keeps its previous value.
            if (tagAddListener != null && tempList.indexOf(tagModel) == tempList.size() - 1) {//为最后一个控件时获取尾部控件模式
                tagMode = tagAddListener.onTagAddAfter(FlowLayout.this, params, tags.indexOf(tagModel) + mIndex);
            }
        }
        // An empty or null list still lets the listener choose tagMode.
        if ((tags == null || tags.isEmpty()) && tagAddListener != null) {
            tagMode = tagAddListener.onTagAddAfter(FlowLayout.this, params, mIndex);
        }
        // mIndex is cleared for the next call. tagMode keeps its value, so without a listener it
        // stays as last set.
        mIndex = 0;
    }

    /**
     * 设置Tag
     *
     * @param tags 标签列表
     */
    public void setTag(List<? extends TagModel> tags, int sp, int textcolor, int background) {
        // Builds tags through setTagView, with no truncation and no bind listener.
        setTagView(tags, sp, 0, textcolor, background, null);
    }

    /**
     * Builds tags like initSubView, but without the fixed width and with each name split on '#'.
     * The first part is plain text, and the second is appended as "  #part" in colour
     * hui_8a000000.
     */
    @SuppressLint("ResourceType")
    public void setTagView(final List<? extends TagModel> tags, int sp, int maxLength, int textcolor, int background, final TagBindListener listener) {
        removeAllViews();//清空之间绑定的内容

        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        if ((tags == null || tags.isEmpty()) && tagAddListener != null && tagAddListener.onTagAddBefore(FlowLayout.this, params, 0)) {
            mIndex++;
        }
        List<TagModel> tempList = tags == null ? new ArrayList<TagModel>() : new ArrayList<TagModel>(tags);
        for (final TagModel tagModel : tempList) {
            //添加前回调，可预先添加控件
            if (tagAddListener != null && tagAddListener.onTagAddBefore(FlowLayout.this, params, tags.indexOf(tagModel) + mIndex) &&
                    mIndex == 0) {
                mIndex++;
            }

            ColourTextView tv = new ColourTextView(this.getContext());

            tv.setTag(R.id.flowlayout_model, tagModel);

            tv.setId(getId());

            tv.setTextColor(getResources().getColorStateList(textcolor));
            tv.setBackgroundResource(background);
            tv.setTextSize(sp);

            tv.setMaxLines(1);
            tv.setMinLines(1);

            tv.setEllipsize(TextUtils.TruncateAt.END);

            tv.setGravity(Gravity.CENTER);
            tv.setIncludeFontPadding(false);
            String userTags = "";
            if (!TextUtils.isEmpty(tagModel.getTagName())) {
                if (maxLength != 0 && tagModel.getTagName().length() > maxLength) {
                    userTags = tagModel.getTagName().substring(0, maxLength) + "...";
                    tv.setText(userTags);
                } else {
                    userTags = tagModel.getTagName();
                    // split drops trailing empty parts, so "a#" yields one part and is shown
                    // unchanged. "a#b#c" shows "a" and "  #b" and ignores "c". "#b" has an empty
                    // first part, so only the coloured part is shown.
                    String[] strings = userTags.split("#");
                    if (strings.length > 1) {
                        String capTitle = strings[0];
                        if (!TextUtils.isEmpty(capTitle))
                            tv.setText(capTitle);
                        String normalTitle = strings[1];
                        if (!TextUtils.isEmpty(normalTitle)) {
                            normalTitle = "  #" + normalTitle;
                            SpannableString spannableString = new SpannableString(normalTitle);
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hui_8a000000)), 0, normalTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.append(spannableString);
                        }
                    } else {
                        tv.setText(userTags);
                    }
                }
            }
            tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);//补全边间隙
            tv.setSelected(tagModel.isSelected());
            if (selectEnable) {
                tv.setEnabled(!tagModel.isSelected());
            }

            //点击监听
            if (tagClickListener != null) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is computed when the click happens, from tags.indexOf and
                        // the mIndex current at that moment.
                        tagClickListener.onTagClick(v, tagModel, tags.indexOf(tagModel) + mIndex);
                    }
                });
            }

            //回调外部进行控件再次更改
            if (listener != null) {
                // onBindTag receives the unsplit name, not the split text shown.
                listener.onBindTag(tv, userTags);
            }

            addView(tv, params);

            if (tagAddListener != null && tempList.indexOf(tagModel) == tempList.size() - 1) {//为最后一个控件时获取尾部控件模式
                tagMode = tagAddListener.onTagAddAfter(FlowLayout.this, params, tags.indexOf(tagModel) + mIndex);
            }
        }
        if ((tags == null || tags.isEmpty()) && tagAddListener != null) {
            tagMode = tagAddListener.onTagAddAfter(FlowLayout.this, params, mIndex);
        }
        mIndex = 0;
    }

    /**
     * Called for each tag view before it is added, with the name after any truncation.
     */
    public interface TagBindListener {
        void onBindTag(ColourTextView tv, String content);
    }

    public interface OnTagClickListener {
        void onTagClick(View view, TagModel tagModel, int pos);
    }

    private OnTagClickListener tagClickListener;

    public void setTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    /**
     * onTagAddBefore runs before each tag, or once with position 0 for an empty list.
     * onTagAddAfter runs after the last tag, or once for an empty list, and its result becomes
     * tagMode.
     */
    public interface OnTagAddListener {
        int onTagAddAfter(FlowLayout flowLayout, MarginLayoutParams params, int pos);

        boolean onTagAddBefore(FlowLayout flowLayout, MarginLayoutParams params, int pos);
    }

    /**
     * 0 or 1 while tags are built, and reset to 0 at the end of each build.
     */
    private int mIndex = 0;

    private OnTagAddListener tagAddListener;

    public void setOnTagAddListener(OnTagAddListener listener) {
        tagAddListener = listener;
    }
}
