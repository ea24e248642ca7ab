/*
 * Fetches one page of the user's coin purchase orders from the server and passes it to the
 * presenter.
 */
package com.syroria.app.activity.buyZB.buyList;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BuyListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class BuyListModelImpl extends BaseModel<IBuyListPresenter> implements IBuyListModel {

    public BuyListModelImpl(IBuyListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getBuyList() {
        HttpHelper.getInstance().loadServer(getBuyListAPI(presenter.getPage()), presenter, new LoadListener<BuyListEntity>() {
            @Override
            public void onSuccess(String response, BuyListEntity entity) {
                // The more-pages flag is stored before the list is handed on, so it is already
                // current when the view receives the page.
                presenter.setNext(entity.getData().isHasNext());
                presenter.getBuyListSuccess(entity.getData().getList());
            }
        });
    }


    private APIEntity getBuyListAPI(int page) {
        // The request is built from "service", "coinshop", "orderlist" and the user's parameters.
        // The page number goes in as text, so page 2 becomes "2".
        APIEntity apiEntity = new APIEntity("service", "coinshop", "orderlist", UserUtil.getUserMap());
        apiEntity.getParam().put("page", String.valueOf(page));
        return apiEntity;
    }

}
