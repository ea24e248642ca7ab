/*
 * Connects the fragment's bound fields to views in the given layout and routes clicks on four of
 * them to the fragment's handler methods. The constructor does all lookups and attaches the
 * listeners. `unbind` reverses this, nulling every field and listener. It must be called at most
 * once per binding.
 */
package com.syroria.app.fragment.index.appiont;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class AppointFragment_ViewBinding<T extends AppointFragment> implements Unbinder {
  /**
   * Held only until `unbind`; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The clicked views are kept separately so `unbind` can detach their listeners after the
   * target's fields are nulled.
   */
  private View friendIvView;

  private View titleView;

  private View topBtnView;

  private View backBtnView;

  @UiThread
  public AppointFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has the wrong type, naming the
    // field in the message.
    target.appointListView = Utils.findRequiredViewAsType(source, R.id.appiont_list_view, "field 'appointListView'", PullRefreshListView4MVP.class);
    view = Utils.findRequiredView(source, R.id.fragment_appoint_friend_iv, "field 'fragmentFriendPostMsgIv' and method 'onViewClicked'");
    target.fragmentFriendPostMsgIv = Utils.castView(view, R.id.fragment_appoint_friend_iv, "field 'fragmentFriendPostMsgIv'", ImageView.class);
    friendIvView = view;
    // The debouncing listener drops further clicks until the main thread's next pass, so a double
    // tap still reaches `clickTitle2Top` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_appoint_title, "field 'fragmentAppointTitle' and method 'clickTitle2Top'");
    target.fragmentAppointTitle = Utils.castView(view, R.id.fragment_appoint_title, "field 'fragmentAppointTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle2Top();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_appoint_top_btn, "field 'fragmentAppointTopBtn' and method 'back2Top'");
    target.fragmentAppointTopBtn = Utils.castView(view, R.id.fragment_appoint_top_btn, "field 'fragmentAppointTopBtn'", ImageView.class);
    topBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back2Top();
      }
    });
    // The share view is bound without a click handler.
    target.share_view = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'share_view'", ShareInviteView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtm' and method 'onBackClicked'");
    target.backBtm = Utils.castView(view, R.id.back_btn, "field 'backBtm'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appointListView = null;
    target.fragmentFriendPostMsgIv = null;
    target.fragmentAppointTitle = null;
    target.fragmentAppointTopBtn = null;
    target.share_view = null;
    target.backBtm = null;

    // Removing each listener drops the view's reference to the fragment held by the anonymous
    // listener.
    friendIvView.setOnClickListener(null);
    friendIvView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    topBtnView.setOnClickListener(null);
    topBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    this.target = null;
  }
}
