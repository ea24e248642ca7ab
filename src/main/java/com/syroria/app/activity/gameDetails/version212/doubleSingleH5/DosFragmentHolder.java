/*
 * Header above the game rows. The constructor chooses the label text from the page type, and
 * refreshView puts the number of games in the chosen list into the count view.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.holder.BaseHolder;

import java.util.List;

/**
 * 游戏分类头部
 */

public class DosFragmentHolder extends BaseHolder<List<AllGamesEntity.DataBean.GameBean>, IDosFragmentPresenter> {


    @BindView(R.id.holder_dos_fragment_count_tv)
    TextView holderDosFragmentCountTv;
    @BindView(R.id.holder_dos_fragment_singleOrDouble_tv)
    TextView holderDosFragmentSingleOrDoubleTv;

    public DosFragmentHolder(Context context, IDosFragmentPresenter presenter,int type) {
        // The label view is used right after this call, so the base constructor must already have
        // bound the views.
        super(context,presenter);
        // Any other type leaves the label with the text from the layout.
        if (type==DosFragment.SINGLE){
            holderDosFragmentSingleOrDoubleTv.setText("个积分游戏");
        }else if (type==DosFragment.DOUBLE){
            holderDosFragmentSingleOrDoubleTv.setText("个对战游戏");
        }else if (type==DosFragment.H5){
            holderDosFragmentSingleOrDoubleTv.setText("个单机游戏");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_dos_fragment;
    }

    @Override
    public void refreshView(List<AllGamesEntity.DataBean.GameBean> data) {

        // Shows the size of the whole list, not the row count: 10 games show 10 even though they
        // fill several rows. A null list throws here.
        holderDosFragmentCountTv.setText(data.size()+"");
    }

}
