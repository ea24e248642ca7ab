/*
 * Drives a page's placeholder and content display from the status stream of a view model. onCreate
 * takes the view-model class from the subclass's first generic argument, obtains and initializes
 * it, and observes pageStatusLiveData. handleStatus routes each status to one of the
 * PageStateCallback methods. Those methods swap contentView between pageView, which shows the
 * init, loading, failure or empty state, and subContentView, which holds the real content.
 * pageView is created in onCreateView, and LiveData delivers only while the fragment is started,
 * so statuses reach the handlers after the placeholder exists.
 */
package com.syroria.lib_support.controllers

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syroria.lib_support.page.PageStateCallback
import com.syroria.lib_support.page.PageStatus
import com.syroria.lib_support.page.PageView
import com.syroria.lib_support.page.PageViewModel
import com.framework.manager.network.NetworkStatusManager
import java.lang.reflect.ParameterizedType

abstract class BasePageFragment<T : PageViewModel> : SupportFragment(), PageStateCallback {
    lateinit var pageDataViewModel: T
        protected set
    private lateinit var pageView: PageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the type argument of the direct superclass. For class X : PagingFragment<MyVM>(),
        // the superclass is PagingFragment<MyVM>, so this yields MyVM. A superclass without type
        // arguments makes this cast throw ClassCastException.
        val actualTypeArguments = (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        val entityClass = actualTypeArguments[0] as Class<T>
        // The provider is scoped to this fragment, so a recreated fragment gets the same instance
        // back. init still runs on every onCreate.
        pageDataViewModel = ViewModelProviders.of(this).get(entityClass)
        pageDataViewModel!!.init()
        pageDataViewModel!!.pageStatusLiveData.observe(this, { pageStatus -> handleStatus(pageStatus) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The placeholder is not attached here. It is added into contentView only when a status
        // arrives.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val context = inflater.context
        pageView = onCreatePageView(context)
        pageView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A tap on the placeholder without network sends the user to Wi-Fi settings. With
                // network it retries the load.
                if (!NetworkStatusManager.checkIsAvalible()) {
                    //打开手机中的设置
                    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                    startActivityForResult(intent, 0)
                } else {
                    pageDataViewModel.load()
                }
            }
        })
        return view
    }

    /**
     * Subclasses can override this to supply their own placeholder view.
     */
    open fun onCreatePageView(context: Context): PageView {
        return PageView(context)
    }

    final override fun onInit() {
        // Attaches the placeholder only when it is detached, so repeated non-success statuses just
        // update its state. Clearing contentView also drops subContentView.
        if (pageView!!.parent == null) {
            contentView?.removeAllViews()
            contentView?.addView(pageView)
        }
        pageView!!.onInit()
    }

    final override fun onLoading() {
        if (pageView!!.parent == null) {
            contentView?.removeAllViews()
            contentView?.addView(pageView)
        }
        pageView!!.onLoading()
    }

    final override fun onFailNetwork() {
        if (pageView!!.parent == null) {
            contentView?.removeAllViews()
            contentView?.addView(pageView)
        }
        pageView!!.onFailNetwork()
    }

    final override fun onFailServer(msg: String?) {
        if (pageView!!.parent == null) {
            contentView?.removeAllViews()
            contentView?.addView(pageView)
        }
        pageView!!.onFailServer(msg)
    }

    final override fun onSuccess() {
        // Clears the placeholder before attaching the content view. The parent check prevents
        // adding the content twice.
        contentView?.removeAllViews()
        pageView!!.onSuccess()
        if (subContentView?.parent == null) {
            contentView?.addView(subContentView)
        }
        // The inited flag lives on the view model, so initView and onFirstLoadSuccess run only on
        // the first success for that instance.
        if (!pageDataViewModel.inited) {
            initView()
            pageDataViewModel.onFirstLoadSuccess()
            pageDataViewModel.inited = true
        }
    }

    /**
     * Unlike the other handlers this one is open. It also detaches the content so that only the
     * empty placeholder shows.
     */
    override fun onEmpty(msg: String?) {
        if (pageView!!.parent == null) {
            contentView?.removeAllViews()
            contentView?.addView(pageView)
        }
        if (subContentView?.parent != null) {
            contentView?.removeView(subContentView)
        }
        pageView!!.onEmpty(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 0 init, 1 loading, 2 network failure, 3 server failure, 4 empty, 5 success
    private fun handleStatus(pageStatus: PageStatus?) {
        // A null status or any code outside 0 to 5 matches no branch and leaves the display
        // unchanged.
        when (pageStatus?.status) {
            0 -> onInit()
            1 -> onLoading()
            2 -> onFailNetwork()
            3 -> onFailServer(pageStatus?.msg)
            5 -> onSuccess()
            4 -> onEmpty(pageStatus?.msg)
        }
    }
}
