/*
 * Reports that the player has left an H5 game by sending the game service's h5Finish request.
 * H5leaveGame builds the request through H5leaveGameApi and hands it to the shared HttpHelper
 * instance along with a response listener.
 */
package com.syroria.app.activity.webGame;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class WebGameModelImpl extends BaseModel<IWebGamePresenter> implements IWebGameModel {
    public WebGameModelImpl(IWebGamePresenter webGamePresenter) {
        super(webGamePresenter);
    }

    @Override
    public void H5leaveGame(String flag) {
        HttpHelper httpHelper = HttpHelper.getInstance();
        httpHelper.loadServer(H5leaveGameApi(flag), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(final String requestCode, BaseResponse data) {

            }
        });
    }

    private APIEntity H5leaveGameApi(String flag) {
        // The parameters start from the current user's map, and flag is added on top, so each
        // request carries both the user fields and the flag.
        APIEntity api = new APIEntity("service", "game", "h5Finish", UserUtil.getUserMap());
        api.getParam().put("flag", flag);
        return api;
    }

}
