/*
 * Sends the chosen city and province to the server and, on success, updates the locally stored
 * user location.
 */
package com.syroria.app.activity.userInfo.location;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

public class LocationModelImpl extends BaseModel<ILocationPresenter> implements ILocationModel {
    public LocationModelImpl(ILocationPresenter presenter) {
        super(presenter);
    }

    @Override
    public void setCity(final String province, final String city) {
        // The API call takes city before province, the reverse of this method's parameter order.
        HttpHelper.getInstance().loadServer(APIManager.setCity(city, province), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tip, BaseResponse entity) {
                // Local values change only after the server accepts. An "edit_user_info" event
                // then lets other screens refresh, and the presenter closes the current activity.
                ToastUtil.show("设置成功");
                UserUtil.setCity(city);
                UserUtil.setProvince(province);
                EventBus.getDefault().post(new BaseEvent<Object>("edit_user_info"));
                presenter.finishActivity();
            }
        });
    }

}
