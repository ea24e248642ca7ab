/*
 * Sends the blacklist's two server requests through HttpHelper and reports each success to the
 * presenter. getBlackList builds its request from the presenter's current page. On success it
 * records whether another page exists, then passes the entity on. removeBlack shows the server's
 * message as a toast and then reports the uid it removed.
 */
package com.syroria.app.activity.blacklist;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BlackListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class BlackListModelImpl extends BaseModel<IBlackListPresenter> implements IBlackListModel {

    BlackListModelImpl(IBlackListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getBlackList() {
        HttpHelper.getInstance().loadServer(APIManager.getBlackList(presenter.getPage()), presenter, new LoadListener<BlackListEntity>() {
            @Override
            public void onSuccess(String tag, BlackListEntity data) {
                // The flag is stored before the view is notified, so a later load-more sees the
                // value from this response.
                presenter.setNext(data.getData().isHasNext());
                presenter.getBlackListSuccess(data);
            }
        });
    }

    @Override
    public void removeBlack(final String uid) {
        HttpHelper.getInstance().loadServer(APIManager.RemoveBlack(uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse data) {
                ToastUtil.show(data.getMessage());
                presenter.removeBlackSuccess(uid);
            }
        });

    }
}
