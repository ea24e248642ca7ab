/*
 * Presenter contract: the view calls two methods to start requests, and the model calls the other
 * two to report results.
 */
package com.syroria.app.activity.danmu;

import com.syroria.app.entity.DanMuIndexEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IDanMuManagePresenter extends IBasePresenter {


    void requestDanMuList();

    void getListSuccess(List<DanMuIndexEntity.DataBean.DanMuEntity> listSuccess);

    void requsetDelete(String ids);

    void deleteSuccess();
}
