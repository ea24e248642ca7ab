/*
 * Binds the views of an EvaluateDialog target. The constructor finds each required view in the
 * given source view, casts it to its declared type and stores it in the target's fields. For four
 * of those views it also installs click listeners that call the target's handler methods. Those
 * four views are also kept in this object's own fields so that unbind can detach their listeners
 * later. The constructor must run before the target uses any bound field, and unbind may run only
 * once, after which the target's fields are null again.
 */
package com.syroria.app.activity.mate.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.tag.CustomTagLayout;

public class EvaluateDialog_ViewBinding<T extends EvaluateDialog> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the report view; the three fields below
   * do the same for the close, match and add views.
   */
  private View view2131296800;

  private View view2131296794;

  private View view2131296797;

  private View view2131296792;

  @UiThread
  public EvaluateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source lacks the view, and the description string names the
    // field and handler in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_evaluate_report_tv, "field 'dialogEvaluateReportTv' and method 'onDialogEvaluateReportTvClicked'");
    target.dialogEvaluateReportTv = Utils.castView(view, R.id.dialog_evaluate_report_tv, "field 'dialogEvaluateReportTv'", TextView.class);
    view2131296800 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls the report handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogEvaluateReportTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_evaluate_close_iv, "field 'dialogEvaluateCloseIv' and method 'onDialogEvaluateCloseIvClicked'");
    target.dialogEvaluateCloseIv = Utils.castView(view, R.id.dialog_evaluate_close_iv, "field 'dialogEvaluateCloseIv'", ImageView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogEvaluateCloseIvClicked();
      }
    });
    // Views without handlers are found and cast in one step; a missing view or a view of the wrong
    // type throws here as well.
    target.dialogEvaluateTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_evaluate_title_tv, "field 'dialogEvaluateTitleTv'", TextView.class);
    target.dialogEvaluateAvatarIv = Utils.findRequiredViewAsType(source, R.id.dialog_evaluate_avatar_iv, "field 'dialogEvaluateAvatarIv'", ImageView.class);
    target.dialogEvaluateNickIv = Utils.findRequiredViewAsType(source, R.id.dialog_evaluate_nick_iv, "field 'dialogEvaluateNickIv'", TextView.class);
    target.dialogEvaluateSexIv = Utils.findRequiredViewAsType(source, R.id.dialog_evaluate_sex_iv, "field 'dialogEvaluateSexIv'", TextView.class);
    target.nickSexLl = Utils.findRequiredViewAsType(source, R.id.nick_sex_ll, "field 'nickSexLl'", LinearLayout.class);
    target.dialogEvaluateFeelTv = Utils.findRequiredViewAsType(source, R.id.dialog_evaluate_feel_tv, "field 'dialogEvaluateFeelTv'", TextView.class);
    target.fellLl = Utils.findRequiredViewAsType(source, R.id.fell_ll, "field 'fellLl'", LinearLayout.class);
    target.customTagLayout = Utils.findRequiredViewAsType(source, R.id.custom_tag_layout, "field 'customTagLayout'", CustomTagLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_evaluate_match_tv, "field 'dialogEvaluateMatchTv' and method 'onDialogEvaluateMatchTvClicked'");
    target.dialogEvaluateMatchTv = Utils.castView(view, R.id.dialog_evaluate_match_tv, "field 'dialogEvaluateMatchTv'", TextView.class);
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDialogEvaluateMatchTvClicked();
      }
    });
    target.dialogEvaluateMatchCountTv = Utils.findRequiredViewAsType(source, R.id.dialog_evaluate_match_count_tv, "field 'dialogEvaluateMatchCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_evaluate_add_tv, "field 'addTv' and method 'onAddTextViewClicked'");
    target.addTv = Utils.castView(view, R.id.dialog_evaluate_add_tv, "field 'addTv'", TextView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTextViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the dialog's views.
    target.dialogEvaluateReportTv = null;
    target.dialogEvaluateCloseIv = null;
    target.dialogEvaluateTitleTv = null;
    target.dialogEvaluateAvatarIv = null;
    target.dialogEvaluateNickIv = null;
    target.dialogEvaluateSexIv = null;
    target.nickSexLl = null;
    target.dialogEvaluateFeelTv = null;
    target.fellLl = null;
    target.customTagLayout = null;
    target.dialogEvaluateMatchTv = null;
    target.dialogEvaluateMatchCountTv = null;
    target.addTv = null;

    // Detaching each listener breaks the view-to-target reference held by the anonymous listener,
    // which captured target.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;

    this.target = null;
  }
}
