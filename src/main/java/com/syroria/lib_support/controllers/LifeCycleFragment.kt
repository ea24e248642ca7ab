/*
 * Works out whether the fragment is really visible by combining userVisibleHint, view creation,
 * resume and pause, and the parent's hint, and exposes this as userVisible. Every change goes
 * through setUserVisible. It notifies the activity through the parent chain, calls onUserVisible,
 * passes the state to child LifeCycleFragments and drives a private LifecycleRegistry with
 * ON_RESUME or ON_PAUSE. Observers can attach to that registry through getCustomLifecycle to
 * follow visibility instead of the framework lifecycle.
 */
package com.syroria.lib_support.controllers

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.syroria.lib_utils.utils.LogUtils

open class LifeCycleFragment : Fragment() {

    companion object {
         var TAG:String = "LifeCycleFragment"
    }

    /**
     * Guards setUserVisibleHint, so a hint that arrives before the view exists is not treated as
     * visible.
     */
    private var viewCreated = false

    open fun isViewCreated() = viewCreated

    private var userVisible = false
    private var visibleChildFragment: LifeCycleFragment? = null

    fun isUserVisible() = userVisible

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.d(TAG,"$this" + "onViewCreated")
        LogUtils.d(TAG,"$this" + "onViewCreated&userVisibleHint=$userVisibleHint")

        // If the hint was already true before the view existed, visibility is raised here instead.
        viewCreated = true
        if (userVisibleHint){
            setUserVisible(true)
        }
    }

    /**
     * Walks up through LifeCycleFragment parents so that only the top one hands the event to
     * BaseActivity; a parent that is a plain Fragment ends the walk.
     */
    private fun dispatchVisibleFragment(fragment: LifeCycleFragment) {
        if (parentFragment is LifeCycleFragment) {
            (parentFragment as LifeCycleFragment).dispatchVisibleFragment(fragment)
        } else if (parentFragment == null && activity is BaseActivity) {
            (activity as BaseActivity).onChildFragmentVisible(fragment)
        }
    }

    // On hide, remembers which child was visible; on show, restores only that child
    private fun dispatchUserVisibleToChildren(visible: Boolean){
        if (!visible) visibleChildFragment = null
        childFragmentManager.fragments.filterIsInstance<LifeCycleFragment>().forEach {
            if (!visible) {
                if (it.userVisible) {
                    visibleChildFragment = it
                }
                it.setUserVisible(visible)
            } else {
                visibleChildFragment?.setUserVisible(visible)
            }
        }
    }

    private fun setUserVisible(visible: Boolean){
        var newVisible = visible
        // A parent whose hint is false forces this fragment invisible, even when asked to become
        // visible.
        if (parentFragment != null && parentFragment?.userVisibleHint == false){
            newVisible = false
        }
        // The equality guard turns repeated calls into no-ops, so each real transition notifies
        // only once.
        if (userVisible != newVisible) {
            userVisible = newVisible
            dispatchVisibleFragment(this)
            onUserVisible(userVisible)
            dispatchUserVisibleToChildren(userVisible)
            if (userVisible)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            else
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            LogUtils.d(TAG,"$this" + "onUserVisible:${userVisible}")

        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.d(TAG,"$this" + "setUserVisibleHint:${isVisibleToUser}")
        LogUtils.d(TAG,"$this" + "setUserVisibleHint&isViewCreated:${viewCreated}")
        LogUtils.d(TAG,"$this" + "setUserVisibleHint&isVisible:$isVisible")

        // All three must hold. For example, a true hint on a fragment whose view is not yet
        // created gives false here, and onViewCreated raises it later.
        if (viewCreated && isVisibleToUser && isVisible) {
            setUserVisible(true)
        } else {
            setUserVisible(false)
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.d(TAG,"$this" + "onPause")
        // Pausing always drops visibility; onResume restores it only if the hint is still true.
        setUserVisible(false)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d(TAG,"$this" + "onResume")
        LogUtils.d(TAG, "$this" + "onResume&userVisibleHint=$userVisibleHint")
        if (userVisibleHint){
            setUserVisible(true)
        }
    }


    protected  open fun onUserVisible(isVisibleToUser: Boolean){

    }


    /**
     * Advanced only by setUserVisible, so its state follows userVisible and not the fragment's own
     * lifecycle.
     */
    private var lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this as LifecycleOwner)

    fun getCustomLifecycle(): Lifecycle?{
        return lifecycleRegistry
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
