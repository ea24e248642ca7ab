/*
 * Presenter for the beautiful-voice list that sits between the view and
 * PlayerHomeBeautifulVoiceModelImpl. Request methods forward to the inherited model field, and the
 * model's result callbacks forward to the inherited baseView field. It adds no state or checks of
 * its own, so every argument, including the ViewHolder and list position, reaches the other side
 * unchanged.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class PlayerHomeBeautifulVoicePresenterImpl extends
        BasePresenter<IPlayerHomeBeautifulVoiceView, IPlayerHomeBeautifulVoiceModel> implements
        IPlayerHomeBeautifulVoicePresenter {
    public PlayerHomeBeautifulVoicePresenterImpl(IPlayerHomeBeautifulVoiceView baseView) {
        super(baseView);
    }

    /**
     * Left empty, so no data is fetched through this hook; lists are fetched through
     * getBeautifulVoiceList instead.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Returns SHOW_NO_WIFI as this presenter's fail display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IPlayerHomeBeautifulVoiceModel getModel() {
        // Each call builds a new model bound to this presenter, which the model then uses for
        // paging and for delivering results.
        return new PlayerHomeBeautifulVoiceModelImpl(this);
    }

    /**
     * 获取美声列表
     *
     * @param table
     */
    @Override
    public void getBeautifulVoiceList(String table) {
        model.getBeautifulVoiceList(table);
    }


    /**
     * 获取美声列表成功
     *
     * @param list
     * @param total
     */
    @Override
    public void getBeautifulVoiceListSuccess(List<BeautifulVoiceEntity.DataBean.ListBean> list, String total) {
        // total is passed on as the server's string and is not parsed here.
        baseView.getBeautifulVoiceListSuccess(list, total);
    }

    /**
     * 点赞or播放美声
     *
     * @param id
     * @param itemView
     * @param position
     */
    @Override
    public void lickVoice(String id, PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView, int position) {
        model.lickVoice(id, itemView, position);
    }

    /**
     * 点赞or播放美声成功
     *
     * @param itemView
     * @param position
     */
    @Override
    public void lickVoiceSuccess(PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView, int position) {
        baseView.lickVoiceSuccess(itemView, position);
    }


    /**
     * 主页送花
     *
     * @param num
     * @param userID
     */
    @Override
    public void sendFlower(int num, String userID, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView) {
        model.sendFlower(num, userID, position, itemView);
    }

    /**
     * 主页送花成功
     *
     * @param position  更新数据源用
     * @param itemView  局部刷新用
     * @param sendedNum 已送花数
     */
    @Override
    public void sendFlowerSuccess(int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView, int sendedNum) {
        // sendedNum is the num the request was made with, taken from the request rather than from
        // the server reply.
        baseView.sendFlowerSuccess(position, itemView, sendedNum);
    }


    /**
     * 送花到具体美声
     *
     * @param uidReceive
     * @param num
     * @param voiceID
     * @param itemView
     */
    @Override
    public void sendFlowerToVoice(String uidReceive, int num, String voiceID, PlayerHomeBeautifulVoiceListAdapter.ViewHolder itemView, int position) {
        model.sendFlowerToVoice(uidReceive, num, voiceID, itemView, position);
    }


    /**
     * 美声点击计数
     *
     * @param voiceID
     */
    @Override
    public void voicePlayNumCount(String voiceID) {
        model.voicePlayNumCount(voiceID);
    }


    /**
     * 删除美声id
     *
     * @param voiceID
     */
    @Override
    public void removeVoiceID(String voiceID) {
        // Called by the model on a 30002 reply to a like, flower-to-voice or play-count request;
        // the view method it calls is removeVoiceId.
        baseView.removeVoiceId(voiceID);
    }
}
