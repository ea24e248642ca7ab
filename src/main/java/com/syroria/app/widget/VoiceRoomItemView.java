/*
 * Fills one voice room card from a VoiceRoomBean: it sizes the content area as a square, loads the
 * avatar as a circle, shows the type, name and member count, starts the voice GIF and picks a
 * background from COLOR. VoiceRoomItemView_ViewBinding injects the annotated fields. A null bean
 * hides the card.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomBean;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class VoiceRoomItemView extends BaseCustomViewGroup<VoiceRoomBean> {

    /**
     * Indexed by the bean's color type, so that value must be 0 to 5.
     */
    public static final int[] COLOR = {R.drawable.voice_room_list_01, R.drawable.voice_room_list_02, R.drawable.voice_room_list_03, R.drawable.voice_room_list_04, R.drawable.voice_room_list_05, R.drawable.voice_room_list_06};


    @BindView(R.id.voice_room_item_layout)
    View itemLayout;

    @BindView(R.id.voice_room_item_head_img)
    ImageView headImg;

    @BindView(R.id.voice_room_item_person_txt)
    TextView personTxt;

    @BindView(R.id.voice_room_item_room_txt)
    TextView roomTxt;

    @BindView(R.id.voice_room_type_tv)
    TextView voiceRoomTypeTv;

    @BindView(R.id.voice_room_avatar_rl)
    RelativeLayout voiceRoomAvatarRl;

    @BindView(R.id.voice_room_gif_view)
    GifImageView voiceRoomGifView;

    @BindView(R.id.voice_room_content_rl)
    RelativeLayout voiceRoomContentRl;

    public VoiceRoomItemView(Context context) {
        super(context);
    }

    public VoiceRoomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(VoiceRoomBean data) {
        // A later non-null bind makes the card visible again below.
        if (data == null) {
            setVisibility(GONE);
            return;
        }

        // Both sides of the square are half of the screen width minus 45dp. Example: 1080 px wide
        // at density 3 gives (1080 - 135) / 2 = 472 px.
        int width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(45);
        width = width / 2;
        voiceRoomContentRl.getLayoutParams().width = width;
        voiceRoomContentRl.getLayoutParams().height = width;
        setVisibility(VISIBLE);
        ImageHelper.getInstance().loadCirImage(data.getHead_pic(), headImg);
        String tribeTypeName = data.getTribe_type_name();
        voiceRoomTypeTv.setText(tribeTypeName);
        String name = data.getName();
        // Name must not be null; names over 9 characters keep the first 9 plus "...", so a
        // 12-character name is shown as 12 characters in total.
        if (name.length() > 9) {
            name = name.substring(0, 9) + "...";
        }
        roomTxt.setText(name);
        personTxt.setText(data.getTribe_member_count() + "");

        // Rebinding restarts the GIF already on the view instead of decoding it again; the first
        // bind decodes the resource, and if that fails it only prints the stack trace and leaves
        // no GIF.
        if(voiceRoomGifView.getDrawable()!=null){
            GifDrawable gifDrawable= (GifDrawable)voiceRoomGifView.getDrawable();
            gifDrawable.start();
        } else {
            try {
                GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.drawable.voice_room_voice);
                voiceRoomGifView.setImageDrawable(gifDrawable);
                gifDrawable.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // mContext comes from the base class.
        voiceRoomContentRl.setBackgroundDrawable(mContext.getResources().getDrawable(COLOR[data.getColor_type()]));
    }

    @Override
    protected void init() {


    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_room_item;
    }
}
