/*
 * Connects MateInviteGameView's annotated fields and click methods to the views of its inflated
 * layout, and later releases them. The constructor looks up each required view by id and casts it
 * to the field's type. For the three game images it also attaches a debounced click listener that
 * calls the matching handler on the target. It keeps the target and those three clickable views so
 * that unbind can clear every field, detach the listeners and drop its own references.
 */
package com.syroria.app.activity.mate.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MateInviteGameView_ViewBinding<T extends MateInviteGameView> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    /**
     * This and the next two fields hold the clickable game images only so unbind can remove their
     * listeners.
     */
    private View view2131297997;

    private View view2131297999;

    private View view2131298001;

    @UiThread
    public MateInviteGameView_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the layout has no view
        // with that id or the view has another type, so a layout change surfaces here at bind
        // time.
        target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
        View view;
        // The lookup is split into find and cast so the raw view can be stored and given a
        // listener; the description names both field and method for the error message.
        view = Utils.findRequiredView(source, R.id.mate_game_0_iv, "field 'mateGame0Iv' and method 'onMateGame0IvClicked'");
        target.mateGame0Iv = Utils.castView(view, R.id.mate_game_0_iv, "field 'mateGame0Iv'", RoundedImageView.class);
        view2131297997 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // on the main thread, so a burst of taps calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMateGame0IvClicked();
            }
        });
        target.mateGame0Nick = Utils.findRequiredViewAsType(source, R.id.mate_game_0_nick, "field 'mateGame0Nick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mate_game_1_iv, "field 'mateGame1Iv' and method 'onMateGame1IvClicked'");
        target.mateGame1Iv = Utils.castView(view, R.id.mate_game_1_iv, "field 'mateGame1Iv'", RoundedImageView.class);
        view2131297999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMateGame1IvClicked();
            }
        });
        target.mateGame1Nick = Utils.findRequiredViewAsType(source, R.id.mate_game_1_nick, "field 'mateGame1Nick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mate_game_2_iv, "field 'mateGame2Iv' and method 'onMateGame2IvClicked'");
        target.mateGame2Iv = Utils.castView(view, R.id.mate_game_2_iv, "field 'mateGame2Iv'", RoundedImageView.class);
        view2131298001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMateGame2IvClicked();
            }
        });
        target.mateGame2Nick = Utils.findRequiredViewAsType(source, R.id.mate_game_2_nick, "field 'mateGame2Nick'", TextView.class);
        target.rightAvatarIv = Utils.findRequiredViewAsType(source, R.id.mate_right_avatar_iv, "field 'rightAvatarIv'", RoundedImageView.class);
        target.leftAvatarIv = Utils.findRequiredViewAsType(source, R.id.mate_left_avatar_iv, "field 'leftAvatarIv'", RoundedImageView.class);
        target.gameListLl = Utils.findRequiredViewAsType(source, R.id.game_list_ll, "field 'gameListLl'", LinearLayout.class);
        target.item0Ll = Utils.findRequiredViewAsType(source, R.id.item_0_ll, "field 'item0Ll'", LinearLayout.class);
        target.item1Ll = Utils.findRequiredViewAsType(source, R.id.item_1_ll, "field 'item1Ll'", LinearLayout.class);
        target.item2Ll = Utils.findRequiredViewAsType(source, R.id.item_2_ll, "field 'item2Ll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.desTv = null;
        target.mateGame0Iv = null;
        target.mateGame0Nick = null;
        target.mateGame1Iv = null;
        target.mateGame1Nick = null;
        target.mateGame2Iv = null;
        target.mateGame2Nick = null;
        target.rightAvatarIv = null;
        target.leftAvatarIv = null;
        target.gameListLl = null;
        target.item0Ll = null;
        target.item1Ll = null;
        target.item2Ll = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the unbound target.
        view2131297997.setOnClickListener(null);
        view2131297997 = null;
        view2131297999.setOnClickListener(null);
        view2131297999 = null;
        view2131298001.setOnClickListener(null);
        view2131298001 = null;

        this.target = null;
    }
}
