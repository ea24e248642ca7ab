/*
 * A "more" button that toggles a popup menu below itself, with invite and quit entries. init
 * builds the popup and makes a click on this view show or hide it. Choosing an entry dismisses the
 * popup and reports 1001 for invite or 2001 for quit to the OnMoreListener, if one is set.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syroria.app.R;
import com.syroria.app.utils.UiUtil;

public class VoiceRoomMoreView extends BaseCustomViewGroup {


    public void setListener(OnMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the code of the chosen menu entry.
     */
    public interface OnMoreListener{
        void onMoreListener(int id);
    }

    /**
     * If null, picking an entry only dismisses the popup.
     */
    OnMoreListener listener;

    private PopupWindow mPopupWindow;

    public VoiceRoomMoreView(Context context) {
        super(context);
    }

    public VoiceRoomMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void init() {
        // The popup is built before the click listener is set, so the listener always has a popup
        // to show.
        initPopupWindow();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchors the popup to the clicked view, shifted 120dp left and 2dp up.
                showAsDropDown(view, UiUtil.dp2Px(-120), UiUtil.dp2Px(-2));
            }
        });

    }

    private void initPopupWindow() {

        View popupWindowView = View.inflate(getContext(), R.layout.custom_view_voice_room_more_popup_window, null);

        mPopupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable lets a touch outside the popup or the back key
        // close it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // A touch that reaches the popup root dismisses it; returning false leaves the event
        // unconsumed.
        popupWindowView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindowView.findViewById(R.id.invite_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onMoreListener(1001);
                }
            }
        });
        popupWindowView.findViewById(R.id.quit_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (listener != null) {
                    listener.onMoreListener(2001);
                }
            }
        });
    }

    /**
     * While the popup is showing, a call dismisses it instead of reopening it.
     */
    public void showAsDropDown(View anchor, int xOff, int yOFF) {
        if (null != mPopupWindow) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                mPopupWindow.showAsDropDown(anchor, xOff, yOFF);
            }
        }
    }

    /**
     * Does nothing when the popup is already hidden.
     */
    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_room_more;
    }
}
