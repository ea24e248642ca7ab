/*
 * Connects a TestAudioActivity's views to its fields and click methods for ButterKnife. The
 * constructor looks up each required view in the source view, casts it into the target's field,
 * keeps the view, and attaches a debouncing listener that forwards clicks to the matching handler.
 * unbind reverses this: it nulls the target's fields, detaches each listener and drops the target,
 * so a binding can be released only once.
 */
package com.syroria.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.tencent.smtt.sdk.WebView;

public class TestAudioActivity_ViewBinding<T extends TestAudioActivity> implements Unbinder {
    /**
     * Set to null at the end of unbind; that null is what unbind checks to reject a second call.
     */
    protected T target;

    /**
     * These views are kept only so unbind can detach the listeners attached to them.
     */
    private View recordStartView;
    private View recordStopView;
    private View recordPlayView;
    private View recordUploadView;
    private View recordDownloadView;
    private View recordKeyView;

    @UiThread
    public TestAudioActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here with the quoted description, rather
        // than leaving a null field to fail later.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // Each button is looked up once, and that single view is used for the field, for the
        // stored reference and for the listener.
        View view = Utils.findRequiredView(source, R.id.record_start, "field 'recordStart' and method 'onRecordStartClicked'");
        target.recordStart = Utils.castView(view, R.id.record_start, "field 'recordStart'", Button.class);
        recordStartView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // dispatched, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordStartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.record_stop, "field 'recordStop' and method 'onRecordStopClicked'");
        target.recordStop = Utils.castView(view, R.id.record_stop, "field 'recordStop'", Button.class);
        recordStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordStopClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.record_play, "field 'recordPlay' and method 'onRecordPlayClicked'");
        target.recordPlay = Utils.castView(view, R.id.record_play, "field 'recordPlay'", Button.class);
        recordPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordPlayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.record_upload, "field 'recordUpload' and method 'onRecordUploadClicked'");
        target.recordUpload = Utils.castView(view, R.id.record_upload, "field 'recordUpload'", Button.class);
        recordUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordUploadClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.record_download, "field 'recordDownload' and method 'onRecordDownloadClicked'");
        target.recordDownload = Utils.castView(view, R.id.record_download, "field 'recordDownload'", Button.class);
        recordDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordDownloadClicked();
            }
        });
        // The record_key button forwards to onViewClicked rather than to a record-named method, so
        // renaming that method requires changing this call too.
        view = Utils.findRequiredView(source, R.id.record_key, "field 'recordKey' and method 'onViewClicked'");
        target.recordKey = Utils.castView(view, R.id.record_key, "field 'recordKey'", Button.class);
        recordKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local variable so that the null check and the field clearing below act on
        // the same reference.
        T target = this.target;
        // Example: a second call to unbind throws here, because the first call ended by setting
        // target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.webView = null;
        target.recordStart = null;
        target.recordStop = null;
        target.recordPlay = null;
        target.recordUpload = null;
        target.recordDownload = null;
        target.recordKey = null;

        // Until their listeners are cleared, the stored views still hold listeners that reference
        // the target; clearing them releases those references.
        recordStartView.setOnClickListener(null);
        recordStartView = null;

        recordStopView.setOnClickListener(null);
        recordStopView = null;

        recordPlayView.setOnClickListener(null);
        recordPlayView = null;

        recordUploadView.setOnClickListener(null);
        recordUploadView = null;

        recordDownloadView.setOnClickListener(null);
        recordDownloadView = null;

        recordKeyView.setOnClickListener(null);
        recordKeyView = null;

        // Cleared last, so the binding counts as released only after every field and listener
        // above has been cleared.
        this.target = null;
    }
}
