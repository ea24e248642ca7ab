/*
 * A card that holds a single full-size ImageView, which starts out showing a default game picture,
 * with no shadow. On every layout its corner radius is reset to one fifth of its width. Callers
 * load the real icon through getImageView.
 */
package com.syroria.lib_widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GameIconCardView extends CardView {
    private ImageView imageView;

    public GameIconCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameIconCardView(Context context) {
        super(context);
        initView();
    }

    public GameIconCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.widget_game_default_pic);
        // -1 is MATCH_PARENT in both directions, so the image fills the card; FIT_XY stretches it
        // to that size without keeping its aspect ratio.
        addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        setCardElevation(0);
        setMaxCardElevation(0);
        // With zero elevation and no overlap prevention, the card adds no inner padding, so the
        // image reaches the rounded corners and is clipped by them.
        setPreventCornerOverlap(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For example, a 100px-wide card gets a 20px radius; because it is recomputed on each
        // layout, the corners follow size changes.
        float radius=(right-left)/5.0f;
        setRadius(radius);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
