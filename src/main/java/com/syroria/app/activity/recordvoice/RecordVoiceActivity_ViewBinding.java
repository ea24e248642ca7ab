/*
 * Wires RecordVoiceActivity's annotated view fields and click handlers to the inflated layout, and
 * undoes that wiring. The constructor looks up each view by id in source and casts it into the
 * matching activity field. It attaches debouncing click listeners that call retakeClick,
 * onCompleteClick and joinVoiceClick. The three clickable views are kept here so that unbind can
 * detach their listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.syroria.app.activity.recordvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.RecordView;

public class RecordVoiceActivity_ViewBinding<T extends RecordVoiceActivity> implements Unbinder {
    /**
     * Activity being bound; it is null once unbind has run, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Clickable views held only so unbind can remove their listeners; joinVoiceView has no
     * matching activity field.
     */
    private View retakeView;
    private View completeView;
    private View joinVoiceView;

    @UiThread
    public RecordVoiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has the
        // wrong type; the quoted field name is used in the error message.
        target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordView.class);
        target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
        target.secondLl = Utils.findRequiredViewAsType(source, R.id.second_ll, "field 'secondLl'", LinearLayout.class);
        target.recordViewTextCancel = Utils.findRequiredViewAsType(source, R.id.recordView_text_cancel, "field 'recordViewTextCancel'", TextView.class);
        target.recordView_record_tv = Utils.findRequiredViewAsType(source, R.id.recordView_record_tv, "field 'recordView_record_tv'", TextView.class);
        // The retake view is both a field and a click target, so it is looked up once, then cast
        // and given a listener.
        View view = Utils.findRequiredView(source, R.id.recordView_retake, "field 'recordView_retake_tv' and method 'retakeClick'");
        target.recordView_retake_tv = Utils.castView(view, R.id.recordView_retake, "field 'recordView_retake_tv'", TextView.class);
        retakeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // retakeClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retakeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.recordView_complete, "field 'recordView_complete_tv' and method 'onCompleteClick'");
        target.recordView_complete_tv = Utils.castView(view, R.id.recordView_complete, "field 'recordView_complete_tv'", TextView.class);
        completeView = view;
        // Debounced in the same way, which matters here because onCompleteClick uploads or opens
        // another screen and then finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompleteClick();
            }
        });
        target.recordView_joinVoice_cb = Utils.findRequiredViewAsType(source, R.id.recordView_joinVoice_cb, "field 'recordView_joinVoice_cb'", CheckBox.class);
        target.record_tips = Utils.findRequiredViewAsType(source, R.id.record_tips, "field 'record_tips'", TextView.class);
        target.recordView_record_joinVoice_ll = Utils.findRequiredViewAsType(source, R.id.recordView_record_joinVoice_ll, "field 'recordView_record_joinVoice_ll'", LinearLayout.class);
        target.recordView_title_rl = Utils.findRequiredViewAsType(source, R.id.recordView_title_rl, "field 'recordView_title_rl'", RelativeLayout.class);
        target.recordView_total_sec = Utils.findRequiredViewAsType(source, R.id.recordView_total_sec, "field 'recordView_total_sec'", TextView.class);
        target.recordViewTitleDes = Utils.findRequiredViewAsType(source, R.id.recordView_title_des, "field 'recordViewTitleDes'", TextView.class);
        // The join-voice label is bound for its click only; the checkbox it toggles is the
        // separate recordView_joinVoice_cb field.
        view = Utils.findRequiredView(source, R.id.recordView_record_joinVoice_tv, "method 'joinVoiceClick'");
        joinVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.joinVoiceClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity's fields are nulled before the listeners are cleared. A second call finds
        // target null and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recordView = null;
        target.secondTv = null;
        target.secondLl = null;
        target.recordViewTextCancel = null;
        target.recordView_record_tv = null;
        target.recordView_retake_tv = null;
        target.recordView_complete_tv = null;
        target.recordView_joinVoice_cb = null;
        target.record_tips = null;
        target.recordView_record_joinVoice_ll = null;
        target.recordView_title_rl = null;
        target.recordView_total_sec = null;
        target.recordViewTitleDes = null;
        retakeView.setOnClickListener(null);
        retakeView = null;
        completeView.setOnClickListener(null);
        completeView = null;
        joinVoiceView.setOnClickListener(null);
        joinVoiceView = null;
        // Clearing target last marks this binding as released.
        this.target = null;
    }
}
