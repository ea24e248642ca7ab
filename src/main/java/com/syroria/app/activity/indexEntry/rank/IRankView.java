/*
 * Empty view contract for the ranking screen; it adds nothing to IBaseView.
 */
package com.syroria.app.activity.indexEntry.rank;

import com.syroria.app.view.IBaseView;

public interface IRankView extends IBaseView {
}
