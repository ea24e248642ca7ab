package com.syroria.app.im.widget.FastReplyView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * The quick replies in one horizontal row; a tap reports the reply through the item listener.
 */
public class FastReplyAdapter extends BaseRecyclerAdapter<String, FastReplyAdapter.Holder> {

    public FastReplyAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindView(Holder holder, String s, int position) {
        holder.contentTv.setText(s);
    }

    @Override
    protected int getLayout() {
        return R.layout.recycler_item_fast_reply;
    }

    @Override
    protected Holder getHolder(View v) {
        return new Holder(v);
    }

    public static class Holder extends BaseRecyclerViewHolder {
        TextView contentTv;

        public Holder(View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.fast_reply_item_tv);
        }
    }
}
