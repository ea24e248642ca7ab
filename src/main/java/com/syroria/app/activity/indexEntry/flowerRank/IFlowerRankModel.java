/*
 * Empty model contract for the flower rank screen, extending IBaseModel.
 */
package com.syroria.app.activity.indexEntry.flowerRank;

import com.syroria.app.model.IBaseModel;

public interface IFlowerRankModel extends IBaseModel {
}
