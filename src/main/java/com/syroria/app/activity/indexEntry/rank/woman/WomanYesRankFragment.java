/*
 * Configures the rank list base with sex "2", type "2" and index "1", matching position 1 of
 * WomanRankFragment's pager, and handles bus events after the base's handler. The parent's
 * "yes_woman_rank_page_select" loads the list the first time, then reports has-data with index "1"
 * or no-data. Praise names from the now and god pages lead to notifyPraise.
 */
package com.syroria.app.activity.indexEntry.rank.woman;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.RankBaseNowAndYesFragment;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.RankPraiseEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class WomanYesRankFragment extends RankBaseNowAndYesFragment {

	@Override
	protected void setParams() {
		sex = "2";
		type = "2";
		index = "1";
	}

	@Override
	protected void setTabAlpha() {
		EventBus.getDefault().post(event);
	}
	
	@Override
	protected String setRefreshEventValue() {
		// WomanNowRankFragment and WomanGodRankFragment both handle this name.
		return "refresh_now_and_god_woman_rank_praise";
	}


    @Override
	protected int setNoDataXml() {
		return R.layout.rank_woman_no_data_hint;
	}

	@Subscribe
	@Override
	public void onEvent(BaseEvent event) {
		super.onEvent(event);
		if (event.getEvent().equals("yes_woman_rank_page_select")) {
			if (!isInit) {
				isInit = true;
				onRefresh();
			} else {
				// Only a null list reports no data; an empty list still posts index "1" and value.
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
		} else if (event.getEvent().equals("refresh_now_and_yes_woman_rank_praise")) {
			RankPraiseEvent object = (RankPraiseEvent) event.getObject();
			notifyPraise(object.getSex(), object.getIndex(), object.getUid());
		}
	}
}
