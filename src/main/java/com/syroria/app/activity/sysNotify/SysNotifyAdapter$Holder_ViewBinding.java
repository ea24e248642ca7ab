/*
 * Fills the seven view fields of a SysNotifyAdapter.Holder from a row view and clears them again.
 * The constructor looks up each view by id as a required view of the stated type. A row layout
 * that lacks one of these ids, or holds a different widget type, therefore fails when the holder
 * is bound rather than later in bindView. unbind nulls every field first and then the target
 * reference, and this order matters for the next check.
 */
package com.syroria.app.activity.sysNotify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SysNotifyAdapter$Holder_ViewBinding<T extends SysNotifyAdapter.Holder> implements Unbinder {
    protected T target;

    @UiThread
    public SysNotifyAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        target.showTimeTv = Utils.findRequiredViewAsType(source, R.id.show_time_tv, "field 'showTimeTv'", TextView.class);
        target.sysNotifyTextTv = Utils.findRequiredViewAsType(source, R.id.sys_notify_text_tv, "field 'sysNotifyTextTv'", TextView.class);
        target.sysNotifyCardIv = Utils.findRequiredViewAsType(source, R.id.sys_notify_card_iv, "field 'sysNotifyCardIv'", RoundedImageView.class);
        target.sysNotifyTitleTv = Utils.findRequiredViewAsType(source, R.id.sys_notify_title_tv, "field 'sysNotifyTitleTv'", TextView.class);
        target.sysNotifyDesTv = Utils.findRequiredViewAsType(source, R.id.sys_notify_des_tv, "field 'sysNotifyDesTv'", TextView.class);
        target.sysNotifyCardLl = Utils.findRequiredViewAsType(source, R.id.sys_notify_card_ll, "field 'sysNotifyCardLl'", LinearLayout.class);
        // The separator is fetched as a plain View, so any widget type is accepted for first_line.
        target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it twice throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.showTimeTv = null;
        target.sysNotifyTextTv = null;
        target.sysNotifyCardIv = null;
        target.sysNotifyTitleTv = null;
        target.sysNotifyDesTv = null;
        target.sysNotifyCardLl = null;
        target.firstLine = null;

        // The target is dropped last, which makes the null check above reject any later unbind
        // call.
        this.target = null;
    }
}
