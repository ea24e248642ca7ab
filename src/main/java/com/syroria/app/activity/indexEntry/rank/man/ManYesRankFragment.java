/*
 * Configures the shared rank list base with sex "1", type "2" and index "1", then adds bus
 * handling on top of the base's own onEvent, which always runs first. A "yes_man_rank_page_select"
 * event either starts the first load or reports whether data exists. Two praise event names both
 * lead to notifyPraise with the sender's sex, index and uid.
 */
package com.syroria.app.activity.indexEntry.rank.man;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.RankBaseNowAndYesFragment;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class ManYesRankFragment extends RankBaseNowAndYesFragment {

    @Override
    protected String setRefreshEventValue() {
        // This name is neither of the two praise names handled in onEvent below.
        return "refresh_now_and_god_man_rank_praise";
    }

    @Override
    protected int setNoDataXml() {
        return R.layout.rank_man_no_data_hint;
    }

    @Override
    protected void setParams() {
        sex = "1";
        type = "2";
        index = "1";
    }

    @Override
    protected void setTabAlpha() {
        // Re-posts the inherited event object unchanged.
        EventBus.getDefault().post(event);
    }

    @Subscribe
    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // The first selection does the initial load. Later selections only re-post whether data
        // exists, along with the page index.
        if (event.getEvent().equals("yes_man_rank_page_select")) {
            if (!isInit) {
                isInit = true;
                onRefresh();
            } else {
                // Only a null list counts as no data; an empty list still reports has-data with
                // index "1".
                if (lists != null) {
                    BaseEvent<String> thisEvent = new BaseEvent<>("rank_man_has_data");
                    thisEvent.setValue(index);
                    thisEvent.setIntValue(value);
                    EventBus.getDefault().post(thisEvent);
                } else {
                    EventBus.getDefault().post(new BaseEvent<>("rank_man_no_data"));
                }
            }
        } else if (event.getEvent().equals("refresh_yes_and_god_man_rank_praise")) {
            // The payload must be a RankPraiseEvent, or the cast throws ClassCastException.
            RankPraiseEvent object = (RankPraiseEvent) event.getObject();
            notifyPraise(object.getSex(), object.getIndex(), object.getUid());
        } else if (event.getEvent().equals("refresh_now_and_yes_man_rank_praise")) {
            RankPraiseEvent object = (RankPraiseEvent) event.getObject();
            notifyPraise(object.getSex(), object.getIndex(), object.getUid());
        }
    }
}
