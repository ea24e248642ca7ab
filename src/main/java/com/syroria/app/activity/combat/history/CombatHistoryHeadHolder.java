/*
 * Header for the history list that inflates holder_combat_history_head; refreshView ignores its
 * argument, so the header content never changes with data.
 */
package com.syroria.app.activity.combat.history;

import android.content.Context;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.presenter.IBasePresenter;

public class CombatHistoryHeadHolder extends BaseHolder {

    public CombatHistoryHeadHolder(Context self, IBasePresenter presenter) {
        super(self, presenter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.holder_combat_history_head;
    }

    @Override
    public void refreshView(Object data) {

    }



}
