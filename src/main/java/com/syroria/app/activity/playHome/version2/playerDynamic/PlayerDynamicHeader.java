/*
 * Holds the header row of the dynamic list and exposes the TextView bound from
 * R.id.dynamic_total_num_text.
 */
package com.syroria.app.activity.playHome.version2.playerDynamic;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerViewHolder;

public class PlayerDynamicHeader extends BaseRecyclerViewHolder {
    @BindView(R.id.dynamic_total_num_text)
    public TextView totalNumTextView;
    public PlayerDynamicHeader(View itemView) {
        super(itemView);
    }
}
