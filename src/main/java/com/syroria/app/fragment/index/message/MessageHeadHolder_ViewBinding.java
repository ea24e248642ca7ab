/*
 * Connects MessageHeadHolder's annotated fields and click methods to the views of its inflated
 * layout. The constructor looks up each view by id in source and stores it on the target. For
 * clickable views it also keeps its own reference and attaches a debouncing listener that calls
 * the matching holder method. unbind undoes this in turn: it nulls every target field, detaches
 * and drops each listener reference, then clears target, so it can succeed only once.
 */
package com.syroria.app.fragment.index.message;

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
 * Typed on T extends MessageHeadHolder so subclasses can share this binding; living in the same
 * package lets it write the holder's package-private fields.
 */
public class MessageHeadHolder_ViewBinding<T extends MessageHeadHolder> implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null and uses that to reject a second call.
   */
  protected T target;

  /**
   * These eight fields keep each view that got a click listener so unbind can detach it. The
   * trends_new_fans_rl view has no holder field, so view2131298979 is the only reference to it.
   */
  private View view2131298981;

  private View view2131298977;

  private View view2131298983;

  private View view2131298870;

  private View view2131298447;

  private View view2131297236;

  private View view2131297235;

  private View view2131298979;

  @UiThread
  public MessageHeadHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup; each result is saved to its own field before
    // the next lookup overwrites it.
    View view;
    target.holderAppointRecycleView = Utils.findRequiredViewAsType(source, R.id.holder_appiont_recycle_view, "field 'holderAppointRecycleView'", RecyclerView.class);
    target.holderAppointOpenLocalLl = Utils.findRequiredViewAsType(source, R.id.holder_appiont_openLocal_rl, "field 'holderAppointOpenLocalLl'", RelativeLayout.class);
    target.holder_message_nearby_ll = Utils.findRequiredViewAsType(source, R.id.holder_appiont_nearby_ll, "field 'holder_message_nearby_ll'", LinearLayout.class);
    target.trendsPraiseTv = Utils.findRequiredViewAsType(source, R.id.trends_praise_tv, "field 'trendsPraiseTv'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View, then cast
    // into the field, so the same object also receives the listener.
    view = Utils.findRequiredView(source, R.id.trends_praise_rl, "field 'trendsPraiseRl' and method 'onTrendsPraiseRlClicked'");
    target.trendsPraiseRl = Utils.castView(view, R.id.trends_praise_rl, "field 'trendsPraiseRl'", RelativeLayout.class);
    view2131298981 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is re-enabled
    // on the main thread, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendsPraiseRlClicked();
      }
    });
    target.trendsCommentTv = Utils.findRequiredViewAsType(source, R.id.trends_comment_tv, "field 'trendsCommentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trends_comment_rl, "field 'trendsCommentRl' and method 'onTrendsCommentRlClicked'");
    target.trendsCommentRl = Utils.castView(view, R.id.trends_comment_rl, "field 'trendsCommentRl'", RelativeLayout.class);
    view2131298977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendsCommentRlClicked();
      }
    });
    target.trendsReplyTv = Utils.findRequiredViewAsType(source, R.id.trends_reply_tv, "field 'trendsReplyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trends_reply_rl, "field 'trendsReplyRl' and method 'onTrendsReplyRlClicked'");
    target.trendsReplyRl = Utils.castView(view, R.id.trends_reply_rl, "field 'trendsReplyRl'", RelativeLayout.class);
    view2131298983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendsReplyRlClicked();
      }
    });
    target.sysReplyTv = Utils.findRequiredViewAsType(source, R.id.sys_reply_tv, "field 'sysReplyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sys_reply_rl, "field 'sysReplyRl' and method 'onSysReplyRlClicked'");
    target.sysReplyRl = Utils.castView(view, R.id.sys_reply_rl, "field 'sysReplyRl'", RelativeLayout.class);
    view2131298870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSysReplyRlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.private_msg_head_open_notify_permission, "field 'privateMsgHeadOpenNotifyPermission' and method 'onNotifyPermissionViewClicked'");
    target.privateMsgHeadOpenNotifyPermission = Utils.castView(view, R.id.private_msg_head_open_notify_permission, "field 'privateMsgHeadOpenNotifyPermission'", RelativeLayout.class);
    view2131298447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifyPermissionViewClicked();
      }
    });
    target.privateMsgHeadOpenNotifyPermissionLl = Utils.findRequiredViewAsType(source, R.id.private_msg_head_open_notify_permission_ll, "field 'privateMsgHeadOpenNotifyPermissionLl'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check applies to it.
    target.private_msg_head_open_notify_permission_line = Utils.findRequiredView(source, R.id.private_msg_head_open_notify_permission_line, "field 'private_msg_head_open_notify_permission_line'");
    // The text and the arrow both forward the clicked view to onViewClicked, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.holder_msg_put_away_tv, "field 'holderMsgPutAwayTv' and method 'onViewClicked'");
    target.holderMsgPutAwayTv = Utils.castView(view, R.id.holder_msg_put_away_tv, "field 'holderMsgPutAwayTv'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder_msg_put_away_iv, "field 'holderMsgPutAwayIv' and method 'onViewClicked'");
    target.holderMsgPutAwayIv = Utils.castView(view, R.id.holder_msg_put_away_iv, "field 'holderMsgPutAwayIv'", ImageView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.holder_message_location_ll = Utils.findRequiredViewAsType(source, R.id.holder_message_location_ll, "field 'holder_message_location_ll'", LinearLayout.class);
    target.trends_new_fans_tv = Utils.findRequiredViewAsType(source, R.id.trends_new_fans_tv, "field 'trends_new_fans_tv'", TextView.class);
    // Only a click target: there is no holder field to fill, so just the listener is set.
    view = Utils.findRequiredView(source, R.id.trends_new_fans_rl, "method 'onTrendsNewFansRlClicked'");
    view2131298979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendsNewFansRlClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, rather than calling methods on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderAppointRecycleView = null;
    target.holderAppointOpenLocalLl = null;
    target.holder_message_nearby_ll = null;
    target.trendsPraiseTv = null;
    target.trendsPraiseRl = null;
    target.trendsCommentTv = null;
    target.trendsCommentRl = null;
    target.trendsReplyTv = null;
    target.trendsReplyRl = null;
    target.sysReplyTv = null;
    target.sysReplyRl = null;
    target.privateMsgHeadOpenNotifyPermission = null;
    target.privateMsgHeadOpenNotifyPermissionLl = null;
    target.private_msg_head_open_notify_permission_line = null;
    target.holderMsgPutAwayTv = null;
    target.holderMsgPutAwayIv = null;
    target.holder_message_location_ll = null;
    target.trends_new_fans_tv = null;

    // Detaching listeners stops a later click on a still-attached view from calling into the
    // unbound holder, whose fields are now null.
    view2131298981.setOnClickListener(null);
    view2131298981 = null;
    view2131298977.setOnClickListener(null);
    view2131298977 = null;
    view2131298983.setOnClickListener(null);
    view2131298983 = null;
    view2131298870.setOnClickListener(null);
    view2131298870 = null;
    view2131298447.setOnClickListener(null);
    view2131298447 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131298979.setOnClickListener(null);
    view2131298979 = null;

    // Cleared last so that any later unbind sees the cleared state and throws.
    this.target = null;
  }
}
