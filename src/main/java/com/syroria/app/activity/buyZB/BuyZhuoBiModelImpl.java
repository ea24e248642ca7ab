/*
 * Network side of the coin purchase screen. Each public method builds an APIEntity and sends it
 * through HttpHelper.loadServer. A LoadListener then passes the parsed response to one presenter
 * callback. The list goes to getCoinListSuccess, the banner to getBannerSuccess, the ID-card save
 * to saveIDCardSuccess, the unclaimed count to getUnGetCoinSuccess and the claim to
 * getCoinSuccess. The requests built here start from UserUtil.getUserMap() as their parameters.
 */
package com.syroria.app.activity.buyZB;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CoinShopEntity;
import com.syroria.app.entity.UnGetCoinEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class BuyZhuoBiModelImpl extends BaseModel<IBuyZhuoBiPresenter> implements IBuyZhuoBiModel {

    public BuyZhuoBiModelImpl(IBuyZhuoBiPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getBuyZBList() {
        // The presenter is passed as loadServer's second argument. The parsed CoinShopEntity's
        // data goes to getCoinListSuccess.
        HttpHelper.getInstance().loadServer(APIManager.getBuyZbList(),
                presenter, new LoadListener<CoinShopEntity>() {
                    @Override
                    public void onSuccess(String tag, CoinShopEntity data) {
                        presenter.getCoinListSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getBanner() {
        // Unlike the other requests, this passes null as the second argument. The banner reaches
        // the presenter only through the presenterDestroy override, because onSuccess is empty.
        HttpHelper.getInstance().loadServer(
                APIManager.getBuyZBListBanner(), null,
                new LoadListener<BannerEntity>() {
                    @Override
                    protected void presenterDestroy(String tag, BannerEntity bannerEntity) {
                        presenter.getBannerSuccess(bannerEntity.getData());
                    }

                    @Override
                    public void onSuccess(String tag, BannerEntity data) {

                    }
                });
    }

    @Override
    public void saveIDCard(final String realName, String idCard, final CoinShopEntity.DataBean.ListBean item) {
        // On success it shows the server's message and sets the local ID-card flag to "1" before
        // notifying the presenter. The presenter gets back the same item passed in here.
        HttpHelper.getInstance().loadServer(saveIDCardAPI(realName, idCard), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                UserUtil.setIDCard("1");
                presenter.saveIDCardSuccess(item);
            }
        });
    }

    @Override
    public void getUnGetCoin() {
        HttpHelper.getInstance().loadServer(getUnGetCoinAPI(), presenter, new LoadListener<UnGetCoinEntity>() {
            @Override
            public void onSuccess(String tag, UnGetCoinEntity data) {
                presenter.getUnGetCoinSuccess(data);
            }
        });
    }

    @Override
    public void getCoin() {
        HttpHelper.getInstance().loadServer(getGetCoinAPI(), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                presenter.getCoinSuccess();
            }
        });
    }

    /**
     * The constructor supplies the user map as the parameters, and the ID card and real name are
     * added to the map that getParam returns.
     */
    private APIEntity saveIDCardAPI(String realName, String idCard) {
        APIEntity api = new APIEntity("service", "user", "saveidcard", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("idcard", idCard);
        param.put("name", realName);
        return api;
    }

    /**
     * "getprizeall" claims the rewards. The count comes from "prizeall" in getUnGetCoinAPI. Both
     * carry only the user map.
     */
    private APIEntity getGetCoinAPI() {
        APIEntity entity = new APIEntity("service", "task", "getprizeall", UserUtil.getUserMap());
        return entity;
    }

    private APIEntity getUnGetCoinAPI() {
        APIEntity entity = new APIEntity("service", "task", "prizeall", UserUtil.getUserMap());
        return entity;
    }

    private APIEntity getBannerAPI() {
        APIEntity entity = new APIEntity("service", "operate", "banners",
                UserUtil.getUserMap());
        entity.getParam();
        return entity;
    }
}
