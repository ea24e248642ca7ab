/*
 * Shows every topic tag in a pull-to-refresh list, two tags per row, with a search button in the
 * toolbar. init asks the presenter for the tags, and each pull-to-refresh asks again. The
 * presenter routes the result back to getTagSuccess. On the first data it creates the adapter;
 * after that it swaps the adapter's contents. It then resets the list's status. Loading more pages
 * is switched off.
 */
package com.syroria.app.activity.labelList;

import android.view.View;
import android.widget.AbsListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.search.SearchActivity;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class LabelListActivity extends BaseActivity<ILabelListPresenter> implements ILabelListView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.square_hot_tag_list)
    PullRefreshListView4MVP squareHotTagList;
    private LabelTagAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_list;
    }

    @Override
    protected void init() {
        setNavTitle("全部话题");
        getToolBar().setRightImageBtn(R.mipmap.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.start(self, SearchActivity.class);
            }
        });
        UmengUtil.publicLabel();
        squareHotTagList.setPullRefreshEnable(true);
        squareHotTagList.setXListViewListener(this);
        // getTagData takes no page argument, so load-more stays disabled and onLoadMore does
        // nothing.
        squareHotTagList.setPullLoadEnable(false);
        presenter.getTagData();
        squareHotTagList.setOnScrollListener(new PullRefreshListView4MVP.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }
        });
    }

    @Override
    protected ILabelListPresenter getPresenter() {
        return new LabelListPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return squareHotTagList;
    }

    @Override
    public void getTagSuccess(AddTagEntity entity) {
        // A null or empty result returns early, so the previous rows stay on screen and
        // resetStatus is not called for that response.
        if (entity == null || entity.getData().getList() == null || entity.getData().getList().size() == 0) {
            return;
        }
        // Each list row shows two tags side by side
        List<List<AddTagEntity.DataBean.ListBean>> lists = new ArrayUtil().cutArray(entity.getData().getList(), 2);
        // The first result creates and attaches the adapter. Later refreshes reuse it, clearing
        // the old rows before adding the new ones so rows are not duplicated.
        if (adapter == null) {
            adapter = new LabelTagAdapter(self, lists);
            squareHotTagList.setAdapter(adapter);
        } else {
            adapter.clear();
            adapter.addLists(lists);
            adapter.notifyDataSetChanged();
        }
        squareHotTagList.resetStatus();
    }

    @Override
    public void onRefresh() {
        presenter.getTagData();
    }

    @Override
    public void onLoadMore() {

    }
}
