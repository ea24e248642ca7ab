/*
 * Binds the views of BeautifulVoiceListFragment's layout to the fragment's fields and routes
 * clicks on four of them to the fragment's handlers. The constructor looks up each view by id
 * inside source, casts it to the field's type and stores it on target. It also keeps the four
 * clickable views in this object's own fields. unbind reverses all of this and may run only once
 * after the constructor, since a second call finds target already null and throws.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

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

public class BeautifulVoiceListFragment_ViewBinding<T extends BeautifulVoiceListFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these four fields keeps one clickable view, so unbind can still remove its listener
     * after the fragment's own field has been cleared.
     */
    private View view2131296434;

    private View view2131296984;

    private View view2131297349;

    private View view2131298146;

    @UiThread
    public BeautifulVoiceListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is not a
        // PullRefreshListView4MVP, so a layout change that drops or retypes a view fails here
        // rather than later.
        target.beautifulVoiceList = Utils.findRequiredViewAsType(source, R.id.beautiful_voice_list, "field 'beautifulVoiceList'", PullRefreshListView4MVP.class);
        view = Utils.findRequiredView(source, R.id.beautiful_record_voice_iv, "field 'beautifulRecordVoiceIv' and method 'onViewClicked'");
        target.beautifulRecordVoiceIv = Utils.castView(view, R.id.beautiful_record_voice_iv, "field 'beautifulRecordVoiceIv'", ImageView.class);
        view2131296434 = view;
        // The debouncing listener drops a click that arrives before the one it just handled has
        // been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.supRl = Utils.findRequiredViewAsType(source, R.id.sup_rl, "field 'supRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.find_tv, "field 'findTv' and method 'onFindTvClicked'");
        target.findTv = Utils.castView(view, R.id.find_tv, "field 'findTv'", TextView.class);
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFindTvClicked();
            }
        });
        target.findLine = Utils.findRequiredView(source, R.id.find_line, "field 'findLine'");
        view = Utils.findRequiredView(source, R.id.hot_tv, "field 'hotTv' and method 'onHotTvClicked'");
        target.hotTv = Utils.castView(view, R.id.hot_tv, "field 'hotTv'", TextView.class);
        view2131297349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHotTvClicked();
            }
        });
        target.hotLine = Utils.findRequiredView(source, R.id.hot_line, "field 'hotLine'");
        view = Utils.findRequiredView(source, R.id.new_tv, "field 'newTv' and method 'onNewTvClicked'");
        target.newTv = Utils.castView(view, R.id.new_tv, "field 'newTv'", TextView.class);
        view2131298146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNewTvClicked();
            }
        });
        target.newLine = Utils.findRequiredView(source, R.id.new_line, "field 'newLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here, because the last step below clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment from holding on to views of a layout it no longer
        // uses.
        target.beautifulVoiceList = null;
        target.beautifulRecordVoiceIv = null;
        target.supRl = null;
        target.findTv = null;
        target.findLine = null;
        target.hotTv = null;
        target.hotLine = null;
        target.newTv = null;
        target.newLine = null;

        // Each anonymous listener captured target, so removing it breaks the link from the view
        // back to the fragment.
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131297349.setOnClickListener(null);
        view2131297349 = null;
        view2131298146.setOnClickListener(null);
        view2131298146 = null;

        this.target = null;
    }
}
