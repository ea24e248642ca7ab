/*
 * Finds each view of the share dialog, stores it in the dialog's field, and attaches a click
 * listener that forwards to the matching dialog handler. Each clicked view is also kept here so
 * that unbind can remove its listener. Every listener is ButterKnife's DebouncingOnClickListener,
 * which lets one click through and then blocks clicks until the main thread re-enables them, so a
 * fast double tap does not run a handler twice.
 */
package com.syroria.app.activity.combat.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CombatHistoryShareDialog_ViewBinding<T extends CombatHistoryShareDialog> implements Unbinder {
  protected T target;

  /**
   * Each ClickView field holds the same view as the matching dialog field. It is kept separately
   * because unbind nulls the dialog's fields before it detaches the listeners.
   */
  private View dialogShareImgClickView;

  private View dialogCoverLayoutClickView;

  private View dialogShareWxLayoutClickView;

  private View dialogShareQqLayoutClickView;

  private View dialogShareWeiboLayoutClickView;

  private View dialogShareLocalLayoutClickView;

  private View dialogShareSaveLayoutClickView;

  private View voiceRoomShareBottomCancelTxtClickView;

  @UiThread
  public CombatHistoryShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so that one view both fills the field and receives the
    // listener. The description string names the field and the method for the error message thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.dialog_share_img, "field 'dialogShareImg' and method 'onViewClicked'");
    target.dialogShareImg = Utils.castView(view, R.id.dialog_share_img, "field 'dialogShareImg'", RoundedImageView.class);
    dialogShareImgClickView = view;
    // The image and the cover both pass the clicked view to onViewClicked, which chooses what to
    // do by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_cover_layout, "field 'dialogCoverLayout' and method 'onViewClicked'");
    target.dialogCoverLayout = Utils.castView(view, R.id.dialog_cover_layout, "field 'dialogCoverLayout'", RelativeLayout.class);
    dialogCoverLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block and the five after it repeat the same steps, each calling a parameterless
    // handler. Those handler signatures must stay without arguments, or these calls will not
    // compile.
    view = Utils.findRequiredView(source, R.id.dialog_share_wx_layout, "field 'dialogShareWxLayout' and method 'onDialogShareWxLayoutClicked'");
    target.dialogShareWxLayout = Utils.castView(view, R.id.dialog_share_wx_layout, "field 'dialogShareWxLayout'", LinearLayout.class);
    dialogShareWxLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWxLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_qq_layout, "field 'dialogShareQqLayout' and method 'onDialogShareQqLayoutClicked'");
    target.dialogShareQqLayout = Utils.castView(view, R.id.dialog_share_qq_layout, "field 'dialogShareQqLayout'", LinearLayout.class);
    dialogShareQqLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareQqLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_weibo_layout, "field 'dialogShareWeiboLayout' and method 'onDialogShareWeiboLayoutClicked'");
    target.dialogShareWeiboLayout = Utils.castView(view, R.id.dialog_share_weibo_layout, "field 'dialogShareWeiboLayout'", LinearLayout.class);
    dialogShareWeiboLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareWeiboLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_local_layout, "field 'dialogShareLocalLayout' and method 'onDialogShareLocalLayoutClicked'");
    target.dialogShareLocalLayout = Utils.castView(view, R.id.dialog_share_local_layout, "field 'dialogShareLocalLayout'", LinearLayout.class);
    dialogShareLocalLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareLocalLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share_save_layout, "field 'dialogShareSaveLayout' and method 'onDialogShareSaveLayoutClicked'");
    target.dialogShareSaveLayout = Utils.castView(view, R.id.dialog_share_save_layout, "field 'dialogShareSaveLayout'", LinearLayout.class);
    dialogShareSaveLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogShareSaveLayoutClicked();
      }
    });
    // The cancel text only dismisses the dialog; no analytics event or file work is involved.
    view = Utils.findRequiredView(source, R.id.voice_room_share_bottom_cancel_txt, "field 'voiceRoomShareBottomCancelTxt' and method 'onVoiceRoomShareBottomCancelTxtClicked'");
    target.voiceRoomShareBottomCancelTxt = Utils.castView(view, R.id.voice_room_share_bottom_cancel_txt, "field 'voiceRoomShareBottomCancelTxt'", TextView.class);
    voiceRoomShareBottomCancelTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceRoomShareBottomCancelTxtClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the dialog's view fields so the dialog no longer holds its views once unbound.
    target.dialogShareImg = null;
    target.dialogCoverLayout = null;
    target.dialogShareWxLayout = null;
    target.dialogShareQqLayout = null;
    target.dialogShareWeiboLayout = null;
    target.dialogShareLocalLayout = null;
    target.dialogShareSaveLayout = null;
    target.voiceRoomShareBottomCancelTxt = null;

    // In each pair, the listener is removed before the kept view is nulled. Swapping the two lines
    // would call setOnClickListener on null. Removing the listeners stops clicks from reaching a
    // dialog whose fields are now null.
    dialogShareImgClickView.setOnClickListener(null);
    dialogShareImgClickView = null;
    dialogCoverLayoutClickView.setOnClickListener(null);
    dialogCoverLayoutClickView = null;
    dialogShareWxLayoutClickView.setOnClickListener(null);
    dialogShareWxLayoutClickView = null;
    dialogShareQqLayoutClickView.setOnClickListener(null);
    dialogShareQqLayoutClickView = null;
    dialogShareWeiboLayoutClickView.setOnClickListener(null);
    dialogShareWeiboLayoutClickView = null;
    dialogShareLocalLayoutClickView.setOnClickListener(null);
    dialogShareLocalLayoutClickView = null;
    dialogShareSaveLayoutClickView.setOnClickListener(null);
    dialogShareSaveLayoutClickView = null;
    voiceRoomShareBottomCancelTxtClickView.setOnClickListener(null);
    voiceRoomShareBottomCancelTxtClickView = null;

    // The target is cleared last, after every step that reads it, so that the guard at the top
    // catches a repeated call.
    this.target = null;
  }
}
