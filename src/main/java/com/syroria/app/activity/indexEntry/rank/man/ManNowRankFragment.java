package com.syroria.app.activity.indexEntry.rank.man;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.RankBaseNowAndYesFragment;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * Real-time page of the men's leaderboard. Besides the shared list behaviour, it reloads on every
 * resume. It also keeps a five-minute timer on the list view that reloads while the user is logged
 * in and reschedules itself until the list view is gone or the fragment is destroyed. Page-select
 * events from ManRankFragment drive its first load and its later data reports, and praise events
 * from the other pages update matching entries.
 */
public class ManNowRankFragment extends RankBaseNowAndYesFragment {

    /**
     * 5 × 60 × 1000 = 300000 ms, the delay between timed refreshes.
     */
    private static final int SEC_TIME = 5 * 60 * 1000;

    @Override
    protected int setNoDataXml() {
        return R.layout.rank_man_no_data_hint;
    }

    @Override
    protected String setRefreshEventValue() {
        // MaleGodRankFragment listens for this string, so a praise made here is mirrored in the
        // hall-of-fame list.
        return "refresh_yes_and_god_man_rank_praise";
    }

    @Override
    protected void setParams() {
        sex = "1";
        type = "1";
        // Index "0" matches the first page of ManRankFragment's pager. The timer starts here, so
        // it relies on listView already existing when the parameters are set.
        index = "0";

        timerRefreshStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        top = true;
        onRefresh();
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
        if (event.equals("now_man_rank_page_select")) {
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
        } else if (event.equals("refresh_now_and_god_man_rank_praise")) {
            RankPraiseEvent data = (RankPraiseEvent) baseEvent.getObject();
            String chooseSex = data.getSex();
            String uid = data.getUid();
            String clickIndex = data.getIndex();
            notifyPraise(chooseSex, clickIndex, uid);
        } else if(event.equals("refresh_now_and_yes_man_rank_praise")){
            RankPraiseEvent data = (RankPraiseEvent) baseEvent.getObject();
            String chooseSex = data.getSex();
            String uid = data.getUid();
            String clickIndex = data.getIndex();
            notifyPraise(chooseSex, clickIndex, uid);
        }
    }

    /**
     * Each call schedules one run. The runnable calls this again at its end, which is what makes
     * the refresh repeat.
     */
    private void timerRefreshStart() {
        listView.postDelayed(timer, SEC_TIME);
    }

    private Runnable timer = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG, "定时刷新了");
            // Returning here without rescheduling ends the chain once the list view has been
            // cleared.
            if (listView == null) {
                return;
            }
            if (UserUtil.getLogin()) {
                onRefresh();
            }
            // The run is rescheduled even when the user is logged out, so refreshing resumes at
            // the next five-minute tick after a login.
            timerRefreshStart();
        }
    };

    @Override
    public void onDestroy() {
        // Removes any pending run so the timer can no longer fire into a destroyed fragment.
        listView.removeCallbacks(timer);
        super.onDestroy();
    }
}
