/*
 * Adapter that wraps a list of models, held by subclasses, with an optional header holder and an
 * optional footer holder, and picks each item's layout and holder from the model's runtime class.
 * Each model class must be registered through addItemType before its items are bound: getViewType
 * maps the class to a view type, and createItemViewHolder inflates that type's layout and passes
 * it to the type's creator. When a header is present it takes adapter position 0, so
 * indexInDataSet, getItemAdapter and toAdapterPosition shift positions by one between adapter and
 * data. ListAction calls change the storage through the abstract methods and send the matching
 * RecyclerView notifications.
 */
package com.syroria.lib_widget.recycleView

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.ViewModel
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseMultiTypeAdapter<T, VH: BaseViewHolder> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These negative values only stay distinct from item types if no registered ItemType uses
         * -1001 or -1002.
         */
        const val VIEW_TYPE_HEADER = -1001
        const val VIEW_TYPE_FOOTER = -1002
    }

    /**
     * The same instance is returned for every header request, and its presence alone makes
     * hasHeader true.
     */
    private var headerViewHolder: BaseViewHolder? = null

    private var footerViewHolder: BaseViewHolder? = null

    private var mClickListener: OnItemClickListener<T, VH>? = null
    private var mLongClickListener: OnItemLongClickListener<T, VH>? = null

    /**
     * modelClass is matched against the exact runtime class of each model, so an instance of a
     * subclass finds no type.
     */
    data class ItemType<T>(val type: Int, val layoutId: Int, val modelClass: Class<T>, val creator: ViewHolderCreator)

    var viewModel: ViewModel? = null
    open var lifecycle: Lifecycle? = null
    open var customLifecycle:Lifecycle? = null

    /**
     * This map is keyed by view type and used for inflation; modelTypeMap is keyed by Class and
     * used for lookup.
     */
    private var itemTypes: SparseArray<ItemType<*>> = SparseArray()
    private var modelTypeMap: HashMap<Any, ItemType<*>> = HashMap()

    interface OnItemClickListener<T, VH> {
        fun onItemClick(viewHolder: VH, data: T, position: Int)
    }

    interface OnItemLongClickListener<T, VH> {
        fun onLongClick(viewHolder: VH, data: T, position: Int): Boolean
    }

    open fun addItemType(type: ItemType<*>) {
        itemTypes.put(type.type, type)
        // Registering a class again replaces its map entry, but the earlier type's view-type entry
        // stays in itemTypes.
        modelTypeMap[type.modelClass] = type
    }

    fun interface ViewHolderCreator {
        fun create(itemView: View): BaseViewHolder
    }

    abstract fun addItem(model: T)

    abstract fun removeItem(model: T)

    /**
     * Takes a data index, not an adapter position.
     */
    protected abstract fun getItem(position: Int): T?

    abstract fun getItemPosition(model: T): Int

    abstract fun getItemsCount(): Int

    private fun isHeaderPosition(position: Int): Boolean = hasHeader() && position == 0

    /**
     * With 3 items and a header, the footer is at adapter position 4; without a header it is at 3.
     */
    private fun isFooterPosition(position: Int): Boolean {
        if (!hasFooter()) {
            return false
        }
        return if (hasHeader()) {
            position == getItemsCount() + 1
        } else {
            position == getItemsCount()
        }
    }

    /**
     * With a header, adapter position 1 becomes data index 0; the header's position 0 gives -1.
     */
    fun indexInDataSet(position: Int): Int = (if (hasHeader()) position - 1 else position)

    /**
     * Goes through the open getHeaderViewHolder, so an override decides whether a header exists,
     * while hasFooter reads its field directly.
     */
    protected fun hasHeader() = getHeaderViewHolder<BaseViewHolder>() != null


    private fun hasFooter() = footerViewHolder != null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Header and footer return their stored instance rather than inflating a new view.
        val viewHolder: BaseViewHolder? = when (viewType) {
            VIEW_TYPE_HEADER -> {
                // A reused header/footer view must be detached from its previous parent first
                getHeaderViewHolder<BaseViewHolder>()?.also {
                    if (it.itemView.parent != null) {
                        (it.itemView.parent as ViewGroup).removeView(it.itemView)
                    }
                }
            }

            VIEW_TYPE_FOOTER -> {
                footerViewHolder?.let {
                    if (it.itemView.parent != null) {
                        (it.itemView.parent as ViewGroup).removeView(it.itemView)
                    }
                }
                footerViewHolder

            }
            else -> createItemViewHolder(parent, viewType)
        }
        // Each created holder, header and footer included, gets the adapter and initView before it
        // is returned.
        viewHolder?.adapter = this
        viewHolder?.initView(viewHolder.itemView)
        // A header or footer view type with no holder set ends here with an exception.
        return viewHolder ?: throw NullPointerException()
    }

    fun getItemAdapter(position: Int): T? {
        return if (hasHeader()) {
            getItem(position - 1)
        } else {
            getItem(position)
        }
    }

    /**
     * A model not found in the data gives -1; a found index is moved past the header.
     */
    private fun toAdapterPosition(model: T): Int {
        val itemPosition = getItemPosition(model)
        return if (itemPosition >= 0) {
            if (hasHeader()) itemPosition + 1 else itemPosition
        } else {
            -1
        }
    }

    open fun notifyDataSetChanged(callback: ListAction<T>) {
        val model = callback.getModel()
        // A single model takes precedence over the list, and each list element is applied
        // separately with its own notification.
        if (model != null) {
            notifyItemByAction(model, callback.action())
        } else {
            callback.getList()?.forEach { notifyItemByAction(it, callback.action()) }
        }
    }

    private fun notifyItemByAction(model: T, action: String) {
        val adapterPosition = toAdapterPosition(model)
        // Delete and update are ignored for a model that is not in the data; add always appends.
        if (action == ListAction.action_del && adapterPosition >= 0) {
            removeItem(model)
            // The last item gone hides the header and footer too
            if (getItemsCount() == 0) notifyDataSetChanged() else notifyItemRemoved(adapterPosition)
        } else if (action == ListAction.action_update && adapterPosition >= 0) {
            notifyItemChanged(adapterPosition)
        } else if (action == ListAction.action_add) {
            addItem(model)
            // The first item shows the header and footer too
            if (getItemsCount() == 1) notifyDataSetChanged() else notifyItemInserted(if (hasHeader()) getItemsCount() else getItemsCount() - 1)
        }
    }

    /**
     * Empty data gives 0 even when a header or footer is set; 3 items with both give 3 + 1 + 1 =
     * 5.
     */
    override fun getItemCount(): Int {
        var itemCount = 0
        if (getItemsCount() == 0) {
            //do nothing
        } else if (hasHeader()) {
            itemCount = if (hasFooter()) {
                getItemsCount() + 1
            } else {
                getItemsCount()
            }
            itemCount++
        } else if (hasFooter()) {
            itemCount = getItemsCount() + 1
        } else {
            itemCount = getItemsCount()
        }
        return itemCount
    }
    override fun getItemViewType(position: Int): Int {
        when {
            isHeaderPosition(position) -> return VIEW_TYPE_HEADER
            isFooterPosition(position) -> return VIEW_TYPE_FOOTER
            else -> return getViewType(position)
        }
    }

    /**
     * Header and footer positions are skipped, so their holders are never rebound.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            getItemAdapter(position)?.let {
                if (hasHeader()) {
                    // Holders receive the data index, not the adapter position.
                    viewHolder.onBindViewHolder(it, position - 1)
                } else {
                    viewHolder.onBindViewHolder(it, position)
                }

                viewHolder.data = it
                // Listeners are set again on each bind, capture the adapter position of that bind
                // (header included), and read viewHolder.data at click time.
                holder.itemView.setOnClickListener {
                    viewHolder.onViewClick()
                    mClickListener?.onItemClick(viewHolder as VH, viewHolder.data as T, position)
                }
                holder.itemView.setOnLongClickListener {
                    mLongClickListener?.onLongClick(viewHolder as VH, viewHolder.data as T, position) ?: false
                }
            }
        }
    }

    private fun createItemViewHolder(group: ViewGroup, viewType: Int): VH {
        // An unregistered viewType makes itemTypes[viewType] null, so this lookup throws.
        val itemView = LayoutInflater.from(group.context).inflate(itemTypes[viewType].layoutId, group, false)
        val creator = itemTypes[viewType].creator
        val viewHolder = creator.create(itemView)
        return viewHolder as VH

    }

    // Resolves the registered view type from the model's class
    private fun getViewType(position: Int): Int {
        // A null item at this position cannot be typed and throws.
        val itemAdapter = getItemAdapter(position)as? Any?: throw TypeCastException("null cannot be cast to non-null type kotlin.Any")
        val itemType = modelTypeMap[itemAdapter::class.java]
        if (itemType == null) {
            throw NullPointerException("数据源队列里的" + itemAdapter + " 模型没有配置Type")
        }
        return itemType.type
    }

    /**
     * Neither this setter nor setFooterView notifies the RecyclerView, so the list must be
     * refreshed for the change to show.
     */
    fun setHeaderView(viewHolder: BaseViewHolder?) {
        headerViewHolder = viewHolder
        headerViewHolder?.adapter = this
        headerViewHolder?.initView(headerViewHolder?.itemView)
    }

    @Suppress("UNCHECKED_CAST")
    open fun <HEADER : BaseViewHolder> getHeaderViewHolder(): HEADER? = headerViewHolder as HEADER?

    fun setFooterView(viewHolder: BaseViewHolder?) {
        // Unlike the header, the footer gets its adapter and initView only when onCreateViewHolder
        // hands it out.
        footerViewHolder = viewHolder

    }

    fun setOnItemClickListener(l: OnItemClickListener<T, VH>) {
        mClickListener = l
    }

    open override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Only BaseViewHolder subclasses receive the attach and detach callbacks.
        if (holder is BaseViewHolder) {
            holder.onViewDetachedFromWindow()
        }
    }
    open override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }
}
