/*
 * Empty view contract for the top list screen; adds nothing.
 */
package com.syroria.app.fragment.index.topList;

import com.syroria.app.view.IBaseView;

public interface ITopListView extends IBaseView {
}
