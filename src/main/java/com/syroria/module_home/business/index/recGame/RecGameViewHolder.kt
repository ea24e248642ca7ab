/*
 * Binds a RecGameModel to a recommended-game card on the home index: icon, name, play count and
 * size, an enlarged background image, and a download button that hands the model to the
 * virtual-app service's launchApp. Each bind re-registers one shared observer on the view model's
 * app-status LiveData, and every status value switches the lower row between game info, a launch
 * checkbox and a launch hint. If the package has no item in VirtualAppManager and the network is
 * Wi-Fi, bind clicks the download button itself. The close button pauses the download, hides the
 * card and asks the view model to reload. onGameDownloadSuc tells the caller whether to launch the
 * game or show a snackbar.
 */
package com.syroria.module_home.business.index.recGame

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_utils.utils.ActivityUtils
import com.syroria.lib_utils.utils.ModuleInitializer
import com.syroria.lib_utils.utils.NumberUtils2
import com.syroria.lib_virtualApp.VirtualAppManager
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_home.R
import com.syroria.module_home.business.index.IndexViewModel
import com.download.DownloadManager
import com.framework.manager.network.NetworkStatusManager
import com.framework.utils.DeviceUtils
import com.framework.utils.StringUtils
import com.framework.utils.UMengEventUtils
import app.gamedetail.AppManager2
import org.jetbrains.anko.imageBitmap
import org.jetbrains.anko.sdk27.coroutines.onClick

class RecGameViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Last bound item. The close button and onGameDownloadSuc read it, so both rely on
     * onBindViewHolder having run; the close handler's !! throws otherwise.
     */
    private var model: RecGameModel? = null

    /**
     * Kept as one instance so each bind can remove the previous registration before adding it
     * again; null values are ignored.
     */
    private val statusObserver = object : Observer<Int> {
        override fun onChanged(t: Int?) {
            t?.let { updateStatusView(t) }
        }
    }

    init {
        // Making the ViewStub visible inflates its layout, which must happen before initView looks
        // up closeBtn, downloadBtn and the card.
        itemView.findViewById<ViewStub>(R.id.recGameGameViewStub).visibility = View.VISIBLE
        initView(itemView)

        // Resets the shared boolean under KEY to false every time a holder is created.
        ModuleInitializer.setBoolean(KEY, false)
    }

    override fun initView(itemView: View?) {
        super.initView(itemView)
        itemView?.findViewById<View>(R.id.closeBtn)?.onClick {
            DownloadManager.getInstance().pauseDownload(model!!.downloadModel)
            itemView.findViewById<CardView>(R.id.recGameGameLayout).visibility = View.GONE
            (adapter.viewModel as IndexViewModel?)?.loadTweetGameModel()
        }
        itemView?.findViewById<DownloadButton>(R.id.downloadBtn)?.setStyle(1)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(data: Any?, position: Int) {
        val model = data as RecGameModel
        this.model = model
        // Logged on every bind, so rebinding the same card counts as another exposure.
        UMengEventUtils.onEvent("homepage_game_sp_game_card_exposure", "game_name", model.gameName)

        with(itemView) {
            ImageLoader.getInstance().loadImage(model.iconPathUrl, findViewById<GameIconCardView>(R.id.gameIconView).imageView)
            findViewById<BaseTextView>(R.id.gameNameTv).text = model.appName
            findViewById<TextView>(R.id.gameInfoTv).text = "${context.getString(R.string.home_index_rec_game_play_num, NumberUtils2.tenThousandFormat(model.numPlay))}  ${StringUtils.formatByteSize(model.gameSize)}"

            // Loads the same icon a second time, as a bitmap for BackgroundImageTarget rather than
            // into the icon view.
            ImageLoader.getInstance().load(model.iconPathUrl,
                    context,
                    BackgroundImageTarget(itemView))

            findViewById<DownloadButton>(R.id.downloadBtn).bindDownload(model.packageName, model.status)
            // Clicking passes the whole model to launchApp on the "virtualApp" service.
            findViewById<DownloadButton>(R.id.downloadBtn)?.onClick {
                (BaseApplication.getService("virtualApp") as AppManager2)
                        .launchApp(model)
            }

            (adapter.viewModel as IndexViewModel?)?.recGameViewModel?.run {
                // Observes with the hosting activity as lifecycle owner, so the context must
                // resolve to a FragmentActivity. The same observer is re-registered on each bind.
                appStatusLiveData?.removeObserver(statusObserver)
                appStatusLiveData?.observe(ActivityUtils.getActivity(this@RecGameViewHolder.context) as FragmentActivity, statusObserver)
            }

            // Starts without user action on each bind while the app is absent from the virtual app
            // manager and Wi-Fi is up, by running the click listener set above.
            if (VirtualAppManager.getInstance().getAppItem(model.packageName) == null &&
                    NetworkStatusManager.checkIsWifi()) {
                findViewById<DownloadButton>(R.id.downloadBtn).callOnClick()
            }
        }
    }

    /**
     * Scales the bitmap to 1.1 times the device width, then shifts it left by 5% and up by 29% of
     * that width. Example: device width 1080 gives 1188; a 396-pixel bitmap gets scale 3.0 and a
     * shift of (-59.4, -344.52). The matrix only takes effect if bgIv uses the matrix scale type.
     */
    class BackgroundImageTarget(val itemView: View) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap?, transition: Transition<in Bitmap>?) {
            resource?.let { bitmap ->
                val bitmapWidth  = bitmap.width // 位图的宽
                val imageViewWidth = DeviceUtils.getDeviceWidthPixelsAbs(itemView.context) * 1.1F
                val scale = imageViewWidth / bitmapWidth
                val matrix = Matrix()
                matrix.postScale(scale, scale)
                matrix.postTranslate(-imageViewWidth * 0.05F, -imageViewWidth * 0.29F)


                itemView.findViewById<ImageView>(R.id.bgIv)?.imageMatrix = matrix
                itemView.findViewById<ImageView>(R.id.bgIv)?.imageBitmap = bitmap
            }
        }

    }

     /**
      * Returns "launchGame" only when the card is visible, the package matches the bound model,
      * the card is attached and partly on screen, and the checkbox is checked. Every other path
      * returns "showSnackBar". The success event is logged whenever the card is visible and the
      * package matches, even if the result is a snackbar.
      */
     fun onGameDownloadSuc(packageName: String): String {
        itemView?.run {
            if (findViewById<CardView>(R.id.recGameGameLayout)?.visibility == View.VISIBLE &&
                    packageName == model?.packageName) {
                UMengEventUtils.onEvent("app_promoting_download_success", "name", model?.gameName)
                // getLocalVisibleRect returns false when the card is scrolled fully out of view.
                val isVisible = findViewById<CardView>(R.id.recGameGameLayout).isAttachedToWindow && findViewById<CardView>(R.id.recGameGameLayout).getLocalVisibleRect(Rect())
                if (isVisible && findViewById<CheckBox>(R.id.launchGameCheckBox).isChecked) {
                    return "launchGame"
                }
            } else return "showSnackBar"
        }
         return "showSnackBar"
    }

    /**
     * Statuses 4 and 6 show the launch hint, 0 shows the game info, and any other value shows the
     * checkbox.
     */
    private fun updateStatusView(status: Int) {
        when (status) {
            4 -> {
                showLaunchHint()
            }
            0 -> {
                showGameInfo()
            }
            6 -> {
                showLaunchHint()
            }
            else -> showCheckBox()
        }
    }

    /**
     * This and the next two helpers each leave exactly one of gameInfoTv, launchGameCheckBox and
     * launchGameHintTv visible.
     */
    private fun showLaunchHint() {
        with(itemView) {
            findViewById<TextView>(R.id.gameInfoTv).visibility = View.GONE
            findViewById<CheckBox>(R.id.launchGameCheckBox).visibility = View.GONE
            findViewById<TextView>(R.id.launchGameHintTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.launchGameHintTv).text = context.getString(R.string.home_index_rec_game_launch)
        }
    }

    private fun showCheckBox() {
        with(itemView) {
            findViewById<TextView>(R.id.gameInfoTv).visibility = View.GONE
            findViewById<CheckBox>(R.id.launchGameCheckBox).visibility = View.VISIBLE
            findViewById<TextView>(R.id.launchGameHintTv).visibility = View.GONE
        }
    }

    private fun showGameInfo() {
        with(itemView) {
            findViewById<TextView>(R.id.gameInfoTv).visibility = View.VISIBLE
            findViewById<CheckBox>(R.id.launchGameCheckBox).visibility = View.GONE
            findViewById<TextView>(R.id.launchGameHintTv).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Preference key reset in init; declared var, so any code can reassign it.
         */
        var KEY = "pref.game.index.rec.game"
    }

}
