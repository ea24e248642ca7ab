/*
 * Binds RankActivity's nine view fields from a source view by id, and clears them again on unbind.
 * The constructor looks up each id as a required view, casting where a type is given. The quoted
 * field names label the error for a missing view or one of the wrong type. unbind may run once: it
 * nulls every field and the stored target, so a second call throws IllegalStateException.
 */
package com.syroria.app.activity.indexEntry.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.SlideViewPager;

public class RankActivity_ViewBinding<T extends RankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentFlowerTv = Utils.findRequiredViewAsType(source, R.id.fragment_flower_tv, "field 'fragmentFlowerTv'", TextView.class);
    target.fragmentFlowerLine = Utils.findRequiredView(source, R.id.fragment_flower_line, "field 'fragmentFlowerLine'");
    target.fragmentWomanTv = Utils.findRequiredViewAsType(source, R.id.fragment_woman_tv, "field 'fragmentWomanTv'", TextView.class);
    target.fragmentWomanLine = Utils.findRequiredView(source, R.id.fragment_woman_line, "field 'fragmentWomanLine'");
    target.fragmentManTv = Utils.findRequiredViewAsType(source, R.id.fragment_man_tv, "field 'fragmentManTv'", TextView.class);
    target.fragmentManLine = Utils.findRequiredView(source, R.id.fragment_man_line, "field 'fragmentManLine'");
    target.rankDesIv = Utils.findRequiredViewAsType(source, R.id.fragment_rank_description_iv, "field 'rankDesIv'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_back_btn, "field 'backBtn'", ImageButton.class);
    target.fragmentRankViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_rank_view_pager, "field 'fragmentRankViewPager'", SlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which is how a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentFlowerTv = null;
    target.fragmentFlowerLine = null;
    target.fragmentWomanTv = null;
    target.fragmentWomanLine = null;
    target.fragmentManTv = null;
    target.fragmentManLine = null;
    target.rankDesIv = null;
    target.backBtn = null;
    target.fragmentRankViewPager = null;

    this.target = null;
  }
}
