/*
 * Shows one category of games, chosen by the type constant, as a pull-to-refresh list with a count
 * header above rows of games. A refresh calls presenter.getGameList, the model fetches every
 * category in one response, and the presenter hands it back to getGameListSuccess. That method
 * picks the list matching type, writes its size into the header, cuts the list into rows with
 * cutArray and passes the rows to presenter.loadList. Game info that arrives through
 * getGameInfoSuccess goes, with its path, to FrameLauncherHelper.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏分类
 */
@SuppressLint("ValidFragment")
public class DosFragment extends BaseFragment<DosFragmentPresenterImpl> implements IDosFragmentView, PullRefreshListView4MVP.IXListViewListener {
    /**
     * Values for type. getGameListSuccess treats any value other than SINGLE or DOUBLE as H5.
     */
    public static final int SINGLE=1,DOUBLE=2,H5=3;
    private int type;
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    private DosGameGridAdapter adapter;
    private DosFragmentHolder holder;

    /**
     * Used when the fragment is rebuilt. type stays 0 here, and init reads it back from the
     * arguments.
     */
    public DosFragment(){
    }

    /**
     * The type is kept in the fragment's arguments too, so a page rebuilt with its activity keeps it.
     */
    public DosFragment(int type){
        this.type=type;
        Bundle args=new Bundle();
        args.putInt("type",type);
        setArguments(args);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dos;
    }

    @Override
    protected void init() {
        // The header shows the chosen list's count; loadList attaches the empty grid adapter and
        // fills it when the list arrives.
        type=getArguments().getInt("type");
        // The header is built with the type, which picks its label. It is added before any rows
        // exist, so it sits above them.
        holder = new DosFragmentHolder(self, presenter, type);
        listView.addHeaderView(holder.getContentView());
        adapter = new DosGameGridAdapter(self, new ArrayList<>(), null);
    }

    @Override
    public DosFragmentPresenterImpl getPresenter() {
        return new DosFragmentPresenterImpl(this);
    }

    @Override
    public DosGameGridAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getGameListSuccess(AllGamesEntity gameList) {
        AllGamesEntity.DataBean data = gameList.getData();
        // Raw list that ends up holding the rows for the chosen type.
        List dos=null;
        if (type==SINGLE){
            holder.refreshView(data.getSingle());
            ArrayUtil<AllGamesEntity.DataBean.GameBean> arrayUtil = new ArrayUtil<>();
             // Row width is 4, matching the four cells each grid row has.
             dos = arrayUtil.cutArray(data.getSingle(), 4);
        }else if (type==DOUBLE){
            holder.refreshView(data.getDoubleX());
            ArrayUtil<AllGamesEntity.DataBean.GameBean> arrayUtil = new ArrayUtil<>();
             dos = arrayUtil.cutArray(data.getDoubleX(), 4);
        }else {
            holder.refreshView(data.getH5());
            ArrayUtil<AllGamesEntity.DataBean.GameBean> arrayUtil = new ArrayUtil<>();
             dos = arrayUtil.cutArray(data.getH5(), 4);
        }

        presenter.loadList(dos);
        listView.resetStatus();
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean, String gamePath, int type) {
        // The type argument is not used here. Only the info and the path go to the launcher.
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self,bean,gamePath);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void onRefresh() {
        // Each refresh fetches the whole list again and rebuilds both the header count and the
        // rows from it.
        presenter.getGameList();
    }

    /**
     * All games come in one response, so there is nothing more to load.
     */
    @Override
    public void onLoadMore() {

    }
}
