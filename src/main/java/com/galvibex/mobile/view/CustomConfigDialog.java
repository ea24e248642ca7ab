/*
 * Dialog with a transparent style that, once customPadSettingDialog is called, shows an inflated
 * layout with three image buttons wired to caller-supplied click listeners. The constructor
 * enables cancelling on an outside touch and installs an e key listener. When l.a(context) is true
 * it calls l.a on the window, and calls it again whenever system UI visibility returns to 0. A
 * touch listener on the root view dismisses the dialog when a finger lifts below the bottom of the
 * config layout.
 */
package com.galvibex.mobile.view;

import a.a.a.c.e;
import a.a.a.c.l;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.galvibex.mobile.R;

public class CustomConfigDialog extends Dialog {

    private Activity mContext;
    private View mView;
    private Window window;



    public CustomConfigDialog( Activity context) {
        super(context, R.style.WeLink_CloudGame_Transparent);
        mContext = context;
        setCanceledOnTouchOutside(true);
        window = getWindow();
        setOnKeyListener(new e());

        if (l.a(mContext)) {
            l.a(getWindow());
            getWindow().getDecorView()
                    .setOnSystemUiVisibilityChangeListener(
                            new View.OnSystemUiVisibilityChangeListener() {
                                @Override
                                public void onSystemUiVisibilityChange(int i) {
                                    if (i == 0) {

                                        l.a(CustomConfigDialog.this.getWindow());
                                    }
                                }
                            });
        }



    }


    /**
     * This method is what sets the content view, so call it before show(); calling it again
     * inflates a fresh layout and replaces mView.
     */
    public void customPadSettingDialog(View.OnClickListener defaultbuttonListener,View.OnClickListener    cancelButtonListener
    ,View.OnClickListener    saveButtonListener){

        mView = LayoutInflater.from(mContext).inflate(R.layout.welink_cloudgame_view_custompad_btn, null);
        ImageView defaultBtn = mView.findViewById(R.id.welink_cloudgame_custompad_default_btn);
        ImageView cancelBtn = mView.findViewById(R.id.welink_cloudgame_custompad_cancel_btn);
        ImageView saveBtn = mView.findViewById(R.id.welink_cloudgame_custompad_save_btn);

        defaultBtn.setOnClickListener(defaultbuttonListener);
        cancelBtn.setOnClickListener(cancelButtonListener);
        saveBtn.setOnClickListener(saveButtonListener);
        setContentView(mView);

        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom is read at each touch and compared with event.getY(); for example, a
                // config layout ending at 600 dismisses on an up event at 650 but not at 600.
                int viewH = mView.findViewById(R.id.welink_cloudgame_custompad_config_layout)
                        .getBottom();
                int userViewY = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (userViewY > viewH) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch, including the down event, which keeps the
                // later ACTION_UP coming to this listener.
                return true;
            }
        });

    }


}
