/*
 * Issues the user-voice requests through HttpHelper and reports each outcome to an
 * IUserVoicePresenter: loading a page of voices, liking one, sending flowers to one, counting a
 * play, and adding a friend. Result callbacks call back into the presenter given to the
 * constructor. The list request reads its page number from that presenter. Result code 30002 on
 * the like, flower and play requests asks the presenter to drop the voice id concerned.
 */
package com.syroria.app.activity.playHome.ver241.userVoice;

import android.view.View;

import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListAdapter;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class UserVoiceModelImpl extends BaseModel<IUserVoicePresenter> implements IUserVoiceModel {
    public UserVoiceModelImpl(IUserVoicePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getBeautifulVoiceList(String userID) {
        // The request uses whatever page the presenter holds at the moment of the call. On
        // success, hasNext is stored with setNext, and the list goes up with the total count as
        // its second argument.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerHomeVoiceList(presenter.getPage(), userID),
                presenter, new LoadListener<BeautifulVoiceEntity>() {
                    @Override
                    public void onSuccess(String msg, BeautifulVoiceEntity o) {
                        presenter.setNext(o.getData().isHasNext());
                        presenter.getBeautifulVoiceListSuccess(o.getData().getList(), o.getData().getTotal());
                    }
                });
    }

    @Override
    public void lickVoice(final String id, final View itemView, final int position,
                          final BeautifulVoiceEntity.DataBean.ListBean bean,
                          final BeautifulVoiceListAdapter.ViewHolder holder) {
        // 点赞
        HttpHelper.getInstance().loadServer(APIManager.lickVoice(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse o) {
                presenter.lickVoiceSuccess(itemView, position, bean, holder);
            }

            @Override
            protected void otherStatus(String msg, BaseResponse o, BaseResponse model) {
                // The base handling still runs first; code 30002 additionally asks the presenter
                // to remove this voice id.
                super.otherStatus(msg, o, model);
                if (o.getCode() == 30002) {
                    presenter.removeVoiceID(id);
                }
            }
        });
    }

    @Override
    public void sendFlowerToVoice(String uidReceive, int num, final String VoiceID, final View itemView, final int position) {
        HttpHelper.getInstance().loadServer(getSendFlowerToVoiceAPI(uidReceive, num, VoiceID), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse o) {
                // Refreshes the current user's info and shows the server message. It then reports
                // the same num that was requested, not an amount read from the response.
                UserUtil.refreshUserInfo();
                ToastUtil.show(o.getMessage());
                presenter.sendFlowerSuccess(position, itemView, num);
            }

            @Override
            protected void otherStatus(String msg, BaseResponse o, BaseResponse model) {
                super.otherStatus(msg, o, model);
                if (o.getCode() == 30002) {
                    presenter.removeVoiceID(VoiceID);
                }
            }
        });
    }

    /**
     * Builds the giveFlower request on top of the current user's map; num is sent as decimal text,
     * so 5 becomes "5".
     */
    private APIEntity getSendFlowerToVoiceAPI(String uidReceive, int num, String VoiceID) {
        APIEntity api = new APIEntity("service", "voice", "giveFlower", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("uidReceive", uidReceive);
        param.put("num", String.valueOf(num));
        param.put("voice_id", VoiceID);
        return api;
    }

    @Override
    public void voicePlayNumCount(final String voiceId) {
        // Passes null instead of presenter and does nothing on success. Its otherStatus skips
        // super, so only code 30002 is handled, by showing the server message and removing the
        // voice id.
        HttpHelper.getInstance().loadServer(getVoiceClickAPI(voiceId), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse o) {

            }

            @Override
            protected void otherStatus(String msg, BaseResponse o, BaseResponse model) {
                if (o.getCode() == 30002) {
                    ToastUtil.show(o.getMessage());
                    presenter.removeVoiceID(voiceId);
                }
            }

            @Override
            public void onFail(Throwable ex, String s) {
                super.onFail(ex, s);
            }
        });
    }

    @Override
    public void addFriend(final String userID) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(userID, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse baseResponse) {
                ToastUtil.show(baseResponse.getMessage());
                presenter.addFriendSuccess(userID);
            }
        });
    }

    /**
     * Builds the play request, carrying just voice_id on top of the current user's map.
     */
    private APIEntity getVoiceClickAPI(String voiceId) {
        APIEntity api = new APIEntity("service", "voice", "play", UserUtil.getUserMap());
        HashMap<String, String> map = api.getParam();
        map.put("voice_id", voiceId);
        return api;
    }
}
