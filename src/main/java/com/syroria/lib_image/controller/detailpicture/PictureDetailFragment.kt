/*
 * Shows pictures in a swipeable pager with one PictureFragment per URL, plus a "(current/total)"
 * counter and a back button in a custom toolbar header. setParam must run before initView, because
 * initView reads the lateinit pictureUrls. Reading it earlier throws. Each onResume starts the
 * page view model's load. With PicViewModel, that load reports success at once.
 */
package com.syroria.lib_image.controller.detailpicture

import android.annotation.SuppressLint
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.syroria.lib_image.R
import com.syroria.lib_image.controller.detailpicture.picfragment.PictureFragment
import com.syroria.lib_support.controllers.BasePageFragment
import com.syroria.lib_support.controllers.SupportFragment
import com.syroria.lib_widget.BaseTextView
import com.syroria.lib_widget.SwipeableViewPager
import com.framework.utils.DensityUtils

import java.util.ArrayList

import org.jetbrains.anko.support.v4.onPageChangeListener

import app.gamedetail.ControllerPagerAdapter

class PictureDetailFragment : BasePageFragment<PicViewModel>() {


    private var position = 0
    private lateinit var pictureUrls :ArrayList<String>


    /**
     * Throws when the fragment has no view, so call it only while the view exists.
     */
    private fun requireView(): View = view!!

    override fun getLayoutID(): Int {
        return R.layout.image_fragment_picture_detail
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun initToolBar(toolBar: Toolbar) {
        // Zero insets on both sides let the inflated header use the full toolbar width.
        toolBar.setContentInsetsAbsolute(DensityUtils.dip2px(activity, 0f), DensityUtils.dip2px(activity, 0f))
        toolbarMiddleLayout?.setVisibility(View.GONE)
        // Adds the header as a child of the toolbar. initView later looks up ivBack and
        // tvPictureNum through the fragment's view.
        LayoutInflater.from(context).inflate(R.layout.image_fragment_header, toolBar)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        pageDataViewModel.initLoad()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        val arrayList = arrayListOf<SupportFragment>()
        // Creates one child fragment per URL, in list order, so pager index matches list index.
        for (it in pictureUrls) {
            val pictureFragment = PictureFragment()
            pictureFragment.setPicUrl(it)
            arrayList.add(pictureFragment)
        }
        requireView().findViewById<SwipeableViewPager>(R.id.picViewPager).adapter =
            ControllerPagerAdapter(childFragmentManager, arrayList)
        // Example: position 2 with five URLs opens the third page, and the counter shows "(3/5)".
        requireView().findViewById<SwipeableViewPager>(R.id.picViewPager).currentItem = position
        requireView().findViewById<BaseTextView>(R.id.tvPictureNum).text = "(${position + 1}/${pictureUrls.size})"
        requireView().findViewById<SwipeableViewPager>(R.id.picViewPager).onPageChangeListener {
            // Page indexes are 0-based, so the counter adds 1. Swiping to index 4 of 5 shows
            // "(5/5)".
            onPageSelected { position ->
                requireView().findViewById<BaseTextView>(R.id.tvPictureNum).text = "(${position + 1}/${pictureUrls.size})"
            }
        }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // The !! throws if the fragment is no longer attached when the button is tapped.
            activity!!.finish()
        }
    }

    /**
     * Keeps the caller's list reference. The activity passes it a fresh copy.
     */
    fun setParam(array: ArrayList<String>, position: Int) {
        pictureUrls = array
        this.position = position
    }


    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
