/*
 * Renders each match record of a paged season list as a row: a result mark, cover image, title,
 * time, the players involved, and a tap that launches the game. BindView chooses between two
 * nested player lists. Grouped team data goes to a Combat2VS2Adapter; otherwise the flat user list
 * goes to a CombatHeadAdapter. Tapping the game area first checks the game's version by flag. On
 * success it hands the result to the frame launcher, passing the adapter's context as an Activity.
 */
package com.syroria.app.activity.combat.season;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.combat.Combat2VS2Adapter;
import com.syroria.app.activity.combat.CombatHeadInfoBean;
import com.syroria.app.activity.combat.CombatInfoBean;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CombatSeasonAdapter extends BaseLoadMoreRecyclerViewAdapter<CombatSeasonAdapter.Holder, CombatInfoBean> {
    public CombatSeasonAdapter(Context context, List<CombatInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected Holder getViewHolder() {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_combat_season, null));
    }

    @Override
    protected void BindView(Holder view, int position, final CombatInfoBean item) {

        if(item == null){
            return;
        }

        // The mark is chosen from is_win. Any value other than N, Y or D, null included, hides the
        // image. Each branch sets visibility, so a recycled row never keeps a previous mark.
        if("N".equals(item.getIs_win())){
            //胜负 N： 失败，Y：成功，D：平
            view.statusImg.setVisibility(View.VISIBLE);
            view.statusImg.setImageResource(R.mipmap.icon_combat_fail);
        }else if("Y".equals(item.getIs_win())){
            view.statusImg.setVisibility(View.VISIBLE);
            view.statusImg.setImageResource(R.mipmap.icon_combat_win);
        }else if("D".equals(item.getIs_win())){
            view.statusImg.setVisibility(View.VISIBLE);
            view.statusImg.setImageResource(R.mipmap.icon_combat_tie);
        }else{
            view.statusImg.setVisibility(View.GONE);
        }

        // Cover corners are rounded by 8dp, converted to pixels for the current screen density.
        ImageHelper.getInstance().loadRounded(item.getPic(), view.seasonImg,
                UiUtil.dp2Px(8.0F));

        // Concatenation with an empty string lets setText take any value type, and a null value
        // shows as the word null.
        view.titleTxt.setText(""+item.getName());
        view.timeTxt.setText("" + item.getShowtime());

        final List<List<CombatHeadInfoBean>> teamUser=item.getTeam_user();
        List<CombatHeadInfoBean> userList = item.getUser();
        // A non-empty team_user list selects the team layout; a null or empty one falls back to
        // the flat user list. Both branches set the visibility of both recycler views, so a
        // recycled row never shows both. For example, a record with two teams shows
        // combat2vs2RecyclerView and hides recyclerView.
        if (teamUser!= null && teamUser.size()>0) {
            view.recyclerView.setVisibility(View.GONE);
            view.combat2vs2RecyclerView.setVisibility(View.VISIBLE);
            LogUtil.i("CombatSeasonAdapter"," 2V2"+position);
            show2V2(teamUser,view);
        } else {
            LogUtil.i("CombatSeasonAdapter"," 常规"+position);
            view.recyclerView.setVisibility(View.VISIBLE);
            view.combat2vs2RecyclerView.setVisibility(View.GONE);
            // A new layout manager and adapter are created on every bind, so each row reflects the
            // current item's players.
            view.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            view.recyclerView.setAdapter(new CombatHeadAdapter(userList));
        }

        view.gameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game is identified by the record's flag, and onFail does nothing, so a
                // failed check ends the tap with no visible result.
                GameVerCheckUtil.check(item.getFlag(), new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity gameInfoEntity, String gamePackName) {
                        // The cast requires that the context given to this adapter be an Activity;
                        // any other Context type throws ClassCastException here.
                        FrameLauncherHelper.getInstance().checkFrameWithDialog((Activity) context, gameInfoEntity.getData(), gamePackName);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
    }

    //2v2
    private void show2V2(List<List<CombatHeadInfoBean>> teamUser,Holder view ) {
        // Sets a horizontal layout and a fresh Combat2VS2Adapter over the whole team list on each
        // bind.
        view.combat2vs2RecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));
        view.combat2vs2RecyclerView.setAdapter(new Combat2VS2Adapter(context,teamUser));

    }
    /**
     * Shows one player's circular avatar and sex badge and makes the avatar open that player's
     * page. Sex codes follow the same "1" and "2" rule as CombatHeadAdapter, and
     * combatHeadInfoBean must not be null.
     */
    private void showItem(RelativeLayout relativeLayout, ImageView sex, RoundedImageView images , final CombatHeadInfoBean combatHeadInfoBean) {
       ImageHelper.getInstance().loadCirImage(combatHeadInfoBean.getAvatar(), images);

        if("1".equals(combatHeadInfoBean.getSex())){
            relativeLayout.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.icon_voice_sex_boy);
        }else if("2".equals(combatHeadInfoBean.getSex())){
            relativeLayout.setVisibility(View.VISIBLE);
            sex.setImageResource(R.mipmap.icon_voice_sex_girl);
        }else{
            relativeLayout.setVisibility(View.GONE);
        }
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 玩家主页
                String uid = combatHeadInfoBean.getUid();
                PlayerActivity.start(context,uid);
            }
        });
    }


    /**
     * Row holder whose annotated fields are assigned by CombatSeasonAdapter$Holder_ViewBinding and
     * read in BindView.
     */
    public class Holder extends BaseRecyclerViewHolder {
        @BindView(R.id.combat_season_status_img)
        ImageView statusImg;

        @BindView(R.id.combat_season_img)
        ImageView seasonImg;

        @BindView(R.id.combat_season_title_txt)
        TextView titleTxt;

        @BindView(R.id.combat_season_time_txt)
        TextView timeTxt;

        @BindView(R.id.combat_season_recycler_view)
        RecyclerView recyclerView;

        @BindView(R.id.combat_season_game_layout)
        View gameLayout;

        @BindView(R.id.combat_2vs2_recycler_view)
        RecyclerView combat2vs2RecyclerView;
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
