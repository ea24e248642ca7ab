/*
 * Shows a page of hot tags as a ListView of two-tag rows, plus a "more" entry that opens
 * LabelListActivity. setData sets the list's height at 64dp per row, splits the tag list into
 * pairs, and installs a new SquareHotTagAdapter each time it is called. The layout comes from
 * getLayoutID, and the fields are bound through SquareHotTagView_ViewBinding.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.labelList.LabelListActivity;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.List;

public class SquareHotTagView extends BaseCustomViewGroup<AddTagEntity> {
    /**
     * This field is package-private so that SquareHotTagView_ViewBinding can assign it.
     */
    @BindView(R.id.hot_label_more_ll)
    LinearLayout hotLabelMoreLl;
    @BindView(R.id.au_to_list_view)
    ListView auToListView;

    public SquareHotTagView(Context context) {
        super(context);
    }

    public SquareHotTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHotTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(AddTagEntity addTagEntity) {

        // Halving rounded up gives the row count used for sizing, e.g. 8 tags give 4 rows, and 7 tags
        // give 4.
        int presentSize = (addTagEntity.getData().getList().size() + 1) / 2;

        ViewGroup.LayoutParams layoutParams = this.auToListView.getLayoutParams();
        // The height is 64dp per row plus 5dp, converted to pixels: 4 rows give 261dp, and an
        // empty list gives only 5dp. getData() and its list must not be null here.
        layoutParams.height = UiUtil.dp2Px(64) * presentSize + UiUtil.dp2Px(5);

        this.auToListView.setLayoutParams(layoutParams);

        List<AddTagEntity.DataBean.ListBean> hotTagList = addTagEntity.getData().getList();
        // Two tags per list row
        ArrayUtil<AddTagEntity.DataBean.ListBean> arrayUtil = new ArrayUtil<>();
        List<List<AddTagEntity.DataBean.ListBean>> levealHotTagList = arrayUtil.cutArray(hotTagList, 2);

        // A new adapter replaces the old one on each call, so repeated setData calls do not merge
        // tags.
        SquareHotTagAdapter hotTagAdapter = new SquareHotTagAdapter(mContext, levealHotTagList);
        auToListView.setAdapter(hotTagAdapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_square_hot_tag;
    }

    @Override
    protected void init() {
    }

    @OnClick(R.id.hot_label_more_ll)
    public void onViewClicked() {
        LabelListActivity.start(mContext, LabelListActivity.class);
    }
}
