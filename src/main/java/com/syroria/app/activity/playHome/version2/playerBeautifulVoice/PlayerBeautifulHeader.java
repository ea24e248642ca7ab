/*
 * Holds the list's header row: its totalNumTextView is bound from dynamic_total_num_text and
 * receives the adapter's total-count caption.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerViewHolder;

public class PlayerBeautifulHeader extends BaseRecyclerViewHolder {
    @BindView(R.id.dynamic_total_num_text)
    public TextView totalNumTextView;
    public PlayerBeautifulHeader(View itemView) {
        super(itemView);
    }
}
