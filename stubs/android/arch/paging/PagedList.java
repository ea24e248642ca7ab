// Stand-in for android.arch.paging.PagedList (paging 1.0.1 API; the library is not served on Maven Central).
// Placeholders are not kept: a list holds only the items loaded so far.
package android.arch.paging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lazily loaded list of pages from a {@link DataSource}. {@link #loadAround(int)} tells the list
 * which item was shown, and pages are then loaded on the fetch executor and added on the notify
 * executor, reported to each {@link Callback}.
 */
public abstract class PagedList<T> extends AbstractList<T> {
    @NonNull
    final Executor mMainThreadExecutor;
    @NonNull
    final Executor mBackgroundThreadExecutor;
    @NonNull
    final Config mConfig;
    @NonNull
    final PagedStorage<T> mStorage;

    int mLastLoad = 0;
    T mLastItem = null;

    private final AtomicBoolean mDetached = new AtomicBoolean(false);

    private final ArrayList<WeakReference<Callback>> mCallbacks = new ArrayList<>();

    PagedList(@NonNull PagedStorage<T> storage, @NonNull Executor mainThreadExecutor,
            @NonNull Executor backgroundThreadExecutor, @NonNull Config config) {
        mStorage = storage;
        mMainThreadExecutor = mainThreadExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
        mConfig = config;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <K, T> PagedList<T> create(@NonNull DataSource<K, T> dataSource,
            @NonNull Executor notifyExecutor, @NonNull Executor fetchExecutor,
            @NonNull Config config, @Nullable K key) {
        if (!dataSource.isContiguous()) {
            throw new IllegalArgumentException("Only contiguous (keyed) data sources are supported");
        }
        return new ContiguousPagedList<>((ContiguousDataSource<K, T>) dataSource, notifyExecutor,
                fetchExecutor, config, key, ContiguousPagedList.LAST_LOAD_UNSPECIFIED);
    }

    @Override
    @Nullable
    public T get(int index) {
        T item = mStorage.get(index);
        if (item != null) {
            mLastItem = item;
        }
        return item;
    }

    @Override
    public int size() {
        return mStorage.size();
    }

    /**
     * Adds an item the app made itself (e.g. a message it just sent) beside the loaded pages. The caller tells its
     * adapter (PagedListDiffer.addItem is followed by notifyItemInserted), so no Callback is told here.
     */
    @Override
    public void add(int index, T item) {
        if (isImmutable()) {
            throw new UnsupportedOperationException("an immutable list");
        }
        mStorage.insert(index, item);
    }

    /** Removes an item the app takes away itself (e.g. one the user deleted); as with add, the caller tells its adapter. */
    @Override
    public T remove(int index) {
        if (isImmutable()) {
            throw new UnsupportedOperationException("an immutable list");
        }
        return mStorage.delete(index);
    }

    /** Tells the list that the item at index was accessed, so nearby pages get loaded. */
    public void loadAround(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        mLastLoad = index + getPositionOffset();
        loadAroundInternal(index);
    }

    /** An immutable copy of the items loaded so far. */
    @NonNull
    public List<T> snapshot() {
        if (isImmutable()) {
            return this;
        }
        return new SnapshotPagedList<>(this);
    }

    public boolean isImmutable() {
        return isDetached();
    }

    @NonNull
    public Config getConfig() {
        return mConfig;
    }

    @NonNull
    public abstract DataSource<?, T> getDataSource();

    @Nullable
    public abstract Object getLastKey();

    abstract boolean isContiguous();

    public boolean isDetached() {
        return mDetached.get();
    }

    /** Stops loading: a detached list never loads or changes again. */
    public void detach() {
        mDetached.set(true);
    }

    public int getPositionOffset() {
        return mStorage.getPositionOffset();
    }

    abstract void dispatchUpdatesSinceSnapshot(@NonNull PagedList<T> snapshot,
            @NonNull Callback callback);

    abstract void loadAroundInternal(int index);

    /**
     * Adds a callback, held weakly. When previousSnapshot is given, the changes made since it
     * was taken are reported to the callback first.
     */
    public void addWeakCallback(@Nullable List<T> previousSnapshot, @NonNull Callback callback) {
        if (previousSnapshot != null && previousSnapshot != this) {
            if (previousSnapshot.isEmpty()) {
                if (!mStorage.isEmpty()) {
                    callback.onInserted(0, mStorage.size());
                }
            } else {
                dispatchUpdatesSinceSnapshot((PagedList<T>) previousSnapshot, callback);
            }
        }
        synchronized (mCallbacks) {
            for (int i = mCallbacks.size() - 1; i >= 0; i--) {
                if (mCallbacks.get(i).get() == null) {
                    mCallbacks.remove(i);
                }
            }
            mCallbacks.add(new WeakReference<>(callback));
        }
    }

    public void removeWeakCallback(@NonNull Callback callback) {
        synchronized (mCallbacks) {
            for (int i = mCallbacks.size() - 1; i >= 0; i--) {
                Callback current = mCallbacks.get(i).get();
                if (current == null || current == callback) {
                    mCallbacks.remove(i);
                }
            }
        }
    }

    private List<Callback> liveCallbacks() {
        List<Callback> result = new ArrayList<>();
        synchronized (mCallbacks) {
            for (int i = mCallbacks.size() - 1; i >= 0; i--) {
                Callback callback = mCallbacks.get(i).get();
                if (callback != null) {
                    result.add(callback);
                }
            }
        }
        return result;
    }

    void notifyInserted(int position, int count) {
        if (count != 0) {
            for (Callback callback : liveCallbacks()) {
                callback.onInserted(position, count);
            }
        }
    }

    void notifyChanged(int position, int count) {
        if (count != 0) {
            for (Callback callback : liveCallbacks()) {
                callback.onChanged(position, count);
            }
        }
    }

    void notifyRemoved(int position, int count) {
        if (count != 0) {
            for (Callback callback : liveCallbacks()) {
                callback.onRemoved(position, count);
            }
        }
    }

    /** Receives changes to the list's content. */
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    /** Builds a PagedList from a data source and a config; both executors are required. */
    public static final class Builder<Key, Value> {
        private final DataSource<Key, Value> mDataSource;
        private final Config mConfig;
        private Executor mNotifyExecutor;
        private Executor mFetchExecutor;
        private Key mInitialKey;

        public Builder(@NonNull DataSource<Key, Value> dataSource, @NonNull Config config) {
            if (dataSource == null) {
                throw new IllegalArgumentException("DataSource may not be null");
            }
            if (config == null) {
                throw new IllegalArgumentException("Config may not be null");
            }
            mDataSource = dataSource;
            mConfig = config;
        }

        public Builder(@NonNull DataSource<Key, Value> dataSource, int pageSize) {
            this(dataSource, new Config.Builder().setPageSize(pageSize).build());
        }

        @NonNull
        public Builder<Key, Value> setNotifyExecutor(@NonNull Executor notifyExecutor) {
            mNotifyExecutor = notifyExecutor;
            return this;
        }

        @NonNull
        public Builder<Key, Value> setFetchExecutor(@NonNull Executor fetchExecutor) {
            mFetchExecutor = fetchExecutor;
            return this;
        }

        @NonNull
        public Builder<Key, Value> setInitialKey(@Nullable Key initialKey) {
            mInitialKey = initialKey;
            return this;
        }

        @NonNull
        public PagedList<Value> build() {
            if (mNotifyExecutor == null) {
                throw new IllegalArgumentException("MainThreadExecutor required");
            }
            if (mFetchExecutor == null) {
                throw new IllegalArgumentException("BackgroundThreadExecutor required");
            }
            return PagedList.create(mDataSource, mNotifyExecutor, mFetchExecutor, mConfig,
                    mInitialKey);
        }
    }

    /** How a PagedList loads: page size, prefetch distance, placeholders, first load size. */
    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        private Config(int pageSize, int prefetchDistance, boolean enablePlaceholders,
                int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int mPageSize = -1;
            private int mPrefetchDistance = -1;
            private int mInitialLoadSizeHint = -1;
            private boolean mEnablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                this.mPageSize = pageSize;
                return this;
            }

            public Builder setPrefetchDistance(int prefetchDistance) {
                this.mPrefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                this.mInitialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Config build() {
                if (mPageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                if (mPrefetchDistance < 0) {
                    mPrefetchDistance = mPageSize;
                }
                if (mInitialLoadSizeHint < 0) {
                    mInitialLoadSizeHint = mPageSize * 3;
                }
                if (!mEnablePlaceholders && mPrefetchDistance == 0) {
                    throw new IllegalArgumentException("Placeholders and prefetch are the only ways"
                            + " to trigger loading of more data in the PagedList, so either"
                            + " placeholders must be enabled, or prefetch distance must be > 0.");
                }
                return new Config(mPageSize, mPrefetchDistance, mEnablePlaceholders,
                        mInitialLoadSizeHint);
            }
        }
    }
}
