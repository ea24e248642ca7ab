/*
 * Connects the chat view to ChattingModelImpl. Request methods called by the view go straight to
 * the model, and the model's result callbacks go straight to the view, with no state or changes in
 * between. The model is built in getModel with this presenter as its callback target. Failures
 * rely on the view's own onFail rather than a built-in failure display.
 */
package com.syroria.app.im.acitivity.chatting;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.im2.entity.Message;

import java.util.List;

public class ChattingPresenterImpl extends BasePresenter<IChattingView, IChattingModel> implements IChattingPresenter{

    public ChattingPresenterImpl(IChattingView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // No built-in failure view is shown, which leaves the view's onFail to decide what
        // appears.
        return ViewConfig.Model.SHOW_NOTHING;
    }

    @Override
    protected IChattingModel getModel() {
        // Passing this ties every listener the model creates back to this presenter. A new model
        // is built on each call.
        return new ChattingModelImpl(this);
    }

    /**
     * Nothing loads automatically; data arrives only when the view calls one of the request
     * methods.
     */
    @Override
    protected void load() {

    }

    @Override
    public void getPlayerData(String uid) {
        model.getPlayerData(uid);
    }

    @Override
    public void onFail() {
        baseView.onFail();
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean bean) {
        baseView.getPlayerSuccess(bean);
    }

    @Override
    public void showEmpty() {
        baseView.showEmpty();
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void addFriendSuccess() {
        baseView.addFriendSuccess();
    }

    @Override
    public void addBlack(String uid) {
        model.addBlack(uid);
    }

    @Override
    public void addBlackSuccess() {
        baseView.addBlackSuccess();
    }

    @Override
    public void addFamiliarity(String uid) {
        model.addFamiliarity(uid);
    }

    @Override
    public void getFastReply(String uid, String senderUid,String flag) {
        model.getFastReply(uid,senderUid,flag);
    }

    @Override
    public void getFastReplySuceess(List<String> list) {
        // Receives the lists from all three fast-reply requests in the same way.
        baseView.getFastReplySuceess(list);
    }

    @Override
    public void deleteGameChance(String id) {
        // This request has no matching view callback. Its outcome travels as an EventBus event
        // posted by the model.
        model.deleteGameChance(id);
    }

    @Override
    public void mateAddFriend(String type, String uid) {
        model.mateAddFriend(type, uid);
    }

    @Override
    public void mateAddFriendSuccess(MateAddFriendEntity.DataBean data) {
        baseView.mateAddFriendSuccess(data);
    }

    @Override
    public void getEvaluateLabel(EvaluateDialog.LeaveType type) {
        model.getEvaluateLabel(type);
    }

    @Override
    public void getEvaluateLabelSuccess(EvaluateDialog.LeaveType type, EvaluateLabelEntity.DataBean data) {
        baseView.getEvaluateLabelSuccess(type,data);
    }

    @Override
    public void evaluateUser(String uid, String labelId) {
        model.evaluateUser(uid, labelId);
    }

    @Override
    public void getBreakTopic(Message bean, int position) {
        model.getBreakTopic(bean,position);
    }

    @Override
    public void getBreakTopicSuccess(String tag, Message bean, int position) {
        // Passes on the response tag along with the message and position that were originally
        // given to getBreakTopic.
        baseView.getBreakTopicSuccess(tag,bean,position);
    }

    @Override
    public void getMatingFastReply() {
        model.getMatingFastReply();
    }

    @Override
    public void getSayHelloFastReply() {
        model.getSayHelloFastReply();
    }

    @Override
    public void deleteFriend(String friend_uid) {
        model.deleteFriend(friend_uid);
    }

    @Override
    public void deleteFriendSuccess(String friend_uid) {
        // Hands back the uid that was sent to deleteFriend.
        baseView.deleteFriendSuccess(friend_uid);
    }
}
