/*
 * Empty view contract that the flower rank activity implements, extending IBaseView.
 */
package com.syroria.app.activity.indexEntry.flowerRank;

import com.syroria.app.view.IBaseView;

public interface IFlowerRankView extends IBaseView {
}
