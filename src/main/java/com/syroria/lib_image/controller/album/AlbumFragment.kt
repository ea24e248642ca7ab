/*
 * Shows photos one per page in a horizontal, snapping list, with an "n/total" counter, a toolbar
 * check icon that toggles selection of the shown photo, and a confirm button. The key, set before
 * onCreate, picks the source: empty or null means the photos already in
 * AlbumSelector.selectedData, anything else means that entry of
 * AlbumSelector.dataProvider.picMaps. onCreate starts the load, and loadFinish jumps to position.
 * Scroll-idle events and checkChangeLiveData emissions then keep the counter, icon and button in
 * step with the shared selectedData.
 */
package com.syroria.lib_image.controller.album

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.widget.ImageView
import app.gamedetail.AlbumPicAdapter
import app.gamedetail.AlbumSelector
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.utils.ToolbarHelper
import kotlinx.android.synthetic.main.image_fragment_album.*

class AlbumFragment : PagingFragment<AlbumViewPagerViewModel>() {

    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = AlbumPicAdapter()
    // Zero-based index of the shown photo. A caller can set it before loading to open on that
    // photo, since loadFinish scrolls to it; it is then reread whenever scrolling stops.
    var position = 0
    // Read only in onCreate, so a caller must assign it before the fragment is created.
    var key: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key has to reach the view model before initLoad, or the first page is built from the
        // wrong source.
        pageDataViewModel.setKey(key)
        pageDataViewModel.initLoad()
    }

    override fun getLayoutID(): Int = R.layout.image_fragment_album

    override fun initView() {
        super.initView()
        recycleView?.adapter = adapter
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.HORIZONTAL
        recycleView?.layoutManager = manager
        // Snapping makes every fling settle on exactly one photo, so the first visible item is the
        // shown one.
        PagerSnapHelper().attachToRecyclerView(recycleView)
        recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Read only on idle, so the counter and icon skip the positions passed
                    // mid-swipe.
                    position = (recycleView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    updatePreviewText()
                }
            }
        })
        updateConfirmButton()
        confirmBtn.setOnClickListener {
            // With nothing selected a toast is shown and the screen stays open; otherwise result
            // code 1001 goes back to the launching screen.
            if (AlbumSelector.selectedData.size == 0) {
                ToastUtils.showToast(context?.getString(R.string.image_album_choose_pic), context)
            } else {
                activity?.setResult(1001)
                activity?.finish()
            }
        }
        // Null emissions are ignored; any model refreshes both the button label and the icon for
        // the shown photo.
        pageDataViewModel.checkChangeLiveData.observe(this, Observer<PhotoFileModel> { model ->
            if (model != null) {
                updateConfirmButton()
                updateCheckIcon()
            }
        })
    }

    private fun updatePreviewText() {
        val count = if (TextUtils.isEmpty(key)) {
            (adapter.currentList ?: AlbumSelector.selectedData).size
        } else {
            AlbumSelector.dataProvider.picMaps[key]?.size
        }
        // position is zero-based, so the third page of twelve reads "3/12". With an empty key the
        // total is the number of selected photos the preview opened with.
        previewBtn.text = "${position + 1}/$count"
        context?.run {
            val color = ContextCompat.getColor(this, R.color.yw_a4a7ae)
            previewBtn.setTextColor(color)
        }
        updateCheckIcon()
    }

    // Built from the current size of selectedData, so it must run again after every selection
    // change.
    private fun updateConfirmButton() =
            confirmBtn.setText(getString(
                    R.string.image_album_confirm,
                    AlbumSelector.selectedData.size,
                    9))

    override fun loadFinish() {
        // Posting waits until the list has laid out the loaded items, so the scroll lands and the
        // counter reads the loaded size.
        recycleView?.post {
            recycleView?.scrollToPosition(position)
            updatePreviewText()
        }
    }

    override fun initToolBar(toolBar: Toolbar) {
        super.initToolBar(toolBar)
        toolBar.title = context?.getString(R.string.image_album_picture_title)

        // The check icon sits inside the menu item's view, so it is found by the menu id and then
        // the view id.
        val checkV: ImageView = ToolbarHelper.findViewByIds(this.toolBar!!,
                R.id.menu_check, R.id.checkIv)
        // The icon is not redrawn here; the checkChangeLiveData observer in initView refreshes it.
        checkV.setOnClickListener { AlbumSelector.checkChange(getCurrentModel()) }
    }


    override fun getMenuID(): Int = R.menu.image_menu_album_check

    private fun getCurrentModel(): PhotoFileModel? {
        // `!= false` is true both for a null list and for an empty one, so either case returns
        // null.
        if (adapter.currentList?.isEmpty() != false) {
            return null
        }
        return adapter.currentList?.get(position) as PhotoFileModel?
    }

    private fun updateCheckIcon() {
        getCurrentModel()?.apply {
            // Checked means the model is contained in selectedData, so the icon follows the shared
            // selection, not any state in the adapter.
            val isCheck = AlbumSelector.selectedData.contains(this)
            val checkV: ImageView = ToolbarHelper.findViewByIds(toolBar!!,
                    R.id.menu_check, R.id.checkIv)
            checkV.setBackgroundResource(
                    if (isCheck) R.mipmap.image_album_checked
                    else R.mipmap.image_album_uncheck)
        }
    }


    override fun isSupportToolBar(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
