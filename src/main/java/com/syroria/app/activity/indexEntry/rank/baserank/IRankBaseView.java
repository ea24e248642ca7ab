/*
 * Callbacks the presenter uses to hand a view its loaded rank data and a confirmed praise.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.view.IBaseView;

public interface IRankBaseView extends IBaseView {

   void getSuccesRankData(RankIndexEntity data);

   void praiseSuccess(String sex, String index, String uid ,boolean isHolder);
}
