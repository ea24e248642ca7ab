// Stand-in for android.arch.paging.PagedStorage (paging 1.0.1 internals; the library is not served on Maven Central).
package android.arch.paging;

import android.support.annotation.NonNull;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The loaded items of a contiguous paged list, without placeholders. The position offset is the
 * position of the first loaded item in the whole data set.
 */
final class PagedStorage<T> extends AbstractList<T> {

    interface Callback {
        void onInitialized(int count);

        void onPagePrepended(int leadingNulls, int changed, int added);

        void onPageAppended(int endPosition, int changed, int added);
    }

    private final ArrayList<T> mItems;
    private int mPositionOffset;
    private int mNumberPrepended;
    private int mNumberAppended;

    PagedStorage() {
        mItems = new ArrayList<>();
        mPositionOffset = 0;
    }

    private PagedStorage(PagedStorage<T> other) {
        mItems = new ArrayList<>(other.mItems);
        mPositionOffset = other.mPositionOffset;
        mNumberPrepended = other.mNumberPrepended;
        mNumberAppended = other.mNumberAppended;
    }

    PagedStorage<T> snapshot() {
        return new PagedStorage<>(this);
    }

    void init(int positionOffset, @NonNull List<T> page, @NonNull Callback callback) {
        mItems.clear();
        mItems.addAll(page);
        mPositionOffset = positionOffset;
        mNumberPrepended = 0;
        mNumberAppended = 0;
        callback.onInitialized(mItems.size());
    }

    void appendPage(@NonNull List<T> page, @NonNull Callback callback) {
        final int count = page.size();
        if (count == 0) {
            // nothing returned from the source: stop loading in this direction
            return;
        }
        mItems.addAll(page);
        mNumberAppended += count;
        callback.onPageAppended(mItems.size() - count, 0, count);
    }

    void prependPage(@NonNull List<T> page, @NonNull Callback callback) {
        final int count = page.size();
        if (count == 0) {
            // nothing returned from the source: stop loading in this direction
            return;
        }
        mItems.addAll(0, page);
        mPositionOffset -= count;
        mNumberPrepended += count;
        callback.onPagePrepended(0, 0, count);
    }

    /** An item the app adds itself, kept beside the loaded pages. */
    void insert(int index, T item) {
        mItems.add(index, item);
    }

    /** An item the app removes itself. */
    T delete(int index) {
        return mItems.remove(index);
    }

    int getPositionOffset() {
        return mPositionOffset;
    }

    int getNumberPrepended() {
        return mNumberPrepended;
    }

    int getNumberAppended() {
        return mNumberAppended;
    }

    T getFirstLoadedItem() {
        return mItems.isEmpty() ? null : mItems.get(0);
    }

    T getLastLoadedItem() {
        return mItems.isEmpty() ? null : mItems.get(mItems.size() - 1);
    }

    @Override
    public T get(int index) {
        return mItems.get(index);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public String toString() {
        return "offset " + mPositionOffset + ", items " + mItems;
    }
}
