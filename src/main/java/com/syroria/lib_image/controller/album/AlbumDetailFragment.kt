/*
 * Shows one album's photos in a three-column grid with a header item, and lets the user preview,
 * confirm or cancel the current selection. Selection state lives in AlbumSelector: the fragment
 * registers as its listener in initView and unregisters in onDestroy, and every change redraws the
 * list and relabels the buttons. Tapping a photo opens the viewpager route with this album's key
 * and the photo's index. Confirming or cancelling sets an activity result and finishes.
 */
package com.syroria.lib_image.controller.album

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import app.gamedetail.AlbumDetailAdapter
import app.gamedetail.AlbumSelector
import app.gamedetail.Router
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_image.controller.album.viewholder.AlbumDetailMoreItem
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import kotlinx.android.synthetic.main.image_fragment_album.*

class AlbumDetailFragment : PagingFragment<AlbumDetailViewModel>(), Toolbar.OnMenuItemClickListener, BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder>, AlbumSelector.SelectionListener {
    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = AlbumDetailAdapter()

    // Album key, handed to the view model in onCreate and sent to the viewpager route on item
    // taps, so it must be set before onCreate runs.
    var key: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageDataViewModel.setKey(key)
        pageDataViewModel.initLoad()
    }

    override fun getLayoutID(): Int {
        return R.layout.image_fragment_album
    }

    override fun initView() {
        super.initView()
        adapter.setOnItemClickListener(this)
        recycleView?.adapter = adapter
        val manager = GridLayoutManager(activity, 3)
        recycleView?.layoutManager = manager
        adapter.setHeaderView(AlbumDetailMoreItem(recycleView!!).viewHolder)
        AlbumSelector.addListener(this)
        updateButtons()
        confirmBtn.setOnClickListener {
            // With nothing selected, the screen stays open and only a toast is shown; otherwise
            // result 1001 is set before finishing.
            if (AlbumSelector.selectedData.size == 0) {
                ToastUtils.showToast(context?.getString(R.string.image_album_choose_pic), context)
            } else {
                activity?.setResult(1001)
                activity?.finish()
            }
        }
        previewBtn.setOnClickListener {
            // Preview opens the viewpager without a key or position, unlike item taps.
            Router.getInstance().build("/image/album_viewpager").navigation(activity, 1)
        }
    }

    override fun onChange(model: PhotoFileModel, isCheck: Boolean) {
        // The whole list is redrawn, not just the changed item.
        adapter.notifyDataSetChanged()
        updateButtons()
    }

    private fun updateButtons() {
        val selectCount = AlbumSelector.selectedData.size
        previewBtn.text = getString(R.string.image_album_preview, selectCount)
        // Preview is disabled at zero selections; the confirm label is formatted with the count
        // and the number 9.
        previewBtn.isEnabled = selectCount != 0
        confirmBtn.text = getString(R.string.image_album_confirm, selectCount, 9)
    }

    override fun initToolBar(toolbar: Toolbar) {
        super.initToolBar(toolbar)
        toolbar.setOnMenuItemClickListener(this)
        toolbar.title=title
    }

    override fun getMenuID(): Int {
        return R.menu.image_menu_album_cancel
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Any menu item cancels: result -1 is set and the activity finishes, with AlbumSelector's
        // selection left untouched.
        activity?.setResult(-1)
        activity?.finish()
        return false
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        // 列表首项为头部视图，故位置减一
        Router.getInstance().build("/image/album_viewpager").withString("key", key).withInt("position", position - 1).navigation(activity, 1)
    }

    override fun onDestroy() {
        AlbumSelector.removeListener(this)
        super.onDestroy()
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
