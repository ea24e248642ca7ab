package com.syroria.app.activity.invite;

import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.EventConstant;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

/**
 * Invite-code requests made outside the invite screen (the mine page, the sign-in flow). No
 * presenter is passed, so answers arrive through presenterDestroy; other answer codes show the
 * server's message.
 */
public class InviteHelper {
    private static InviteHelper helper;

    /**
     * The last status the server gave, or null before the first answer.
     */
    private InviteStatusBean status;

    private InviteHelper() {
    }

    public static InviteHelper getHelper() {
        if (helper == null) {
            synchronized (InviteHelper.class) {
                if (helper == null) {
                    helper = new InviteHelper();
                }
            }
        }
        return helper;
    }

    public InviteStatusBean getStatus() {
        return status;
    }

    /**
     * Loads the invite-code status for the signed-in user and hands it to the callback.
     */
    public void loadInviteStatus(final InviteCallback callback) {
        if (!UserUtil.getLogin()) {
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.getInviteStatus(), null, new LoadListener<InviteStatusEntity>() {
            @Override
            public void onSuccess(String url, InviteStatusEntity entity) {
                presenterDestroy(url, entity);
            }

            @Override
            protected void presenterDestroy(String url, InviteStatusEntity entity) {
                status = entity.getData();
                if (callback != null) {
                    callback.success(entity);
                }
            }
        });
    }

    /**
     * Refreshes the status after a sign-in. When the code may no longer be filled in, the open
     * screens hear InviteFillCodeSuccessEvent and hide their entries.
     */
    public void loadInviteStatusAction() {
        loadInviteStatus(new InviteCallback() {
            @Override
            public void success(InviteStatusEntity result) {
                InviteStatusBean bean = result.getData();
                if (bean != null && !"true".equals(bean.getShow())) {
                    EventBus.getDefault().post(new BaseEvent(EventConstant.InviteFillCodeSuccess));
                }
            }
        });
    }

    /**
     * Sends the inviter's code; on success the status no longer offers the entry and every screen
     * hears InviteFillCodeSuccessEvent before the callback runs.
     */
    public void loadInviteAction(String code, final InviteCallback callback) {
        HttpHelper.getInstance().loadServer(APIManager.getInviteAction(code), null, new LoadListener<InviteStatusEntity>() {
            @Override
            public void onSuccess(String url, InviteStatusEntity entity) {
                presenterDestroy(url, entity);
            }

            @Override
            protected void presenterDestroy(String url, InviteStatusEntity entity) {
                if (status != null) {
                    status.setShow("false");
                }
                EventBus.getDefault().post(new BaseEvent(EventConstant.InviteFillCodeSuccess));
                if (callback != null) {
                    callback.success(entity);
                }
            }
        });
    }
}
