/*
 * List adapter built from a context and an optional list, passed straight to the base list
 * adapter, with a nested entity class that holds a type string.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.adapter.BaseListAdapter;

import java.util.List;

public class AllGamesAdapter extends BaseListAdapter {
    public AllGamesAdapter(Context context) {
        super(context);
    }

    public AllGamesAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    public class AllGameEntity {
        String type;

    }

}
