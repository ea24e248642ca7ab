/*
 * Shows tags as rows of up to three cells, where each list entry holds the tags for one row.
 * getView fills each cell with a name and a rounded icon, makes the cell square, shows a selection
 * mark only on the cell matching (indexItem, selected), and reports clicks on three parts of the
 * cell to the listener as (row, column). setCurrentItemId moves the mark by changing view
 * visibility on rows already on screen, without a rebind. getCurrentTag reads the selected tag
 * back. indexItem and selected both use -1 to mean nothing is selected.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * With T set to a list of tags, each element of mInfos is one whole row rather than one tag.
 */
public class AddTagListAdapter237 extends BaseListAdapter<List<AddTagEntity.DataBean.ListBean>> {
    class ViewHolder {
        @BindView(R.id.list_item_add_tag_root)
        LinearLayout listItemAddRootLl;
        @BindView(R.id.hof_list_child_item_1)
        RelativeLayout hof_list_child_item_1;
        @BindView(R.id.hof_list_child_item_2)
        RelativeLayout hof_list_child_item_2;
        @BindView(R.id.hof_list_child_item_3)
        RelativeLayout hof_list_child_item_3;
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    private OnAddTagItemClickListener listener;
    /**
     * Row position of the selected cell, or -1 until setCurrentItemId is called.
     */
    private int indexItem = -1;
    /**
     * Column of the selected cell within row indexItem, from 0 to 2, or -1.
     */
    private int selected = -1;
    private int width;

    public AddTagListAdapter237(Context context, List<List<AddTagEntity.DataBean.ListBean>> listBeen) {
        super(context, listBeen);
        // Takes the device width minus 104dp and splits it three ways, with integer division
        // dropping any remainder. For example, a width of 1080 with dp2Px(104) returning 312 gives
        // 768 / 3 = 256 pixels per cell.
        width = ((UiUtil.getDeviceWidth() - UiUtil.dp2Px(104))) / 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when there is no view to recycle and keeps its holder in the view
        // tag, so a reused row skips the id lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_index_add_tag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        List<AddTagEntity.DataBean.ListBean> addTagEntityList = mInfos.get(position);
        // Cells 2 and 3 are set from the row size on every bind because a recycled row may still
        // carry the visibility of an earlier row. INVISIBLE keeps their space, so the cells that
        // remain stay at the same width and position.
        if (addTagEntityList.size() == 1) {
            holder.hof_list_child_item_2.setVisibility(View.INVISIBLE);
            holder.hof_list_child_item_3.setVisibility(View.INVISIBLE);
        } else if (addTagEntityList.size() == 2) {
            holder.hof_list_child_item_2.setVisibility(View.VISIBLE);
            holder.hof_list_child_item_3.setVisibility(View.INVISIBLE);
        } else {
            holder.hof_list_child_item_2.setVisibility(View.VISIBLE);
            holder.hof_list_child_item_3.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < addTagEntityList.size(); i++) {
            final int childPosition = i;
            AddTagEntity.DataBean.ListBean item = addTagEntityList.get(i);
            // Child i of the row's root layout serves as the cell for tag i.
            View v = holder.listItemAddRootLl.getChildAt(i);
            TextView addTagTv = (TextView) v.findViewById(R.id.list_item_add_tag_tv);
            addTagTv.setText(item.getName());
            final ImageView addTagIv = (ImageView) v.findViewById(R.id.list_item_add_tag_icon);
            ImageView addTagSelectedIv = (ImageView) v.findViewById(R.id.list_item_add_tag_selected_iv);
            TextView bgTv = (TextView) v.findViewById(R.id.list_item_add_tag_bg_tv);
            ImageHelper.getInstance().loadRounded(item.getIcon(), addTagIv, UiUtil.dp2Px(8));

            RelativeLayout rlAddRootView = (RelativeLayout) v.findViewById(R.id.list_item_add_root_view);
            ViewGroup.LayoutParams layoutParams = rlAddRootView.getLayoutParams();
            // Width and height are both set to the computed width, so every cell is square.
            layoutParams.width = width;
            layoutParams.height = width;
            rlAddRootView.setLayoutParams(layoutParams);

            // The mark shows only when this row and this column match the stored selection. Every
            // other cell is set to GONE explicitly, so a recycled row does not keep a stale mark.
            if (indexItem != -1 && position == indexItem && selected != -1 && selected == i) {
                addTagSelectedIv.setVisibility(View.VISIBLE);
            } else {
                addTagSelectedIv.setVisibility(View.GONE);
            }

            // The selection mark, background text and icon all report the same (position,
            // childPosition). The listener is read at click time, so it can be set after the rows
            // are bound.
            RxViewUtil.clicks(addTagSelectedIv, new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onItemClick(position, childPosition);
                    }
                }
            });

            RxViewUtil.clicks(bgTv, new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onItemClick(position, childPosition);
                    }
                }
            });
            RxViewUtil.clicks(addTagIv, new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onItemClick(position, childPosition);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Expects a selection to have been set through setCurrentItemId, because indexItem is passed
     * straight to get. Returns null if the row is null or the column is past the row's end.
     */
    public AddTagEntity.DataBean.ListBean getCurrentTag() {
        List<AddTagEntity.DataBean.ListBean> lists = mInfos.get(indexItem);
        if (lists == null || selected >= lists.size()) {
            return null;
        }
        return lists.get(selected);
    }

    /**
     * Moves the mark without notifyDataSetChanged. It hides the old mark if there was one, stores
     * the new indices, and then shows the new mark. Rows off screen are not touched here; they
     * pick up the mark from the stored fields when getView binds them.
     */
    public void setCurrentItemId(int indexItem, int selected, ListView listView) {
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        // The old mark is hidden with INVISIBLE here, while getView uses GONE.
        if (this.indexItem != -1 && this.selected != -1) {
            changeItem(this.indexItem, this.selected, start, end, listView, View.INVISIBLE);
        }

        this.indexItem = indexItem;
        this.selected = selected;

        changeItem(this.indexItem, this.selected, start, end, listView, View.VISIBLE);
    }

    /**
     * ListView children begin at the first visible position, so adapter row indexItem is child
     * indexItem - start. For example, with start 4 and indexItem 6, child 2 is used. Only columns
     * 0 to 2 map to a cell; any other value changes nothing.
     */
    private void changeItem(int indexItem, int selected, int start, int end, ListView listView, int visible) {
        if (indexItem >= start && indexItem <= end) {
            View vv = listView.getChildAt(indexItem - start);
            ViewHolder viewHolder = (ViewHolder) vv.getTag();
            if (selected == 0) {
                viewHolder.hof_list_child_item_1.findViewById(R.id.list_item_add_tag_selected_iv).setVisibility(visible);
            } else if (selected == 1) {
                viewHolder.hof_list_child_item_2.findViewById(R.id.list_item_add_tag_selected_iv).setVisibility(visible);
            } else if (selected == 2) {
                viewHolder.hof_list_child_item_3.findViewById(R.id.list_item_add_tag_selected_iv).setVisibility(visible);
            }
        }
    }

    public int getCurrentItem() {
        return indexItem;
    }

    public void setOnAddTagItemClickListener(OnAddTagItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnAddTagItemClickListener {
        void onItemClick(int position, int childPosition);
    }
}
