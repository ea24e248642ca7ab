/*
 * Issues each request of the mine screen through the HttpHelper singleton, building each endpoint
 * with APIManager and handing results back to the IMinePresenter it was built with. Two callback
 * styles are used. Four calls pass null as the presenter argument and deliver their result from a
 * presenterDestroy override, leaving onSuccess empty. Three pass the presenter and act in
 * onSuccess. Each result goes to a matching presenter method, either whole or through getData(),
 * except the avatar upload, which shows a toast instead.
 */
package com.syroria.app.fragment.index.mine;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

class MineModelImpl extends BaseModel<IMinePresenter> implements IMineModel {
    /**
     * The presenter goes to BaseModel, which keeps it as the inherited presenter field that every
     * callback below uses.
     */
    MineModelImpl(IMinePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getBanner() {
        // The argument "1" is passed to APIManager.getBanner as given, and the whole BannerEntity,
        // not its data, reaches the presenter.
        HttpHelper.getInstance().loadServer(APIManager.getBanner("1"), null, new LoadListener<BannerEntity>() {
            @Override
            protected void presenterDestroy(String s, BannerEntity response) {
                MineModelImpl.this.presenter.getBannerSuccess(response);
            }

            @Override
            public void onSuccess(String s, BannerEntity response) {

            }
        });
    }

    @Override
    public void getGameList() {
        HttpHelper.getInstance().loadServer(APIManager.getTemaGameList(), presenter, new LoadListener<GameListEntity>() {
            @Override
            public void onSuccess(String s, GameListEntity response) {
                // Only the DataBean from getData() is forwarded, not the whole GameListEntity.
                MineModelImpl.this.presenter.getGameListSuccess(response.getData());
            }
        });
    }

    @Override
    public void uploadAvatar(String path) {
        // The upload goes through upLoadFileServer rather than loadServer. The server's message is
        // shown as a toast, and the presenter gets no success callback.
        HttpHelper.getInstance().upLoadFileServer(APIManager.upAvatarFile(path), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String s, BaseResponse response) {
                ToastUtil.show(response.getMessage());
            }
        });
    }

    @Override
    public void getPromotionList() {
        HttpHelper.getInstance().loadServer(APIManager.getPromotionList(), null, new LoadListener<MineMenuEntity>() {
            @Override
            protected void presenterDestroy(String s, MineMenuEntity response) {
                // Only the data part of the MineMenuEntity is forwarded, whereas getMineMenu below
                // forwards the whole entity of the same type.
                MineModelImpl.this.presenter.getPromotionListSuccess(response.getData());
            }

            @Override
            public void onSuccess(String s, MineMenuEntity response) {

            }
        });
    }

    @Override
    public void getSignData() {
        HttpHelper.getInstance().loadServer(APIManager.getSignData(), null, new LoadListener<SignEntity>() {
            @Override
            protected void presenterDestroy(String s, SignEntity response) {
                // Unlike getBanner and getPromotionList, this override runs the LoadListener's own
                // presenterDestroy before forwarding the result.
                super.presenterDestroy(s, response);
                MineModelImpl.this.presenter.getSignDataSuccess(response);
            }

            @Override
            public void onSuccess(String s, SignEntity response) {

            }
        });
    }

    @Override
    public void getMineMenu() {
        HttpHelper.getInstance().loadServer(APIManager.getMineMenu(), null, new LoadListener<MineMenuEntity>() {
            @Override
            protected void presenterDestroy(String s, MineMenuEntity response) {
                // As in getSignData, the base presenterDestroy runs first, then the whole
                // MineMenuEntity is forwarded.
                super.presenterDestroy(s, response);
                MineModelImpl.this.presenter.getMineMenuSuccess(response);
            }

            @Override
            public void onSuccess(String s, MineMenuEntity response) {

            }
        });
    }

    @Override
    public void getTaskListZBCount() {
        HttpHelper.getInstance().loadServer(APIManager.getTaskList(), presenter, new LoadListener<TaskListEntity>() {
            @Override
            public void onSuccess(String s, TaskListEntity response) {
                // Only the DataBean is forwarded, and MinePresenterImpl then reduces it to its
                // count.
                MineModelImpl.this.presenter.getTaskListCountSuccess(response.getData());
            }
        });
    }
}
