/*
 * Builds the two server requests behind the like list and passes their replies to the presenter.
 * getLikeList sends the presenter's current page and, on success, records whether a next page
 * exists before handing over the items. getRandomDes requests the greeting phrases without giving
 * HttpHelper a presenter and delivers the reply through presenterDestroy, leaving onSuccess empty.
 */
package com.syroria.app.fragment.index.card.likeList;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class LikeListModelImpl extends BaseModel<ILikeListPresenter>implements ILikeListModel {
    public LikeListModelImpl(ILikeListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getLikeList() {
        HttpHelper.getInstance().loadServer(getLikeListAPI(presenter.getPage()), presenter, new LoadListener<CardLikeListEntity>() {
            @Override
            public void onSuccess(String tag, CardLikeListEntity entity) {
                // Set first so the presenter already knows whether another page exists when it
                // handles this page's items.
                presenter.setNext(entity.getData().isHasNext());
                presenter.getLikeListSuccess(entity.getData().getList());
            }
        });
    }

    @Override
    public void getRandomDes() {
        HttpHelper.getInstance().loadServer(getRandomDesAPI(), null, new LoadListener<RandomDesEntity>() {
            @Override
            protected void presenterDestroy(String tag, RandomDesEntity entity) {
                presenter.getRandomDesSuccess(entity.getData());
            }

            @Override
            public void onSuccess(String tag, RandomDesEntity entity) {

            }

        });
    }

    private APIEntity getRandomDesAPI() {
        APIEntity entity = new APIEntity("service", "openIm", "sayHello", UserUtil.getUserMap());
        entity.getParam();
        return entity;
    }

    private APIEntity getLikeListAPI(int page) {
        APIEntity entity = new APIEntity("service", "usercard", "showLikeLog",UserUtil.getUserMap());
        // The entries go into the map returned by getParam: flag is always "1" and page is the
        // decimal page, e.g. page 2 sends "2".
        HashMap<String, String> param = entity.getParam();
        param.put("flag", "1");
        param.put("page", String.valueOf(page));
        return entity;
    }
}
