/*
 * Header for the played-games list, built from holder_played_fragment with the fragment's
 * presenter. The fragment adds its content view above the list's rows.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import android.content.Context;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;

public class PlayedFragmentHolder extends BaseHolder<Integer, IPlayedGamesFragmentPresenter> {

    public PlayedFragmentHolder(Context context, IPlayedGamesFragmentPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_played_fragment;
    }

    @Override
    public void refreshView(Integer count) {

    }


}
