/*
 * Bridges a PagedList to a ListUpdateCallback. submitList moves the inner PagedList.Callback from
 * the old list to the new one and reports the swap as one remove and one insert over the whole
 * range. After that, the attached list's own insert, remove and change events pass straight
 * through. A swap from a non-empty list to an empty one reports nothing, so the adapter keeps the
 * old count while reads come from the snapshot.
 */
package com.syroria.lib_support.paging;

import android.arch.paging.PagedList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.ListUpdateCallback;

/**
 * Serves items from a live PagedList. After a swap to a list that is still empty, it serves them
 * from a frozen snapshot of the previous list until the new list reports an insert at position 0.
 */
public class PagedListDiffer<T> {
    private PagedList<T> mPagedList;
    /**
     * Non-null only from a swap to an empty list until that list's first insert at position 0.
     */
    private PagedList<T> mSnapshot;
    private PagedList.Callback mPagedListCallback;
    private final ListUpdateCallback mUpdateCallback;
    @Nullable
    PagedListDiffer.CurrentListListener<T> currentListListener;

    public PagedListDiffer(@NonNull ListUpdateCallback updateCallback) {
        this.mPagedListCallback = new PagedList.Callback() {
            public void onInserted(int position, int count) {
                if (position == 0) {
                    // An insert at position 0 means the new list has content, so reads move from
                    // the old snapshot back to the live list before the insert is forwarded.
                    PagedListDiffer.this.mSnapshot = null;
                }

                PagedListDiffer.this.mUpdateCallback.onInserted(position, count);
            }

            public void onRemoved(int position, int count) {
                PagedListDiffer.this.mUpdateCallback.onRemoved(position, count);
            }

            public void onChanged(int position, int count) {
                // Every forwarded change carries the same payload "311".
                PagedListDiffer.this.mUpdateCallback.onChanged(position, count, "311");
            }
        };
        this.mUpdateCallback = updateCallback;
    }

    @Nullable
    public T getItem(int index) {
        if (this.mSnapshot != null) {
            return this.mSnapshot.get(index);
        } else {
            try {
                // Asks the list to load pages near the requested index; an
                // IndexOutOfBoundsException from this is only printed. The snapshot path above
                // never triggers loading.
                mPagedList.loadAround(index);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return this.mPagedList.get(index);
        }
    }

    public int getItemCount() {
        if (this.mSnapshot != null) {
            return this.mSnapshot.size();
        } else {
            // 0 before any list is submitted, or after null was submitted.
            return this.mPagedList == null ? 0 : this.mPagedList.size();
        }
    }

    public void addItem(T item) {
        if (this.mPagedList != null) {
            this.mPagedList.add(item);
        }
    }

    public void removeItem(T item) {
        if (this.mPagedList != null) {
            this.mPagedList.remove(item);
        }
    }

    public void submitList(final PagedList<T> pagedList) {
        // Resubmitting the current list sends no events.
        if (pagedList == this.mPagedList) {
            return;
        }
        // First submission attaches the list and reports all its items as inserted; the listener
        // is called only on this path.
        if (this.mPagedList == null && this.mSnapshot == null) {
            this.mPagedList = pagedList;
            pagedList.addWeakCallback(null, this.mPagedListCallback);
            this.mUpdateCallback.onInserted(0, pagedList.size());
            if (currentListListener != null) {
                currentListListener.onCurrentListChanged(pagedList);
            }
        } else if (this.mPagedList != null) {
            // Read before the swap, from the snapshot if one is active, so it is the count the
            // adapter currently shows.
            int previousCount = getItemCount();
            // Detached first so that later updates from the outgoing list no longer reach the
            // adapter.
            this.mPagedList.removeWeakCallback(this.mPagedListCallback);
            boolean keepSnapshot = pagedList != null && pagedList.isEmpty() && previousCount > 0;
            // An existing snapshot, as with two empty lists in a row, is kept rather than replaced
            // by a snapshot of the empty list.
            if (keepSnapshot && this.mSnapshot == null) {
                this.mSnapshot = (PagedList<T>) this.mPagedList.snapshot();
            } else if (!keepSnapshot) {
                this.mSnapshot = null;
            }
            this.mPagedList = pagedList;
            if (pagedList != null) {
                pagedList.addWeakCallback(null, this.mPagedListCallback);
            }
            // With a kept snapshot nothing is reported; otherwise the whole range is replaced,
            // e.g. 5 old items and 8 new give onRemoved(0, 5) then onInserted(0, 8).
            if (!keepSnapshot) {
                this.mUpdateCallback.onRemoved(0, previousCount);
                this.mUpdateCallback.onInserted(0, getItemCount());
            }
        }
    }

    @Nullable
    public PagedList<T> getCurrentList() {
        return this.mSnapshot != null ? this.mSnapshot : this.mPagedList;
    }

    interface CurrentListListener<T> {
        void onCurrentListChanged(@Nullable PagedList<T> currentList);
    }
}
