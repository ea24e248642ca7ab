package com.syroria.app.fragment.emoji;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.fragment.emojicon.EmojiconGridAdapter;
import com.zhuoqu.emoji.emoji.Emojicon;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an emoji category: a grid of emojis and a delete key. A tapped emoji is posted as
 * an INPUT_CMD EmojiEvent, the delete key as a DELETE_CMD one, both with the id of the input the
 * keyboard belongs to.
 */
public class EmojiGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    private final static String EMOJICONS_KEY = "emojicons";

    private EmojiconGridAdapter adapter;

    private int id;

    protected static EmojiGridFragment newInstance(Emojicon[] emojicons, int id) {
        EmojiGridFragment fragment = new EmojiGridFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArray(EMOJICONS_KEY, emojicons);
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emojicon_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<Emojicon> emojicons = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            Parcelable[] parcels = bundle.getParcelableArray(EMOJICONS_KEY);
            if (parcels != null) {
                for (Parcelable parcel : parcels) {
                    emojicons.add((Emojicon) parcel);
                }
            }
            id = bundle.getInt("id");
        }
        GridView gridView = (GridView) view.findViewById(R.id.emojicon_grid_gridview);
        ImageView delete = (ImageView) view.findViewById(R.id.emojicon_grid_delete);
        adapter = new EmojiconGridAdapter(getActivity(), emojicons);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EmojiEvent(EmojiEvent.DELETE_CMD, id));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        EventBus.getDefault().post(new EmojiEvent(EmojiEvent.INPUT_CMD, adapter.getItem(position), id));
    }
}
