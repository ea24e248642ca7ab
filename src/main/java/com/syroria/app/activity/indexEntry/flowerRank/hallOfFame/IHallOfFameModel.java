/*
 * Model contract: a single call that starts loading hall-of-fame data.
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import com.syroria.app.model.IBaseModel;

/**
 * 神曲M接口
 */
public interface IHallOfFameModel extends IBaseModel  {

    void loadHallOfFameData();
}
