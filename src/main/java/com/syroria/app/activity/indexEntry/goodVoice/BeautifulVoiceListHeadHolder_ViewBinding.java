/*
 * Binds BeautifulVoiceListHeadHolder's layout to its fields and wires six clickable tab labels to
 * its handlers. The three holder_beautiful_voice_head_* labels call the matching ...Clicked
 * methods, and find_tv, hot_tv and new_tv call onFindTvClick, onHotTvClick and onNewTvClick. The
 * constructor fills every bound field of target from source and fails at the first missing or
 * wrongly typed view. unbind clears those fields and the six listeners and may run only once.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroria.app.R;

/**
 * T lets a subclass of the holder be bound with the same set of fields.
 */
public class BeautifulVoiceListHeadHolder_ViewBinding<T extends BeautifulVoiceListHeadHolder> implements Unbinder {
    protected T target;

    /**
     * These six fields keep the clickable views, so unbind can still detach their listeners after
     * target's fields are cleared.
     */
    private View view2131297194;

    private View view2131297196;

    private View view2131297192;

    private View view2131296984;

    private View view2131297349;

    private View view2131298146;

    /**
     * Every lookup searches source, so the holder's layout must already be inflated; a missing id
     * throws and leaves the fields after it unset.
     */
    @UiThread
    public BeautifulVoiceListHeadHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The banner is cast to ConvenientBanner so refreshView, onResume and onPause can call its
        // paging methods directly.
        target.holderBeautifulVoiceBanner = Utils.findRequiredViewAsType(source, R.id.holder_beautiful_voice_banner, "field 'holderBeautifulVoiceBanner'", ConvenientBanner.class);
        target.bannerLl = Utils.findRequiredViewAsType(source, R.id.banner_ll, "field 'bannerLl'", LinearLayout.class);
        target.supHeadLl = Utils.findRequiredViewAsType(source, R.id.sup_head_ll, "field 'supHeadLl'", LinearLayout.class);
        // A view that is both a field and a click target is found once, cast for the field, stored
        // for unbind, and given a debouncing listener that forwards to the holder, so clicks close
        // together collapse into one call.
        view = Utils.findRequiredView(source, R.id.holder_beautiful_voice_head_hot_tv, "field 'holderBeautifulVoiceHeadHotTv' and method 'onHolderBeautifulVoiceHeadHotTvClicked'");
        target.holderBeautifulVoiceHeadHotTv = Utils.castView(view, R.id.holder_beautiful_voice_head_hot_tv, "field 'holderBeautifulVoiceHeadHotTv'", TextView.class);
        view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHolderBeautifulVoiceHeadHotTvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.holder_beautiful_voice_head_new_tv, "field 'holderBeautifulVoiceHeadNewTv' and method 'onHolderBeautifulVoiceHeadNewTvClicked'");
        target.holderBeautifulVoiceHeadNewTv = Utils.castView(view, R.id.holder_beautiful_voice_head_new_tv, "field 'holderBeautifulVoiceHeadNewTv'", TextView.class);
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHolderBeautifulVoiceHeadNewTvClicked();
            }
        });
        // The indicator images are only bound, not clickable; the holder_beautiful_voice_head_*
        // click handlers change their background colors.
        target.holderBeautifulVoiceHeadHotIv = Utils.findRequiredViewAsType(source, R.id.holder_beautiful_voice_head_hot_iv, "field 'holderBeautifulVoiceHeadHotIv'", ImageView.class);
        target.holderBeautifulVoiceHeadNewIv = Utils.findRequiredViewAsType(source, R.id.holder_beautiful_voice_head_new_iv, "field 'holderBeautifulVoiceHeadNewIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.holder_beautiful_voice_head_find_tv, "field 'holderBeautifulVoiceHeadFindTv' and method 'onHolderBeautifulVoiceHeadFindTvClicked'");
        target.holderBeautifulVoiceHeadFindTv = Utils.castView(view, R.id.holder_beautiful_voice_head_find_tv, "field 'holderBeautifulVoiceHeadFindTv'", TextView.class);
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHolderBeautifulVoiceHeadFindTvClicked();
            }
        });
        target.holderBeautifulVoiceHeadFindIv = Utils.findRequiredViewAsType(source, R.id.holder_beautiful_voice_head_find_iv, "field 'holderBeautifulVoiceHeadFindIv'", ImageView.class);
        // In the second tab row, the handlers also update voiceSort and notify the holder's
        // listener.
        view = Utils.findRequiredView(source, R.id.find_tv, "field 'findTv' and method 'onFindTvClick'");
        target.findTv = Utils.castView(view, R.id.find_tv, "field 'findTv'", TextView.class);
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFindTvClick();
            }
        });
        // The underline views are bound as plain View since setTabCheck only changes their
        // visibility.
        target.findLine = Utils.findRequiredView(source, R.id.find_line, "field 'findLine'");
        view = Utils.findRequiredView(source, R.id.hot_tv, "field 'hotTv' and method 'onHotTvClick'");
        target.hotTv = Utils.castView(view, R.id.hot_tv, "field 'hotTv'", TextView.class);
        view2131297349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHotTvClick();
            }
        });
        target.hotLine = Utils.findRequiredView(source, R.id.hot_line, "field 'hotLine'");
        view = Utils.findRequiredView(source, R.id.new_tv, "field 'newTv' and method 'onNewTvClick'");
        target.newTv = Utils.castView(view, R.id.new_tv, "field 'newTv'", TextView.class);
        view2131298146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNewTvClick();
            }
        });
        target.newLine = Utils.findRequiredView(source, R.id.new_line, "field 'newLine'");
        // supRl is read by getTabHeight.
        target.supRl = Utils.findRequiredViewAsType(source, R.id.sup_rl, "field 'supRl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these fields are nulled, holder methods that use them, such as onResume or
        // refreshView, must not be called.
        target.holderBeautifulVoiceBanner = null;
        target.bannerLl = null;
        target.supHeadLl = null;
        target.holderBeautifulVoiceHeadHotTv = null;
        target.holderBeautifulVoiceHeadNewTv = null;
        target.holderBeautifulVoiceHeadHotIv = null;
        target.holderBeautifulVoiceHeadNewIv = null;
        target.holderBeautifulVoiceHeadFindTv = null;
        target.holderBeautifulVoiceHeadFindIv = null;
        target.findTv = null;
        target.findLine = null;
        target.hotTv = null;
        target.hotLine = null;
        target.newTv = null;
        target.newLine = null;
        target.supRl = null;

        // The listeners are detached so the views no longer reference the holder through the
        // captured target.
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131297349.setOnClickListener(null);
        view2131297349 = null;
        view2131298146.setOnClickListener(null);
        view2131298146 = null;

        this.target = null;
    }
}
