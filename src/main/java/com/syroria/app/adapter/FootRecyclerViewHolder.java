/*
 * Holds the footer row of a RecyclerView list: a progress bar, a hint text and a no-network text,
 * which FootRecyclerViewHolder_ViewBinding fills by id from the row's view.
 */
package com.syroria.app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;

/**
 * 底部刷新
 */

public class FootRecyclerViewHolder extends BaseRecyclerViewHolder {
    @BindView(R.id.xlistview_footer_progressbar)
    public ProgressBar progressBar;
    @BindView(R.id.xlistview_footer_hint_textview)
    public TextView textView;
    @BindView(R.id.xlistview_footer_no_network_textview)
    public TextView noNetworkView;


    public FootRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
