/*
 * Shows a panel of up to three topic tips, with a change button and a close button.
 * setData(entity, ShowType) applies a light or a dark theme and then fills the tip rows from the
 * entity's list. The view fields are filled by BreakTopicView_ViewBinding. Clicks on the two
 * buttons are passed to a BreakTopicListener only if one has been set.
 */
package com.syroria.app.activity.mate.text;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.List;

public class BreakTopicView extends BaseCustomViewGroup<BreakTopicEntity> {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.break_topic_change_iv)
    ImageView breakTopicChangeIv;
    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.tips2)
    TextView tips2;
    @BindView(R.id.tips3)
    TextView tips3;
    @BindView(R.id.break_topic_close_iv)
    ImageView breakTopicCloseIv;
    @BindView(R.id.break_topic_bg_rl)
    RelativeLayout breakTopicBgRl;
    private BreakTopicListener listener;

    public BreakTopicView(Context context) {
        super(context);
    }

    public BreakTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreakTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

    /**
     * Does nothing. Content is only applied by the overload that also takes a ShowType.
     */
    @Override
    public void setData(BreakTopicEntity breakTopicEntity) {

    }

    public void setData(BreakTopicEntity breakTopicEntity, ShowType showType) {
        // TEXT gets the white rounded background with dark text and the text-mode change icon. Any
        // other type, such as VOICE, gets the voice background with light text.
        if (showType == ShowType.TEXT) {
            breakTopicBgRl.setBackground(getResources().getDrawable(R.drawable.cir_10_radio_ffffff_solid));
            setTextColor(tv1, Color.parseColor("#34353a"));
            setTextColor(tips1, Color.parseColor("#34353a"));
            setTextColor(tips2, Color.parseColor("#34353a"));
            setTextColor(tips3, Color.parseColor("#34353a"));
            breakTopicChangeIv.setImageResource(R.mipmap.icon_text_break_topic_change);
        } else {
            breakTopicBgRl.setBackground(getResources().getDrawable(R.drawable.voice_break_topic_bg));
            setTextColor(tv1, Color.parseColor("#cdcad5"));
            setTextColor(tips1, Color.parseColor("#cdcad5"));
            setTextColor(tips2, Color.parseColor("#cdcad5"));
            setTextColor(tips3, Color.parseColor("#cdcad5"));
            breakTopicChangeIv.setImageResource(R.mipmap.icon_voice_break_topic_change);
        }
        List<String> list;
        // All three rows are made visible first because an earlier call may have hidden some of
        // them. The size branches below then hide only what this list does not fill.
        tips1.setVisibility(VISIBLE);
        tips2.setVisibility(VISIBLE);
        tips3.setVisibility(VISIBLE);
        // Assumes getData() and its list are non-null. A null at either step throws here, after
        // the theme has already been applied.
        list = breakTopicEntity.getData().getList();
        int size = list.size();
        // Row filling by list size: with 1 item only tips1 shows, and with 2 items tips1 and tips2
        // show. With 0 items every row is hidden. Hidden rows keep whatever text they had before.
        if (size == 1) {
            tips1.setText(list.get(0));
            tips2.setVisibility(GONE);
            tips3.setVisibility(GONE);
        } else if (size == 2) {
            tips1.setText(list.get(0));
            tips2.setText(list.get(1));
            tips3.setVisibility(GONE);
        } else if (size == 3) {
            tips1.setText(list.get(0));
            tips2.setText(list.get(1));
            tips3.setText(list.get(2));
        } else if (size == 0) {
            tips1.setVisibility(GONE);
            tips2.setVisibility(GONE);
            tips3.setVisibility(GONE);
        } else {
            tips1.setText(list.get(0));
            tips2.setText(list.get(1));
            tips3.setText(list.get(2));
        }
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_break_topic;
    }

    @OnClick(R.id.break_topic_change_iv)
    public void onBreakTopicChangeIvClicked() {
        // Clicks that arrive before setBreakTopicListener is called are ignored.
        if (listener != null) {
            listener.onBreakTopicChangeClicked();
        }
    }

    @OnClick(R.id.break_topic_close_iv)
    public void onBreakTopicCloseIvClicked() {
        if (listener != null) {
            listener.onBreakTopicCloseClicked();
        }
    }

    public void setBreakTopicListener(BreakTopicListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the change button and the close button. They are invoked from the click
     * handlers above.
     */
    public interface BreakTopicListener {
        void onBreakTopicChangeClicked();

        void onBreakTopicCloseClicked();
    }

    /**
     * Chooses the colour scheme used by setData: TEXT for the light theme, and every other value
     * for the dark theme.
     */
    public enum ShowType {
        TEXT, VOICE
    }

}
