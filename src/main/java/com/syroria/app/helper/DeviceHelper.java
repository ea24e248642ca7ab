/*
 * Ensures that a device ID issued by the server exists. If DeviceUtil already reports one, nothing
 * is fetched. Otherwise the ID is requested from the service-ID API and saved both with SPUtil and
 * in the config file, under the key service_device_id. The same response can also set
 * DeviceUtil.MULTI_PORT to true.
 */
package com.syroria.app.helper;

import com.syroria.app.common.Constant;
import com.syroria.app.entity.ServiceIDEntity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;

public class DeviceHelper {

    private static final String TAG = "DeviceHelper";
    private static volatile DeviceHelper instance;

    public static DeviceHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceHelper.class) {
                if (instance == null) {
                    instance = new DeviceHelper();
                }
            }
        }
        return instance;
    }

    public void checkServiceID(){
        // A non-empty ID means one is already stored, and this early return avoids a network call
        // on repeated invocations.
        if (!DeviceUtil.getServiceId().equals("")){
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.getServiceId(), null, new LoadListener<ServiceIDEntity>() {
            @Override
            protected void presenterDestroy(String actionTag, ServiceIDEntity response) {
                if (response!=null&&response.getCode()==10000){
                    // Checked again because another request may have stored an ID while this one
                    // was in flight; an existing ID is kept, not overwritten.
                    if (DeviceUtil.getServiceId().equals("")){
                        String serid= response.getData().getDevice();
                        SPUtil.setString("service_device_id",serid);
                        CommonUtil.saveAsFileWriter(Constant.ZhuoQu_CONFIG, "service_device_id", serid);
                    } else {
                        LogUtil.i(TAG,"已有服务端ID："+DeviceUtil.getServiceId());
                    }
                    ServiceIDEntity.DataBean data = response.getData();
                    // This code only ever sets MULTI_PORT to true; a null value or any value other
                    // than "1" leaves it as it was.
                    if (data.getMulti()!=null&&data.getMulti().equals("1")){
                        DeviceUtil.MULTI_PORT=true;
                    }

                }
            }

            @Override
            public void onSuccess(String actionTag, ServiceIDEntity response) {

            }
        });

    }
}
