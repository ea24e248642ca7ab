/*
 * Shows exactly one child for the current page state: a loading view with an SVGA animation, a
 * fail view or an empty view. Each child is inflated on first use and cached, and onSuccess
 * removes all children and drops every cache. onLoading runs onInit first, so the loading view is
 * in place before the animation decodes. The click listener given to setOnClickListener is not
 * applied to this frame itself. Instead, the fail and empty views receive it each time they are
 * shown.
 */
package com.syroria.lib_support.page

import android.content.Context
import android.support.annotation.CallSuper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.R
import com.syroria.lib_utils.utils.ActivityUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

open class PageView(context: Context) : FrameLayout(context), PageStateCallback {

    protected var loadingView: View? = null
    private var emptyView: View? = null
    private var failView: View? = null
    /**
     * Holds the listener from setOnClickListener until a fail or empty view is shown.
     */
    private var listener: OnClickListener? = null

    private var svgaParser: SVGAParser? = null

    override final fun onInit() {
        if (loadingView == null) {
            // Inflating with a null parent ignores the layout's root layout_* attributes, so
            // addView gives the child FrameLayout's default params.
            loadingView = LayoutInflater.from(context).inflate(getLoadingResId(), null)
        }
        removeAllViews()
        addView(loadingView)
    }

    open fun getLoadingResId(): Int {
        return R.layout.support_view_page_loading
    }


    @CallSuper
    override fun onLoading() {
        onInit()

        if (svgaParser == null) {
            svgaParser = SVGAParser(context)
        }
        // The parser is reused, but the asset is decoded again on every onLoading call.
        svgaParser?.decodeFromAssets("animation/fragment_loading.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // Decoding finishes asynchronously, so views of an already destroyed activity are
                // not touched.
                if (ActivityUtils.isDestroy(context)) {
                    return
                }
                loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.setImageDrawable(SVGADrawable(videoItem))
                loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.startAnimation()
            }

            // On a decode error, the loading view stays in place without an animation.
            override fun onError() {

            }
        })
    }

    override final fun onFailNetwork() {
        // Every non-loading state stops and clears the loading animation before swapping children.
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.stopAnimation()
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.clearAnimation()

        if (failView == null) {
            failView = LayoutInflater.from(context).inflate(R.layout.support_view_page_fail, null)
        }
        // Network and server failures share one cached fail view, so each call rewrites both the
        // message and the button text.
        failView?.findViewById<TextView>(R.id.failMsg)?.text = BaseApplication.get().getString(R.string.network_no_net)
        failView?.findViewById<TextView>(R.id.btn)?.text = BaseApplication.get().getString(R.string.network_setting)
        failView?.setOnClickListener(listener)
        removeAllViews()
        addView(failView)
    }

    override final fun onFailServer(msg: String?) {
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.stopAnimation()
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.clearAnimation()

        if (failView == null) {
            failView = LayoutInflater.from(context).inflate(R.layout.support_view_page_fail, null)
        }
        // A null message falls back to the no-network text, while the button still reads retry.
        if (msg == null) {
            failView?.findViewById<TextView>(R.id.failMsg)?.text = BaseApplication.get().getString(R.string.network_no_net)
        } else {
            failView?.findViewById<TextView>(R.id.failMsg)?.text = msg
        }
        failView?.findViewById<TextView>(R.id.btn)?.text = BaseApplication.get().getString(R.string.common_action_retry)
        failView?.setOnClickListener(listener)
        removeAllViews()
        addView(failView)
    }

    override final fun onEmpty(msg: String?) {
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.stopAnimation()
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.clearAnimation()

        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.support_view_page_empty, null)
        }
        // A null message falls back to the generic empty text.
        if (msg == null) {
            emptyView?.findViewById<TextView>(R.id.emptyTip)?.text = BaseApplication.get().getString(R.string.page_data_empty)
        } else {
            emptyView?.findViewById<TextView>(R.id.emptyTip)?.text = msg
        }
        // Attached again on every call, so a listener set after the view was first shown still
        // takes effect here.
        emptyView?.setOnClickListener(listener)
        removeAllViews()
        addView(emptyView)
    }

    override final fun onSuccess() {
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.stopAnimation()
        loadingView?.findViewById<SVGAImageView>(R.id.loadingIv)?.clearAnimation()

        // After success this frame has no children, so the page content below it shows.
        removeAllViews()

        // Dropping the cached views means the next onInit inflates a fresh loading view.
        loadingView = null
        emptyView = null
        failView = null
    }

    /**
     * Only stores the listener; a fail or empty view already on screen keeps its old one until the
     * next state call.
     */
    override fun setOnClickListener(l: OnClickListener) {
        listener = l


    }
}
