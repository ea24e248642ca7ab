/*
 * Connects MateGuideActivity's annotated view fields and click methods to the inflated layout. The
 * constructor finds each required id in source, casts it to the field's type and stores it on
 * target. Five clickable views also get a DebouncingOnClickListener that forwards to the matching
 * handler, and each is kept in a field so unbind can detach it. unbind nulls every view field,
 * removes those five listeners and clears target, so calling it a second time throws
 * IllegalStateException.
 */
package com.syroria.app.activity.mate.text;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * T lets the same binding serve MateGuideActivity or a subclass of it.
 */
public class MateGuideActivity_ViewBinding<T extends MateGuideActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is the check for bindings already cleared.
     */
    protected T target;

    /**
     * These view fields exist only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View view2131296691;

    private View view2131298004;

    private View view2131298005;

    private View view2131298928;

    private View view2131299157;

    @UiThread
    public MateGuideActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, using the description string in
        // the error message.
        view = Utils.findRequiredView(source, R.id.custom_actionbar_back_btn, "field 'customActionbarBackBtn' and method 'onCustomActionbarBackBtnClicked'");
        target.customActionbarBackBtn = Utils.castView(view, R.id.custom_actionbar_back_btn, "field 'customActionbarBackBtn'", ImageButton.class);
        view2131296691 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomActionbarBackBtnClicked();
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.customActionbarTitle = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_title, "field 'customActionbarTitle'", EmojiconTextView.class);
        view = Utils.findRequiredView(source, R.id.mate_guide_filter_iv, "field 'mateGuideFilterIv' and method 'onMateGuideFilterIvClicked'");
        target.mateGuideFilterIv = Utils.castView(view, R.id.mate_guide_filter_iv, "field 'mateGuideFilterIv'", ImageButton.class);
        view2131298004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMateGuideFilterIvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mate_guide_question_iv, "field 'mateGuideQuestionIv' and method 'onMateGuideQuestionIvClicked'");
        target.mateGuideQuestionIv = Utils.castView(view, R.id.mate_guide_question_iv, "field 'mateGuideQuestionIv'", ImageButton.class);
        view2131298005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMateGuideQuestionIvClicked();
            }
        });
        target.customActionbarParent = Utils.findRequiredViewAsType(source, R.id.custom_actionbar_parent, "field 'customActionbarParent'", RelativeLayout.class);
        target.textMateCount = Utils.findRequiredViewAsType(source, R.id.text_mate_count, "field 'textMateCount'", TextView.class);
        target.voiceMateCount = Utils.findRequiredViewAsType(source, R.id.voice_mate_count, "field 'voiceMateCount'", TextView.class);
        target.mateLl = Utils.findRequiredViewAsType(source, R.id.mate_ll, "field 'mateLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_mate_iv, "field 'textMateIv' and method 'onTextMateIvClicked'");
        target.textMateIv = Utils.castView(view, R.id.text_mate_iv, "field 'textMateIv'", ImageView.class);
        view2131298928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextMateIvClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_mate_iv, "field 'voiceMateIv' and method 'onVoiceMateIvClicked'");
        target.voiceMateIv = Utils.castView(view, R.id.voice_mate_iv, "field 'voiceMateIv'", ImageView.class);
        view2131299157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVoiceMateIvClicked();
            }
        });
        target.loveLingOpenView = Utils.findRequiredViewAsType(source, R.id.love_ling_open_view, "field 'loveLingOpenView'", LoveLingOpenView.class);
        target.mateGuideContent = Utils.findRequiredViewAsType(source, R.id.mate_guide_content, "field 'mateGuideContent'", LinearLayout.class);
        target.textCoinIv = Utils.findRequiredViewAsType(source, R.id.text_coin_iv, "field 'textCoinIv'", ImageView.class);
        target.voiceCoinIv = Utils.findRequiredViewAsType(source, R.id.voice_coin_iv, "field 'voiceCoinIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; by then target has been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to the views.
        target.customActionbarBackBtn = null;
        target.customActionbarTitle = null;
        target.mateGuideFilterIv = null;
        target.mateGuideQuestionIv = null;
        target.customActionbarParent = null;
        target.textMateCount = null;
        target.voiceMateCount = null;
        target.mateLl = null;
        target.textMateIv = null;
        target.voiceMateIv = null;
        target.loveLingOpenView = null;
        target.mateGuideContent = null;
        target.textCoinIv = null;
        target.voiceCoinIv = null;

        // Listeners are removed so the views can no longer call back into target.
        view2131296691.setOnClickListener(null);
        view2131296691 = null;
        view2131298004.setOnClickListener(null);
        view2131298004 = null;
        view2131298005.setOnClickListener(null);
        view2131298005 = null;
        view2131298928.setOnClickListener(null);
        view2131298928 = null;
        view2131299157.setOnClickListener(null);
        view2131299157 = null;

        // Cleared last, which marks this binding as already unbound.
        this.target = null;
    }
}
