/*
 * Fetches one page of received flowers from the server and hands the result to the presenter.
 * getReceiveFlower reads the current page from the presenter and builds the request with
 * getFlower. On success it records whether a next page exists before passing the data on.
 */
package com.syroria.app.activity.receiveFlower;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.ReceiveFlowerEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class ReceiveFlowerModelImpl extends BaseModel<IReceiveFlowerPresenter> implements IReceiveFlowerModel {

    public ReceiveFlowerModelImpl(IReceiveFlowerPresenter presenter) {
        super(presenter);
    }


    @Override
    public void getReceiveFlower() {
        HttpHelper.getInstance().
                loadServer(getFlower(presenter.getPage()), presenter, new LoadListener<ReceiveFlowerEntity>() {
                    @Override
                    public void onSuccess(String method, ReceiveFlowerEntity receiveFlowerEntity) {
                        // setNext runs first, so the flag is already updated by the time the data
                        // passes through the view to loadList.
                        presenter.setNext(receiveFlowerEntity.getData().isHasNext());
                        presenter.getReceiveFlowerSuccess(receiveFlowerEntity.getData());
                    }
                });
    }

    /**
     * Builds the request from "service", "msg", "flower" and the user map, then adds the page as a
     * string; for example, page 2 is sent as "2".
     */
    public static APIEntity getFlower(int page) {
        APIEntity entity = new APIEntity("service", "msg", "flower", UserUtil.getUserMap());
        entity.getParam().put("page", String.valueOf(page));
        return entity;
    }
}
