/*
 * Header row for the shared history list, holding one text view that shows the player's nickname.
 * refreshView ignores its argument, so the text is set only through setNick after construction.
 */
package com.syroria.app.activity.combat.history;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.presenter.IBasePresenter;

public class CombatHistoryShareHead extends BaseHolder {
    @BindView(R.id.combat_history_share_head_tv)
    TextView tv;

    public CombatHistoryShareHead(Context context, IBasePresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(Object object) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_combat_history_share_head;
    }

    /**
     * Writes the nickname as given; a null or empty nick produces an empty header text.
     */
    public void setNick(String nick) {
        tv.setText(nick);
    }
}
