/*
 * Binds a user's image message: the parent handles the send status, and the image is loaded into
 * contentIv with an ImageSizeDrawable placeholder sized to the picture's shape. The drawable gets
 * the original size from the url for http addresses, or by reading only the bounds of a local
 * file. It scales that size down to fit contentIv's maximum width and height, keeps the scale at
 * or above WH_RATIO_OF_LARGE, and clamps the result to the maximum. Its intrinsic width and height
 * report that box.
 */
package app.gamedetail

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.syroria.app.R
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_utils.utils.UrlSizeParser
import com.syroria.lib_widget.image.RoundRectImageView
import kotlin.math.max
import kotlin.math.min

class SelfImageViewHolder(itemView: View?) : SelfMessageViewHolder(itemView) {

    override fun onBindViewHolder(model: Any?, position: Int) {
        super.onBindViewHolder(model, position)
        val data: MeImageModel = model as MeImageModel
        val itemView = this.itemView
        ImageLoader.getInstance().loadImage(
            data.content, ImageSizeDrawable(
                itemView.context,
                data.content,
                itemView.findViewById<RoundRectImageView>(R.id.contentIv).getMaxWidth(),
                itemView.findViewById<RoundRectImageView>(R.id.contentIv).getMaxHeight()
            ),
            itemView.findViewById<RoundRectImageView>(R.id.contentIv)
        )
    }

    class ImageSizeDrawable(
        context: Context,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) :
        ColorDrawable(context.resources.getColor(R.color.yw_dfe0e7)) {
        private var mWidth = -1
        private var mHeight = -1


        /**
         * 通过 url 尽可能保持长短比后，设置 width 大小
         * @param context Context
         * @param url String
         * @param maxWidth Int
         * @param maxHeight Int
         */
        init {

            val originImgSize: Point

            //网络图片从 url 中解析尺寸,本地图片读取文件尺寸
            if (url.startsWith("http")) {
                originImgSize = UrlSizeParser.getUrlRatio(url)
            } else {
                val options: BitmapFactory.Options = BitmapFactory.Options()
                // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without decoding
                // the pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(url, options)
                originImgSize = Point()
                originImgSize.x = options.outWidth
                originImgSize.y = options.outHeight
            }
            var ratio: Float = 1F

            // Example: with a 600x600 maximum and a 1200x3000 image, both sides exceed the limit,
            // so ratio = min(0.5, 0.2) = 0.2. Images within both limits keep a ratio of 1.
            when {
                ((maxWidth < originImgSize.x) and (maxHeight < originImgSize.y)) -> {
                    ratio = min(maxWidth.toFloat() / originImgSize.x,
                        maxHeight.toFloat() / originImgSize.y)
                }
                maxWidth < originImgSize.x -> {
                    ratio = maxWidth.toFloat() / originImgSize.x
                }
                maxHeight < originImgSize.y -> {
                    ratio = maxHeight.toFloat() / originImgSize.y
                }
            }

            // Continuing the example, 0.2 is raised to 0.333, giving a width of min(399, 600) =
            // 399 and a height of min(999, 600) = 600. The lower limit can push a side past its
            // maximum, and the min calls below then cut it back, so the box no longer keeps the
            // image's proportion.
            ratio = max(ratio, WH_RATIO_OF_LARGE)


            mWidth = min((originImgSize.x * ratio).toInt(), maxWidth)
            mHeight = min((originImgSize.y * ratio).toInt(), maxHeight)

            setBounds(0, 0, mWidth, mHeight)

        }

        override fun getIntrinsicWidth(): Int {
            return mWidth
        }

        override fun getIntrinsicHeight(): Int {
            return mHeight
        }
    }

    companion object {
        /**
         * 缩放比例的下限
         */
        const val WH_RATIO_OF_LARGE = 0.333f
    }
}
