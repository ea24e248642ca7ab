/*
 * Sends the beautiful-voice list, like, flower and play-count requests for a player's home page
 * and routes each server reply back to the presenter given in the constructor. Each public method
 * builds an API request and hands it to HttpHelper's loadServer with an anonymous LoadListener. On
 * success, the listener calls a matching presenter method such as getBeautifulVoiceListSuccess or
 * sendFlowerSuccess. Paging state lives in the presenter: the page number is read from it before a
 * list request, and the has-next flag is written back to it afterwards. A reply code of 30002 on
 * the like, flower-to-voice and play-count calls makes the presenter drop that voice ID.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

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

public class PlayerHomeBeautifulVoiceModelImpl extends BaseModel<IPlayerHomeBeautifulVoicePresenter> implements IPlayerHomeBeautifulVoiceModel {


    public PlayerHomeBeautifulVoiceModelImpl(IPlayerHomeBeautifulVoicePresenter presenter) {
        super(presenter);
    }

    /**
     * 获取美声列表
     *
     * @param table
     */
    @Override
    public void getBeautifulVoiceList(String table) {
        // The page number comes from presenter.getPage(), so anything that advances or resets the
        // page must do so before this call. The presenter is also passed to loadServer alongside
        // the listener.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerHomeVoiceList(
                presenter.getPage(), table), presenter, new LoadListener<BeautifulVoiceEntity>() {
            @Override
            public void onSuccess(String tag, BeautifulVoiceEntity response) {
                // The has-next flag is stored before the list is delivered, so it is already
                // updated when getBeautifulVoiceListSuccess runs.
                presenter.setNext(response.getData().isHasNext());
                presenter.getBeautifulVoiceListSuccess(response.getData().getList(), response.getData().getTotal());
            }
        });
    }

    /**
     * 点赞播放美声
     *
     * @param id
     * @param itemView
     * @param position
     */
    @Override
    public void lickVoice(final String id, final PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView, final int position) {
        // The ViewHolder and position travel through the callback untouched, so the presenter can
        // update that one row once the server answers.
        HttpHelper.getInstance().loadServer(APIManager.lickVoice(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                presenter.lickVoiceSuccess(itemView, position);
            }

            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse t) {
                super.otherStatus(tag, response, t);
                // Any other non-success code gets only the base handling from super.otherStatus;
                // 30002 also removes this voice ID through the presenter.
                if (response.getCode() == 30002) {
                    presenter.removeVoiceID(id);
                }
            }
        });
    }


    /**
     * 主页送花
     *
     * @param num
     * @param userID
     * @param position
     * @param itemView
     */
    @Override
    public void sendFlower(int num, String userID, final int position, final PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView) {
        // The third argument to APIManager.sendFlower is an empty string here. num, position and
        // itemView are handed unchanged to sendFlowerSuccess, so the caller knows how many flowers
        // to add to which row.
        HttpHelper.getInstance().loadServer(APIManager.sendFlower(num, userID, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                presenter.sendFlowerSuccess(position, itemView, num);
            }

            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse t) {
                super.otherStatus(tag, response, t);
            }
        });

    }

    /**
     * 给具体美声送花
     *
     * @param uidReceive
     * @param num
     * @param voiceID
     * @param itemView
     */
    @Override
    public void sendFlowerToVoice(String uidReceive, final int num, final String voiceID, final PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView, final int position) {
        // Unlike sendFlower, this success path also calls UserUtil.refreshUserInfo before the
        // toast and the row update.
        HttpHelper.getInstance().loadServer(getSendFlowerToVoiceAPI(uidReceive, num, voiceID), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                UserUtil.refreshUserInfo();
                ToastUtil.show(response.getMessage());
                presenter.sendFlowerSuccess(position, itemView, num);
            }

            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse t) {
                super.otherStatus(tag, response, t);
                if (response.getCode() == 30002) {
                    presenter.removeVoiceID(voiceID);
                }
            }
        });
    }

    /**
     * 美声点击计数
     *
     * @param voiceID
     */
    @Override
    public void voicePlayNumCount(final String voiceID) {
        // null is passed where the other calls pass the presenter, and onSuccess does nothing.
        // Only a 30002 reply has a visible effect: it shows the server message and removes the
        // voice ID.
        HttpHelper.getInstance().loadServer(getVoiceClickAPI(voiceID), null, new LoadListener<BaseResponse>() {
            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse t) {
                if (response.getCode() == 30002) {
                    ToastUtil.show(response.getMessage());
                    presenter.removeVoiceID(voiceID);
                }
            }

            @Override
            public void onFail(Throwable t, String message) {
                super.onFail(t, message);
            }

            @Override
            public void onSuccess(String tag, BaseResponse response) {

            }
        });
    }

    /**
     * Builds a service/voice/play request from the current user's parameter map plus a voice_id
     * entry.
     */
    private APIEntity getVoiceClickAPI(String voiceID) {
        APIEntity api = new APIEntity("service", "voice", "play", UserUtil.getUserMap());
        api.getParam().put("voice_id", voiceID);
        return api;
    }

    /**
     * Adds uidReceive, num and voice_id to the request parameters taken from the user's map; num
     * is sent as text, so 5 becomes "5".
     */
    private APIEntity getSendFlowerToVoiceAPI(String uidReceive, int num, String voiceID) {
        APIEntity api = new APIEntity("service", "voice", "giveFlower", UserUtil.getUserMap());
        HashMap<String, String> param = api.getParam();
        param.put("uidReceive", uidReceive);
        param.put("num", String.valueOf(num));
        param.put("voice_id", voiceID);
        return api;
    }
}
