/*
 * Sends the search screen's two server requests through HttpHelper and hands each result to the
 * presenter, which relays it to the view.
 */
package com.syroria.app.activity.search;

import com.syroria.app.entity.HotSearchEntity;
import com.syroria.app.entity.PublicTrendsEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class SearchActivityModuleImpl extends BaseModel<ISearchPresenter> implements ISearchModule {

    public SearchActivityModuleImpl(ISearchPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getHotSearch() {
        // Only success is handled here, and the presenter passes the hot words on to the view.
        HttpHelper.getInstance().loadServer(APIManager.getHotWords(), presenter, new LoadListener<HotSearchEntity>() {
            @Override
            public void onSuccess(String url, HotSearchEntity entity) {
                presenter.getHotSearchSuccess(entity);
            }
        });
    }

    @Override
    public void getPromotion(String key) {
        // Asks the dynamic-search endpoint for keyword at the presenter's current page. A
        // promotion in the reply goes to showPromotion, and a reply without one goes to
        // normalSearch.
        HttpHelper.getInstance().loadServer(APIManager.searchDynamic(key, presenter.getPage()), presenter, new LoadListener<PublicTrendsEntity>() {
            @Override
            public void onSuccess(String url, PublicTrendsEntity entity) {
                if (entity.getData().getPromotion() == null) {//无推广信息
                    presenter.normalSearch();
                }else {
                    presenter.showPromotion(entity.getData().getPromotion());
                }
            }

            // After the base failure handling runs, falls back to normalSearch so the keyword is
            // still broadcast.
            @Override
            public void onFail(Throwable e, String url) {
                super.onFail(e, url);
                presenter.normalSearch();
            }
        });
    }

}
