package com.syroria.app.fragment.index.index;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomEntity;
import com.syroria.app.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room list on the index screen: one IndexVoiceRoomListAdapter row per room of the
 * VoiceRoomEntity given to setData. The view hides itself while it has no rooms; a click on a row
 * hands the room's tribe id to the VoiceRoomClickListener.
 */
public class IndexVoiceRoomView extends LinearLayout {

    private RecyclerView recyclerView;

    private VoiceRoomClickListener voiceRoomClickListener;

    public IndexVoiceRoomView(Context context) {
        this(context, null);
    }

    public IndexVoiceRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexVoiceRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the rooms of entity; a null entity or an empty list hides the view.
     */
    public void setData(VoiceRoomEntity entity) {
        List<VoiceRoomBean> list = new ArrayList<>();
        if (entity != null && entity.getData() != null && entity.getData().getList() != null) {
            list.addAll(entity.getData().getList());
        }
        if (list.isEmpty()) {
            setVisibility(View.GONE);
            recyclerView.setAdapter(null);
            return;
        }
        setVisibility(View.VISIBLE);
        IndexVoiceRoomListAdapter adapter = new IndexVoiceRoomListAdapter(getContext(), list);
        adapter.setItemClickedListener(new BaseRecyclerAdapter.ItemClickedListener<VoiceRoomBean>() {
            @Override
            public void onItemClicked(VoiceRoomBean bean, View view, int position) {
                if (voiceRoomClickListener != null) {
                    voiceRoomClickListener.onItemClick(bean.getTribe_id());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setVoiceRoomClickListener(VoiceRoomClickListener listener) {
        this.voiceRoomClickListener = listener;
    }

    public interface VoiceRoomClickListener {
        void onItemClick(String tribe_id);
    }
}
