// Stand-in for android.arch.paging.PageResult (paging 1.0.1 internals; the library is not served on Maven Central).
package android.arch.paging;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/** One loaded page handed from a data source to its paged list. */
class PageResult<T> {
    static final int INIT = 0;
    static final int APPEND = 1;
    static final int PREPEND = 2;

    @SuppressWarnings("unchecked")
    private static final PageResult INVALID_RESULT =
            new PageResult(Collections.EMPTY_LIST, 0);

    @SuppressWarnings("unchecked")
    static <T> PageResult<T> getInvalidResult() {
        return INVALID_RESULT;
    }

    @NonNull
    final List<T> page;
    final int positionOffset;

    PageResult(@NonNull List<T> page, int positionOffset) {
        this.page = page;
        this.positionOffset = positionOffset;
    }

    boolean isInvalid() {
        return this == INVALID_RESULT;
    }

    abstract static class Receiver<T> {
        abstract void onPageResult(int type, @NonNull PageResult<T> pageResult);
    }
}
