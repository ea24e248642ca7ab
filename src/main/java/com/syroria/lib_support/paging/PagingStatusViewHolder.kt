/*
 * Status row for a paged list that switches between loading, end and error views inside one
 * layout. Each view sits behind a ViewStub and is inflated only when its state first occurs, using
 * a layout that subclasses can swap through the config methods. Each PagingStatusListener callback
 * shows one view, hides the others and resizes the row.
 */
package com.syroria.lib_support.paging

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import com.syroria.lib_support.R
import com.syroria.lib_widget.image.LottieImageView
import com.syroria.lib_widget.recycleView.BaseViewHolder

/**
 * The layout is inflated with no parent, so its layoutParams can be null until a parent assigns
 * them; the width writes therefore use safe calls.
 */
@SuppressLint("InflateParams")
open class PagingStatusViewHolder(context: Context) : BaseViewHolder(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE).let { inflater ->
    (inflater as LayoutInflater).inflate(R.layout.support_paging_status,
            null)
}), PagingStatusListener {

    override fun onPagingLoadInit() {}
    override fun onPagingLoadLoading() {
        // Widens the row back from the zero width set on success.
        itemView?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        inflateLoadingView()
        itemView?.findViewById<LinearLayout>(R.id.loadingView)?.visibility = View.VISIBLE
        // The Lottie calls run only for the default loading layout, since an overridden layout may
        // not contain a loadingIv.
        if (configPagingStatusLoading() == R.layout.support_paging_status_loading) {
            itemView?.findViewById<LottieImageView>(R.id.loadingIv)?.setAnimation("animation/support_paging_loading.json")
            itemView?.findViewById<LottieImageView>(R.id.loadingIv)?.setLoop(true)
            itemView?.findViewById<LottieImageView>(R.id.loadingIv)?.playAnimation()
        }
        itemView?.findViewById<LinearLayout>(R.id.endView)?.visibility = View.GONE
        itemView?.findViewById<LinearLayout>(R.id.errorView)?.visibility = View.GONE
    }

    override fun onBindViewHolder(model: Any?, position: Int) {}

    override fun onPagingLoadSuccess() {
        // Zero width hides the row while a page is shown; the next loading or end callback widens
        // it again.
        itemView?.layoutParams?.width = 0
    }

    override fun onPagingLoadEnd() {
        itemView?.layoutParams?.width = 0
        // The end view appears after 100 ms, and the row keeps its zero width until then.
        itemView?.postDelayed(Runnable {
            itemView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            inflateEndView()
            itemView.findViewById<LinearLayout>(R.id.endView)?.visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.loadingView)?.visibility = View.GONE
            if (configPagingStatusLoading() == R.layout.support_paging_status_loading) {
                itemView.findViewById<LottieImageView>(R.id.loadingIv)?.pauseAnim()
            }
            itemView.findViewById<LinearLayout>(R.id.errorView)?.visibility = View.GONE
        }, 100)
    }

    override fun onPagingLoadFail(msg: String?) {
        inflateErrorView()
        itemView?.findViewById<LinearLayout>(R.id.errorView)?.visibility = View.VISIBLE
        itemView?.findViewById<LinearLayout>(R.id.loadingView)?.visibility = View.GONE
        if (configPagingStatusLoading() == R.layout.support_paging_status_loading) {
            itemView?.findViewById<LottieImageView>(R.id.loadingIv)?.pauseAnim()
        }
        itemView?.findViewById<LinearLayout>(R.id.endView)?.visibility = View.GONE
    }

    // Before onPagingLoadFail has inflated the error view, the errorView lookup returns null and
    // the listener is not set.
    fun setOnErrorClickListener(listener: View.OnClickListener?) {
        itemView?.findViewById<LinearLayout>(R.id.errorView)?.setOnClickListener(listener)
    }

    /**
     * loading
     */
    open fun configPagingStatusLoading(): Int {
        // Used both to inflate the loading stub and to decide whether the Lottie calls apply.
        return R.layout.support_paging_status_loading
    }

    /**
     * end
     */
    open fun configPagingStatusEnd(): Int {
        return R.layout.support_paging_status_end
    }

    /**
     * error
     */
    open fun configPagingStatusError(): Int {
        return R.layout.support_paging_status_error
    }

    // Inflates the stub only once; the inflated view takes over the target id
    private fun inflateLoadingView() {
        if (itemView?.findViewById<LinearLayout>(R.id.loadingView) == null) {
            // The layout must be set before inflate(); the stub is replaced on inflation, so its
            // lookup would then return null.
            itemView?.findViewById<ViewStub>(R.id.loadingViewSub)?.setLayoutResource(configPagingStatusLoading())
            val inflate = itemView?.findViewById<ViewStub>(R.id.loadingViewSub)?.inflate()
            inflate?.id = R.id.loadingView
        }
    }

    // Same one-time pattern, using the end stub and configPagingStatusEnd.
    private fun inflateEndView() {
        if (itemView?.findViewById<LinearLayout>(R.id.endView) == null) {
            itemView?.findViewById<ViewStub>(R.id.endViewSub)?.setLayoutResource(configPagingStatusEnd())
            val inflate = itemView?.findViewById<ViewStub>(R.id.endViewSub)?.inflate()
            inflate?.id = R.id.endView
        }
    }

    private fun inflateErrorView() {
        if (itemView?.findViewById<LinearLayout>(R.id.errorView) == null) {
            itemView?.findViewById<ViewStub>(R.id.errorViewSub)?.setLayoutResource(configPagingStatusError())
            val inflate = itemView?.findViewById<ViewStub>(R.id.errorViewSub)?.inflate()
            inflate?.id = R.id.errorView
        }
    }
}
