/*
 * This presenter sits between IndexView and IndexModel. Each request method calls the model, and
 * each *Success method passes its result unchanged to baseView. getModel builds an IndexModelImpl
 * with this presenter, which lets the model reach the *Success callbacks. The methods lickVoice,
 * sendFlowerToVoice, voicePlayNumCount and getVoiceRoomList are public but not part of
 * IndexFragmentPresenter, so a caller needs the concrete type to use them. Index loading is
 * skipped while FrameDownLoadHelper reports that a download is in progress.
 */
package com.syroria.app.fragment.index.index;

import android.view.View;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class IndexFragmentPresenterImpl extends BasePresenter<IndexView,IndexModel> implements IndexFragmentPresenter {

    public IndexFragmentPresenterImpl(IndexView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IndexModel getModel() {
        // A new model is built on every call and is given this presenter.
        return new IndexModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getIndexList() {
        // The request is dropped and nothing is queued, so the caller has to ask again after the
        // download finishes.
        if (FrameDownLoadHelper.downloading) return;
        model.getIndexList();
    }

    @Override
    public void getIndexListSuccess(NewIndexEntity newIndexEntity) {
        baseView.getIndexListSuccess(newIndexEntity);
    }

    @Override
    public void getGameInfo(String order, int pageSize, int pageCount) {
        model.getGameInfo(order,pageSize,pageCount);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String order, int pageSize, int pageCount) {
        baseView.getGameInfoSuccess(dataBean, order, pageSize, pageCount);
    }

    @Override
    public void getBanner() {
        model.getBanner();
    }

    @Override
    public void getBannerSuccess(BannerEntity bannerEntity) {
        baseView.getBannerSuccess(bannerEntity);
    }

    @Override
    public void removeVoiceID(String token) {
        // Calls the view directly without going through the model; note that the view's method is
        // spelled removeVoiceId.
        baseView.removeVoiceId(token);
    }

    @Override
    public void lickVoiceSuccess(View view, int size) {
        baseView.lickVoiceSuccess(view, size);
    }

    @Override
    public void sendFlowerSuccess(int size,View view, int succeed) {
        baseView.sendFlowerSuccess(size, view, succeed);
    }

    public void lickVoice(String id, View view, int likestatus) {
        // The View argument is handed to the model unchanged, which matches the View that
        // lickVoiceSuccess later delivers back for updating.
        model.lickVoice(id, view, likestatus);
    }

    public void sendFlowerToVoice(String id, int number, String token, View view, int succeed) {
        // number and token describe the gift; view and succeed are passed along so
        // sendFlowerSuccess can take them back.
        model.sendFlowerToVoice(id, number, token, view, succeed);
    }

    @Override
    public void getCheck(String orderid) {
        model.getCheck(orderid);
    }

    @Override
    public void getCheckeSuccess(VoiceRoomCheckEntity voiceRoomCheckEntity) {
        // The interface name is getCheckeSuccess, while the view method it calls is
        // getCheckSuccess.
        baseView.getCheckSuccess(voiceRoomCheckEntity);
    }

    @Override
    public void getCheckPwd(String uid, String pwd) {
        model.getCheckPwd(uid, pwd);
    }

    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity voiceRoomCheckPwdEntity) {
        baseView.getCheckPwdSuccess(voiceRoomCheckPwdEntity);
    }

    public void voicePlayNumCount(String id) {
        model.voicePlayNumCount(id);
    }

    @Override
    public void getVoiceRoomListSuccess(VoiceRoomEntity data) {
        baseView.getVoiceRoomListSuccess(data);
    }

    public void getVoiceRoomList() {
        // The result arrives through getVoiceRoomListSuccess, which forwards the VoiceRoomEntity
        // to the view.
        model.getVoiceRoomList();
    }
}
