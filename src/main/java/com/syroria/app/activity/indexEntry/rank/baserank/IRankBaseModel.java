/*
 * Model contract for rank screens: load rank data by sex and type, and send a praise for one user.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import com.syroria.app.model.IBaseModel;

/**
 * @function 数据接口
 */

public interface  IRankBaseModel extends IBaseModel{

  void loadData(String sex,String type);
  void sendPraise(String sex, String index, String uid ,boolean isHolder);

}
