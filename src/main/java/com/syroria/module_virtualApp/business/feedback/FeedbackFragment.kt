/*
 * Shows a game feedback form as a page fragment. onCreate passes the game package name to the view
 * model's repository, starts loading and renders each emitted FeedbackModel, while the icon and
 * name header comes from the repository's gameModel. initView wires the submit, close and
 * option-click handlers. onCreatePageView builds a loading placeholder from the same layout. The
 * fragment is its own main-thread coroutine scope, which onDestroy cancels.
 */
package com.syroria.module_virtualApp.business.feedback

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.page.PageView
import com.syroria.lib_utils.utils.KeyboardUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.options.OptionAdapter
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.module_virtualApp.R
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.va_feedback_dialog.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

class FeedbackFragment : BasePageFragment<FeedbackViewModel>(), CoroutineScope {
    /**
     * Backs coroutineContext; cancel() in onDestroy cancels this scope only.
     */
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    var gamePackageName: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "游戏反馈"
        // A null package name returns here, so nothing is loaded or observed and the page never
        // leaves its initial state.
        val gamePackageName = gamePackageName ?: return
        // The repository gets the package name before load() so the load knows which game to
        // fetch.
        pageDataViewModel.dataRepository.setGamePackageName(gamePackageName)
        pageDataViewModel.load()
        pageDataViewModel.pageLiveData.observe(this, Observer {
            renderState(it)
        })
    }

    /**
     * Inside the first let, it is the repository's gameModel, not the parameter; the exposure
     * event is logged again on every emission.
     */
    private fun renderState(it: FeedbackModel?) {
        pageDataViewModel.dataRepository.gameModel?.let {
            UmengUtil.instance.onEvent("homepage_game_feedback_exposure","game_name", it.appName)
            ImageLoader.getInstance().loadImage(it.iconPathUrl, gameIconIv.imageView)
            gameNameTv.text = it.appName

        }
        it?.let {
            // A form not yet submitted shows the reason options; a submitted one covers the form
            // with the already-submitted overlay.
            if (!it.isSubmit) {
                alreadySubmitLayout.visibility = View.GONE
                optionView?.setData(it.list)
            } else {
                alreadySubmitLayout.visibility = View.VISIBLE
                // The empty click handler makes the overlay clickable, so taps are consumed
                // instead of reaching the form underneath.
                alreadySubmitLayout.onClick { }
                pageDataViewModel.setSubmitCache()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun initView() {
        appraiseLayout.visibility = View.GONE
        feedbackLayout.visibility = View.VISIBLE
        submitBtn.isEnabled = true
        submitBtn.onClick {
            pageDataViewModel.dataRepository.gameModel?.let {
                UmengUtil.instance.onEvent("homepage_game_feedback_submit","game_name", it.appName)
            }
            // GlobalScope is not cancelled by onDestroy, so the submit keeps running after the
            // activity finishes a few lines below.
            GlobalScope.launch(Dispatchers.Main) {
                var reason = ""
                // The reason stays empty when the input view is null.
                reasonEt?.let {
                    reason = it.text.toString()
                }
                val success =  pageDataViewModel.submit(reason)
                // A failed submit shows no message.
                if (success) {
                    ToastUtils.showToast(R.string.va_feedback_success)
                }
            }
            //直接关闭就行
            activity?.finish()
        }
        closeIv.onClick {
            activity?.finish()
        }
        //id为1的选项选中时显示原因输入框
        optionView?.setOnItemClickListener(object : BaseMultiTypeAdapter.OnItemClickListener<FeedbackReason, OptionAdapter.OptionViewHolder> {
            override fun onItemClick(viewHolder: OptionAdapter.OptionViewHolder, data: FeedbackReason, position: Int) {
                // Only option id 1 toggles the reason input and keyboard; other options change
                // nothing here.
                if (data.id == 1) {
                    if (data.isChecked) {
                        reasonEt.visibility = View.VISIBLE
                        KeyboardUtils.showKeyboard(reasonEt)
                    } else {
                        reasonEt.visibility = View.GONE
                        KeyboardUtils.hideKeyBoard(activity)
                    }
                }
            }
        })
    }

    override fun getLayoutID(): Int {
        return R.layout.va_feedback_dialog
    }

    /**
     * While loading, the same layout is shown as a skeleton: feedback section visible, submit text
     * blank and six default FeedbackReason rows.
     */
    override fun onCreatePageView(context: Context): PageView {
        return object : PageView(context) {
            override fun getLoadingResId(): Int {
                return R.layout.va_feedback_dialog
            }

            override fun onLoading() {
                super.onLoading()
                loadingView?.findViewById<View>(R.id.appraiseLayout)?.visibility = View.GONE
                loadingView?.findViewById<View>(R.id.feedbackLayout)?.visibility = View.VISIBLE
                loadingView?.findViewById<TextView>(R.id.submitBtn)?.text = ""
                val list = ArrayList<FeedbackReason>()
                list.add(FeedbackReason())
                list.add(FeedbackReason())
                list.add(FeedbackReason())
                list.add(FeedbackReason())
                list.add(FeedbackReason())
                list.add(FeedbackReason())
                loadingView?.findViewById<FeedbackOptionView>(R.id.optionView)?.setData(list)
                // Close still works during loading, since initView's handlers are on the real
                // content views.
                loadingView?.findViewById<View>(R.id.closeIv)?.onClick { activity?.finish() }
            }
        }
    }

    /**
     * No toolbar is shown, so the title set in onCreate has no toolbar to appear in.
     */
    override fun isSupportToolBar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
