/*
 * Shows a small debug-mode dialog with a cancel button and an enable button, and forwards each
 * click to a Callback set by the caller. onCreate removes the title bar, inflates the layout,
 * wires the buttons, then sizes the window to 270 by 160 dp with a white background with rounded
 * corners. The dialog never dismisses itself in this code; the callback receives the dialog and
 * decides what to do.
 */
package cn.m4399.analy.control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.m4399.analy.R;

public class DebugModeSelectDialog extends Dialog implements View.OnClickListener {
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private StateListDrawable createSelectorBackground() {
        // 设置点击状态的background
        GradientDrawable pressed = new GradientDrawable();
        pressed.setShape(GradientDrawable.RECTANGLE);
        pressed.setColor(Color.parseColor("#dddddd"));

        // 设置默认状态的background
        GradientDrawable normal = new GradientDrawable();
        normal.setShape(GradientDrawable.RECTANGLE);
        normal.setColor(Color.WHITE);

        // 将两状态的选择器添加进去
        StateListDrawable selector = new StateListDrawable();
        // The pressed state is added before the empty state set because a StateListDrawable uses
        // the first entry that matches, and an empty set matches every state.
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[]{}, normal);

        return selector;
    }

    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 270 dp gives
        // 742.5 + 0.5 = 743 px.
        return (int) (dp * density + 0.5f);
    }

    private void initViews() {
        // Title.
        TextView title = (TextView) this.findViewById(R.id.b);
        // The texts read "debug mode", "cancel" and "enable".
        title.setText("调试模式");

        // Cancel.
        TextView cancel = (TextView) this.findViewById(R.id.a);
        cancel.setText("取消");
        cancel.setOnClickListener(this);

        // Ok.
        TextView ok = (TextView) this.findViewById(R.id.c);
        ok.setText("开启");
        ok.setOnClickListener(this);

        // Background
        if (Build.VERSION.SDK_INT >= 16) {
            cancel.setBackground(createSelectorBackground());
            ok.setBackground(createSelectorBackground());
        } else {
            //noinspection deprecation
            cancel.setBackgroundDrawable(createSelectorBackground());
            //noinspection deprecation
            ok.setBackgroundDrawable(createSelectorBackground());
        }
    }

    @Override
    public void onClick(View v) {
        // Without a callback, clicks do nothing, and the dialog stays open.
        if (callback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.a) {
            callback.onCancel(this);
        } else if (id == R.id.c) {
            callback.onEnable(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.a);

        initViews();

        // Dialog bg.
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The size is set after setContentView and converted from dp, so the dialog keeps the
            // same physical size across screen densities.
            params.width = dpToPx(this.getContext(), 270);
            params.height = dpToPx(this.getContext(), 160);
            window.setAttributes(params);

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.WHITE);
            gd.setCornerRadius(dpToPx(this.getContext(), 7));
            window.setBackgroundDrawable(gd);
        }
    }

    protected DebugModeSelectDialog(Context context) {
        super(context);
    }

    public interface Callback {
        void onEnable(Dialog dialog);
        void onCancel(Dialog dialog);
    }
}
