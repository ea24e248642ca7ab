/*
 * Binds a RecentGameModel into a row that shows an icon, a name and an optional tag image. When
 * tagUrl is non-empty, the tag view is shown, the URL is stored on it under R.id.tagIv, and the
 * bitmap is loaded asynchronously. The callback scales and shows the bitmap only if that stored
 * URL still matches. Without a tagUrl, the view is hidden and the stored URL cleared.
 */
package app.gamedetail

import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R

class IndexGameViewHolder(view: View?) : BaseViewHolder(view) {
    override fun onBindViewHolder(model: Any?, position: Int) {
        val viewModel: RecentGameModel = model as RecentGameModel
        ImageLoader
                .getInstance()
                .loadImage(viewModel.iconPath, itemView.findViewById<GameIconCardView>(R.id.gameIconIv)?.imageView)
        if (!TextUtils.isEmpty(viewModel.tagUrl)) {
            itemView.findViewById<ImageView>(R.id.tagIv).visibility = View.VISIBLE
            // The load callback below compares its URL against this stored value.
            itemView.findViewById<ImageView>(R.id.tagIv).setTag(R.id.tagIv, viewModel.tagUrl)
            ImageLoader.getInstance().load(viewModel.tagUrl, context, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap?, transition: Transition<in Bitmap>?) {
                    // Skip the result if the row has since been bound to another tag.
                    if (viewModel.tagUrl != itemView?.findViewById<ImageView>(R.id.tagIv)?.getTag(R.id.tagIv)) {
                        return
                    }
                    if (null == bitmap) {
                        return
                    }
                    // scale the tag image to a height of 18dp
                    val maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, BaseApplication.get().resources.displayMetrics)
                    // Example: a 36px tall bitmap at density 3 has a 54px target, so the factor is
                    // 1.5. It is applied to both axes, which keeps the aspect ratio.
                    val scaleHeight = maxHeight / bitmap.height
                    val matrix = Matrix()
                    matrix.postScale(scaleHeight, scaleHeight)
                    // Android applies imageMatrix only when the ImageView's scaleType is MATRIX.
                    itemView?.findViewById<ImageView>(R.id.tagIv)?.imageMatrix = matrix
                    itemView?.findViewById<ImageView>(R.id.tagIv)?.setImageBitmap(bitmap)
                }
            })
        } else {
            itemView.findViewById<ImageView>(R.id.tagIv).visibility = View.GONE
            // Clearing the stored URL means a pending callback from an earlier bind fails the
            // match check and draws nothing.
            itemView.findViewById<ImageView>(R.id.tagIv).setTag(R.id.tagIv, null)
        }
        // This lookup and the icon lookup use ?., so a layout without these views is skipped,
        // while tagIv is accessed without a null check.
        itemView.findViewById<TextView>(R.id.gameNameTv)?.text = viewModel.appName
    }

}
