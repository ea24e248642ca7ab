/*
 * Configures the god rank base with sex "2", type "3" and index "2", and handles bus events after
 * the base's own handler. WomanRankFragment posts "woman_rank_page_select" when its pager reaches
 * page 2. The first such event loads the list, and later ones post "rank_woman_flower_has_data"
 * with index "2" and the inherited value. The parent applies that value to its tab row only while
 * page 2 is showing, and praise events from the now and yes pages both end in notifyPraise.
 */
package com.syroria.app.activity.indexEntry.rank.woman;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.RankGodBaseFragment;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class WomanGodRankFragment extends RankGodBaseFragment {

    @Override
    protected String setRefreshEventValue() {
        // WomanNowRankFragment and WomanYesRankFragment both handle this name, so it reaches the
        // other two pages.
        return "refresh_now_and_yes_woman_rank_praise";
    }

    @Override
    protected int setNoDataXml() {
        return R.layout.rank_woman_no_data_hint;
    }

    @Override
    protected void setParams() {
        sex = "2";
        type = "3";
        index = "2";
    }

    @Override
    protected void setTabAlpha() {
        EventBus.getDefault().post(event);
    }

    @Subscribe
    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event.getEvent().equals("woman_rank_page_select")) {
            if (!isInit) {
                isInit = true;
                onRefresh();
            } else {
                // A null list reports "rank_woman_no_data"; an empty one still counts as having
                // data.
                if (lists != null) {
                    BaseEvent<String> thisEvent = new BaseEvent<>("rank_woman_flower_has_data");
                    thisEvent.setValue(index);
                    thisEvent.setIntValue(value);
                    EventBus.getDefault().post(thisEvent);
                } else {
                    EventBus.getDefault().post(new BaseEvent<>("rank_woman_no_data"));
                }
            }
        } else if (event.getEvent().equals("refresh_yes_and_god_woman_rank_praise")) {
            RankPraiseEvent object = (RankPraiseEvent) event.getObject();
            notifyPraise(object.getSex(), object.getIndex(), object.getUid());
        } else if (event.getEvent().equals("refresh_now_and_god_woman_rank_praise")) {
            RankPraiseEvent object = (RankPraiseEvent) event.getObject();
            notifyPraise(object.getSex(), object.getIndex(), object.getUid());
        }
    }
}
