/*
 * Shows hot tags in rows of two and opens the full tag list when the "more" row is tapped. setData
 * sizes the ListView to fit every row and then installs a SquareHotTagAdapter. The base class
 * supplies the layout through getLayoutID and provides mContext.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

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
import com.syroria.app.fragment.index.friend.childFragment.square.SquareHotTagAdapter;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.List;

public class SquareHotLabelView extends BaseCustomViewGroup<List<AddTagEntity.DataBean.ListBean>> {
    @BindView(R.id.au_to_list_view)
    ListView auToListView;
    @BindView(R.id.hot_label_more_ll)
    LinearLayout hotLabelMoreLl;


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_square_hot_tag;
    }

    @Override
    protected void init() {

    }
    @Override
    public void setData(List< AddTagEntity.DataBean.ListBean > data) {
        int size = data.size();
        // Rows of two, the last one half full for an odd count: 5 tags give 3 rows.
        int nrows = (size + 1) / 2; //行数
        ViewGroup.LayoutParams layoutParams = auToListView.getLayoutParams();
        // The height is fixed to the row count so the ListView shows all rows at once. For
        // example, 3 rows give 76dp×3 + 2dp = 230dp before conversion to pixels.
        layoutParams.height = UiUtil.dp2Px(76) * nrows + UiUtil.dp2Px(2);
        auToListView.setLayoutParams(layoutParams);
        // The adapter receives the list through cutArray with 2, the same per-row count that the
        // height calculation assumes.
        SquareHotTagAdapter adapter = new SquareHotTagAdapter(mContext, new ArrayUtil<>().cutArray(data,2));
        auToListView.setAdapter(adapter);
    }
    public SquareHotLabelView(Context context){
        super(context);
    }
    public SquareHotLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHotLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @OnClick(R.id.hot_label_more_ll)
    public void onViewClicked() {
        LabelListActivity.start(mContext,LabelListActivity.class);
    }
}
