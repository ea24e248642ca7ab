/*
 * Paging adapter for news rows: init registers one item type tying NewsItem models to the row
 * layout and NewsViewHolder, which shows cover, date and title for each bound item.
 */
package com.syroria.module_audited.business.home.news

import android.text.TextUtils
import android.view.View
import com.syroria.lib_image.ImageLoader
import com.syroria.lib_support.paging.PagingAdapter
import com.syroria.lib_support.paging.PagingItem
import com.syroria.lib_widget.recycleView.BaseMultiTypeAdapter
import com.syroria.lib_widget.recycleView.BaseViewHolder
import com.syroria.module_audited.R
import kotlinx.android.synthetic.main.audited_home_news_list_item.view.*
import java.text.SimpleDateFormat

class NewsAdapter<T : PagingItem, VH : BaseViewHolder> : PagingAdapter<T, VH>() {

	companion object {
		const val NEWS = 1
	}

	init {
		addItemType(
			BaseMultiTypeAdapter.ItemType(
				NEWS,
				R.layout.audited_home_news_list_item,
				NewsItem::class.java,
				object : BaseMultiTypeAdapter.ViewHolderCreator {
					override fun create(itemView: View): BaseViewHolder = NewsViewHolder(itemView)
				}
			)
		)
	}

	class NewsViewHolder(itemView: View?) : BaseViewHolder(itemView) {
		override fun onBindViewHolder(model: Any?, position: Int) {
			val newsItem = model as NewsItem
			// isEmpty is also true for null; visibility is set in both branches because a reused
			// holder keeps the previous row's state.
			if (TextUtils.isEmpty(newsItem.icoPath)) {
				itemView.newsCover.visibility = View.GONE
			} else {
				itemView.newsCover.visibility = View.VISIBLE
				itemView.newsCover.let {
					ImageLoader.getInstance().loadImage(
						newsItem.icoPath, R.drawable.audited_home_news_cover_bg, it
					)
				}

			}
			// timeStamp is in milliseconds, as NewsItem multiplies server seconds by 1000; only
			// the day is shown, in the default time zone.
			itemView.newsTimestampTv.text = SimpleDateFormat("yyyy-MM-dd").format(newsItem.timeStamp)
			itemView.newsTitleTv.text = newsItem.title
		}

	}
}
