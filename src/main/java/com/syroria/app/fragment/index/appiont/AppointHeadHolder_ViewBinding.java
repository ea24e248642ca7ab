/*
 * Connects AppointHeadHolder's view fields and click handlers to views found under a layout root.
 * The constructor looks up each view by id as required, so a missing view makes construction
 * throw. Each clickable view gets a debouncing listener that calls the matching holder method.
 * unbind nulls every field, removes every listener and marks the binding cleared, so a second call
 * throws.
 */
package com.syroria.app.fragment.index.appiont;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * The type parameter lets subclasses of AppointHeadHolder use the same binding.
 */
public class AppointHeadHolder_ViewBinding<T extends AppointHeadHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect that it already ran.
   */
  protected T target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131297175;

  private View view2131297182;

  private View view2131297176;

  private View view2131297177;

  private View view2131297178;

  @UiThread
  public AppointHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.holderNearbyRecycleView = Utils.findRequiredViewAsType(source, R.id.holder_appiont_recycle_view, "field 'holderNearbyRecycleView'", RecyclerView.class);
    target.noDateView = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'noDateView'", RelativeLayout.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // lookup error identifies them.
    view = Utils.findRequiredView(source, R.id.holder_appiont_create_iv, "field 'holderAppointCreateIv' and method 'onHolderAppointCreateViewClick'");
    target.holderAppointCreateIv = Utils.castView(view, R.id.holder_appiont_create_iv, "field 'holderAppointCreateIv'", ImageView.class);
    view2131297175 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling
    // onHolderAppointCreateViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderAppointCreateViewClick();
      }
    });
    target.holderAppointRecycleLayout = Utils.findRequiredViewAsType(source, R.id.holder_appiont_recycle_layout, "field 'holderAppointRecycleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_appiont_no_login_tv, "field 'holderAppointNoLoginTv' and method 'onViewClicked'");
    target.holderAppointNoLoginTv = Utils.castView(view, R.id.holder_appiont_no_login_tv, "field 'holderAppointNoLoginTv'", TextView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, which opens the login page, not the View
        // overload used by the invite icons.
        target.onViewClicked();
      }
    });
    target.holderAppointNoLoginLayout = Utils.findRequiredViewAsType(source, R.id.holder_appiont_noLogin_layout, "field 'holderAppointNoLoginLayout'", LinearLayout.class);
    target.holder_appiont_nearby_ll = Utils.findRequiredViewAsType(source, R.id.holder_appiont_nearby_ll, "field 'holder_appiont_nearby_ll'", LinearLayout.class);
    target.holderAppointFormTeamTv = Utils.findRequiredViewAsType(source, R.id.holder_appoint_formTeam_tv, "field 'holderAppointFormTeamTv'", TextView.class);
    target.holderAppiontOnlineRecycleView = Utils.findRequiredViewAsType(source, R.id.holder_appiont_online_recycle_view, "field 'holderAppiontOnlineRecycleView'", RecyclerView.class);
    target.holderAppiontOnlineLl = Utils.findRequiredViewAsType(source, R.id.holder_appiont_online_ll, "field 'holderAppiontOnlineLl'", LinearLayout.class);
    // The search icon has no field in the holder, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.holder_appiont_head_search_room_iv, "method 'searchRoom'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchRoom();
      }
    });
    // Both invite icons pass the clicked view on, so onViewClicked(View) can switch on its id.
    view = Utils.findRequiredView(source, R.id.holder_appiont_invite_qq_wx_iv, "method 'onViewClicked'");
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_appiont_invite_zhuoqu_iv, "method 'onViewClicked'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderNearbyRecycleView = null;
    target.noDateView = null;
    target.holderAppointCreateIv = null;
    target.holderAppointRecycleLayout = null;
    target.holderAppointNoLoginTv = null;
    target.holderAppointNoLoginLayout = null;
    target.holder_appiont_nearby_ll = null;
    target.holderAppointFormTeamTv = null;
    target.holderAppiontOnlineRecycleView = null;
    target.holderAppiontOnlineLl = null;

    // Removing the listeners stops these views from holding a reference back to the holder.
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;

    // Cleared last so the guard at the top of unbind fires on any later call.
    this.target = null;
  }
}
