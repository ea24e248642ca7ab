/*
 * Hosts the album folder list and the selection buttons shared with the detail screen. On creation
 * it first opens the detail route for a fixed album key, then loads the folder list. Tapping a
 * folder opens the same detail route with that folder's path and name. Between initView and
 * onDestroy the fragment listens to AlbumSelector and refreshes a matching row and the button
 * labels. Confirm finishes with result 1001 once something is selected, while the cancel menu
 * calls AlbumSelector.init() and finishes without a result.
 */
package com.syroria.lib_image.controller.album

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import app.gamedetail.AlbumDirAdapter
import app.gamedetail.AlbumSelector
import app.gamedetail.Router
import com.syroria.lib_image.R
import com.syroria.lib_image.controller.album.model.PhotoFileDirModel
import com.syroria.lib_image.controller.album.model.PhotoFileModel
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import kotlinx.android.synthetic.main.image_fragment_album.*

/**
 * 相册
 */

class AlbumListFragment : PagingFragment<AlbumListViewModel>(), Toolbar.OnMenuItemClickListener, BaseMultiTypeAdapter.OnItemClickListener<PagingItem, BaseViewHolder>, AlbumSelector.SelectionListener {

    override fun getLayoutID(): Int {
        return R.layout.image_fragment_album
    }

    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = AlbumDirAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detail route is opened straight away, before the folder list loads, so the album
        // under the fixed literal key opens on top; the same literal serves as its title.
        Router.getInstance().build("/image/album_detail")
                .withString("key", "最近")
                .withString("title", "最近")
                .navigation(activity, 1)
        pageDataViewModel.initLoad()
    }

    override fun initView() {
        super.initView()

        adapter.setOnItemClickListener(this)
        recycleView?.adapter = adapter
        val manager = LinearLayoutManager(activity)
        recycleView?.layoutManager = manager
        AlbumSelector.addListener(this)
        updateButtons()
        confirmBtn.setOnClickListener {
            if (AlbumSelector.selectedData.size == 0) {
                ToastUtils.showToast(context?.getString(R.string.image_album_choose_pic), context)
            } else {
                activity?.setResult(1001)
                activity?.finish()
            }
        }
        previewBtn.setOnClickListener {
            Router.getInstance().build("/image/album_viewpager").navigation(activity, 1)
        }
    }

    override fun onChange(model: PhotoFileModel, isCheck: Boolean) {
        // indexOf gives -1 when currentList is null or lacks the model, and then no row is
        // notified; otherwise the index is shifted by one, e.g. list index 2 notifies adapter item
        // 3, with the model as payload.
        val index = adapter.currentList?.indexOf(model) ?: -1
        if (index != -1) {
            adapter.notifyItemChanged(index + 1, model)
        }
        updateButtons()
    }


    private fun updateButtons() {
        val selectCount = AlbumSelector.selectedData.size

        previewBtn.text = getString(R.string.image_album_preview, selectCount)
        previewBtn.isEnabled = selectCount != 0
        confirmBtn.text = getString(R.string.image_album_confirm, selectCount, 9)
    }

    override fun initToolBar(toolBar: Toolbar) {
        super.initToolBar(toolBar)
        //隐藏导航图标
        toolBar.setNavigationIcon(android.R.color.transparent)
        // The listener is cleared too, so the invisible icon does nothing when tapped.
        toolBar.setNavigationOnClickListener(null)
        toolBar.setOnMenuItemClickListener(this)
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun getMenuID(): Int {
        return R.menu.image_menu_album_cancel
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Unlike the detail screen's cancel, this calls AlbumSelector.init() before finishing and
        // sets no result.
        AlbumSelector.init()
        activity?.finish()
        return false
    }

    override fun onItemClick(viewHolder: BaseViewHolder, data: PagingItem, position: Int) {
        // Items are assumed to be PhotoFileDirModel; the cast throws for any other type.
        data as PhotoFileDirModel
        val key = data.dirPath
        Router.getInstance().build("/image/album_detail")
                .withString("key", key)
                .withString("title", data.dirName)
                .navigation(activity, 1)
    }

    override fun onDestroy() {
        AlbumSelector.removeListener(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
