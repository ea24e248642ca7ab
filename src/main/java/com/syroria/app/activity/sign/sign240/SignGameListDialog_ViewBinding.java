/*
 * Binds SignGameListDialog's views and click handlers in the Butter Knife style. The constructor
 * looks up each view in source by id, casts it to the field's type and assigns it to the dialog.
 * For the five clickable views it also attaches a debouncing listener that calls the matching
 * dialog method. A required lookup fails at once if the layout lacks that id. unbind() undoes all
 * of this and may be called only once.
 */
package com.syroria.app.activity.sign.sign240;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SignGameListDialog_ViewBinding<T extends SignGameListDialog> implements Unbinder {
    protected T target;

    /**
     * These five fields keep the views that received click listeners, one per clickable id, so
     * unbind can detach those listeners later.
     */
    private View view2131297110;

    private View view2131297112;

    private View view2131297114;

    private View view2131297108;

    private View view2131298779;

    @UiThread
    public SignGameListDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view between the lookup, the cast, storing
        // it and attaching its listener.
        View view;
        target.signDesTv = Utils.findRequiredViewAsType(source, R.id.sign_des_tv, "field 'signDesTv'", TextView.class);
        // The lookup and the cast are separate steps here, unlike the plain fields. That way the
        // same untyped view can be stored and given a listener. The description string names the
        // field and method in any error message.
        view = Utils.findRequiredView(source, R.id.game_list_item_0_pic_iv, "field 'gameListItem0PicIv' and method 'onGameListItem0PicIvClicked'");
        target.gameListItem0PicIv = Utils.castView(view, R.id.game_list_item_0_pic_iv, "field 'gameListItem0PicIv'", RoundedImageView.class);
        view2131297110 = view;
        // DebouncingOnClickListener filters out rapid repeated taps before calling doClick, which
        // forwards to the dialog's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGameListItem0PicIvClicked();
            }
        });
        target.gameListItem0NameTv = Utils.findRequiredViewAsType(source, R.id.game_list_item_0_name_Tv, "field 'gameListItem0NameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.game_list_item_1_pic_iv, "field 'gameListItem1PicIv' and method 'onGameListItem1PicIvClicked'");
        target.gameListItem1PicIv = Utils.castView(view, R.id.game_list_item_1_pic_iv, "field 'gameListItem1PicIv'", RoundedImageView.class);
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGameListItem1PicIvClicked();
            }
        });
        target.gameListItem1NameTv = Utils.findRequiredViewAsType(source, R.id.game_list_item_1_name_tv, "field 'gameListItem1NameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.game_list_item_2_pic_iv, "field 'gameListItem2PicIv' and method 'onGameListItem2PicIvClicked'");
        target.gameListItem2PicIv = Utils.castView(view, R.id.game_list_item_2_pic_iv, "field 'gameListItem2PicIv'", RoundedImageView.class);
        view2131297114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGameListItem2PicIvClicked();
            }
        });
        target.gameListItem2NameTv = Utils.findRequiredViewAsType(source, R.id.game_list_item_2_name_tv, "field 'gameListItem2NameTv'", TextView.class);
        // The change text is both a bound field and the trigger for paging through games.
        view = Utils.findRequiredView(source, R.id.game_list_game_change_tv, "field 'gameListGameChangeTv' and method 'onGameListGameChangeTvClicked'");
        target.gameListGameChangeTv = Utils.castView(view, R.id.game_list_game_change_tv, "field 'gameListGameChangeTv'", TextView.class);
        view2131297108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGameListGameChangeTvClicked();
            }
        });
        // Tapping the close icon calls onViewClicked, which dismisses the dialog.
        view = Utils.findRequiredView(source, R.id.sign_list_close_iv, "field 'signListCloseIv' and method 'onViewClicked'");
        target.signListCloseIv = Utils.castView(view, R.id.sign_list_close_iv, "field 'signListCloseIv'", ImageView.class);
        view2131298779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.signDesTv = null;
        target.gameListItem0PicIv = null;
        target.gameListItem0NameTv = null;
        target.gameListItem1PicIv = null;
        target.gameListItem1NameTv = null;
        target.gameListItem2PicIv = null;
        target.gameListItem2NameTv = null;
        target.gameListGameChangeTv = null;
        target.signListCloseIv = null;

        // Each listener is removed before its reference is cleared, so a detached view no longer
        // calls into the dialog.
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131298779.setOnClickListener(null);
        view2131298779 = null;

        this.target = null;
    }
}
