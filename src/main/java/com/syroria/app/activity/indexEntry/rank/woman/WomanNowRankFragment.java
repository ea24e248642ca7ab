/*
 * Configures the rank list base for sex "2", type "1" and index "0", and adds two more refresh
 * paths: every resume, and a timer on listView that refreshes every five minutes while a user is
 * logged in. setParams starts the timer, so listView must exist when it runs, and onDestroy
 * cancels it. Page-select events load the list or report its data state, and the yes and god
 * praise names lead to notifyPraise.
 */
package com.syroria.app.activity.indexEntry.rank.woman;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.RankBaseNowAndYesFragment;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class WomanNowRankFragment extends RankBaseNowAndYesFragment {

	/** 刷新间隔时间 **/
	private static final int SEC_TIME = 5 * 60 * 1000;
	@Override
	protected void setParams() {
		sex = "2";
		type = "1";
		index = "0";
		timerRefreshStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on each resume, not only on the first page selection.
		top = true;
		onRefresh();
	}
	
	@Override
	protected String setRefreshEventValue() {
		return "refresh_yes_and_god_woman_rank_praise";
	}


    @Override
	protected int setNoDataXml() {
		return R.layout.rank_woman_no_data_hint;
	}

	@Override
	protected void setTabAlpha() {
		EventBus.getDefault().post(event);
	}
	
	@Subscribe
	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		if (event.getEvent().equals("now_woman_rank_page_select")) {
			if (!isInit) {
				isInit = true;
				onRefresh();
			} else {
				if (lists != null) {
					BaseEvent<String> thisEvent = new BaseEvent<>("rank_woman_flower_has_data");
					thisEvent.setValue(index);
					thisEvent.setIntValue(value);
					EventBus.getDefault().post(thisEvent);
				} else {
					EventBus.getDefault().post(new BaseEvent<>("rank_woman_no_data"));
				}
			}
		} else if (event.getEvent().equals("refresh_now_and_god_woman_rank_praise")) {
			RankPraiseEvent object = (RankPraiseEvent) event.getObject();
			notifyPraise(object.getSex(), object.getIndex(), object.getUid());
		} else if (event.getEvent().equals("refresh_now_and_yes_woman_rank_praise")) {
			RankPraiseEvent object = (RankPraiseEvent) event.getObject();
			notifyPraise(object.getSex(), object.getIndex(), object.getUid());
		}
	}

	/**
	 * 添加时间刷新 定时刷新
	 */
	private void timerRefreshStart() {
		// Schedules one delayed run per call; the runnable calls this again, so runs repeat every
		// 300000 ms (5 × 60 × 1000) until removed.
		listView.postDelayed(timer, SEC_TIME);
	}
	private Runnable timer = new Runnable() {
		@Override
		public void run() {
			LogUtil.i(TAG, "定时刷新了");
			// Returning here ends the chain, since no further run is scheduled.
			if (listView == null) return;
			if (UserUtil.getLogin()) {
                onRefresh();
            }
			// Rescheduled even when logged out, so the login check repeats each period.
			timerRefreshStart();
		}
	};
	@Override
	public void onDestroy() {
		// Drops any pending run so the timer cannot fire after destruction.
		listView.removeCallbacks(timer);
		super.onDestroy();
	}
}
