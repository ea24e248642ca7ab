/*
 * Fills the activity's five view fields by looking each id up in the source view, with
 * Utils.findRequiredViewAsType failing when a view is missing or has the wrong type. unbind sets
 * those fields back to null and drops the target, so the activity holds no view references
 * afterwards.
 */
package com.syroria.app.activity.beautifulVoice.detail232;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class BeautifulVoiceDetailActivity232_ViewBinding<T extends BeautifulVoiceDetailActivity232> implements Unbinder {

    protected T target;

    @UiThread
    public BeautifulVoiceDetailActivity232_ViewBinding(T target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
        target.navBackIv = Utils.findRequiredViewAsType(source, R.id.nav_back_iv, "field 'navBackIv'", ImageView.class);
        target.navDeleteIv = Utils.findRequiredViewAsType(source, R.id.nav_delete_iv, "field 'navDeleteIv'", ImageView.class);
        target.beautifulVoiceNavTitle = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_nav_title, "field 'beautifulVoiceNavTitle'", TextView.class);
        target.navRl = Utils.findRequiredViewAsType(source, R.id.nav_rl, "field 'navRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared target marks that unbind has already run, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.navBackIv = null;
        target.navDeleteIv = null;
        target.beautifulVoiceNavTitle = null;
        target.navRl = null;


        // Clearing the target last lets the null check above catch repeated unbinds.
        this.target = null;
    }
}
