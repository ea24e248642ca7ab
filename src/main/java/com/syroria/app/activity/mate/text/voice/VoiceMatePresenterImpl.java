package com.syroria.app.activity.mate.text.voice;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * Sits between the voice-match view and its model: each view call is forwarded unchanged to the
 * model, and each model success callback is forwarded unchanged to the view. It keeps no state
 * beyond what BasePresenter holds.
 */
public class VoiceMatePresenterImpl extends BasePresenter<IVoiceMateView,IVoiceMateModel> implements IVoiceMatePresenter {
    public VoiceMatePresenterImpl(IVoiceMateView baseView) {
        super(baseView);
    }



    /**
     * Empty, so no request is made from here.
     */
    @Override
    protected void load() {

    }

    /**
     * Failed requests use ViewConfig's SHOW_NOTHING mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NOTHING;
    }

    /**
     * Builds a model wired back to this presenter, which is where the success callbacks below
     * arrive from.
     */
    @Override
    protected IVoiceMateModel getModel() {
        return new VoiceMateModelImpl(this);
    }

    @Override
    public void getEvaluateLabel(EvaluateDialog.LeaveType singleLeave) {
        model.getEvaluateLabel(singleLeave);
    }

    @Override
    public void getEvaluateLabelSuccess(EvaluateDialog.LeaveType singleLeave, EvaluateLabelEntity.DataBean data) {
        baseView.getEvaluateLabelSuccess(singleLeave,data);
    }

    @Override
    public void getPlayerInfo(String uid) {
        model.getPlayerInfo(uid);
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean data) {
        baseView.getPlayerSuccess(data);
    }

    /**
     * Has no matching success method; the model reports the outcome only as a toast.
     */
    @Override
    public void evaluateUser(String uid, String labelId) {
        model.evaluateUser(uid,labelId);
    }

    @Override
    public void getBreakTopic() {
        model.getBreakTopic();
    }

    @Override
    public void getBreakTopicSuccess(BreakTopicEntity response) {
        baseView.getBreakTopicSuccess(response);
    }

    @Override
    public void mateAddFriend(String type,String uid) {
        model.mateAddFriend(type,uid);
    }

    @Override
    public void mateAddFriendSuccess(MateAddFriendEntity response) {
        baseView.mateAddFriendSuccess(response);
    }
}
