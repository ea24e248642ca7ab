/*
 * Hosts the voice list screen. It shows a toolbar with a fixed title and places a
 * BeautifulVoiceListFragment in the fl container. It has no presenter, so all loading happens
 * inside the fragment.
 */
package com.syroria.app.activity.beautifulVoice;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.indexEntry.goodVoice.BeautifulVoiceListFragment;
import com.syroria.app.presenter.IBasePresenter;

public class BeautifulVoiceListActivity extends ExtraBaseActivity {

  @BindView(R.id.fl) FrameLayout fl;

  @Override protected boolean hasToolBar() {
    return true;
  }

  @Override protected void init() {
    setNavTitle("最美声音");
    FragmentManager fragmentManager = getSupportFragmentManager();
    // The fragment manager restores existing fragments when the activity is recreated, so this
    // check prevents a second list fragment being stacked on top.
    if (fragmentManager.findFragmentById(R.id.fl) == null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The fragment is added only when the container does not already hold one.
      transaction.add(R.id.fl, new BeautifulVoiceListFragment());
      transaction.commit();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_beautiful_voice_list;
  }

  /**
   * No presenter: this activity only hosts the fragment.
   */
  @Override protected IBasePresenter getPresenter() {
    return null;
  }
}
