/*
 * Header holder for the ranking list. It shows a single line with today's date and an updated
 * label.
 */
package com.syroria.app.activity.playrank;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.DateUtil;

public class PlayRankHolder extends BaseHolder<Object, IPlayRankPresenter> {

    @BindView(R.id.play_rank_tv)
    TextView playRankTv;

    public PlayRankHolder(Context context, IPlayRankPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_play_rank;
    }

    /**
     * The argument is unused. The text always comes from today's date, whatever data was loaded.
     */
    @Override
    public void refreshView(Object map) {
        playRankTv.setText(DateUtil.getToday() + "已更新");
    }
}
