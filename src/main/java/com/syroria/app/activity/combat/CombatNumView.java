/*
 * TextView that applies the din.ttf font from the app assets in every constructor, so the font is
 * set however the view is created.
 */
package com.syroria.app.activity.combat;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.io.File;

public class CombatNumView extends AppCompatTextView {
    public CombatNumView(Context context) {
        super(context);
        init(context);
    }

    public CombatNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CombatNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        // Path relative to the assets root; on Android, File.separator is "/", giving
        // "fonts/din.ttf".
        String dinFileName = "fonts" + File.separator + "din.ttf";
        // Loads a new Typeface for each instance. If the asset is missing, createFromAsset throws
        // and the view cannot be constructed.
        Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), dinFileName);
        setTypeface(mTypeface);
    }
}
