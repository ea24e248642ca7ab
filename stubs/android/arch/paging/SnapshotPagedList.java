// Stand-in for android.arch.paging.SnapshotPagedList (paging 1.0.1 internals; the library is not served on Maven Central).
package android.arch.paging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/** An immutable copy of a PagedList's loaded items; it never loads. */
class SnapshotPagedList<T> extends PagedList<T> {
    private final boolean mContiguous;
    private final Object mLastKey;
    private final DataSource<?, T> mDataSource;

    SnapshotPagedList(@NonNull PagedList<T> pagedList) {
        super(pagedList.mStorage.snapshot(), pagedList.mMainThreadExecutor,
                pagedList.mBackgroundThreadExecutor, pagedList.mConfig);
        mDataSource = pagedList.getDataSource();
        mContiguous = pagedList.isContiguous();
        mLastKey = pagedList.getLastKey();
        mLastLoad = pagedList.mLastLoad;
    }

    @Override
    public boolean isImmutable() {
        return true;
    }

    @Override
    boolean isContiguous() {
        return mContiguous;
    }

    @Nullable
    @Override
    public Object getLastKey() {
        return mLastKey;
    }

    @NonNull
    @Override
    public DataSource<?, T> getDataSource() {
        return mDataSource;
    }

    @Override
    void dispatchUpdatesSinceSnapshot(@NonNull PagedList<T> snapshot, @NonNull Callback callback) {
    }

    @Override
    void loadAroundInternal(int index) {
    }
}
