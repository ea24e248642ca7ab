/*
 * Shows one picture inside a paged fragment. setPicUrl must be called before initView, because
 * initView passes picUrl straight to ImageLoader. A looping Lottie animation plays while the image
 * loads. The Glide request listener then stops it, hides it and shows the image view on both
 * success and failure. It skips these view updates once the host activity is destroyed.
 */
package com.syroria.lib_image.controller.detailpicture.picfragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_image.R
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_widget.image.ZoomImageView
import kotlinx.android.synthetic.main.image_fragment_page_picture.*

class PictureFragment : BasePageFragment<PicturePageViewModel>() {

    override fun getLayoutID(): Int = R.layout.image_fragment_page_picture

    private var picUrl: String? = null

    // Only stores the URL. It has an effect only if called before initView starts the load, since
    // nothing reloads the image later.
    fun setPicUrl(string: String) {
        picUrl = string
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "图片视图"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so the view model's loaders are triggered each
        // time the page comes back.
        pageDataViewModel.initLoad()
    }

    override fun isSupportToolBar(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        // The animation loops until one of the listener callbacks below pauses it.
        lottieLoading.setAnimation("animation/loadingview/data.json")
        lottieLoading.loop(true)
        lottieLoading.playAnimation()

        ImageLoader.getInstance().loadImageWithoutPlaceHolder(
            picUrl,
            ivPic,
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The view changes run only while the activity is alive. The safe calls also
                    // tolerate views that are already gone.
                    if (!ActivityUtils.isDestroy(context)) {
                        lottieLoading?.pauseAnimation()
                        lottieLoading?.visibility = View.INVISIBLE
                        ivPic?.visibility = View.VISIBLE
                    }
                    // Returning false lets Glide pass the failure on to the target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false here leaves the resource for Glide to handle, without
                    // touching views of a destroyed activity.
                    if (ActivityUtils.isDestroy(context)) {
                        return false
                    }
                    lottieLoading?.pauseAnimation()
                    ivPic?.visibility = View.VISIBLE
                    lottieLoading?.visibility = View.INVISIBLE
                    ivPic?.setImageDrawable(resource as Drawable)

                    // Returning true tells Glide the drawable was already set above, so the target
                    // does not set it a second time.
                    return true
                }
            })


    }
}
