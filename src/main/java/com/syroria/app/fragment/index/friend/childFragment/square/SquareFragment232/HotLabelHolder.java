/*
 * Shows a row of hot labels above a tab bar with an "all" tab, a "recommend" tab and a sort
 * selector, and reports each change of mode to a LabelChangeListener. The mode numbers match the
 * ones the model uses: 0 and 1 are the two sort orders under "all", and 2 is the recommend mode.
 * Each click handler compares the picked mode with currentType and does nothing on a repeat pick.
 * Otherwise it restyles through setTvSelected, notifies the listener, and only then stores the new
 * mode. The sort selector opens a SortPop seeded with currentType, and a second tap while it is
 * showing closes it instead.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.SquareFragment232;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.fragment.index.friend.childFragment.square.SortPop;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LogUtil;

import java.util.List;

public class HotLabelHolder extends BaseHolder<List<AddTagEntity.DataBean
        .ListBean>,ISquare232Presenter> {

    @BindView(R.id.hot_label_view)
    SquareHotLabelView hotLabelView;

    @BindView(R.id.hot_label_recommend_tv)
    TextView hotLabelRecommendTv;   //推荐文本

    @BindView(R.id.hot_label_recommend_line)
    View hotLabelRecommendLine;     //推荐下划线

    @BindView(R.id.hot_label_recommend_rl)
    RelativeLayout hotLabelRecommendRl; //推荐容器

    @BindView(R.id.hot_label_all_tv)
    TextView hotLabelAllTv;         //全部文本

    @BindView(R.id.hot_label_all_line)
    View hotLabelAllLine;           //全部下划线

    @BindView(R.id.hot_label_all_rl)
    RelativeLayout hotLabelAllRl;   //全部容器

    @BindView(R.id.hot_label_arrow)
    ImageView hotLabelArrow;        //全部后面的箭头

    @BindView(R.id.hot_label_sort_tv)
    TextView hotLabelSortTv;        //排序模式

    @BindView(R.id.hot_label_rl)
    RelativeLayout hotLabelRl;

    /**
     * Popup from the last tap on the sort selector; a new one is built on each open, and it is
     * kept so the next tap can check getShow and dismiss it.
     */
    private SortPop sortPop;
    /**
     * Active mode (0, 1 or 2), starting at 0; the click handlers and setCurrentType are what
     * change it.
     */
    private int currentType = 0;

    public HotLabelHolder(Context context, ISquare232Presenter iBasePresenter) {
        super(context, iBasePresenter);
    }

    /**
     * Height of the tab row container, which is 0 until the row has been laid out.
     */
    public int getTabHeight(){
        return hotLabelRl.getHeight();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_hot_label;
    }

    @Override
    public void refreshView(List<AddTagEntity.DataBean.ListBean> data) {
        // Hands the label list to the hot label view; the tab styling and currentType are left
        // unchanged.
        hotLabelView.setData(data);
    }

    /**
     * Only records the mode and does not restyle the views, so a caller restoring a mode should
     * also call setTvSelected with the same value.
     */
    public void setCurrentType(int type) {
        this.currentType = type;
    }

    /**
     * Modes 0 and 1 make the "all" tab bold in the highlight colour and show the sort caption and
     * arrow; they differ only in the caption text. Mode 2 highlights "recommend" and hides the
     * caption and arrow. Any other value leaves every view as it was.
     */
    public void setTvSelected(int type) {
        switch (type) {
            case 0: //全部
                hotLabelAllLine.setVisibility(View.GONE);
                hotLabelAllTv.getPaint().setFakeBoldText(true);
                hotLabelAllTv.setTextColor(Color.parseColor("#2bb0f8"));
                hotLabelRecommendLine.setVisibility(View.GONE);
                hotLabelRecommendTv.getPaint().setFakeBoldText(false);
                hotLabelRecommendTv.setTextColor(Color.parseColor("#34353a"));
                hotLabelSortTv.setVisibility(View.VISIBLE);
                hotLabelArrow.setVisibility(View.VISIBLE);
                hotLabelSortTv.setText("最新回复");
                break;
            case 1: //最新发布
                hotLabelSortTv.setText("最新发布");
                hotLabelAllLine.setVisibility(View.GONE);
                hotLabelAllTv.getPaint().setFakeBoldText(true);
                hotLabelAllTv.setTextColor(Color.parseColor("#2bb0f8"));
                hotLabelRecommendLine.setVisibility(View.GONE);
                hotLabelRecommendTv.getPaint().setFakeBoldText(false);
                hotLabelRecommendTv.setTextColor(Color.parseColor("#34353a"));
                hotLabelSortTv.setVisibility(View.VISIBLE);
                hotLabelArrow.setVisibility(View.VISIBLE);
                break;
            case 2: //推荐
                hotLabelAllLine.setVisibility(View.GONE);
                hotLabelAllTv.getPaint().setFakeBoldText(false);
                hotLabelAllTv.setTextColor(Color.parseColor("#34353a"));
                hotLabelRecommendLine.setVisibility(View.GONE);
                hotLabelRecommendTv.getPaint().setFakeBoldText(true);
                hotLabelRecommendTv.setTextColor(Color.parseColor("#2bb0f8"));
                hotLabelSortTv.setVisibility(View.GONE);
                hotLabelArrow.setVisibility(View.GONE);
                break;
        }
    }

    //更改排序
    @OnClick(R.id.hot_label_sort_ll)
    public void onHotLabelSortLlClicked() {
        // A tap while the popup is already showing closes it, so two popups are never stacked.
        if (sortPop != null && sortPop.getShow()) {
            sortPop.dismiss();
            return;
        }
        // mContext must be an Activity here, or this cast throws ClassCastException.
        sortPop = new SortPop((Activity) mContext, hotLabelSortTv);
        sortPop.show(currentType);
        sortPop.setSortItemClickListener(new SortPop.onSortItemClickListener() {
            @Override
            public void onClicked(int position) {
                LogUtil.i(TAG, "onClicked:" + position);
                // Example: with currentType 0, picking position 1 restyles the tabs, sends 1 to
                // the listener and stores 1; picking 1 again then returns here.
                if (currentType == position) {
                    return;
                }
                setTvSelected(position);
                if (listener != null) {
                    listener.onLabelChange(position);
                }
                // Stored after the listener runs, so inside onLabelChange currentType still holds
                // the previous mode.
                currentType = position;
            }
        });
    }

    //更改展示模式  全部 or 推荐
    @OnClick(R.id.hot_label_recommend_rl)
    public void onHotLabelRecommendRlClicked() {
        // Already in the recommend mode, so there is nothing to restyle or report.
        if (currentType == 2) {
            return;
        }
        setTvSelected(2);
        if (listener != null) {
            listener.onLabelChange(2);
        }
        currentType = 2;
    }

    @OnClick(R.id.hot_label_all_rl)
    public void onHotLabelAllRlClicked() {
        // Tapping "all" always goes to mode 0, even if mode 1 was chosen before. Example:
        // currentType 1 restyles to 0, reports 0 and stores 0.
        if (currentType == 0) {
            return;
        }
        setTvSelected(0);
        if (listener != null) {
            listener.onLabelChange(0);
        }
        currentType = 0;
    }

    /**
     * Optional; every call site checks it for null.
     */
    private LabelChangeListener listener;

    public void setLabelChangeListener(LabelChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the new mode (0, 1 or 2) after the tabs have already been restyled.
     */
    public interface LabelChangeListener {
        void onLabelChange(int type);
    }
}
