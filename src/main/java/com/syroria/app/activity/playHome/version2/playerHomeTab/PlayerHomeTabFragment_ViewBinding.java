/*
 * Connects a PlayerHomeTabFragment to the views in its inflated layout and to its click handlers,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by id in
 * the source view and stores it in the fragment's fields. It also attaches debounced click
 * listeners to four views and keeps each of those views in a private field. unbind() reverses
 * this: it nulls the fragment's view fields, detaches the four listeners and drops the target. It
 * therefore has to run once, after the constructor, and a second call throws.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;

/**
 * The type parameter lets the same binding also serve subclasses of PlayerHomeTabFragment, whose
 * inherited fields and handlers are filled the same way.
 */
public class PlayerHomeTabFragment_ViewBinding<T extends PlayerHomeTabFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind() sets it to null; that null is what marks the
     * bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove this view's click listener; the other three view fields
     * below serve the same purpose.
     */
    private View view2131297293;

    private View view2131296624;

    private View view2131297295;

    private View view2131297297;

    /**
     * Must run on the UI thread. Each findRequired call throws if the id is missing from source or
     * the view has the wrong type, so the layout has to contain every view bound here.
     */
    @UiThread
    public PlayerHomeTabFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.fragmentPlayerhomeTabUidTv = Utils.findRequiredViewAsType(source, R.id.fragment_playerhome_tab_uid_tv, "field 'fragmentPlayerhomeTabUidTv'", TextView.class);
        target.fragmentPlayerhomeTabLocationTv = Utils.findRequiredViewAsType(source, R.id.fragment_playerhome_tab_location_tv, "field 'fragmentPlayerhomeTabLocationTv'", TextView.class);
        target.holderPlayerHomeVoiceIv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_iv, "field 'holderPlayerHomeVoiceIv'", ImageView.class);
        target.holderPlayerHomeVoiceTv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_tv, "field 'holderPlayerHomeVoiceTv'", TextView.class);
        target.holder_player_home_voice_retake_tv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_retake_tv, "field 'holder_player_home_voice_retake_tv'", TextView.class);
        target.holderPlayerHomeVoiceRetakeIv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_retake_iv, "field 'holderPlayerHomeVoiceRetakeIv'", ImageView.class);
        target.holderPlayerHomeVoiceLl = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_ll, "field 'holderPlayerHomeVoiceLl'", LinearLayout.class);
        target.holderPlayerHomeVoiceNoticeTv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_voice_notice_tv, "field 'holderPlayerHomeVoiceNoticeTv'", TextView.class);
        // This view both fills a field and gets a click handler, so it is found once and then
        // cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.holder_player_home_voice_notice_ll, "field 'holderPlayerHomeVoiceNoticeLl' and method 'onViewClicked'");
        target.holderPlayerHomeVoiceNoticeLl = Utils.castView(view, R.id.holder_player_home_voice_notice_ll, "field 'holderPlayerHomeVoiceNoticeLl'", LinearLayout.class);
        view2131297293 = view;
        // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, since onViewClicked is shared with the retake
                // view below and has to tell the two apart by id.
                target.onViewClicked(p0);
            }
        });
        target.holderPlayerHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.holder_player_home_recyclerView, "field 'holderPlayerHomeRecyclerView'", RecyclerView.class);
        target.holderPlayerHomeRecyclerViewRl = Utils.findRequiredViewAsType(source, R.id.holder_player_home_recyclerView_rl, "field 'holderPlayerHomeRecyclerViewRl'", RelativeLayout.class);
        target.holderPlayerHomeRecyclerViewNoDataTv = Utils.findRequiredViewAsType(source, R.id.holder_player_home_recyclerView_noData_tv, "field 'holderPlayerHomeRecyclerViewNoDataTv'", TextView.class);
        target.fragment_playerhome_tab_comment_nav_tv = Utils.findRequiredViewAsType(source, R.id.fragment_playerhome_tab_comment_nav_tv, "field 'fragment_playerhome_tab_comment_nav_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.last_play_recycle, "field 'recyclerView'", RecyclerView.class);
        target.lastPlayLl = Utils.findRequiredViewAsType(source, R.id.last_play_ll, "field 'lastPlayLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.combat_rl, "field 'combatRl' and method 'onCombatRlClicked'");
        target.combatRl = Utils.castView(view, R.id.combat_rl, "field 'combatRl'", RelativeLayout.class);
        view2131296624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCombatRlClicked();
            }
        });
        target.combatDesTv = Utils.findRequiredViewAsType(source, R.id.combat_des_tv, "field 'combatDesTv'", TextView.class);
        target.playerSignatureTv = Utils.findRequiredViewAsType(source, R.id.player_signature_tv, "field 'playerSignatureTv'", TextView.class);
        target.abilityTv = Utils.findRequiredViewAsType(source, R.id.ability_tv, "field 'abilityTv'", TextView.class);
        target.abilityDesTv = Utils.findRequiredViewAsType(source, R.id.ability_des_tv, "field 'abilityDesTv'", TextView.class);
        // This view is bound only for its click; the fragment has no field for it, but it is still
        // kept here so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.holder_player_home_voice_play_ll, "method 'playVoiceTvClick'");
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playVoiceTvClick();
            }
        });
        // This is the second view routed to onViewClicked; the handler receives the retake view
        // instead of the notice view.
        view = Utils.findRequiredView(source, R.id.holder_player_home_voice_retake_ll, "method 'onViewClicked'");
        view2131297297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind(), or one after the target was cleared, fails here instead of touching a
        // null fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fragmentPlayerhomeTabUidTv = null;
        target.fragmentPlayerhomeTabLocationTv = null;
        target.holderPlayerHomeVoiceIv = null;
        target.holderPlayerHomeVoiceTv = null;
        target.holder_player_home_voice_retake_tv = null;
        target.holderPlayerHomeVoiceRetakeIv = null;
        target.holderPlayerHomeVoiceLl = null;
        target.holderPlayerHomeVoiceNoticeTv = null;
        target.holderPlayerHomeVoiceNoticeLl = null;
        target.holderPlayerHomeRecyclerView = null;
        target.holderPlayerHomeRecyclerViewRl = null;
        target.holderPlayerHomeRecyclerViewNoDataTv = null;
        target.fragment_playerhome_tab_comment_nav_tv = null;
        target.recyclerView = null;
        target.lastPlayLl = null;
        target.combatRl = null;
        target.combatDesTv = null;
        target.playerSignatureTv = null;
        target.abilityTv = null;
        target.abilityDesTv = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture the fragment.
        view2131297293.setOnClickListener(null);
        view2131297293 = null;
        view2131296624.setOnClickListener(null);
        view2131296624 = null;
        view2131297295.setOnClickListener(null);
        view2131297295 = null;
        view2131297297.setOnClickListener(null);
        view2131297297 = null;

        this.target = null;
    }
}
