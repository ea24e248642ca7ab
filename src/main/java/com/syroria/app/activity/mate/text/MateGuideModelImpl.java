/*
 * Builds requests against the friendsMatch endpoints of the service module and sends them through
 * HttpHelper, handing each parsed response back to the presenter that owns this model. Every call
 * pairs a static builder with a LoadListener. The builder assembles an APIEntity from the user map
 * in UserUtil, and the listener's onSuccess forwards the response data to the matching presenter
 * callback. Match requests also read the saved filter settings from SPUtil, so those preferences
 * take effect only if they are stored before startMatch is called.
 */
package com.syroria.app.activity.mate.text;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BuyStatEntity;
import com.syroria.app.entity.MateCountEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

/**
 * 约玩匹配页Model
 */

public class MateGuideModelImpl extends BaseModel<IMateGuidePresenter> implements IMateGuideModel {


    public MateGuideModelImpl(IMateGuidePresenter presenter) {
        super(presenter);
    }

    /**
     * Loads the home summary for the match page and passes only its data bean on to the presenter.
     */
    @Override
    public void getMateCount() {
        HttpHelper.getInstance().loadServer(getMateCountAPI(), presenter, new LoadListener<MateCountEntity>() {
            @Override
            public void onSuccess(String info, MateCountEntity response) {
                presenter.getMateCountSuccess(response.getData());
            }
        });
    }

    /**
     * type is final because the anonymous listener echoes it back to the presenter, letting the
     * view tell which match kind succeeded.
     */
    @Override
    public void startMatch(final String type) {
        HttpHelper.getInstance().loadServer(getMatchAPI(type), presenter, new LoadListener<MateEntity>() {
            @Override
            public void onSuccess(String info, MateEntity response) {
                presenter.startMatchSuccess(type, response.getData());
            }
        });
    }


    /**
     * Closes a running match; the response body is ignored and the presenter only learns that the
     * call succeeded.
     */
    @Override
    public void cancelMatch(String type, String mark) {
        HttpHelper.getInstance().loadServer(getCancelMateAPI(type, mark), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String info, BaseResponse response) {
                presenter.cancelMatchSuccess();
            }
        });
    }


    @Override
    public void setLoveLingConfig(final boolean open) {
        // The switch state is sent as the string "1" when opening and "0" when closing, and the
        // same string goes back to the presenter alongside the boolean.
        final String type = open ? "1" : "0";
        HttpHelper.getInstance().loadServer(getSetLoveLingAPI(type), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String info, BaseResponse response) {
                // Only the closing path shows the server message as a toast; opening is reported
                // without one.
                if (!open)
                    ToastUtil.show(response.getMessage());
                presenter.setLoveLingConfigSuccess(open, type);
            }
        });
    }

    @Override
    public void buyStat(final String type) {
        HttpHelper.getInstance().loadServer(getBuyStatAPI(type), presenter, new LoadListener<BuyStatEntity>() {
            @Override
            public void onSuccess(String info, BuyStatEntity response) {
                // On success only the stat string from the nested data is forwarded, together with
                // the requested type.
                presenter.buyStatSuccess(response.getData().getStat(), type);
            }

            @Override
            protected void otherStatus(String info, BuyStatEntity response, BaseResponse object) {
                // A response code of 10035 is routed to showCoinLess with the same type; every
                // other non-success code falls back to the base listener's handling.
                if (response.getCode() == 10035) {
                    presenter.showCoinLess(type);
                } else super.otherStatus(info, response, object);
            }
        });
    }


    /**
     * type is the only parameter added on top of the user map.
     */
    public static APIEntity getBuyStatAPI(String type) {
        APIEntity api = new APIEntity("service", "friendsMatch", "buyStat", UserUtil.getUserMap());
        api.getParam().put("type", type);
        return api;
    }


    /**
     * The config key is fixed as love_open and the value travels in content, so type here is the
     * "1"/"0" flag, not a match type.
     */
    public static APIEntity getSetLoveLingAPI(String type) {
        APIEntity api = new APIEntity("service", "friendsMatch", "setConfig", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("type", "love_open");
        param.put("content", type);
        return api;
    }


    /**
     * Both values are passed through exactly as given, with no defaults filled in.
     */
    public static APIEntity getCancelMateAPI(String type, String mark) {
        APIEntity api = new APIEntity("service", "friendsMatch", "matchClose", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("type", type);
        param.put("mark", mark);
        return api;
    }


    /**
     * The home request carries nothing beyond the user map.
     */
    public static APIEntity getMateCountAPI() {
        return new APIEntity("service", "friendsMatch", "home", UserUtil.getUserMap());
    }

    /**
     * Combines the match type with filters saved in SPUtil; when nothing is stored, the defaults
     * send age_range "18_60", sex "0" and mark "0".
     */
    public static APIEntity getMatchAPI(String type) {
        APIEntity api = new APIEntity("service", "friendsMatch", "match", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("type", type);
        String start = SPUtil.getString("mate_filter_range_start", "18");
        String end = SPUtil.getString("mate_filter_range_end", "60");
        // The sex filter is stored as an int position and sent as its decimal string, so position
        // 2 becomes "2".
        int sex_po = SPUtil.getInt("mate_filter_position", 0);
        // The stored first_clicked flag is sent under the key mark.
        String first_clicked = SPUtil.getString("first_clicked", "0");
        param.put("mark", first_clicked);
        param.put("sex", String.valueOf(sex_po));
        // 年龄范围
        String age_range = start + "_" + end;
        // Start and end are joined with an underscore, so stored values "20" and "35" send
        // age_range "20_35".
        param.put("age_range", age_range);
        return api;
    }


}
