/*
 * Shows a message in a text view that toggles between a shortened form and the full text, with a
 * "more" label, icon and mask whose text, image and visibility follow the current state. bindView
 * stores the message and starts collapsed; collapse hands the text to the text view and waits for
 * its callback to learn whether a more icon is needed before refreshing the bar. initViewRes must
 * run before the first refresh, because the text ids go straight into setText, which fails for id
 * zero. Any tap toggles the state and is then forwarded to the optional content listener, unless
 * the text view reports isEclipsing.
 */
package com.syroria.app.business.systemMsg.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.syroria.app.R
import com.syroria.lib_widget.text.EclipseTextView
import com.framework.utils.DensityUtils
import com.framework.utils.ViewUtils
import kotlinx.android.synthetic.main.app_expanble_textview.view.*

class ExpandableTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    // Changed only inside the collapse callback and the expand runnable, so it follows what the
    // text view actually shows rather than the tap itself.
    private var mIsExpanded: Boolean = false
    // Last showMore value from the collapse callback; it is kept while expanded, so the expanded
    // bar appears only if the collapsed text needed it or alwaysShowMore is set.
    private var mIsShowMoreIcon: Boolean = true
    private var mMessage: String? = null

    /*
     * 展开状态下显示文本
     */
    private var expandTextRes = 0
    /*
     * 展开状态下图标
     */
    private var expandImgRes = 0
    /*
     * 收缩状态下显示文本
     */
    private var collapseTextRes = 0
    /*
     * 收缩状态下图标
     */
    private var collapseImgRes = 0
    //是否始终显示"展开收起"之类的按钮
    private var alwaysShowMore = false
    //不显示"展开收起"之类的按钮
    private var alwaysHideMore = false

    // Called after the toggle with the view that was tapped.
    private var onContentClickListener: View.OnClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout's children here, so tvText, ivMore,
        // tvMore and moreLayout resolve only after this call.
        LayoutInflater.from(context).inflate(R.layout.app_expanble_textview, this)
        tvText.setOnClickListener(this)
        ivMore.setOnClickListener(this)
        tvMore.setOnClickListener(this)
        // All four targets share onClick, so a tap on the text, the label, the icon or the layout
        // itself toggles the state.
        setOnClickListener(this)
        //扩大更多按钮的触摸热区
        ViewUtils.expandViewTouchDelegate(moreLayout, 16, 16, 16, 16)
    }

    // An image id of zero means no icon for that state; the text ids have no such check.
    fun initViewRes(expandText: Int, expandImg: Int, collapseText: Int, collapseImg: Int) {
        this.expandTextRes = expandText
        this.expandImgRes = expandImg
        this.collapseTextRes = collapseText
        this.collapseImgRes = collapseImg
    }

    // Every bind resets to collapsed, so a reused view never keeps the expanded state of an
    // earlier message.
    fun bindView(message: String) {

        mMessage = message

        collapse()
    }

    override fun onClick(v: View?) {
        // While the text view is busy the tap is dropped entirely, including the content listener
        // call.
        if (tvText.isEclipsing()) {
            return
        }
        if (mIsExpanded) {
            collapse()
        } else {
            expand()
        }
        onContentClickListener?.onClick(v)
    }

    private fun collapse() {
        tvText.setEclipseText(mMessage, object : EclipseTextView.EclipseCallback {
            override fun isShowMoreIcon(showMore: Boolean) {
                mIsExpanded = false
                mIsShowMoreIcon = showMore
                refreshMoreState()
            }
        })


    }

    // The runnable lifts the line limit to Integer.MAX_VALUE and sets the full message, and only
    // then marks the view expanded.
    private fun expand() {
        val reRun = Runnable {
            mIsExpanded = true
            tvText.setMaxLines(Integer.MAX_VALUE)
            tvText.text = mMessage
            refreshMoreState()
        }
        // If the text view is still busy, the update is posted to the view's message queue instead
        // of running now.
        if (tvText.isEclipsing()) {
            tvText.post(reRun)
        } else {
            reRun.run()
        }
    }

    /**
     * 刷新更多展开栏状态
     */
    private fun refreshMoreState() {
        // alwaysHideMore wins over alwaysShowMore when both are true.
        if (alwaysHideMore) {
            tvMore.visibility = View.GONE
            ivMore.visibility = View.GONE
            viewMask.visibility = View.GONE
            // This also disables the text and this layout, so taps stop toggling; nothing in this
            // class calls setMoreEnable(true), so re-enabling is up to the caller.
            setMoreEnable(false)
            return
        } else if (!mIsShowMoreIcon && !alwaysShowMore) {
            tvMore.visibility = View.GONE
            ivMore.visibility = View.GONE
            viewMask.visibility = View.GONE
            setMoreEnable(false)
            return
        }

        // In the expanded branch tvMore's visibility is left as the collapsed branch set it.
        if (mIsExpanded) {
            tvMore.setText(expandTextRes)
            if (expandImgRes != 0) {
                ivMore.setImageResource(expandImgRes)
                ivMore.visibility = View.VISIBLE
            } else {
                ivMore.visibility = View.GONE
            }
        } else {
            tvMore.setText(collapseTextRes)
            tvMore.visibility = View.VISIBLE
            if (collapseImgRes != 0) {
                ivMore.setImageResource(collapseImgRes)
                ivMore.visibility = View.VISIBLE
            } else {
                ivMore.visibility = View.GONE
            }
        }

        // 最后一行剩余空间不足时，在文本末尾追加换行
        if (!mIsShowMoreIcon
            && !tvText.isLastLineRemainMoreThan(
                DensityUtils.dip2px(
                    context, tvText.eclipsePadding.toFloat()
                )
            )
        ) {
            // Reached only when alwaysShowMore forces the bar although showMore was false;
            // eclipsePadding is taken as dp and converted to pixels before the check, and the full
            // message is written again with the newline.
            tvText.text = mMessage + "\n"
        }

        // The mask is shown whenever the bar is shown, in both states.
        viewMask.visibility = View.VISIBLE
    }

    // Sets both enabled and clickable on the three children and on this layout together.
    fun setMoreEnable(enable: Boolean) {
        tvText.isEnabled = enable
        tvText.isClickable = enable
        ivMore.isEnabled = enable
        ivMore.isClickable = enable
        this.tvMore.isEnabled = enable
        this.tvMore.isClickable = enable
        this.isEnabled = enable
        this.isClickable = enable
    }

    // Read only at the next refresh, so set it before bindView for it to apply to the first
    // display.
    fun setAlwaysShowMore(enable: Boolean) {
        this.alwaysShowMore = enable
    }

    fun setAlwaysHideMore(enable: Boolean) {
        alwaysHideMore = enable
    }

    fun setOnContentClick(listener: View.OnClickListener){
        this.onContentClickListener = listener
    }
}
