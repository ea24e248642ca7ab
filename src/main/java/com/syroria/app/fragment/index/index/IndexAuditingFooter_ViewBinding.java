/*
 * Looks up each IndexAuditingFooter view field in a source view, casts it and assigns it, and
 * attaches click listeners that call onFlowerIvClick and onAvatarClick. unbind reverses this work:
 * it nulls the fields, detaches both listeners and drops the target. Any required id missing from
 * the layout makes the constructor throw, so every listed id must exist in the footer layout. The
 * binding may be used once: a second unbind throws.
 */
package com.syroria.app.fragment.index.index;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexAuditingFooter_ViewBinding<T extends IndexAuditingFooter> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept in fields so that unbind can detach their listeners later.
     */
    private View bgClickView;
    private View avatarClickView;

    /**
     * Must be called on the UI thread, because it touches views and sets listeners.
     */
    @UiThread
    public IndexAuditingFooter_ViewBinding(final T target, View source) {
        this.target = target;


        // Finding and casting are done in two steps here, because the raw View is also needed to
        // attach the click listener.
        View bgView = Utils.findRequiredView(source, R.id.index_auditing_footer_bg, "field 'indexAuditingFooterBg' and method 'onFlowerIvClick'");
        target.indexAuditingFooterBg = Utils.castView(bgView, R.id.index_auditing_footer_bg, "field 'indexAuditingFooterBg'", RoundedImageView.class);
        bgClickView = bgView;
        // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap
        // does not open FlowerRankActivity twice.
        bgClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFlowerIvClick();
            }
        });

        // findRequiredViewAsType does the lookup and cast in one call, for views that need no
        // listener.
        target.indexAuditingFooterIv = Utils.findRequiredViewAsType(source, R.id.index_auditing_footer_iv, "field 'indexAuditingFooterIv'", RoundedImageView.class);
        target.indexAuditingFooterSexIv = Utils.findRequiredViewAsType(source, R.id.index_auditing_footer_sex_iv, "field 'indexAuditingFooterSexIv'", ImageView.class);

        View avatarView = Utils.findRequiredView(source, R.id.index_auditing_footer_iv_rl, "field 'indexAuditingFooterIvRl' and method 'onAvatarClick'");
        target.indexAuditingFooterIvRl = Utils.castView(avatarView, R.id.index_auditing_footer_iv_rl, "field 'indexAuditingFooterIvRl'", RelativeLayout.class);
        avatarClickView = avatarView;
        avatarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAvatarClick();
            }
        });

        target.indexAuditingFooterTitleTv = Utils.findRequiredViewAsType(source, R.id.index_auditing_footer_title_tv, "field 'indexAuditingFooterTitleTv'", TextView.class);
        target.indexAuditingFooterNicknameTv = Utils.findRequiredViewAsType(source, R.id.index_auditing_footer_nickname_tv, "field 'indexAuditingFooterNicknameTv'", TextView.class);
        target.index_auditing_footer_rl = Utils.findRequiredViewAsType(source, R.id.index_auditing_footer_rl, "field 'index_auditing_footer_rl'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the null check and the field clearing work on one reference.
        IndexAuditingFooter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.indexAuditingFooterBg = null;
        target.indexAuditingFooterIv = null;
        target.indexAuditingFooterSexIv = null;
        target.indexAuditingFooterIvRl = null;
        target.indexAuditingFooterTitleTv = null;
        target.indexAuditingFooterNicknameTv = null;
        target.index_auditing_footer_rl = null;

        // Removing the listener drops the anonymous listener's reference to the target, so the
        // detached view no longer keeps the holder reachable.
        bgClickView.setOnClickListener(null);
        bgClickView = null;

        avatarClickView.setOnClickListener(null);
        avatarClickView = null;

        // Clearing target makes a second unbind fail the null check above.
        this.target = null;
    }
}
