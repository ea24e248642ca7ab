package com.syroria.app.activity.indexEntry.rank.man;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.RankGodBaseFragment;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * Hall-of-fame page of the men's leaderboard. It fixes the query parameters for the shared base
 * class and loads its list the first time its page is selected. After that it tells
 * ManRankFragment whether it has data, and it refreshes praise counts when other pages announce a
 * praise.
 */
public class MaleGodRankFragment extends RankGodBaseFragment {


    @Override
    protected void setParams() {
        sex = "1";
        type = "3";
        // Index "2" equals the hall-of-fame position in ManRankFragment's pager. That fragment
        // uses it to match this page's tab-alpha reports to its current item.
        index = "2";
    }

    @Override
    protected String setRefreshEventValue() {
        // ManNowRankFragment listens for this string, so a praise made here is mirrored in that
        // list.
        return "refresh_now_and_yes_man_rank_praise";
    }

    @Override
    protected int setNoDataXml() {
        return R.layout.rank_man_no_data_hint;
    }

    @Override
    protected void setTabAlpha() {
        EventBus.getDefault().post(event);
    }

    @Override
    @Subscribe()
    public void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        String event = baseEvent.getEvent();
        if (event.equals("man_rank_page_select")) {
            // The first select triggers the initial load. Later selects only report state: index
            // is sent as the page and value as the alpha that ManRankFragment applies.
            if (!isInit) {
                isInit = true;
                onRefresh();
            } else {
                if (lists != null) {
                    BaseEvent haHasData = new BaseEvent("rank_man_has_data");
                    haHasData.setValue(index);
                    haHasData.setIntValue(value);
                    EventBus.getDefault().post(haHasData);
                } else {
                    EventBus.getDefault().post(new BaseEvent("rank_man_no_data"));
                }
            }
        } else if (event.equals("refresh_yes_and_god_man_rank_praise")) {
            RankPraiseEvent data = (RankPraiseEvent) baseEvent.getObject();
            String chooseSex = data.getSex();
            String uid = data.getUid();
            String clickIndex = data.getIndex();
            notifyPraise(chooseSex, clickIndex, uid);
        } else if (event.equals("refresh_now_and_god_man_rank_praise")) {
            RankPraiseEvent data = (RankPraiseEvent) baseEvent.getObject();
            String chooseSex = data.getSex();
            String uid = data.getUid();
            String clickIndex = data.getIndex();
            notifyPraise(chooseSex, clickIndex, uid);
        }
    }
}
