package com.syroria.app.fragment.emoji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class EmojiFragment_ViewBinding<T extends EmojiFragment> implements Unbinder {
  protected T target;

  private View view2131299625;

  private View view2131299626;

  private View view2131299627;

  private View view2131299628;

  private View view2131299629;

  @UiThread
  public EmojiFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.emojis_tab_1_people, "field 'tab1People' and method 'onViewClicked'");
    target.tab1People = Utils.castView(view, R.id.emojis_tab_1_people, "field 'tab1People'", ImageButton.class);
    view2131299625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_2_nature, "field 'tab2Nature' and method 'onViewClicked'");
    target.tab2Nature = Utils.castView(view, R.id.emojis_tab_2_nature, "field 'tab2Nature'", ImageButton.class);
    view2131299626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_3_objects, "field 'tab3Objects' and method 'onViewClicked'");
    target.tab3Objects = Utils.castView(view, R.id.emojis_tab_3_objects, "field 'tab3Objects'", ImageButton.class);
    view2131299627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_4_cars, "field 'tab4Cars' and method 'onViewClicked'");
    target.tab4Cars = Utils.castView(view, R.id.emojis_tab_4_cars, "field 'tab4Cars'", ImageButton.class);
    view2131299628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_5_punctuation, "field 'tab5Punctuation' and method 'onViewClicked'");
    target.tab5Punctuation = Utils.castView(view, R.id.emojis_tab_5_punctuation, "field 'tab5Punctuation'", ImageButton.class);
    view2131299629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.emojis_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab1People = null;
    target.tab2Nature = null;
    target.tab3Objects = null;
    target.tab4Cars = null;
    target.tab5Punctuation = null;
    target.mViewPager = null;

    view2131299625.setOnClickListener(null);
    view2131299625 = null;
    view2131299626.setOnClickListener(null);
    view2131299626 = null;
    view2131299627.setOnClickListener(null);
    view2131299627 = null;
    view2131299628.setOnClickListener(null);
    view2131299628 = null;
    view2131299629.setOnClickListener(null);
    view2131299629 = null;

    this.target = null;
  }
}
