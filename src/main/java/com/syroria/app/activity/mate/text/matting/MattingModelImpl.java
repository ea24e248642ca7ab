/*
 * Builds the server request descriptions for the matching screen, sends them, and hands each
 * successful reply back to the presenter. The match and love-match requests both attach the saved
 * filters: mark from first_clicked, sex from mate_filter_position, and an age range joined from
 * two saved bounds. The start request also reacts to other statuses: a code other than 10000 shows
 * its message and closes the screen.
 */
package com.syroria.app.activity.mate.text.matting;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class MattingModelImpl extends BaseModel<IMattingPresenter> implements IMattingModel
{
    public MattingModelImpl(IMattingPresenter presenter)
    {
        super(presenter);
    }

    /**
     * Adds the type and the saved filters to a friendsMatch/match entity. With nothing saved the
     * params are mark "0", sex "0" and age_range "18_60"; saved bounds "20" and "35" give "20_35".
     */
    public static APIEntity getMatchAPI(String type)
    {
        APIEntity entity = new APIEntity("service", "friendsMatch", "match", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("type", type);
        String mate_filter_range_start = SPUtil.getString("mate_filter_range_start", "18");
        String mate_filter_range_end = SPUtil.getString("mate_filter_range_end", "60");
        int position = SPUtil.getInt("mate_filter_position", 0);
        String clicked_position = SPUtil.getString("first_clicked", "0");
        param.put("mark", clicked_position);
        param.put("sex", String.valueOf(position));
        param.put("age_range", mate_filter_range_start + "_" + mate_filter_range_end);
        return entity;
    }

    /**
     * Builds a friendsMatch/matchClose entity with the match type and a mark chosen by the caller;
     * the timeout path passes match_doing_timeClose.
     */
    public static APIEntity getCancelMateAPI(String type, String mark)
    {
        APIEntity entity = new APIEntity("service", "friendsMatch", "matchClose", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("type", type);
        param.put("mark", mark);
        return entity;
    }

    /**
     * The break topic request carries only the user map and no extra params.
     */
    public static APIEntity getBreakTopicAPI()
    {
        APIEntity entity = new APIEntity("service", "operate", "breakTopic", UserUtil.getUserMap());
        return entity;
    }

    /**
     * Sends the same parameters as getMatchAPI, but to matchLove instead of match, so a change to
     * the filters must be made in both places.
     */
    public static APIEntity getLoveLingAPI(String type)
    {
        APIEntity APIEntity = new APIEntity("service", "friendsMatch"
                , "matchLove", UserUtil.getUserMap());
        HashMap<String, String> param = APIEntity.getParam();
        param.put("type", type);
        String mate_filter_range_start = SPUtil.getString("mate_filter_range_start", "18");
        String mate_filter_range_end = SPUtil.getString("mate_filter_range_end", "60");
        int position = SPUtil.getInt("mate_filter_position", 0);
        String clicked_position = SPUtil.getString("first_clicked", "0");
        param.put("mark", clicked_position);
        param.put("sex", String.valueOf(position));
        param.put("age_range", mate_filter_range_start + "_" + mate_filter_range_end);
        return APIEntity;
    }


    @Override
    public void startMatch(String action)
    {
        // The reply's data goes to the presenter, which forwards it to the view's
        // startMatchSuccess.
        HttpHelper.getInstance().loadServer(MattingModelImpl.getMatchAPI(action), presenter, new LoadListener<MateEntity>()
        {
            @Override
            public void onSuccess(String tag, MateEntity result)
            {
                presenter.startMatchSuccess(result.getData());
            }

            @Override
            protected void otherStatus(String tag, MateEntity result, BaseResponse baseResponse)
            {
                // Any code other than 10000 shows the server message and closes the screen;
                // startMatchSuccess is not reached, so no timeout is armed.
                if (result.getCode() != 10000)
                {
                    ToastUtil.show(result.getMessage());
                    presenter.finishActivity();
                }
            }
        });
    }

    @Override
    public void matchTimeOut(String action)
    {
        // Closes the current match with the timeout mark; on success the server's message is shown
        // in the view's dialog.
        HttpHelper.getInstance().loadServer(MattingModelImpl.getCancelMateAPI(action, "match_doing_timeClose")
                , presenter, new LoadListener<BaseResponse>()
                {
                    @Override
                    public void onSuccess(String tag, BaseResponse result)
                    {
                        presenter.matchTimeOutSuccess(result.getMessage());
                    }
                });
    }


    @Override
    public void getBreakTopic(final MateEntity.DataBean dataBean)
    {
        HttpHelper.getInstance().loadServer(MattingModelImpl.getBreakTopicAPI(), presenter
                , new LoadListener<BreakTopicEntity>()
                {
                    @Override
                    public void onSuccess(String tag, BreakTopicEntity result)
                    {
                        // The captured dataBean is returned with the topic so the view still knows
                        // which match the topic belongs to.
                        presenter.getBreakTopicSuccess(dataBean, result);
                    }
                });
    }

    @Override
    public void loveLing(String type)
    {
        // The reply is not used; the activity moves on when a love_match_success event arrives or
        // its timeout fires.
        HttpHelper.getInstance().loadServer(MattingModelImpl.getLoveLingAPI(type),
                                            presenter, new LoadListener<BaseResponse>()
                {
                    @Override
                    public void onSuccess(String tag, BaseResponse result)
                    {

                    }
                });
    }
}
