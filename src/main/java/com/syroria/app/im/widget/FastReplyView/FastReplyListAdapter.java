package com.syroria.app.im.widget.FastReplyView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;

import java.util.List;

/**
 * The quick replies as the expanded full list; a tap reports the reply through the item listener.
 */
public class FastReplyListAdapter extends BaseSimpleListAdapter<String, FastReplyListAdapter.Holder> {

    public FastReplyListAdapter(Context context, List<String> infos) {
        super(context, infos);
    }

    @Override
    public Holder getHolder(View resultView) {
        return new Holder(resultView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_fast_reply;
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, String info) {
        holder.contentTv.setText(info);
    }

    public static class Holder extends BaseViewHolder {
        TextView contentTv;

        public Holder(View view) {
            super(view);
            contentTv = (TextView) view.findViewById(R.id.fast_reply_list_item_tv);
        }
    }
}
