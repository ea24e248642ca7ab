/*
 * Keeps one mutable PageStatus and publishes that same object through pageStatusLiveData whenever
 * its status changes. The codes are 0 init, 1 loading, 2 network failure, 3 server failure, 4
 * empty and 5 success. init registers the loaders, and load then starts every loader. The
 * PageListener callbacks move the status, and status 5 is sticky. Once content is shown, a later
 * load start or failure never replaces it, and a failure gives only a toast.
 */
package com.syroria.lib_support.page

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.annotation.CallSuper

import com.syroria.lib_framework.BaseApplication
import com.syroria.lib_support.R
import com.syroria.lib_utils.utils.ToastUtils
import com.framework.manager.network.NetworkStatusManager

@Deprecated("由子类PageRepoViewModel逐渐替代")
abstract class PageViewModel : ViewModel(), PageListener {

    // status: 0 init, 1 loading, 2 network failure, 3 server failure, 4 empty, 5 success
    protected var pageStatus: PageStatus = PageStatus(0, "null")

    /**
     * Observers receive the same PageStatus instance each time, so reading it later shows its
     * current fields rather than a snapshot.
     */
    val pageStatusLiveData: MutableLiveData<PageStatus> by lazy { MutableLiveData<PageStatus>() }

    /**
     * Set only through onSourceTypeChange; a value of 3 makes onLoadSuccess also call
     * onManualLoadSuccess.
     */
    var dataSourceType = 0

    val pageLoaders: ArrayList<PageLoader> by lazy { ArrayList<PageLoader>() }

    var inited = false

    open fun init() {
        addPageLoader(pageLoaders)
        // Resets the status to 0 and publishes it, so observers start from the init state.
        pageStatus.status = 0
        pageStatusLiveData.value = pageStatus
    }

    @CallSuper
    open fun initLoad() {
        // Loads only from status 0, so calls made after any status change do nothing.
        if (pageStatus.status == 0) {
            load()
        }
    }

    abstract fun addPageLoader(pageLoaders: ArrayList<PageLoader>)

    open fun isPageInitState(): Boolean {
        return pageStatus.status == 0
    }

    open fun load() {
        pageLoaders.forEach {
            it.load()
        }
    }

    open fun isEmpty(): Boolean {
        // With no loaders the loop never runs and the page counts as empty.
        pageLoaders.forEach {
            if (!it.isEmpty()) {
                return false
            }
        }

        return true
    }

    open fun configEmptyTip(): String {
        return BaseApplication.get().getString(R.string.page_data_empty)
    }

    override fun onLoadBefore() {
        // From status 5 a reload keeps the content on screen instead of switching back to loading.
        if (pageStatus.status != 5) {
            pageStatus.status = 1
            pageStatusLiveData.value = pageStatus
        }
    }

    override fun onLoadSuccess() {
        // Checks every loader, so one non-empty loader is enough for success, e.g. loaders A empty
        // and B with data give status 5.
        if (isEmpty()) {
            if (pageStatus.status != 4) {
                pageStatus.status = 4
                pageStatus.msg = configEmptyTip()
                pageStatusLiveData.value = pageStatus
            }
        } else {
            if (pageStatus.status != 5) {
                pageStatus.status = 5
                pageStatusLiveData.value = pageStatus
            }
            // Runs on every non-empty success while the source type is 3, even when the status was
            // already 5.
            if(dataSourceType == 3)
                onManualLoadSuccess()
        }
    }

    open fun onFirstLoadSuccess(){}

    open fun onManualLoadSuccess(){}

    /**
     * 不经过加载动画，直接更新成非空或者空
     */
    fun onLoadSuccessWithLoading() {
        if (isEmpty()) {
            if (pageStatus.status != 4) {
                pageStatus.status = 4
                pageStatus.msg = configEmptyTip()
                pageStatusLiveData.value = pageStatus
            }
        } else {
            // Unlike onLoadSuccess, this moves to 5 only from status 1 and never calls
            // onManualLoadSuccess.
            if (pageStatus.status == 1){
                pageStatus.status = 5
                pageStatusLiveData.value = pageStatus
            }
        }
    }

    override fun onLoadFail(msg: String?) {
        if (pageStatus.status != 5) {
            // The network check decides the code, and msg is kept only for a server failure (3).
            if (!NetworkStatusManager.checkIsAvalible()) {
                pageStatus.status = 2
            } else {
                pageStatus.status = 3
                pageStatus.msg = msg
            }
            pageStatusLiveData.value = pageStatus
        } else {
            // At status 5 the no-network toast is shown whatever msg holds.
            ToastUtils.showToast(
                BaseApplication.get().getString(R.string.network_no_net),
                BaseApplication.topActivity
            )
        }
    }


    override fun onSourceTypeChange(sourceType: Int) {
        dataSourceType = sourceType
    }

}
