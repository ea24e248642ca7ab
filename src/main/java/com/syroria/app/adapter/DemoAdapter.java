/*
 * Minimal subclass of BaseLoadMoreRecyclerViewAdapter over plain Object items with an empty
 * Holder; it passes context and data to the superclass and binds nothing.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public class DemoAdapter extends BaseLoadMoreRecyclerViewAdapter<DemoAdapter.Holder,Object>{


    public DemoAdapter(Context context, List<Object> dataList) {
        super(context, dataList);

    }

    @Override
    protected Holder getViewHolder() {
        return null;
    }

    @Override
    protected void BindView(Holder holder, int position, Object o) {

    }

    /**
     * Holder only forwards itemView to BaseRecyclerViewHolder.
     */
    public class Holder extends BaseRecyclerViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
