/*
 * Header view for the hall-of-fame lists: it inflates holder_hof with the given context and
 * presenter and takes no data, so refreshView does nothing.
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import android.content.Context;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;

public class HallOfFameHolder extends BaseHolder<Object, IHallOfFamePresenter> {

    public HallOfFameHolder(Context context, IHallOfFamePresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_hof;
    }

    @Override
    public void refreshView(Object o) {
    }
}
