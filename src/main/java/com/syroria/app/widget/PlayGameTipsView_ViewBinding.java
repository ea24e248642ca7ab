/*
 * Binds PlayGameTipsView: the constructor looks up the icon and arrow views in the source view and
 * assigns them to the target's fields, failing if either is missing or of the wrong type, while
 * unbind clears those fields and the target reference.
 */
package com.syroria.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class PlayGameTipsView_ViewBinding<T extends PlayGameTipsView> implements Unbinder {
    protected T target;

    @UiThread
    public PlayGameTipsView_ViewBinding(T target, View source) {
        this.target = target;

        target.playGameIv = Utils.findRequiredViewAsType(source, R.id.play_game_tips_view_iv, "field 'playGameIv'", ImageView.class);
        target.arrow_tipsTv = Utils.findRequiredViewAsType(source, R.id.play_game_tips_view_tv, "field 'arrow_tipsTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.playGameIv = null;
        target.arrow_tipsTv = null;

        this.target = null;
    }
}
