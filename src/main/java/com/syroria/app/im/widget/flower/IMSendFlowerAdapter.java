package com.syroria.app.im.widget.flower;

import android.content.Context;

import com.syroria.app.adapter.SendFlowerAdapter;

import java.util.List;

/**
 * Grid of flower counts in the chat's flower panel: the send-flower grid (one coin a flower, so the
 * reported count is the cost).
 */
public class IMSendFlowerAdapter extends SendFlowerAdapter {

    public IMSendFlowerAdapter(Context context, OnItemClickListener listener, List<String> flowerList) {
        super(context, listener, flowerList);
    }
}
