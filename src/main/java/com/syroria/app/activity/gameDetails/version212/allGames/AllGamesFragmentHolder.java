/*
 * Renders the all-games section from an AllGamesEntity. It shows a four-column grid of
 * double-player games, a vertical list of multi-game rows, a four-column grid of single-player
 * games and an H5 "more" header, and hides each section when its data is empty. refreshView drives
 * everything: the first call builds each RecyclerView's adapter, and later calls refill it in
 * place. Grid taps pass login and download checks, then ask the presenter for game info with a
 * type code telling the grids apart. Header taps post EventBus events, and multi-game row taps run
 * a version check and launch flow directly.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.adapter.IndexHolderMultiGameAdapter;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The bound view fields are null until the binding is built and again after unbind, so every
 * method that touches a view assumes the holder is currently bound.
 */
public class AllGamesFragmentHolder extends BaseHolder<AllGamesEntity, IAllGamesFragmentPresenter> implements IndexHolderMultiGameAdapter.TeamItemClickListener {
    @BindView(R.id.duo_game_more_tv)
    TextView duoGameMoreTv;
    @BindView(R.id.duo_game_recycle_view)
    RecyclerView duoGameRecycleView;
    @BindView(R.id.multi_game_list_view)
    RecyclerView multiGameListView;
    @BindView(R.id.h5_game_more_tv)
    TextView h5GameMoreTv;
    @BindView(R.id.duo_game_more_ll)
    LinearLayout duoGameMoreLl;
    @BindView(R.id.multi_game_more_ll)
    LinearLayout multiGameMoreLl;
    @BindView(R.id.h5_game_more_ll)
    LinearLayout h5GameMoreLl;
    @BindView(R.id.duo_game_more_count_ll)
    LinearLayout duoGameMoreCountLl;
    @BindView(R.id.h5_game_more_count_ll)
    LinearLayout h5GameMoreCountLl;
    @BindView(R.id.single_game_more_count_ll)
    LinearLayout singleGameMoreCountLl;
    @BindView(R.id.single_game_more_ll)
    LinearLayout singleGameMoreLl;
    @BindView(R.id.single_game_more_tv)
    TextView singleGameMoreTv;
    @BindView(R.id.single_game_recycle_view)
    RecyclerView singleGameRecycleView;

    /**
     * Each adapter stays null until the first refresh whose section is non-empty; the null check
     * in each refresh method uses that to choose between building and refilling.
     */
    private DosGameAdapter doubleGameAdapter;
    private IndexHolderMultiGameAdapter multiAdapter;
    private DosGameAdapter singleGameAdapter;

    /**
     * These are the list objects handed to the grid adapters on first build; later refreshes clear
     * and refill these same objects so the adapters keep their references.
     */
    private List<AllGamesEntity.DataBean.GameBean> duoGame;
    private List<List<AllGamesEntity.DataBean.GameBean>> multiList;
    private List<AllGamesEntity.DataBean.GameBean> singleGame;

    public AllGamesFragmentHolder(Context context,IAllGamesFragmentPresenter presenter) {
        super(context,presenter);
    }

    /**
     * Sums the header row and list heights for a section. Both are 0 before the first layout pass,
     * so the result means something only once the views have been measured.
     */
    public int getDuoHeight() {
        return duoGameMoreLl.getHeight()+duoGameRecycleView.getHeight();
    }

    public int getSingleHeight() {
        return singleGameMoreLl.getHeight()+singleGameRecycleView.getHeight();
    }

    public int getMultiHeight() {
        return multiGameMoreLl.getHeight()+multiGameListView.getHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_all_games;
    }

    /**
     * Holds the last section data received and is null until refreshView runs, which is why
     * onViewClicked checks it before reading any "more" flag.
     */
    private AllGamesEntity.DataBean.AllBean allBean;
    @Override
    public void refreshView(AllGamesEntity entity) {
        // getData() and getAll() must be non-null, and each refresh helper calls size() on its
        // list, so a null list throws NullPointerException instead of hiding the section.
        allBean=entity.getData().getAll();
        setCountLlVisibility(allBean);
        refreshDoubleList(allBean);
        refreshMultiList(allBean);
        refreshSingleList(allBean);
        // A null new-H5 list is treated like an empty one: either way the H5 header is hidden, and
        // any entry shows it.
        List<AllGamesEntity.DataBean.GameH5NewBean> gameH5NewList=entity.getData().getGameH5NewList();
        if(gameH5NewList==null||gameH5NewList.size()==0){
            h5GameMoreLl.setVisibility(View.GONE);
        }else{
            h5GameMoreLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets each section's "more" count text from the matching count getter and shows the count row
     * only when that section's flag is true. The double section's text is still set, but its row
     * stays hidden in both branches, as the existing note says.
     */
    private void setCountLlVisibility(AllGamesEntity.DataBean.AllBean bean) {
        if (bean.isDoubleMore()) {
            duoGameMoreTv.setText(bean.getDoubleCount());
            duoGameMoreCountLl.setVisibility(View.GONE);//先不显示数量
        } else {
            duoGameMoreCountLl.setVisibility(View.GONE);
        }
        if (bean.isSingleMore()) {
            singleGameMoreTv.setText(bean.getSingleCount());
            singleGameMoreCountLl.setVisibility(View.VISIBLE);
        } else {
            singleGameMoreCountLl.setVisibility(View.GONE);
        }
        if (bean.getH5More()) {
            h5GameMoreTv.setText(bean.getH5Count());
            h5GameMoreCountLl.setVisibility(View.VISIBLE);
        } else {
            h5GameMoreCountLl.setVisibility(View.GONE);
        }
    }

    private void refreshDoubleList(AllGamesEntity.DataBean.AllBean bean) {
        // An empty list hides both the header and the grid; a non-empty one shows them and then
        // either builds or refills the adapter.
        if (bean.getDoubleX().size()==0) {
            duoGameMoreLl.setVisibility(View.GONE);
            duoGameRecycleView.setVisibility(View.GONE);
        } else {
            duoGameMoreLl.setVisibility(View.VISIBLE);
            duoGameRecycleView.setVisibility(View.VISIBLE);
            if (doubleGameAdapter == null) {
                // Four columns per row, so eight games fill two rows and a ninth starts a third.
                GridLayoutManager manager=new GridLayoutManager(mContext,4);
                duoGameRecycleView.setLayoutManager(manager);
                duoGame = bean.getDoubleX();
                doubleGameAdapter = new DosGameAdapter(mContext,duoGame);
                doubleGameAdapter.setOnItemClickListener(new DosGameAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AllGamesEntity.DataBean.GameBean bean, int position) {
                        // An item without a flag has nothing to look up, so the tap is ignored.
                        if(TextUtils.isEmpty(bean.getFlag())){
                            return;
                        }
                        // A logged-out user is sent to the web login screen, and the tap is
                        // dropped rather than replayed after login.
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(mContext, WebLoginActivity.class);
                            return;
                        }
                        // While GameDownLoadHelper reports a download in progress, a toast says a
                        // game is already downloading and no request is sent.
                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        }
                        // Type 1 marks the double-player grid. The model passes flag, position and
                        // type back unchanged to getGameInfoSuccess, so the view can tell which
                        // grid and item the result belongs to.
                        presenter.getGameInfo(bean.getFlag(), position, 1);
                    }
                });
                duoGameRecycleView.setAdapter(doubleGameAdapter);
            } else {
                // Refills the list object the adapter was built with, then clears the adapter's
                // cache and re-sets the list so item state from the old data is not reused.
                duoGame.clear();
                duoGame.addAll(bean.getDoubleX());
                doubleGameAdapter.clearCache();
                doubleGameAdapter.setList(duoGame);
            }
        }
    }

    private void refreshSingleList(AllGamesEntity.DataBean.AllBean bean){
        if(bean.getSingle().size()==0){
            singleGameMoreLl.setVisibility(View.GONE);
            singleGameRecycleView.setVisibility(View.GONE);
        }else{
            singleGameMoreLl.setVisibility(View.VISIBLE);
            singleGameRecycleView.setVisibility(View.VISIBLE);
            if(singleGameAdapter==null){
                GridLayoutManager manager=new GridLayoutManager(mContext,4);
                singleGameRecycleView.setLayoutManager(manager);
                singleGame = bean.getSingle();
                singleGameAdapter = new DosGameAdapter(mContext,singleGame);
                singleGameAdapter.setOnItemClickListener(new DosGameAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AllGamesEntity.DataBean.GameBean bean, int position) {
                        if(TextUtils.isEmpty(bean.getFlag())){
                            return;
                        }
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(mContext, WebLoginActivity.class);
                            return;
                        }
                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        }
                        // Type 0 marks the single-player grid, against 1 for the double-player
                        // grid.
                        presenter.getGameInfo(bean.getFlag(),position,0);
                    }
                });
                singleGameRecycleView.setAdapter(singleGameAdapter);
            }else{
                singleGame.clear();
                singleGame.addAll(bean.getSingle());
                singleGameAdapter.clearCache();
                singleGameAdapter.setList(singleGame);
            }
        }
    }

    /**
     * Both grid adapter getters return null until their section has received a non-empty list.
     */
    public DosGameAdapter getSingleGameAdapter() {
        return singleGameAdapter;
    }

    DosGameAdapter getDoubleGameAdapter(){
        return doubleGameAdapter;
    }

    private void refreshMultiList(AllGamesEntity.DataBean.AllBean bean) {
        if(bean.getMulti().size()==0){
            multiGameMoreLl.setVisibility(View.GONE);
            multiGameListView.setVisibility(View.GONE);
        }else{
            multiGameMoreLl.setVisibility(View.VISIBLE);
            multiGameListView.setVisibility(View.VISIBLE);
            // Rows use a vertical LinearLayoutManager, and this holder registers itself as the row
            // click listener, so row taps arrive in onTeamItemClick.
            if(multiAdapter==null){
                multiList = bean.getMulti();
                multiAdapter = new IndexHolderMultiGameAdapter(mContext,multiList);
                multiAdapter.setOnTeamItemClickListener(this);
                LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
                multiGameListView.setLayoutManager(manager);
                multiGameListView.setAdapter(multiAdapter);
            }else{
                // Unlike the grids, the new list is handed straight to the adapter, while the
                // multiList field keeps the first list.
                multiAdapter.setList(bean.getMulti());
            }
        }
    }

    /**
     * Each header tap posts a string-tagged BaseEvent on the default EventBus for subscribers to
     * act on. It posts only after refreshView has run and that section's "more" flag is true;
     * otherwise the tap does nothing. The multi header is checked with isMultiMore, which
     * setCountLlVisibility does not read.
     */
    @OnClick({R.id.duo_game_more_ll, R.id.h5_game_more_ll, R.id.multi_game_more_ll, R.id.single_game_more_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.duo_game_more_ll:
                if (allBean != null && allBean.isDoubleMore()) {
                    EventBus.getDefault().post(new BaseEvent<>("jump_double_game"));
                }
                break;
            case R.id.h5_game_more_ll:
                if (allBean != null && allBean.getH5More()) {
                    EventBus.getDefault().post(new BaseEvent<>("jump_h5_game"));
                }
                break;
            case R.id.multi_game_more_ll:
                if (allBean != null && allBean.isMultiMore()) {
                    EventBus.getDefault().post(new BaseEvent<>("jump_multi_game"));
                }
                break;
            case R.id.single_game_more_ll:
                if (allBean != null && allBean.isSingleMore()) {
                    EventBus.getDefault().post(new BaseEvent<>("jump_single_game"));
                }
                break;
        }
    }


    /**
     * Multi-game rows skip the empty-flag check and gate on FrameDownLoadHelper.downloading rather
     * than GameDownLoadHelper. They then check the game's version directly instead of going
     * through the presenter.
     */
    @Override
    public void onTeamItemClick(int position, AllGamesEntity.DataBean.GameBean bean) {
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(mContext, WebLoginActivity.class);
            return;
        }
        if (FrameDownLoadHelper.downloading) {
            ToastUtil.show("当前有游戏正在下载中");
            return;
        }
        GameVerCheckUtil.check(bean.getFlag(),new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity entity, String flag) {
                // Casting mContext to Activity requires the holder to be built with an Activity
                // context; any other Context throws ClassCastException here.
                FrameLauncherHelper.getInstance().checkFrameWithDialog((Activity)mContext,entity.getData(),flag);
            }

            @Override
            public void onFail() {

            }
        });
    }
}
