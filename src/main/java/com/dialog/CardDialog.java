/*
 * Dialog that inflates a shared layout, makes its CardView the window's content, and puts each
 * view passed to setContentView inside that card. Before every show it sets the window width to a
 * fraction of the screen's shorter side and the height to wrap content. Subclasses can change that
 * fraction by overriding getWindowWidthScale.
 */
package com.dialog;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class CardDialog extends BaseDialog {
    protected static final float WIDTH_SCALE = 0.9f;
    private CardView mDialogParent;

    public CardView getDialogParent() {
        return this.mDialogParent;
    }

    public CardDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        initView();
    }

    public CardDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * Inflates from context2 rather than the dialog's own context, and runs the beforeInitView
     * hook before the card exists.
     */
    public CardDialog(Context context, int theme, Context context2) {
        super(context, theme);
        beforeInitView();
        initView1(context2);
    }

    private void initView() {
        this.mDialogParent = (CardView) getRootView(getContext()).findViewById(R.id.dialog_root);
        setCanceledOnTouchOutside(false);
        // Calls the superclass version so the card itself becomes the content; the override below
        // would add into the card instead.
        super.setContentView(this.mDialogParent);
    }

    private void initView1(Context context) {
        this.mDialogParent = (CardView) getRootView(context).findViewById(R.id.dialog_root);
        setCanceledOnTouchOutside(false);
        super.setContentView(this.mDialogParent);
    }

    private View getRootView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_view_dialog_common_base, null);
    }

    protected void beforeInitView() {
    }

    /**
     * Width is the shorter screen side times the scale: both 1080x1920 and 1920x1080 give 1080 *
     * 0.9 = 972 pixels. -2 is WRAP_CONTENT.
     */
    protected void configDialogSize() {
        int wh = (int) (((float) getDeviceWidthPixelsAbs(getContext())) * getWindowWidthScale());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = wh;
            attrs.height = -2;
            window.setAttributes(attrs);
        }
    }

    /**
     * Taking the smaller dimension gives the same width in portrait and landscape.
     */
    public int getDeviceWidthPixelsAbs(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int real_width = metrics.widthPixels;
        int real_height = metrics.heightPixels;
        if (real_width < real_height) {
            return real_width;
        }
        return real_height;
    }

    @Override
    public void setContentView(View view) {
        // Views are added to the card, not swapped in, so repeated calls stack them; null is
        // ignored.
        if (view != null) {
            this.mDialogParent.addView(view);
        }
    }

    protected float getWindowWidthScale() {
        return 0.9f;
    }

    @Override
    public void show() {
        // Sizing first puts the layout attributes in place before the base show displays the
        // window.
        configDialogSize();
        super.show();
    }
}
