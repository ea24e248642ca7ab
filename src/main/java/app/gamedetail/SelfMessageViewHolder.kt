/*
 * Base for rows of messages the user sent: binding maps MeModel.status to the send indicators,
 * where 0 hides both, 1 shows the failed icon and 2 plays the looping loading animation. reSend
 * acts only on status 1: it shows loading, sets status 2 and passes the model to the adapter's
 * FeedbackViewModel to be sent again.
 */
package app.gamedetail

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.syroria.app.R
import com.syroria.app.business.feedback.controllers.FeedbackViewModel

/**
 * @description 自己发送的消息 基类
 */
abstract class SelfMessageViewHolder(itemView: View?) : FeedbackBaseViewHolder(itemView) {

    override fun onBindViewHolder(model: Any?, position: Int) {
        super.onBindViewHolder(model, position)
        val moduleModel = model as MeModel

        //发送和等待的逻辑处理
        val itemView = this.itemView

        val loadingIv = itemView.findViewById<LottieAnimationView>(R.id.loadingIv)
        val failedIv = itemView.findViewById<ImageView>(R.id.failedIv)

        // Any other status leaves both views as they are, which on a reused row may still be an
        // earlier message's state.
        when (moduleModel.status) {
            //发送成功
            0 -> {
                loadingIv.visibility = View.GONE
                failedIv.visibility = View.GONE
            }
            //发送失败
            1 -> {
                loadingIv.visibility = View.GONE
                failedIv.visibility = View.VISIBLE
            }
            //发送中
            2 -> {
                startLoading(loadingIv)
                failedIv.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun startLoading(loadingIv: LottieAnimationView) {
        loadingIv.visibility = View.VISIBLE
        loadingIv.setImageAssetsFolder("animation/feedback_loading/images")
        loadingIv.setAnimation("animation/feedback_loading/data.json")
        loadingIv.loop(true)
        loadingIv.playAnimation()
    }

    fun reSend() {
        val data = this.data as MeModel
        //只有发送失败的消息才能重发
        if (data.status != 1) {
            return
        }

        val itemView = this.itemView

        val loadingIv = itemView.findViewById<LottieAnimationView>(R.id.loadingIv)

        startLoading(loadingIv)
        itemView.findViewById<ImageView>(R.id.failedIv).visibility = View.GONE

        // Status is set to 2 before sending, so a rebind during sending shows loading and a second
        // reSend returns early.
        data.status = 2
        (adapter.viewModel as FeedbackViewModel).send(data)
    }

}
