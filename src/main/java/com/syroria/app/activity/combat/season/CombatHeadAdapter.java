/*
 * Fills each cell of a player-avatar list from a CombatHeadInfoBean: a circular avatar, a sex
 * badge, and a tap that opens that player's page. BaseQuickAdapter inflates list_item_combat_head
 * for each item and calls convert with that row's bean.
 */
package com.syroria.app.activity.combat.season;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatHeadInfoBean;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

public class CombatHeadAdapter extends BaseQuickAdapter<CombatHeadInfoBean, BaseViewHolder> {

    public CombatHeadAdapter(@Nullable List<CombatHeadInfoBean> data) {
        super(R.layout.list_item_combat_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CombatHeadInfoBean item) {
        if(item ==null){
            return;
        }

        ImageView headImg = (ImageView)helper.getView(R.id.combat_head_img);

        ImageHelper.getInstance().loadCirImage(item.getAvatar(),headImg);

        ImageView sexImg= (ImageView)helper.getView(R.id.combat_head_sex_img);
        View sexLayout = helper.getView(R.id.combat_head_sex_layout);;
        // Sex code "1" shows the boy icon and "2" the girl icon. Any other value, null included,
        // hides the whole badge layout, because the constant sits on the left of equals. Every
        // branch sets visibility, so a reused cell never keeps an old badge.
        if("1".equals(item.getSex())){
            sexLayout.setVisibility(View.VISIBLE);
            sexImg.setImageResource(R.mipmap.icon_voice_sex_boy);
        }else if("2".equals(item.getSex())){
            sexLayout.setVisibility(View.VISIBLE);
            sexImg.setImageResource(R.mipmap.icon_voice_sex_girl);
        }else{
            sexLayout.setVisibility(View.GONE);
        }




        helper.setOnClickListener(R.id.combat_head_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(item ==null){
                    return;
                }
                // A null or empty uid leaves the tap without effect rather than opening a page
                // with no player.
                if(TextUtils.isEmpty(item.getUid())){
                    return;
                }
                PlayerActivity.start(mContext,item.getUid());

            }
        });
    }
}
