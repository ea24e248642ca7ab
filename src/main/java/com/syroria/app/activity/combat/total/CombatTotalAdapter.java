/*
 * Binds each combat-total record into a list row that shows its win percent, name, win count and
 * rounded picture, and makes the row's game layout clickable. A click runs a version check for the
 * record's flag. On success, the checked game info and version go to the frame launcher, which
 * checks them with a dialog shown on the adapter's context.
 */
package com.syroria.app.activity.combat.total;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatTotalInfoBean;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class CombatTotalAdapter extends BaseQuickAdapter<CombatTotalInfoBean, BaseViewHolder> {

    public CombatTotalAdapter(@Nullable List<CombatTotalInfoBean> data) {
        super(R.layout.list_item_combat_total, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CombatTotalInfoBean item) {
        // Concatenating with a string turns each number into text; a null name shows as the word
        // null instead of throwing.
        helper.setText(R.id.combat_total_percent_view, item.getWin_percent() + "%");
        helper.setText(R.id.combat_total_title_txt, item.getName() + "");
        helper.setText(R.id.combat_total_win_num_view, item.getWin_num() + "");

        ImageView imageView = helper.getView(R.id.combat_total_img);
        // Corner radius is 8dp, converted to pixels for the current screen.
        ImageHelper.getInstance().loadRounded(item.getPic(), imageView, UiUtil.dp2Px(8));

        helper.setOnClickListener(R.id.combat_total_game_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameVerCheckUtil.check(item.getFlag(), new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity gameEntity, String ver) {
                        // mContext must be an Activity here, or the cast throws
                        // ClassCastException. onFail is empty, so a failed check makes the click
                        // do nothing.
                        FrameLauncherHelper.getInstance().checkFrameWithDialog((Activity) mContext,gameEntity.getData(), ver);
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }
        });

    }

}
