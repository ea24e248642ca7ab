/*
 * Sits between the mine view and MineModelImpl. Each request method forwards straight to the
 * model, and each ...Success method, called back by the model, forwards the result to the
 * IMineView. No state is kept here beyond the model and view fields inherited from BasePresenter.
 * load() starts no request, so the view has to call the request methods itself.
 */
package com.syroria.app.fragment.index.mine;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class MinePresenterImpl extends BasePresenter<IMineView, IMineModel> implements IMinePresenter {
    public MinePresenterImpl(IMineView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected IMineModel getModel() {
        // Passes itself so that the model's callbacks reach the ...Success methods of this
        // presenter.
        return new MineModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Request failures on this screen are to be shown as a toast.
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    public void getBanner() {
        model.getBanner();
    }

    @Override
    public void getBannerSuccess(BannerEntity response) {
        baseView.getBannerSuccess(response);
    }

    @Override
    public void getGameList() {
        model.getGameList();
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean data) {
        baseView.getGameListSuccess(data);
    }

    @Override
    public void uploadAvatar(String path) {
        model.uploadAvatar(path);
    }

    @Override
    public void getPromotionList() {
        model.getPromotionList();
    }

    @Override
    public void getPromotionListSuccess(MineMenuEntity.DataBean data) {
        baseView.getPromotionListSuccess(data);
    }

    @Override
    public void getSignData() {
        model.getSignData();
    }

    @Override
    public void getSignDataSuccess(SignEntity response) {
        baseView.getSignDataSuccess(response);
    }

    @Override
    public void getMineMenu() {
        model.getMineMenu();
    }

    @Override
    public void getMineMenuSuccess(MineMenuEntity response) {
        baseView.getMineMenuSuccess(response);
    }

    @Override
    public void getTaskListZBCount() {
        model.getTaskListZBCount();
    }

    @Override
    public void getTaskListCountSuccess(TaskListEntity.DataBean data) {
        // The view receives only the count from getCnt(), not the whole DataBean.
        baseView.getTaskListCountSuccess(data.getCnt());

    }
}
