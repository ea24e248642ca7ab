/*
 * Connects the four PlayerHomePraiseView fields to their views by resource id and clears them
 * again. The constructor looks up each view inside source, and unbind sets the fields back to
 * null, so the target must not use them after that.
 */
package com.syroria.app.activity.playHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayerHomePraiseView_ViewBinding<T extends PlayerHomePraiseView> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType fails with an exception naming the field if an id is absent from
     * source or has another view type.
     */
    @UiThread
    public PlayerHomePraiseView_ViewBinding(T target, View source) {
        this.target = target;

        target.allPraiseNumTv = Utils.findRequiredViewAsType(source, R.id.all_praise_num_tv, "field 'allPraiseNumTv'",
                TextView.class);
        target.newPraiseNumTv = Utils.findRequiredViewAsType(source, R.id.new_praise_num_tv, "field 'newPraiseNumTv'",
                TextView.class);
        target.praiseIv = Utils.findRequiredViewAsType(source, R.id.home_praise_iv, "field 'praiseIv'",
                ImageView.class);
        target.praiseAnimIv = Utils.findRequiredViewAsType(source, R.id.praise_anim_iv, "field 'praiseAnimIv'",
                ImageView.class);

    }

    /**
     * A second call throws, because the first call nulls target.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allPraiseNumTv = null;
        target.newPraiseNumTv = null;
        target.praiseIv = null;
        target.praiseAnimIv = null;

        this.target = null;
    }
}
