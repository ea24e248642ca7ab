/*
 * Binds each AppItem into a recent-play list row: its icon, a start button tied to the package's
 * download state, an optional storage line and a play-time line. Click listeners for the row, the
 * start button and the delete view are registered on every bind, so the hosting list receives
 * those taps as child clicks.
 */
package com.syroria.module_virtualApp.business.recentplay

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_virtualApp.AppItem
import com.syroria.lib_virtualApp.helper.DownloadButton
import com.syroria.lib_widget.GameIconCardView
import com.syroria.lib_widget.html.HtmlTagHandler as HtmlSpanStyle
import com.syroria.lib_widget.html.HtmlUtils
import com.syroria.module_virtualApp.R
import com.framework.utils.StringUtils

class RecentPlayAdapter(layoutResId: Int) : BaseQuickAdapter<AppItem, BaseViewHolder>(layoutResId) {
    /**
     * Keeps every holder this adapter has bound. The contains check adds each holder only once,
     * even though RecyclerView binds reused holders many times.
     */
    private val helperList = ArrayList<BaseViewHolder>()

    private val ONE_MINUTE_MS = 60 * 1000L
    private val ONE_HOUR_MS = 60 * ONE_MINUTE_MS

    override fun convert(helper: BaseViewHolder, item: AppItem) {
        if (!helperList.contains(helper)) helperList.add(helper)
        val iconCardImageView = (helper.getView<View>(R.id.iv_icon) as GameIconCardView).imageView
        ImageLoader.getInstance().loadImage(item.iconPathUrl, iconCardImageView)

        helper.getView<DownloadButton>(R.id.bt_start_play)
                .setStyle(2)
                .bindDownload(item.packageName, item.status)

        // The storage line is shown only when a download model exists and its status is 4. Passing
        // false to setGone hides the line for any other status and also when the model is null.
        item.downloadModel?.let {
            // status 4: download finished
            if (it.status == 4) {
                helper.setGone(
                        R.id.tvRam, true
                )
                helper.setText(
                        R.id.tvRam,
                        mContext.getString(R.string.use_storage) + StringUtils.formatByteSize(item.storageSize)
                )
            } else {
                helper.setGone(
                        R.id.tvRam, false
                )
            }
        } ?: run {
            helper.setGone(
                    R.id.tvRam, false
            )
        }
        helper.setText(R.id.tv_game_name, item.appName)
                .addOnClickListener(R.id.csl_recent_play_item)
                .addOnClickListener(R.id.bt_start_play)
                .addOnClickListener(R.id.tv_delete)

        // Splits the millisecond duration into whole hours and leftover whole minutes. For
        // 5,580,000 ms, hours is 1 and the remaining 1,980,000 ms give 33 minutes; any leftover
        // seconds are dropped.
        val hours  = item.playGameDuration / ONE_HOUR_MS
        val minutes = item.playGameDuration % ONE_HOUR_MS / ONE_MINUTE_MS

        // Under one minute of play, zero included, the line is hidden. Under one hour only the
        // minute format is used; otherwise the hour-and-minute format is used.
        if (hours == 0L && minutes == 0L) {
            helper.itemView.findViewById<TextView>(R.id.playTimeTv).visibility = View.GONE
        } else if (hours == 0L) {
            helper.itemView.findViewById<TextView>(R.id.playTimeTv).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.playTimeTv).text = HtmlUtils.buildSpannedText(
                    helper.itemView.context.getString(R.string.va_recent_play_game_time_item_format_minute, minutes.toString()),
                    HtmlSpanStyle()
            )
        } else {
            helper.itemView.findViewById<TextView>(R.id.playTimeTv).visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.playTimeTv).text = HtmlUtils.buildSpannedText(
                    helper.itemView.context.getString(R.string.va_recent_play_game_time_item_format_hour, hours.toString(), minutes.toString()),
                    HtmlSpanStyle()
            )
        }
    }
}
