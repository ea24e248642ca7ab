/*
 * Empty presenter contract for the flower rank screen, extending IBasePresenter.
 */
package com.syroria.app.activity.indexEntry.flowerRank;

import com.syroria.app.presenter.IBasePresenter;

public interface IFlowerRankPresenter extends IBasePresenter {
}
