/*
 * Shows a list of rows, each made from a list of up to two player head entries. It fills two
 * avatar slots with sex badges and shows a "vs" image after every row but the last. The base
 * adapter calls bindView once per row with that row's entries. bindView hands each entry that
 * exists to showItem and hides the slots that have no entry. showItem loads the avatar, picks the
 * badge from the sex code, and sets a click that opens that player's page. getLayout and getHolder
 * supply the row layout and its Holder.
 */
package com.syroria.app.activity.combat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class Combat2VS2Adapter extends BaseRecyclerAdapter<List<CombatHeadInfoBean>, Combat2VS2Adapter.Holder> {




    public Combat2VS2Adapter(Context context, List<List<CombatHeadInfoBean>> list) {
        super(context, list);
    }

    @Override
    protected void bindView(Holder holder, List<CombatHeadInfoBean> combatHeadInfoBeanList, final int position) {

        // Only indexes 0 and 1 are read, and any further entries are ignored. An empty list hides
        // both slots. For example, a list of size 1 fills slot 1 and hides slot 2.
        if (combatHeadInfoBeanList.size() > 0) {
            CombatHeadInfoBean combatHeadInfoBean = combatHeadInfoBeanList.get(0);
            showItem(holder.left1SexRl, holder.left1SexIv, holder.left1AvatarIv, combatHeadInfoBean);
        }else{
            // INVISIBLE rather than GONE keeps the slot's space, so the row's layout does not
            // shift.
            holder.left1SexRl.setVisibility(View.INVISIBLE);
            holder.left1AvatarIv.setVisibility(View.INVISIBLE);
        }

        if (combatHeadInfoBeanList.size() > 1) {
            CombatHeadInfoBean combatHeadInfoBean2= combatHeadInfoBeanList.get(1);
            showItem(holder.left2SexRl, holder.left2SexIv, holder.left2AvatarIv, combatHeadInfoBean2);
        }else{
            holder.left2SexRl.setVisibility(View.INVISIBLE);
            holder.left2AvatarIv.setVisibility(View.INVISIBLE);
        }

        // `list` is the base adapter's full list of rows, not this row's entries.
        LogUtil.i("Combat2VS2Adapter", "position:" + position + "size:" + list.size());
        // With 3 rows, position 2 hides the "vs" image and positions 0 and 1 show it. Both
        // branches set visibility because holders are recycled and may carry the other state.
        if (position == list.size() - 1) {
            holder.combatVsIv.setVisibility(View.GONE);
        } else {
            holder.combatVsIv.setVisibility(View.VISIBLE);
        }
    }



    private void showItem(RelativeLayout relRl, ImageView sexIv,RoundedImageView avatarIv,final CombatHeadInfoBean combatHeadInfoBean){
        // Visibility is restored here because a recycled holder may have been made INVISIBLE by
        // bindView for a shorter row.
        avatarIv.setVisibility(View.VISIBLE);
        ImageHelper.getInstance().loadCirImage(combatHeadInfoBean.getAvatar(), avatarIv);
        // Sex code "1" shows the boy icon and "2" shows the girl icon. Any other value, null
        // included, hides the badge container. Calling equals on the literal keeps a null sex from
        // throwing.
        if ("1".equals(combatHeadInfoBean.getSex())) {
            relRl.setVisibility(View.VISIBLE);
            sexIv.setImageResource(R.mipmap.icon_voice_sex_boy);
        } else if ("2".equals(combatHeadInfoBean.getSex())) {
            relRl.setVisibility(View.VISIBLE);
            sexIv.setImageResource(R.mipmap.icon_voice_sex_girl);
        } else {
            relRl.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled avatar opens the uid of the entry
        // now bound to it. The uid is read from the captured bean at click time.
        avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = combatHeadInfoBean.getUid();
                PlayerActivity.start(context, uid);
            }
        });
    }

    @Override
    protected Holder getHolder(View inflate) {
        return new Holder(inflate);
    }

    @Override
    protected int getLayout() {
        return R.layout.recycler_item_combat_2vs2;
    }

    /**
     * The fields are package-visible so that Combat2VS2Adapter$Holder_ViewBinding can assign and
     * clear them.
     */
    public class Holder extends BaseRecyclerViewHolder {
        @BindView(R.id.left_2_avatar_iv)
        RoundedImageView left2AvatarIv;
        @BindView(R.id.left_1_avatar_iv)
        RoundedImageView left1AvatarIv;
        @BindView(R.id.left_1_sex_iv)
        ImageView left1SexIv;
        @BindView(R.id.left_1_sex_rl)
        RelativeLayout left1SexRl;
        @BindView(R.id.left_2_sex_iv)
        ImageView left2SexIv;
        @BindView(R.id.left_2_sex_rl)
        RelativeLayout left2SexRl;
        @BindView(R.id.combat_vs_iv)
        ImageView combatVsIv;
        @BindView(R.id.combat_2vs2_ll)
        LinearLayout combat2vs2Ll;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
