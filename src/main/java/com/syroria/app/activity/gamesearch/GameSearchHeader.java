/*
 * Shows the result count above the search results, or an empty-result layout in its place.
 * refreshView switches between them. A count of 3 hides the empty layout and shows the header text
 * built with 3. A count of 0 shows the empty layout and hides the text.
 */
package com.syroria.app.activity.gamesearch;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;

public class GameSearchHeader extends BaseHolder<Integer, IGameSearchPresenter> {

    public GameSearchHeader(Context context, IGameSearchPresenter presenter) {
        super(context, presenter);
    }

    @BindView(R.id.no_search_rl)
    RelativeLayout noSearchRl;
    @BindView(R.id.holder_game_search_header_tv)
    TextView holderGameSearchHeaderTv;

    @Override
    public void refreshView(Integer num) {
        if(num!=0)
        {
            noSearchRl.setVisibility(View.GONE);
            holderGameSearchHeaderTv.setVisibility(View.VISIBLE);
            holderGameSearchHeaderTv.setText("找到"+num+"个结果");
        }else{
            noSearchRl.setVisibility(View.VISIBLE);
            holderGameSearchHeaderTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_game_search_header;
    }
}
