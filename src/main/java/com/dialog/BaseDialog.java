/*
 * Dialog base that lets a dialog show or dismiss only while its host Activity is still usable.
 * Showing goes straight to the window for Normal priority; any other priority is handed to a
 * shared ShowQueueExecutor. showDialog adds a blocking mode: it shows the dialog, then runs a
 * nested message loop on the calling thread. dismiss ends that loop by posting to
 * MessageLoopHandler, whose exception unwinds Looper.loop so showDialog can return mDialogResult.
 * The mHandler field is the shared state that links showDialog and dismiss.
 */
package com.dialog;

import com.syroria.lib_dialog.DialogResult;
import com.syroria.lib_dialog.Priority;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.StyleRes;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog implements Showable {
    /**
     * Left for subclasses to fill; showDialog returns whatever it holds when the nested loop ends,
     * which is null if nothing set it.
     */
    protected DialogResult mDialogResult;
    /**
     * Non-null only while a showDialog call may be waiting; dismiss uses it to end that wait and
     * then clears it.
     */
    private MessageLoopHandler mHandler;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        if (checkIsAllowShow()) {
            // Normal, the default from getPriority, shows at once; any other priority is wrapped
            // in a ShowQueueTask and passed to the executor.
            if (getPriority() == Priority.Normal) {
                super.show();
            } else {
                ShowQueueExecutor.getInstance().execute(new ShowQueueTask(this));
            }
        }
    }

    /**
     * Refuses a second show while already showing. With no Activity in the context chain it allows
     * the show; otherwise the Activity must be neither finishing nor destroyed.
     */
    private boolean checkIsAllowShow() {
        if (isShowing()) {
            return false;
        }
        Activity context = getBaseActivity(getContext());
        if (context == null) {
            return true;
        }
        // isDestroyed exists only from API 17, so older versions can check finishing alone.
        if (Build.VERSION.SDK_INT < 17) {
            return !context.isFinishing();
        } else {
            return (context.isFinishing() || context.isDestroyed()) ? false : true;
        }
    }

    /**
     * Recursively unwraps nested ContextThemeWrapper base contexts until it reaches an Activity;
     * any other context type yields null.
     */
    private Activity getBaseActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextThemeWrapper) {
            return getBaseActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Unlike the show check, this unwraps only one ContextThemeWrapper level.
     */
    private boolean checkIsAllowDismiss() {
        if (!isShowing()) {
            return false;
        }
        Context context = getContext();
        if (context instanceof ContextThemeWrapper) {
            context = ((ContextThemeWrapper) context).getBaseContext();
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return false;
        }
        return true;
    }

    @Override
    public void dismiss() {
        try {
            if (!checkIsAllowDismiss()) {
                return;
            }
            super.dismiss();
            synchronized (this) {
                notify();
            }
            // The message makes MessageLoopHandler throw inside the nested loop in showDialog.
            // Clearing the field stops a later dismiss from posting again.
            if (this.mHandler != null) {
                this.mHandler.sendMessage(this.mHandler.obtainMessage());
            }
            this.mHandler = null;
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

    public DialogResult showDialog() {
        // The no-argument Handler binds to the calling thread's Looper, so showDialog needs a
        // Looper thread, and the later message is dispatched inside the loop below.
        if (this.mHandler == null) {
            this.mHandler = new MessageLoopHandler();
        }
        show();
        // If the show was refused, no dismiss will post to end a loop, so it returns the current
        // result instead of blocking.
        if (!isShowing() && !checkIsAllowShow()) {
            this.mHandler = null;
            return this.mDialogResult;
        }
        try {
            Looper.getMainLooper();
            // Blocks here, dispatching messages, until MessageLoopHandler throws; the caught
            // RuntimeException is how control returns.
            Looper.loop();
        } catch (RuntimeException e) {
        }
        return this.mDialogResult;
    }

    @Override
    public final boolean execShow() {
        boolean isAllowShow = checkIsAllowShow();
        if (isAllowShow) {
            try {
                super.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
                WindowManager.BadTokenException badTokenException;
                String message;
                Activity activity = getBaseActivity(getContext());
                if (activity != null) {
                    message = "exampledialog_crash\n" + activity.toString() + activity.getTitle();
                } else {
                    message = "exampledialog_crash" + "\ncontext is null";
                }
                badTokenException = new WindowManager.BadTokenException(message + "\n" + e.getMessage());
                throw badTokenException;
            }
        }
        return isAllowShow;
    }

    @Override
    public Priority getPriority() {
        return Priority.Normal;
    }

    // Breaks out of the nested Looper.loop() started in showDialog() once the dialog is dismissed.
    private static class MessageLoopHandler extends Handler {
        private MessageLoopHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            throw new RuntimeException();
        }
    }
}
