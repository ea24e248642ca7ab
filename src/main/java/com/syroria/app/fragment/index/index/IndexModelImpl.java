/*
 * Sends the index screen's server requests and hands each result back to the presenter given at
 * construction. Each public method builds a request, either through APIManager or through one of
 * the private builders at the bottom, which start from UserUtil.getUserMap() and add their own
 * parameters. It then passes the request to HttpHelper with a LoadListener whose callbacks forward
 * the response to a matching presenter method. The three voice actions also watch for status code
 * 30002 and ask the presenter to drop that voice id, carrying along the id, view and position they
 * were given so the presenter can update the right row.
 */
package com.syroria.app.fragment.index.index;

import android.view.View;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomEntity;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class IndexModelImpl extends BaseModel<IndexFragmentPresenter> implements IndexModel {
    public IndexModelImpl(IndexFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getIndexList() {
        HttpHelper.getInstance().loadServer(APIManager.getNewIndexList(), presenter, new LoadListener<NewIndexEntity>() {
            @Override
            public void onSuccess(String msg, NewIndexEntity entity) {
                presenter.getIndexListSuccess(entity);
            }
        });
    }

    /**
     * Only flag goes into the request; flag, position and type are captured and handed back
     * unchanged with entity.getData(), so the presenter receives them alongside the game data.
     */
    @Override
    public void getGameInfo(final String flag, final int position, final int type) {
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String msg, GameInfoEntity entity) {
                presenter.getGameInfoSuccess(entity.getData(), flag, position, type);
            }
        });
    }

    @Override
    public void getBanner() {
        // Unlike the calls above, null is passed where the presenter usually goes, and the banner
        // reaches the presenter through the presenterDestroy override while onSuccess is left
        // empty.
        HttpHelper.getInstance().loadServer(APIManager.getBanner("5"), null, new LoadListener<BannerEntity>() {
            @Override
            protected void presenterDestroy(String msg, BannerEntity entity) {
                presenter.getBannerSuccess(entity);
            }

            @Override
            public void onSuccess(String msg, BannerEntity entity) {

            }
        });
    }
    /**
     * Reports a play of the voice; success does nothing, and no presenter is passed to HttpHelper
     * for this request.
     */
    @Override
    public void voicePlayNumCount(final String id) {
        HttpHelper.getInstance().loadServer(getVoiceClickAPI(id),null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                super.onFail(throwable, msg);
            }

            // This override does not call super.otherStatus, unlike lickVoice and
            // sendFlowerToVoice, so for any status other than 30002 nothing at all happens here.
            @Override
            protected void otherStatus(String msg, BaseResponse successBean, BaseResponse entity) {
                // 30002: the voice has been deleted
                if (successBean.getCode() == 30002) {
                    ToastUtil.show(successBean.getMessage());
                    presenter.removeVoiceID(id);
                }
            }
        });
    }
    @Override
    public void lickVoice(final String id, final View view, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.lickVoice(id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                presenter.lickVoiceSuccess(view, position);
            }

            @Override
            protected void otherStatus(String msg, BaseResponse successBean, BaseResponse entity) {
                // super.otherStatus runs first for every status; the id is removed only when the
                // code is 30002.
                super.otherStatus(msg, successBean, entity);
                if (successBean.getCode() == 30002) {
                    presenter.removeVoiceID(id);
                }
            }
        });
    }

    @Override
    public void sendFlowerToVoice(String uid, final int count, final String id, final View pm, final int position) {
        HttpHelper.getInstance().loadServer(getSendFlowerToVoiceAPI(uid, count, id), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse entity) {
                // On success the user's info is refreshed, the server's message is shown, and then
                // the presenter gets the position, view and count for that row.
                UserUtil.refreshUserInfo();
                ToastUtil.show(entity.getMessage());
                presenter.sendFlowerSuccess(position, pm, count);
            }

            @Override
            protected void otherStatus(String msg, BaseResponse successBean, BaseResponse entity) {
                super.otherStatus(msg, successBean, entity);
                if (successBean.getCode() == 30002) {
                    presenter.removeVoiceID(id);
                }
            }
        });
    }

    @Override
    public void getCheck(String tribeId) {
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheck(tribeId), presenter, new LoadListener<VoiceRoomCheckEntity>() {
            @Override
            public void onSuccess(String msg, VoiceRoomCheckEntity entity) {
                presenter.getCheckeSuccess(entity);
            }
        });
    }

    @Override
    public void getCheckPwd(String tribeId, String pwd) {
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheckPwd(tribeId, pwd), presenter, new LoadListener<VoiceRoomCheckPwdEntity>() {
            @Override
            public void onSuccess(String msg, VoiceRoomCheckPwdEntity entity) {
                presenter.getCheckPwdSuccess(entity);
            }
        });
    }

    @Override
    public void getVoiceRoomList() {
        // Same pattern as getBanner: null instead of the presenter, and the list is delivered from
        // presenterDestroy rather than onSuccess.
        HttpHelper.getInstance().loadServer(getVoiceRoomListAPI(), null, new LoadListener<VoiceRoomEntity>() {
            @Override
            protected void presenterDestroy(String msg, VoiceRoomEntity entity) {
                presenter.getVoiceRoomListSuccess(entity);
            }

            @Override
            public void onSuccess(String msg, VoiceRoomEntity entity) {

            }
        });
    }


    /**
     * Builds the play-count request from the user map plus voice_id; for id "v9" the added
     * parameter is voice_id=v9.
     */
    private APIEntity getVoiceClickAPI(String voice_id) {

        Map<String, String> map = UserUtil.getUserMap();

        APIEntity apiEntity = new APIEntity("service", "voice", "play", map);

        apiEntity.getParam().put("voice_id", voice_id);

        return apiEntity;
    }

    /**
     * Asks for mytribe list with type=recommend added on top of the user map.
     */
    private APIEntity getVoiceRoomListAPI() {

        Map<String, String> map = UserUtil.getUserMap();

        APIEntity apiEntity = new APIEntity("service", "mytribe", "list", map);

        apiEntity.getParam().put("type", "recommend");

        return apiEntity;
    }

    /**
     * Adds three parameters to the giveFlower request, sending number as text: uid "u1", number 3,
     * id "v9" gives uidReceive=u1, num=3, voice_id=v9. The argument uidRecive goes out under the
     * key uidReceive.
     */
    private APIEntity getSendFlowerToVoiceAPI(String uidRecive, int number, String voice_id) {


        Map<String, String> map = UserUtil.getUserMap();


        APIEntity apiEntity = new APIEntity("service", "voice", "giveFlower", map);

        HashMap<String, String> param = apiEntity.getParam();

        param.put("uidReceive", uidRecive);
        param.put("num", String.valueOf(number));
        param.put("voice_id", voice_id);

        return apiEntity;
    }
}
