/*
 * Presenter for the user-info screen that passes each view request to UserInfoModel and each model
 * success back to IUserInfoView. It holds no state of its own. Failures are shown as toasts, as
 * getFailShowMode chooses.
 */
package com.syroria.app.activity.userInfo;

import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class UserInfoPresenterImpl extends BasePresenter<IUserInfoView, IUserInfoModel> implements IUserInfoPresenter {

    public UserInfoPresenterImpl(IUserInfoView baseView) {
        super(baseView);
    }

    /**
     * Returns a new UserInfoModel each call, bound to this presenter.
     */
    @Override
    protected IUserInfoModel getModel() {
        return new UserInfoModel(this);
    }

    /**
     * Empty, so nothing is fetched on start. The view has to call getUserInfo or getIdCard itself.
     */
    @Override
    protected void load() {

    }

    @Override
    public void editUserNick(String nickName) {
        model.editUserNick(nickName);
    }

    @Override
    public void editSex(String sex) {
        model.editSex(sex);
    }

    @Override
    public void setSexSuccess() {
        baseView.setSexSuccess();
    }

    @Override
    public void uploadAvatar(String avatarFilePath) {
        model.uploadAvatar(avatarFilePath);
    }

    @Override
    public void getIdCard() {
        model.getIdCard();
    }

    @Override
    public void getIdCardSuccess(IdCardEntity idCardEntity) {
        baseView.getIdCard(idCardEntity);
    }

    @Override
    public void setBirthday(String birthday) {
        model.setBirthday(birthday);
    }

    @Override
    public void setBirthdaySuccess() {
        baseView.setBirthdaySuccess();
    }

    @Override
    public void uploadUserCard(String avatarFilePath) {
        model.uploadUserCard(avatarFilePath);
    }

    @Override
    public void deleteCard(String cardId) {
        model.deleteCard(cardId);
    }

    @Override
    public void updateSortCard(String sort) {
        model.updateSortCard(sort);
    }

    @Override
    public void setBirthdayFo4Guide(String date) {
        model.setBirthdayFo4Guide(date);
    }

    @Override
    public void setBirthdayForGuideSuccess() {
        baseView.setBirthdayForGuideSuccess();
    }

    @Override
    public void setCombatVisibility(String type) {
        model.setCombatVisibility(type);
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }

    /**
     * Gives the view only the data part of the response.
     */
    @Override
    public void getPlayerSuccess(PlayerHomeEntity playerHomeEntity) {
        baseView.getPlayerSuccess(playerHomeEntity.getData());
    }

    /**
     * Failed requests are reported with a toast, not another display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }
}
