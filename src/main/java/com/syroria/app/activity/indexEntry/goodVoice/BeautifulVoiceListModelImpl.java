/*
 * Model layer of the voice list screen. Each method builds an API request, sends it through the
 * shared HttpHelper, and turns the reply into a callback on the presenter it was built with.
 * Requests go from the view to the presenter to this model, and results come back through
 * presenter callbacks to the view. The presenter holds the paging state, which this model reads
 * with getPage and updates with setNext. Several requests check for reply code 30002 and then ask
 * the presenter to drop that voice id from the view.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.view.View;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class BeautifulVoiceListModelImpl extends BaseModel<IBeautifulVoiceListPresenter> implements IBeautifulVoiceListModel {
    public BeautifulVoiceListModelImpl(IBeautifulVoiceListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getBanner() {
        // Unlike most other requests here, this one passes null where they pass the presenter. The
        // banner is forwarded from presenterDestroy, and onSuccess does nothing.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceListBanner(), null, new LoadListener<BannerEntity>() {
            @Override
            protected void presenterDestroy(String tag, BannerEntity response) {
                presenter.getBannerSuccess(response);
            }

            @Override
            public void onSuccess(String tag, BannerEntity response) {

            }
        });
    }

    @Override
    public void getBeautifulVoiceList(String type) {
        // The page number is read from the presenter at call time, so the presenter must already
        // hold the page to load. The type is passed through as given.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceList(presenter.getPage(), type),
                presenter, new LoadListener<BeautifulVoiceEntity>() {
                    @Override
                    public void onSuccess(String tag, BeautifulVoiceEntity response) {
                        // hasNext is stored before the list is delivered, so the view's list
                        // callback already sees the updated paging flag.
                        presenter.setNext(response.getData().isHasNext());
                        presenter.getBeautifulVoiceListSuccess(response.getData().getList());
                    }
                });
    }

    @Override
    public void lickVoice(final String voiceId, final View itemView, final int position, final BeautifulVoiceEntity.DataBean.ListBean bean, final BeautifulVoiceListAdapter.ViewHolder hodler) {
        // Only voiceId goes to the server. The view, position, bean and hodler are captured so
        // they can be handed back unchanged in lickVoiceSuccess.
        HttpHelper.getInstance().loadServer(APIManager.lickVoice(voiceId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                presenter.lickVoiceSuccess(itemView, position, bean, hodler);
            }

            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse baseResponse) {
                // The default status handling runs first. Code 30002 also removes this voice id
                // from the view.
                super.otherStatus(tag, response, baseResponse);
                if (response.getCode() == 30002){
                    presenter.removeVoiceID(voiceId);
                }
            }
        });
    }

    @Override
    public void sendFlower(final int flowerNum, String uidReceive, final int position, final View view) {
        // The third request argument is an empty string in this call.
        HttpHelper.getInstance().loadServer(APIManager.sendFlower(flowerNum, uidReceive, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // The server's message is toasted before the view is told. flowerNum is echoed
                // back to the view along with position and view.
                ToastUtil.show(response.getMessage());
                presenter.sendFlowerSuccess(position, view, flowerNum);
            }

            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse baseResponse) {
                super.otherStatus(tag, response, baseResponse);
            }
        });
    }

    @Override
    public void sendFlowerToVoice(final String uidReceive, final int flowerNum, final String voiceId, final View view, final int position) {
        // This uses the locally built giveFlower request rather than an APIManager call, with the
        // receiver, count and voice id as parameters.
        HttpHelper.getInstance().loadServer(getSendFlowerToVoiceAPI(uidReceive, flowerNum, voiceId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // User info is refreshed first. Then the message is toasted and the view gets the
                // same success callback as sendFlower.
                UserUtil.refreshUserInfo();
                ToastUtil.show(response.getMessage());
                presenter.sendFlowerSuccess(position, view, flowerNum);
            }

            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse baseResponse) {
                super.otherStatus(tag, response, baseResponse);
                // This has the same 30002 handling as lickVoice, keyed on this request's voice id.
                if (response.getCode() == 30002){
                    presenter.removeVoiceID(voiceId);
                }
            }
        });
    }

    @Override
    public void voicePlayNumCount(final String voiceId) {
        // The play count is sent without waiting on the result. null is passed where the presenter
        // usually goes, and success is ignored.
        HttpHelper.getInstance().loadServer(getVoiceClickAPI(voiceId), null, new LoadListener<BaseResponse>() {
            @Override
            protected void otherStatus(String tag, BaseResponse response, BaseResponse baseResponse) {
                // super.otherStatus is not called here, so only code 30002 gets a reaction: its
                // message is toasted and the voice id is removed.
                if (response.getCode() == 30002){
                    ToastUtil.show(response.getMessage());
                    presenter.removeVoiceID(voiceId);
                }
            }

            @Override
            public void onFail(Throwable e, String tag) {
                super.onFail(e, tag);
            }

            @Override
            public void onSuccess(String tag, BaseResponse response) {

            }
        });
    }

    /**
     * Builds a service/voice/play request from the current user's parameter map, then adds
     * voice_id to the map returned by getParam.
     */
    private APIEntity getVoiceClickAPI(String voiceId) {
        APIEntity api = new APIEntity("service", "voice", "play", UserUtil.getUserMap());
        api.getParam().put("voice_id", voiceId);
        return api;
    }

    /**
     * Builds a service/voice/giveFlower request on top of the user parameter map. For example,
     * uidReceive "u1", flowerNum 5 and voiceId "v9" add uidReceive=u1, num=5 and voice_id=v9, with
     * the count sent as its decimal string.
     */
    private APIEntity getSendFlowerToVoiceAPI(String uidReceive, int flowerNum, String voiceId) {
        APIEntity api = new APIEntity("service", "voice", "giveFlower", UserUtil.getUserMap());
        HashMap<String, String> map = api.getParam();
        map.put("uidReceive", uidReceive);
        map.put("num", String.valueOf(flowerNum));
        map.put("voice_id", voiceId);
        return api;
    }



}
