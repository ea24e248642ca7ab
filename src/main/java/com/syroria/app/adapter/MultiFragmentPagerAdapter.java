/*
 * Pager adapter that passes titles and a FragmentFactory type to BaseFragmentAdapter. It overrides
 * destroyItem to do nothing, so a dropped page never runs the base class's teardown.
 */
package com.syroria.app.adapter;

import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.syroria.app.fragment.FragmentFactory;

public class MultiFragmentPagerAdapter extends BaseFragmentAdapter {

	public MultiFragmentPagerAdapter(FragmentManager fragMgr, String[] titles,FragmentFactory.Type type){
		super(fragMgr, titles,type);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
