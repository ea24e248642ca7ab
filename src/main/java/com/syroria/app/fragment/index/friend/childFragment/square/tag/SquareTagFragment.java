/*
 * Shows the square tag list in a pull-to-refresh list and drives the tag request through its
 * presenter. init enables pull-down refresh, disables load-more and requests the tags once. Each
 * later pull calls getTagData again, and the result comes back through getTagSuccess from
 * SquareTagPresenterImpl.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.tag;

import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.SquareTagAdapter;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class SquareTagFragment extends BaseFragment<ISquareTagPresenter> implements ISquareTagView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener {
    @BindView(R.id.fragment_square_hot_tag_list)
    PullRefreshListView4MVP fragmentSquareHotTagList;
    private SquareTagAdapter adapter;
    private List<AddTagEntity.DataBean.ListBean> currentList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_tag;
    }

    @Override
    protected void init() {
        //友盟统计，公共标签界面
        UmengUtil.publicLabel();
        // Only pull-down refresh is enabled; load-more stays off because the tag request takes no
        // page number, which is why onLoadMore is empty.
        fragmentSquareHotTagList.setPullRefreshEnable(true);
        // The fragment is its own listener, so a pull on the list lands in onRefresh below.
        fragmentSquareHotTagList.setXListViewListener(this);
        fragmentSquareHotTagList.setPullLoadEnable(false);
        presenter.getTagData();
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return fragmentSquareHotTagList;
    }

    @Override
    protected ISquareTagPresenter getPresenter() {
        // The presenter is given this fragment as its view, which is how its results reach
        // getTagSuccess here.
        return new SquareTagPresenterImpl(this);
    }

    @Override
    public void getTagSuccess(AddTagEntity data) {
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the same request as the first load in init; nothing is cleared
        // beforehand.
        presenter.getTagData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
