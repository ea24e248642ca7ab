/*
 * Header for the voice room list with a search area and a create button. It binds no data and
 * exposes both views through getters so the owner can attach its own listeners.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.syroria.app.R;

/**
 * Extends the raw base type, which is why setData takes Object.
 */
public class VoiceRoomListHeadView extends BaseCustomViewGroup {

    @BindView(R.id.voice_room_list_head_search_layout)
    View searchLayout;

    @BindView(R.id.voice_room_list_head_create_img)
    ImageView createImg;


    public VoiceRoomListHeadView(Context context) {
        super(context);
    }

    public VoiceRoomListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomListHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_room_list_head;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(Object data) {

    }

    public View getSearchLayout() {
        return searchLayout;
    }

    public ImageView getCreateImg() {
        return createImg;
    }
}
