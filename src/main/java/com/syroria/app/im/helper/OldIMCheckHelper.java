/*
 * Asks the server for another user's last app version and passes it to a listener as an integer.
 * getApi builds a service/user/lastversion request from the current user's parameters plus the
 * target uid, and HttpHelper loads it. The dots are stripped from the version and the rest is
 * parsed, so 2.1.0 becomes 210; a null or empty version is reported as -1. A failed request shows
 * a network toast and does not reach the listener.
 */
package com.syroria.app.im.helper;

import com.syroria.app.R;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.OldImCheckEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class OldIMCheckHelper {
    private static volatile OldIMCheckHelper instance;

    public static OldIMCheckHelper getInstance() {
        if (instance == null) {
            synchronized (OldIMCheckHelper.class) {
                if (instance == null) {
                    instance = new OldIMCheckHelper();
                }
            }
        }
        return instance;
    }

    /**
     * listener may be null, in which case the result is dropped.
     */
    public void getTargetLoginVer(String uid, final CheckVerListener listener) {
        HttpHelper.getInstance().loadServer(getApi(uid), null, new LoadListener<OldImCheckEntity>() {
            @Override
            protected void presenterDestroy(String tag, OldImCheckEntity basePresenter) {
                // The result is read and delivered here in presenterDestroy; onSuccess below does
                // nothing.
                String version = basePresenter.getData().getVersion();
                if (version != null && !version.equals("")) {
                    String s = version.replace(".", "");
                    LogUtil.i("OldIMCheckHelper", "s"+s);
                    Integer integer = Integer.valueOf(s);
                    if (listener != null)
                        listener.onSuccess(integer);
                } else {
                    if (listener != null)
                        listener.onSuccess(-1);
                }
            }

            @Override
            public void onSuccess(String tag, OldImCheckEntity basePresenter) {

            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }


    private APIEntity getApi(String targetUid) {
        APIEntity entity = new APIEntity("service", "user", "lastversion", UserUtil.getUserMap());
        // uid_to names the user whose version is queried; every other parameter comes from
        // UserUtil.getUserMap().
        entity.getParam().put("uid_to", targetUid);
        return entity;
    }

    public interface CheckVerListener {
        void onSuccess(int version);
    }
}
