/*
 * Wraps an Android dialog so that show and dismiss are skipped when the dialog is already in that
 * state or its host activity is finishing (or, from API 17, destroyed). Normal priority shows at
 * once, and any other priority is queued through ShowQueueExecutor, whose work can later call
 * execShow. showDialog blocks in a nested main-looper loop until dismiss ends it, then returns
 * mDialogResult.
 */
package com.syroria.lib_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

/**
 * Base dialog that checks the host activity's state before showing or dismissing,
 * and hands non-normal priorities to a show queue.
 */
@SuppressWarnings("deprecation")
public abstract class BaseDialog extends Dialog implements ShowQueueItem {
    /**
     * Set by showDialog; a dismiss that goes through posts to it to end the nested loop and then
     * clears it.
     */
    private DismissHandler handler;
    protected DialogResult mDialogResult;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        if (!checkIsAllowShow()) return;
        if (getPriority() == Priority.Normal) {
            super.show();
        } else {
            ShowQueueExecutor.getInstance().execute(new ShowQueueTask(this));
        }
    }

    /**
     * A context with no activity behind it is allowed; isDestroyed exists only from API 17, so
     * older versions check isFinishing alone.
     */
    private boolean checkIsAllowShow() {
        if (isShowing())
            return false;
        Activity ac = getBaseActivity(getContext());
        if (ac != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                if (ac.isFinishing() || ac.isDestroyed())
                    return false;
            } else {
                if (ac.isFinishing())
                    return false;
            }
        }
        return true;
    }

    /**
     * Unwraps nested ContextThemeWrapper layers recursively; any other non-Activity context yields
     * null.
     */
    private Activity getBaseActivity(Context context) {
        if (context instanceof Activity)
            return (Activity) context;
        if (context instanceof ContextThemeWrapper) {
            return getBaseActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Unwraps only one ContextThemeWrapper layer, so an activity nested deeper is not checked and
     * dismissal is allowed.
     */
    private boolean checkIsAllowDismiss() {
        if (!isShowing()) {
            return false;
        }

        Context context = getContext();
        if (context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    @Override
    public void dismiss() {
        try {
            if (!checkIsAllowDismiss()) return;
            super.dismiss();
            // Wakes any thread waiting on this dialog's monitor.
            synchronized (this) {
                notify();
            }
            // The handler's message breaks the nested loop started in showDialog()
            if (handler != null) {
                Message m = handler.obtainMessage();
                handler.sendMessage(m);
            }
            handler = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (this) {
            notify();
        }
    }

    /**
     * DismissHandler binds to the calling thread's looper, so its throw reaches the nested main
     * loop only when called on the main thread.
     */
    public DialogResult showDialog() {
        if (handler == null) {
            handler = new DismissHandler();
        }
        show();
        // A queued non-Normal dialog is not showing yet but still passes the check, so it waits;
        // only a refused show returns at once.
        if (!isShowing() && !checkIsAllowShow()) {
            handler = null;
            return mDialogResult;
        }

        try {
            Looper loop = Looper.getMainLooper();
            // Ends only by exception: DismissHandler throws a RuntimeException, which unwinds out
            // of loop() into the catch below.
            loop.loop();
        } catch (RuntimeException localRuntimeException) {
            // go to return
        }

        return mDialogResult;
    }

    @Override
    public final boolean execShow() {
        boolean result = checkIsAllowShow();
        if (result) {
            try {
                super.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
                String crashMsg = "appdialog_crash";
                Activity ac = getBaseActivity(getContext());
                if (ac != null) {
                    crashMsg += "\n" + ac.toString() + ac.getTitle();
                } else {
                    crashMsg += "\n" + "context is null";
                }
                crashMsg += "\n" + e.getMessage();
                throw new WindowManager.BadTokenException(crashMsg);
            }
        }
        return result;
    }

    @Override
    public Priority getPriority() {
        return Priority.Normal;
    }

    private static class DismissHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            throw new RuntimeException();
        }
    }
}
