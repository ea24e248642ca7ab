/*
 * Shows a list of tags built from test game entities and opens a tag detail screen when a tag is
 * tapped. init turns each game into a tag whose id is its index, hands the tags to
 * SquareTagAdapter and registers this fragment for row clicks. Taps reported by the adapter and by
 * the list both end in onItemClick. There the list's header count is removed to find the game, and
 * TagDetailActivity starts with that game's title.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.tagDetail.TagDetailActivity;
import com.syroria.app.adapter.SquareTagAdapter;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.EntityTestFactory;
import com.syroria.app.entity.IndexDuoGameEntity;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友模块 - 广场 - 标签
 */

public class SquareTagFragment extends BaseFragment<ISquareTagPresenter> implements ISquareTagView, AdapterView.OnItemClickListener {

    @BindView(R.id.fragment_square_tag_list_view)
    PullRefreshListView4MVP fragmentSquareTagListView;

    /**
     * Source games kept so that click positions can be mapped back: index i here matches tag id i.
     */
    private List<IndexDuoGameEntity> currentList;

    @Override
    protected void init() {
        currentList = EntityTestFactory.createIndexGameEntity();
        // The adapter shows tags; each test game becomes a tag whose id is its index in currentList.
        List<AddTagEntity.DataBean.ListBean> tags = new ArrayList<>();
        for (int i = 0; i < currentList.size(); i++) {
            AddTagEntity.DataBean.ListBean tag = new AddTagEntity.DataBean.ListBean();
            tag.setId(String.valueOf(i));
            tag.setName(currentList.get(i).getTitle());
            tag.setIcon(currentList.get(i).getPic_url());
            tag.setDt_num(currentList.get(i).getPeople_play());
            tags.add(tag);
        }
        SquareTagAdapter squareTagAdapter = new SquareTagAdapter(self, tags, new SquareTagAdapter.ListItemClickListener() {
            @Override
            public void onItemClick(String id) {
                // Turns the tag id back into a list position by adding the header count, which
                // onItemClick then subtracts. For example, with 1 header, id "2" becomes position
                // 3 and then real_position 2. The views are null and the row id is 0 because
                // onItemClick never reads them.
                SquareTagFragment.this.onItemClick(null, null, Integer.parseInt(id) + fragmentSquareTagListView.getHeaderViewsCount(), 0);
            }
        });
        fragmentSquareTagListView.setAdapter(squareTagAdapter);
        fragmentSquareTagListView.setOnItemClickListener(this);
    }

    @Override
    protected ISquareTagPresenter getPresenter() {
        return new SquareTagPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_tag;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Header rows shift positions by getHeaderViewsCount, so subtracting it gives the index
        // into currentList.
        int real_position = position - fragmentSquareTagListView.getHeaderViewsCount();
        IndexDuoGameEntity indexDuoGameEntity = currentList.get(real_position);
        Intent intent = new Intent();
        // Only the title is passed to the detail screen, under the key tag_title.
        intent.putExtra("tag_title", indexDuoGameEntity.getTitle());
        TagDetailActivity.start(self, intent, TagDetailActivity.class);
    }
}
