// Stand-in for cn.m4399.common.view.widget.NavigationBarView of the maker's private "operate" account SDK, which
// no public repository serves: the login screens' top bar, a back button and a title. A click on the back
// button goes to the listener set with setOnBackClickListener or a() (its obfuscated name).
package cn.m4399.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NavigationBarView extends LinearLayout {

    public interface OnBackClickListener {
        void onBackClick();
    }

    /** The obfuscated name of a back-click listener. */
    public interface b {
        void a();
    }

    private final TextView backView;
    private final TextView titleView;
    private OnBackClickListener backListener;
    private b backCallback;

    public NavigationBarView(Context context) {
        this(context, null);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText("<");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        backView.setPadding(24, 12, 24, 12);
        backView.setContentDescription("back");
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onBackClick();
                }
                if (backCallback != null) {
                    backCallback.a();
                }
            }
        });
        addView(backView);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.backListener = listener;
    }

    public void a(b callback) {
        this.backCallback = callback;
    }
}
