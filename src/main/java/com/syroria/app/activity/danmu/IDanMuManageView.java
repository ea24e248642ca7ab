/*
 * View contract: receive the loaded list, and learn that a deletion succeeded.
 */
package com.syroria.app.activity.danmu;

import com.syroria.app.entity.DanMuIndexEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IDanMuManageView extends IBaseView {


    void getSuccess(List<DanMuIndexEntity.DataBean.DanMuEntity> datas);

    void deleteSuccess();
}
