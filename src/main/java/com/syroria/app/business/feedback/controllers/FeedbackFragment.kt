/*
 * A chat-style feedback screen built on a paged list: text typed in inputEt and pictures picked
 * through the album route are passed to pageDataViewModel.dataRepository for sending, and the list
 * shows the resulting items through FeedbackAdapter. An adapter data observer and a keyboard
 * height provider keep the newest rows in view as items arrive or the keyboard opens. A toolbar
 * menu item opens a contact dialog; an accepted value is saved in Config and signalled through
 * hasContactLiveData, which redraws the list.
 */
package com.syroria.app.business.feedback.controllers

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.gamedetail.AlbumSelection
import app.gamedetail.FeedbackAdapter
import app.gamedetail.Router
import app.gamedetail.RegexUtils

import com.syroria.app.R
import com.syroria.app.business.feedback.config.ConfigKeys
import com.syroria.app.business.feedback.manager.FeedbackManager
import com.syroria.lib_dialog.EditTextDialog
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingFragment
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_utils.utils.KeyboardHeightListener
import com.syroria.lib_utils.utils.KeyboardHeightProvider
import com.syroria.lib_utils.utils.KeyboardUtils
import com.syroria.lib_utils.utils.ToastUtils
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.lib_widget.utils.ToolbarHelper
import com.framework.config.Config
import com.framework.utils.UMengEventUtils

import kotlinx.android.synthetic.main.app_feedback_fragment.*

import org.jetbrains.anko.sdk27.coroutines.onTouch

class FeedbackFragment : PagingFragment<FeedbackViewModel>() {
    override var adapter: PagingAdapter<PagingItem, BaseViewHolder> = FeedbackAdapter()
    private var keyboardHelper: KeyboardHeightProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the manager is told of the change before the base paging
        // fragment sets itself up.
        FeedbackManager.getInstance().notifyChange(true)
        super.onCreate(savedInstanceState)
        pageDataViewModel.initLoad()
        // The game id comes from the host activity's "extraData" string extra; when it is missing,
        // no game info is set.
        val gameId = activity?.intent?.getStringExtra("extraData")
        if (null != gameId)
            pageDataViewModel.dataRepository.setGameInfo(gameId)
    }

    override fun getLayoutID(): Int {
        return R.layout.app_feedback_fragment
    }

    override fun getMenuID(): Int {
        return R.menu.app_feedback_menu
    }

    override fun initToolBar(toolBar: Toolbar) {
        super.initToolBar(toolBar)
        val view = ToolbarHelper.findMenuItemView(toolBar, R.id.feedback_contacts)
        view?.setOnClickListener(ContactClickListener(this))
    }

    override fun isSupportToolBar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        recycleView?.let { it.adapter = this.adapter }

        val manager = LinearLayoutManager(activity)
        recycleView?.layoutManager = manager

        // Registered as soon as the adapter is attached, so rows inserted by the first load also
        // trigger scrolling.
        observeItemInsertions()

        picIv.setOnClickListener({
            //添加图片
            Router.getInstance().build("/image/album_list").navigation(activity, 1)
            UMengEventUtils.onEvent("feedback_default_click_entrance")
        })

        sendTv.setOnClickListener({
            //发文字
            pageDataViewModel.dataRepository.sendText(inputEt.text.toString())
            // Clearing the field fires afterTextChanged with empty text, which disables sendTv
            // again.
            inputEt.setText("")
        })


        inputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Blank covers empty and whitespace-only input, so "   " keeps the send button
                    // disabled.
                    sendTv.isEnabled = !it.isBlank()
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        pageDataViewModel.hasContactLiveData.observe(this, Observer {
            // Only a true value redraws the whole list; false and null are ignored.
            if (it == true) adapter.notifyDataSetChanged()
        })
        recycleView?.onTouch { _, _ ->
            KeyboardUtils.hideKeyBoard(context)
        }
        keyboardHelper = KeyboardHeightProvider(activity)
        keyboardHelper!!.setKeyboardHeightObserver(object : KeyboardHeightListener {
            override fun onKeyboardHeightChanged(keyboardHeight: Int, orientation: Int, context: Context) {
                // A positive height means the keyboard is showing. The scroll is posted so it runs
                // after the resized layout has been applied. A height of zero means it closed, so
                // the input drops focus.
                if (keyboardHeight > 0) {
                    recycleView?.post {
                        recycleView?.scrollToPosition(adapter.itemCount - 1)
                    }
                } else {
                    inputEt.clearFocus()
                }
            }
        })
        keyboardHelper!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the provider that initView created and started.
        keyboardHelper?.close()
    }

    private fun observeItemInsertions() {
        adapter.registerAdapterDataObserver(
                object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(
                            positionStart: Int,
                            itemCount: Int
                    ) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        when {
                            itemCount <= 0                             -> return
                            // If the inserted block ends at the last row, that row is shown. For
                            // example, 2 rows inserted at 8 in an adapter that now holds 10 give
                            // 8+2-1 = 9 = 10-1, so the list scrolls to 9.
                            positionStart + itemCount - 1 == adapter.itemCount -1 -> recycleView?.scrollToPosition(
                                    positionStart + itemCount - 1
                            )
                            else                                       -> {
                                // Otherwise the list scrolls to the row just after the block. For
                                // example, 3 rows inserted at 0 scroll to position 3.
                                recycleView?.scrollToPosition(positionStart + itemCount)
                            }
                        }
                    }
                }
        )
    }

    override fun loadFinish() {
        super.loadFinish()
        // Reports the end of the first load to the repository after the base class has handled it.
        pageDataViewModel.dataRepository.initLoadFinish()
    }

    //选择的图片回来
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1001) {
            // The chosen pictures are read from AlbumSelection, not from the returned intent.
            pageDataViewModel.dataRepository.sendPics(AlbumSelection.getData())
            UMengEventUtils.onEvent("feedback_photo_send_photo", "amount", AlbumSelection.getData().size.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private class ContactClickListener(val fragment: FeedbackFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            // When the fragment has no context, such as after it is detached, the click does
            // nothing.
            val context = fragment.context ?: return
            val contactDialog = FeedbackContactDialog(context, DialogTwoButtonTheme.Horizontal_Blue)
            val listener: EditTextDialog.EditDialogListener = object : EditTextDialog.EditDialogListener {
                override fun onLeftBtnClick() {
                    KeyboardUtils.closeKeyBoard(fragment.context)
                }

                override fun onRightBtnClick(txt: String?) {
                    // Accepts a digits-only string of at most 11 characters, or anything
                    // RegexUtils treats as an email. A null text counts as length 0 here. For
                    // example, a 12-digit number is rejected unless isEmail accepts it.
                    if ((RegexUtils.isNum(txt) && (txt?.length ?: 0) <= 11) || RegexUtils.isEmail(txt)) {
                        Config.setValue(ConfigKeys.FEEDBACK_CONTACT, txt)
                        // Setting true triggers the observer in initView to redraw the list. A
                        // rejected value leaves the dialog open and shows an error toast.
                        fragment.pageDataViewModel.hasContactLiveData.value = true
                        contactDialog.dismiss()
                    } else {
                        ToastUtils.showToast(R.string.feedback_contacts_error, fragment.context)
                    }
                }
            }
            contactDialog.setClickListener(listener)
            contactDialog.show()
            // The "source" parameter records which entry point opened the dialog.
            UMengEventUtils.onEvent("feedback_default_contact_exposure", "source", "右上角")
        }

    }
}
