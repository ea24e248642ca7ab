// Stand-in for cn.m4399.common.view.widget.NetworkErrorView of the maker's private "operate" account SDK, which
// no public repository serves: the login screens' error page. It says what went wrong (a(): no network,
// b(): the proxy can't be reached, c(): the connection timed out) over a button that opens the network
// settings (setCheckBtnListener); a click elsewhere on the view is the retry.
package cn.m4399.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NetworkErrorView extends LinearLayout {
    private final TextView messageView;
    private final Button checkButton;

    public NetworkErrorView(Context context) {
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
        checkButton = new Button(context);
        checkButton.setText("Check network settings");
        addView(checkButton);
    }

    public void setCheckBtnListener(OnClickListener listener) {
        checkButton.setOnClickListener(listener);
    }

    /** No network. */
    public void a() {
        messageView.setText("No network connection. Tap to retry.");
    }

    /** The proxy can't be reached. */
    public void b() {
        messageView.setText("The network proxy can't be reached.");
    }

    /** The connection timed out. */
    public void c() {
        messageView.setText("The connection timed out. Tap to retry.");
    }
}
