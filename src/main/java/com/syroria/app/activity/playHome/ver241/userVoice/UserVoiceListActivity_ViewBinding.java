/*
 * Connects a UserVoiceListActivity to its inflated layout. The constructor looks up six views by
 * resource id and stores them in the activity's fields. It also wires four of them to the
 * activity's click handlers through debouncing listeners. The binding keeps the target and each
 * clickable view so that unbind can later null the activity's fields and detach every listener.
 * unbind may run at most once, because it clears the target and a second call throws.
 */
package com.syroria.app.activity.playHome.ver241.userVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class UserVoiceListActivity_ViewBinding<T extends UserVoiceListActivity> implements Unbinder {
    protected T target;
    /**
     * The clickable views are held here rather than read back from the target, so unbind can still
     * detach their listeners after it has nulled the target's fields.
     */
    private View backBtnClickView, toolbarAddTvClickView, toolBarRlClickView, userVoiceTopBtnClickView;

    @UiThread
    public UserVoiceListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description when the id is absent from source, and
        // the cast fails when the view is not the named class. A layout change that drops or
        // retypes one of these views therefore fails at bind time, not at first use.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullRefreshListView4MVP.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onBackBtnClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackBtnClicked();
            }
        });
        target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", EmojiconTextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_add_tv, "field 'toolbarAddTv' and method 'onToolbarAddTvClicked'");
        target.toolbarAddTv = Utils.castView(view, R.id.toolbar_add_tv, "field 'toolbarAddTv'", TextView.class);
        toolbarAddTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToolbarAddTvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_bar_rl, "field 'toolBarRl' and method 'onToolBarRlClicked'");
        target.toolBarRl = Utils.castView(view, R.id.tool_bar_rl, "field 'toolBarRl'", RelativeLayout.class);
        toolBarRlClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onToolBarRlClicked();
            }
        });
        // The top button is bound to the generic onViewClicked handler rather than one named after
        // the field, so renaming that handler in the activity must be mirrored here.
        view = Utils.findRequiredView(source, R.id.user_voice_top_btn, "field 'userVoiceTopBtn' and method 'onViewClicked'");
        target.userVoiceTopBtn = Utils.castView(view, R.id.user_voice_top_btn, "field 'userVoiceTopBtn'", ImageView.class);
        userVoiceTopBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; throwing here keeps a second call from
        // dereferencing the click views that were nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listView = null;
        target.backBtn = null;
        target.navTitle = null;
        target.toolbarAddTv = null;
        target.toolBarRl = null;
        target.userVoiceTopBtn = null;

        backBtnClickView.setOnClickListener(null);
        backBtnClickView = null;
        toolbarAddTvClickView.setOnClickListener(null);
        toolbarAddTvClickView = null;
        toolBarRlClickView.setOnClickListener(null);
        toolBarRlClickView = null;
        userVoiceTopBtnClickView.setOnClickListener(null);
        userVoiceTopBtnClickView = null;

        this.target = null;
    }
}
