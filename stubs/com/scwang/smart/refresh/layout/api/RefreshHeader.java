// Stand-in for com.scwang.smart.refresh.layout.api.RefreshHeader (SmartRefreshLayout 2.x API; the support-library
// build is not served on Maven Central).
package com.scwang.smart.refresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** The header shown above the content while a refresh layout is pulled or refreshing. */
public interface RefreshHeader {
    @NonNull
    View getView();
}
