/*
 * Runs a game-rating page. onCreate passes the package name to the view model's repository, starts
 * a load and observes the resulting FeedbackModel to fill in the game icon and name and either
 * list feedback reasons or show the already-submitted layout. initView wires the controls:
 * "recommend" logs an event and calls appraise, "not recommend" reveals the feedback panel, and
 * submit sends the typed reason. Both sending paths launch a coroutine in the fragment's
 * main-thread scope and then finish the activity without waiting. onCreatePageView builds a
 * loading view from the same layout.
 */
package com.syroria.module_virtualApp.business.feedback.appraise

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.view.View
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_statistics.UmengUtil
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.page.PageView
import com.syroria.lib_utils.utils.KeyboardUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.lib_widget.options.OptionAdapter
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.module_virtualApp.R
import com.syroria.module_virtualApp.business.feedback.FeedbackModel
import com.syroria.module_virtualApp.business.feedback.FeedbackReason
import com.framework.utils.TextViewUtils
import kotlinx.android.synthetic.main.va_feedback_dialog.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.onClick

class AppraiseFragment : BasePageFragment<AppraiseViewModel>(), CoroutineScope {

    override fun isSupportToolBar() = false

    override fun initView() {
        /**评价*/
        with(appraiseBtn) {
            appraiseLayout.visibility = View.VISIBLE
            feedbackLayout.visibility = View.GONE
            isEnabled = true
            text = ApplicationProvider.get().application.getString(R.string.va_appraise_ok)

            // The analytics event is logged only when the repository holds a gameModel; the
            // appraise call below runs either way.
            onClick {
                pageDataViewModel.dataRepository.gameModel?.run { UmengUtil.instance
                    .onEvent("homepage_game_evaluate_submit", "game_name", appName,
                        "evaluate_result","推荐") }
                // Inside the coroutine the "not recommend" state is reset before appraise is
                // awaited, and the toast appears only when appraise returns true.
                launch {
                    noAppraiseBtn?.isChecked = false
                    feedbackLayout?.visibility = View.GONE
                    if (pageDataViewModel.appraise()){
                        ToastUtils.showToast(R.string.va_feedback_success)

                    }
                }
                // finish runs as soon as launch returns, so the page closes without waiting for
                // appraise to complete.
                activity?.finish()
            }
        }

        /**反馈*/
        with(noAppraiseBtn) {
            isEnabled = true
            text = ApplicationProvider.get().application.getString(R.string.va_appraise_no_ok)
            // Only the feedback panel is revealed here; nothing is sent until submit is tapped.
            onClick {
                noAppraiseBtn?.isChecked = true
                feedbackLayout?.visibility = View.VISIBLE
            }
        }

        /**提交*/
        with(submitBtn) {
            isEnabled = true
            onClick {
                pageDataViewModel.dataRepository.gameModel?.run { UmengUtil.instance
                    .onEvent("homepage_game_evaluate_submit", "game_name", appName,
                        "evaluate_result","不推荐") }
                launch {
                    // The reason text is read when the coroutine runs and is sent even when the
                    // input box is hidden or empty.
                    if (pageDataViewModel.submit(reasonEt.text.toString())){
                        ToastUtils.showToast(R.string.va_feedback_success)
                    }
                }
                activity?.finish()
            }
        }

        /**关闭Fragment*/
        closeIv.onClick { activity?.finish() }

        /**选项控件回调*/
        optionView?.setOnItemClickListener(object :
            BaseMultiTypeAdapter.OnItemClickListener<FeedbackReason, OptionAdapter.OptionViewHolder> {
            override fun onItemClick(
                viewHolder: OptionAdapter.OptionViewHolder,
                data: FeedbackReason,
                position: Int
            ) {
                /**选项 id 为 1 时，按选中状态显示或隐藏输入框*/
                if (data.id == 1) {
                    // Only the option with id 1 controls the free-text box: when it is checked the
                    // box is shown and the keyboard opened, otherwise the box is hidden and the
                    // keyboard closed.
                    if (data.isChecked) {
                        /**显示输入框*/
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

    /**包名*/
    var gamePackageName: String? = ""

    private val scope: CoroutineScope = MainScope()
    /**
     * Because the context comes from a MainScope, every bare launch in this fragment runs on the
     * main thread under that scope's job.
     */
    override val coroutineContext get() = scope.coroutineContext

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment's scope. The appraise and submit calls are launched in their click
        // handler's own coroutine, not in this scope, so they still finish after the page closes.
        cancel()
    }

    override fun onCreatePageView(context: Context): PageView {
        return object : PageView(context) {
            override fun getLoadingResId(): Int {
                return R.layout.va_feedback_dialog
            }

            override fun onLoading() {
                super.onLoading()
                TextViewUtils.setDrawableLeft(loadingView?.findViewById(R.id.appraiseBtn), 0)
                TextViewUtils.setDrawableLeft(loadingView?.findViewById(R.id.noAppraiseBtn), 0)
                // The loading view starts in the same state as initView: rating layout shown,
                // feedback panel hidden, and close finishing the activity.
                loadingView?.findViewById<View>(R.id.appraiseLayout)?.visibility = View.VISIBLE
                loadingView?.findViewById<View>(R.id.feedbackLayout)?.visibility = View.GONE
                loadingView?.findViewById<View>(R.id.closeIv)?.onClick {
                    activity?.finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = "游戏评价"
        this.title = title

        // When gamePackageName is null, no load starts and no observer is registered, so the
        // header and options are never filled in.
        val packageName = gamePackageName
        if (packageName != null) {
            pageDataViewModel.dataRepository.setGamePackageName(packageName)
            pageDataViewModel.load()

            // The observer is tied to this fragment's lifecycle, and each emission logs the
            // exposure event again and reloads the game icon and name.
            pageDataViewModel.pageLiveData.observe(this, Observer<FeedbackModel> { data ->
                pageDataViewModel.dataRepository.gameModel?.run {
                    UmengUtil.instance.onEvent("homepage_game_evaluate_exposure", "game_name", appName)
                    ImageLoader.getInstance().loadImage(iconPathUrl, gameIconIv.imageView)
                    gameNameTv.text = appName
                }
                data?.run {
                    // If nothing has been submitted yet, the reason options are listed; otherwise
                    // the submitted overlay is shown, its empty click handler consumes taps, and
                    // setSubmitCache is called.
                    if (!isSubmit) {
                        appraiseSubmitLayout.visibility = View.GONE
                        optionView?.setData(list)
                    } else {
                        appraiseSubmitLayout.visibility = View.VISIBLE
                        appraiseSubmitLayout.onClick { _ -> }
                        pageDataViewModel.setSubmitCache()
                    }
                }
            })
        }
    }

    /**
     * The page uses the same layout resource as its loading view.
     */
    override fun getLayoutID() = R.layout.va_feedback_dialog
}
