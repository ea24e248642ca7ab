/*
 * Sends the user-info screen's profile requests to the server through HttpHelper and applies their
 * results. Each method builds a request with APIManager, or with getCombatAPI for the combat
 * setting, and passes a LoadListener. Only onSuccess does the work: it updates the UserUtil store,
 * shows a toast, posts an EventBus event or reports back through the presenter. A failed request
 * changes nothing here. Uploaded local files are deleted only after the server accepts them.
 */
package com.syroria.app.activity.userInfo;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.AvatarEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * The presenter passed to the constructor is used both as the load owner for HttpHelper and as the
 * target of the success callbacks.
 */
public class UserInfoModel extends BaseModel<IUserInfoPresenter> implements IUserInfoModel {


    public UserInfoModel(IUserInfoPresenter presenter) {
        super(presenter);
    }

    /**
     * On success it shows the server's message and records the nick-change time and the new nick
     * in UserUtil. It then posts "edit_user_info" and asks the presenter to finish the activity.
     * UserUtil is updated before the post, so any subscriber reading it sees the new nick.
     */
    @Override
    public void editUserNick(final String nickName) {
        HttpHelper.getInstance().loadServer(APIManager.editUserNick(nickName), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse baseResponse) {
                ToastUtil.show(baseResponse.getMessage());
                UserUtil.setNickNameChangeTime();
                UserUtil.setNickName(nickName);
                EventBus.getDefault().post(new BaseEvent<>("edit_user_info"));
                presenter.finishActivity();
            }
        });
    }

    /**
     * The sex value is stored locally only after the server accepts it. The "edit_user_info" event
     * is then posted, and the presenter is told so the view can react.
     */
    @Override
    public void editSex(final String sex) {
        HttpHelper.getInstance().loadServer(APIManager.editSex(sex), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse baseResponse) {
                UserUtil.setSex(sex);
                EventBus.getDefault().post(new BaseEvent<>("edit_user_info"));
                presenter.setSexSuccess();
            }
        });
    }

    /**
     * The stored avatar is the one returned in the response, not the local path. The local file is
     * deleted only on success, so it stays on disk if the upload fails. The toast says the avatar
     * awaits administrator review.
     */
    @Override
    public void uploadAvatar(final String avatarFilePath) {
        HttpHelper.getInstance().upLoadFileServer(APIManager.upAvatarFile(avatarFilePath), presenter, new LoadListener<AvatarEntity>() {
            @Override
            public void onSuccess(String tag, AvatarEntity response) {
                UserUtil.setAvatar(response.getData().getAvatar());
                ToastUtil.show("您上传的头像已提交成功，管理员将尽快为您审核，审核通过后才会显示出来");
                File file = new File(avatarFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    /**
     * Passes the whole response to the presenter without reading it here.
     */
    @Override
    public void getIdCard() {
        HttpHelper.getInstance().loadServer(APIManager.getIdCard(), presenter, new LoadListener<IdCardEntity>() {
            @Override
            public void onSuccess(String tag, IdCardEntity response) {
                presenter.getIdCardSuccess(response);
            }
        });
    }

    /**
     * Makes the same request as setBirthdayFo4Guide. The two differ only in which presenter
     * callback runs after the store is updated and the event is posted.
     */
    @Override
    public void setBirthday(final String birthday) {
        HttpHelper.getInstance().loadServer(APIManager.setBirthday(birthday), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                UserUtil.setBirthday(birthday);
                EventBus.getDefault().post(new BaseEvent<>("edit_user_info"));
                presenter.setBirthdaySuccess();
            }
        });
    }

    /**
     * The "user_info_upload_card" event carries the local path, and the file at that path is
     * deleted after the post. A subscriber that needs the file must use it while it still handles
     * the event.
     */
    @Override
    public void uploadUserCard(final String avatarFilePath) {
        HttpHelper.getInstance().upLoadFileServer(APIManager.addCardFile(avatarFilePath), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                BaseEvent baseEvent = new BaseEvent<>("user_info_upload_card");
                baseEvent.setValue(avatarFilePath);
                EventBus.getDefault().post(baseEvent);
                ToastUtil.show("您上传的名片已提交成功，管理员将尽快为您审核，审核通过后才会显示出来");
                File file = new File(avatarFilePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }

    /**
     * The "delete_user_card" event carries no card id, so subscribers cannot tell from the event
     * which card was removed.
     */
    @Override
    public void deleteCard(String cardId) {
        HttpHelper.getInstance().loadServer(APIManager.deleteUserCard(cardId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show("删除成功");
                EventBus.getDefault().post(new BaseEvent<>("delete_user_card"));

            }
        });
    }

    /**
     * null is passed where the other methods pass the presenter. onSuccess is empty, and the
     * "user_info_change_card_success" event is posted from the presenterDestroy override after its
     * superclass handling.
     */
    @Override
    public void updateSortCard(String cardIds) {
        HttpHelper.getInstance().loadServer(APIManager.sortCard(cardIds), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {

            }

            @Override
            protected void presenterDestroy(String tag, BaseResponse response) {
                super.presenterDestroy(tag, response);
                EventBus.getDefault().post(new BaseEvent<>("user_info_change_card_success"));
            }
        });
    }

    @Override
    public void setBirthdayFo4Guide(final String date) {
        HttpHelper.getInstance().loadServer(APIManager.setBirthday(date), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                UserUtil.setBirthday(date);
                EventBus.getDefault().post(new BaseEvent<>("edit_user_info"));
                presenter.setBirthdayForGuideSuccess();
            }
        });
    }

    /**
     * Only the event reports the new setting: its value is the same combatShow string that was
     * sent. UserUtil is not updated.
     */
    @Override
    public void setCombatVisibility(final String combatShow) {
        HttpHelper.getInstance().loadServer(getCombatAPI(combatShow), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                BaseEvent baseEvent = new BaseEvent<>("combat_setting_update");
                baseEvent.setValue(combatShow);
                EventBus.getDefault().post(baseEvent);
            }
        });
    }

    /**
     * Requests the current user's data with UserUtil's uid and the presenter's current page.
     */
    @Override
    public void getUserInfo() {
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(UserUtil.getUid(), presenter.getPage(), ""), presenter, new LoadListener<PlayerHomeEntity>() {
            // Overridden with an empty body, so LoadListener's own handling of other statuses does
            // not run for this request.
            @Override
            protected void otherStatus(String tag, PlayerHomeEntity response, BaseResponse baseResponse) {
            }

            @Override
            public void onSuccess(String tag, PlayerHomeEntity response) {
                // The has-next flag is set before the data is delivered, so the presenter already
                // knows whether more pages follow while it handles the result.
                presenter.setNext(response.getData().getDynamic().isHasNext());
                presenter.getPlayerSuccess(response);
            }
        });
    }


    /**
     * Builds the setRecordShow request in the game service from the user parameter map. It adds
     * the given value under "type".
     */
    public static APIEntity getCombatAPI(String combatShow) {
        APIEntity apiEntity = new APIEntity("service", "game", "setRecordShow", UserUtil.getUserMap());
        apiEntity.getParam().put("type", combatShow);
        return apiEntity;
    }
}
