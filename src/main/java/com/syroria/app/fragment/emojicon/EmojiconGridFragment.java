/*
 * Shows one page of emojis as a grid and turns taps into bus events. newInstance stores the emoji
 * array, id and page position in the arguments. init builds the grid at once only for position 0.
 * Other pages wait for an "emoji_page" event carrying their position, so each grid is filled when
 * its page is first selected. A tap posts an input event, then a recent-list refresh, and the
 * delete button posts a delete event; each carries the stored id.
 */
package com.syroria.app.fragment.emojicon;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.syroria.app.R;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.presenter.IBasePresenter;
import com.zhuoqu.emoji.emoji.Emojicon;
import com.zhuoqu.emoji.emoji.People;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EmojiconGridFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String EMOJICONS_KEY = "emojicons_cd";
    private Emojicon[] mEmojicons;
    @BindView(R.id.emojicon_grid_gridview)
    GridView emojiconGridGridview;
    @BindView(R.id.emojicon_grid_delete)
    ImageView emojiconGridDelete;
    Unbinder unbinder;
    private EmojiconGridAdapter adapter;

    /**
     * Set by the first initView call, so a page selected again keeps its existing adapter and
     * listeners.
     */
    private boolean init = false;

    private int id;

    /**
     * This grid's index in the parent pager, compared against the value of "emoji_page" events.
     */
    private int position;


    public static EmojiconGridFragment newInstance(Emojicon[] emojicons, int id, int position) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        args.putParcelableArray(EMOJICONS_KEY, emojicons);
        args.putInt("id", id);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        if (baseEvent.getEvent().equals("emoji_page")) {
            int pi = baseEvent.getIntValue();
            // Only the grid whose index matches the selected page builds itself; for example,
            // selecting page 2 fills only the fragment created with position 2.
            if (position == pi) {
                initView();
            }
        }
    }

    @Override
    protected void init() {

        // id stays 0 until initView reads it from the arguments, so pages other than 0 hold 0
        // until they are selected.
        id = 0;
        Bundle args = getArguments();
        position = args.getInt("position", 0);
        if (position == 0) {
            initView();
        }


    }

    private void initView() {
        if (init) {
            return;
        }
        init = true;
        Bundle args = getArguments();
        // With no arguments the grid falls back to the whole People set and id 0.
        if (args == null) {
            mEmojicons = People.DATA;
            id = 0;

        } else {
            // The bundle returns a Parcelable[], so each element is cast back to Emojicon and
            // stored in a new typed array.
            Parcelable[] data = args.getParcelableArray(EMOJICONS_KEY);
            mEmojicons = new Emojicon[data.length];
            for (int i = 0; i < data.length; i++) {
                mEmojicons[i] = (Emojicon) data[i];
            }
            id = args.getInt("id");
        }
        List<Emojicon> emojicons = new ArrayList<>();
        for (int i = 0; i < mEmojicons.length; i++) {
            emojicons.add(mEmojicons[i]);
        }

        adapter = new EmojiconGridAdapter(getActivity(), emojicons);
        emojiconGridGridview.setAdapter(adapter);
        // The listener reads the id field at click time, so it sends the id set above.
        emojiconGridDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EmojiEvent(EmojiEvent.DELETE_CMD, id));
            }
        });
        emojiconGridGridview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Emojicon emojicon = adapter.getItem(i);
        // Both events carry the tapped emoji and id; INPUT_CMD is posted before
        // REFRESH_RECENT_CMD.
        EventBus.getDefault().post(new EmojiEvent(EmojiEvent.INPUT_CMD, emojicon, id));
        EventBus.getDefault().post(new EmojiEvent(EmojiEvent.REFRESH_RECENT_CMD, emojicon, id));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emojicon_grid;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

}
