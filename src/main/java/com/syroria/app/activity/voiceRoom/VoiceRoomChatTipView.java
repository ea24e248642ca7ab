/*
 * Renders one chat line as "<from>送给<to>  <content>" in a TextView, styling both nicknames as
 * white links without underline.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.TouchableMovementMethod;

/**
 * 语音房-聊天提示
 */
public class VoiceRoomChatTipView extends BaseCustomViewGroup<VoiceRoomChatBean> {

    @BindView(R.id.voice_room_chat_tip_txt)
    TextView tipTxt;


    public VoiceRoomChatTipView(Context context) {
        super(context);
    }

    public VoiceRoomChatTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomChatTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(VoiceRoomChatBean data) {
        // Requires a non-null bean; a null one throws here. A null nickname still works and
        // becomes the text "null" through concatenation.
        String from = data.getNickname();
        String to = data.getTo_nickname();
        // Example: from "A", to "B" and content "x" give "A送给B  x", with two spaces before the
        // content.
        String tip = from + "送给" + to + "  " + data.getContent();
        Link fromLink = new Link(from)
                .setTextColor(Color.parseColor("#ffffff"))
                .setUnderlined(false);

        Link toLink = new Link(to)
                .setTextColor(Color.parseColor("#ffffff"))
                .setUnderlined(false);
        // With first-match-only set, each name is styled only where it first appears. For example,
        // if the content repeats "A", only the leading "A" turns into a link.
        CharSequence c = LinkBuilder.from(mContext, tip)
                .addLink(fromLink)
                .addLink(toLink)
                .setFindOnlyFirstMatchesForAnyLink(true)
                .build();
        // Set so that touches on the text reach the link spans.
        tipTxt.setMovementMethod(TouchableMovementMethod.getInstance());
        tipTxt.setText(c);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_room_chat_tip;
    }

}
