package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;

import java.util.List;

/**
 * The voice room's chat lines. Each row is one text: a chat shows "nickname：content", a member
 * entry "nickname 进入房间", a flower "nickname送给to_nickname  content"; system, notice and notify
 * lines show their content alone. Names are coloured so they stand apart from the text.
 */
public class VoiceRoomChatListAdapter extends BaseListAdapter<VoiceRoomChatBean> {

    private static final int NAME_COLOR = Color.parseColor("#ffd200");

    public VoiceRoomChatListAdapter(Context context, List<VoiceRoomChatBean> list) {
        super(context, list);
    }

    class ViewHolder {
        TextView contentTxt;

        ViewHolder(View view) {
            contentTxt = (TextView) view.findViewById(R.id.voice_room_chat_content_txt);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (null == convertView) {
            view = mInflater.inflate(R.layout.list_item_voice_room_chat, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        VoiceRoomChatBean bean = getItem(position);
        holder.contentTxt.setText(getChatText(bean));
        return view;
    }

    private CharSequence getChatText(VoiceRoomChatBean bean) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = setStrNoNull(bean.getContent());
        switch (VoiceRoomChatTypeEnum.getEnum(bean.getType())) {
            case CHAT:
                appendName(builder, bean.getNickname());
                builder.append("：").append(content);
                break;
            case NOFIY:
                appendName(builder, bean.getNickname());
                builder.append(" 进入房间");
                break;
            case FLOWER:
                appendName(builder, bean.getNickname());
                builder.append("送给");
                appendName(builder, bean.getTo_nickname());
                builder.append("  ").append(content);
                break;
            default:
                builder.append(content);
                break;
        }
        return builder;
    }

    private void appendName(SpannableStringBuilder builder, String name) {
        int start = builder.length();
        builder.append(setStrNoNull(name));
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
