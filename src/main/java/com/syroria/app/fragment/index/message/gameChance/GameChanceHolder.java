/*
 * A header shown above the list that stays visible until it is tapped once. refreshView reads a
 * stored flag under CHANCE_GUIDE, defaulting to SHOW. The click handler writes HIDE and hides the
 * header, so later visits start hidden too.
 */
package com.syroria.app.fragment.index.message.gameChance;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.SPUtil;

/**
 * 游戏中偶遇列表头部的holder
 */

public class GameChanceHolder extends BaseHolder<Object, IGameChancePresenter> {

    public static final String CHANCE_GUIDE = "change_guide";
    public static final String SHOW = "0";
    public static final String HIDE = "1";

    public GameChanceHolder(Context context, IGameChancePresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_game_chance;
    }

    @Override
    public void refreshView(Object data) {
        String guide = SPUtil.getString(CHANCE_GUIDE, SHOW);

        // Any stored value other than SHOW hides the header.
        if (guide.equals(SHOW)){
            holderAll.setVisibility(View.VISIBLE);
        } else {
            holderAll.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.holder_game_chance_ll)
    public void onViewClicked() {
        // The flag is written before hiding, so the choice persists even if the screen is closed
        // straight away.
        SPUtil.setString(CHANCE_GUIDE, HIDE);
        holderAll.setVisibility(View.GONE);
    }

    @BindView(R.id.holder_game_chance_ll)
    LinearLayout holderGameChanceLl;
    @BindView(R.id.holder_all)
    LinearLayout holderAll;
}
