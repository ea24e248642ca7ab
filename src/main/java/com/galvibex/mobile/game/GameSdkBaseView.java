/*
 * RelativeLayout subclass whose only addition is a public a_2 field, set through
 * setmGameBallListioner; all three constructors pass straight through to RelativeLayout.
 */
package com.galvibex.mobile.game;

import a.a.a.a.a_2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GameSdkBaseView extends RelativeLayout {
    /**
     * Null until the setter is called; nothing in this class reads it.
     */
    public a_2 listioner;
    public GameSdkBaseView(Context context) {
        super(context);
    }

    public void setmGameBallListioner(a_2 listioner){
        this.listioner = listioner;
    }

    public GameSdkBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameSdkBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
