/*
 * Fluent builder that records an image URL, a placeholder, and either a listener or a target. It
 * hands them to the ImageLoader singleton when into or blurInto is called. Each setter returns the
 * same builder, so calls can be chained in any order before the final call.
 */
package com.syroria.lib_image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget

class ImageRequestBuilder {
    private var context : Context?=null
    private var imageUrl:String? = null
    /**
     * This placeholder is used unless setPlaceHolder(Int) replaces it.
     */
    private var placeholderId: Int = R.drawable.image_picture_num_bg
    private var placeholderDrawable: Drawable? = null
    private var requestListener: RequestListener<Drawable>? = null
    private var target: SimpleTarget<Drawable>? = null
    private var drawableMode = true
    private var noPlaceHolder = false

    fun with(context : Context):ImageRequestBuilder{
      this.context = context
        return this
    }

    fun load(imageUrl:String): ImageRequestBuilder {
        this.imageUrl = imageUrl
        return this
    }

    fun setPlaceHolder(placeholderId: Int): ImageRequestBuilder {
        this.placeholderId = placeholderId
        return this
    }

    fun setPlaceHolder(placeDrawable: Drawable): ImageRequestBuilder {
        this.placeholderDrawable = placeDrawable
        return this
    }

    /**
     * A listener and a target cannot both be set, because setting one clears the other. Whichever
     * setter is called last wins.
     */
    fun setRequestListener(listener: RequestListener<Drawable>): ImageRequestBuilder {
        this.requestListener = listener
        this.target = null
        return this
    }

    fun withoutPlaceHolder (): ImageRequestBuilder {
        noPlaceHolder = true
        return this
    }

    fun setTarget(target: SimpleTarget<Drawable>): ImageRequestBuilder {
        this.target = target
        this.requestListener = null
        return this
    }

    fun asDrawable(): ImageRequestBuilder {
        drawableMode = true
        return this
    }

    fun asBitmap(): ImageRequestBuilder {
        drawableMode = false
        return this
    }

    /**
     * The branches are checked in order. withoutPlaceHolder overrides everything and forwards only
     * the listener, so a target is dropped. With neither a listener nor a target, only the
     * placeholder variant runs. Otherwise the one that is set is passed along.
     */
    fun into(imageView: ImageView) {
        if (noPlaceHolder) {
            ImageLoader.getInstance().loadImageWithoutPlaceHolder(imageUrl, imageView, requestListener)
        } else if (requestListener == null && target == null) {
            ImageLoader.getInstance().loadImage(imageUrl, placeholderId, imageView)
        } else if (requestListener != null) {
            ImageLoader.getInstance().loadImage(imageUrl, placeholderId, imageView, requestListener!!)
        } else if (target != null) {
            ImageLoader.getInstance().loadImage(imageUrl, placeholderId, imageView, target!!)
        }
    }

    /**
     * The target is passed as is, so it may be null when setRequestListener was called or no
     * target was ever set.
     */
    fun blurInto(imageView: ImageView) {
        ImageLoader.getInstance().loadBlurImage(imageUrl, placeholderId, imageView, target)
    }

     /**
      * This Bitmap-target overload needs with() to have been called first, because context!!
      * throws if no context was set.
      */
     fun into(target:SimpleTarget<Bitmap>){
         ImageLoader.getInstance().load(imageUrl,context!!,target)
     }
}
