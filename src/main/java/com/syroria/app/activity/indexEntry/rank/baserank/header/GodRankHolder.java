/*
 * Picks the rank header banner from the sex string given at construction, choosing one of two
 * mipmap images; refreshView does not read the object it is passed.
 */
package com.syroria.app.activity.indexEntry.rank.baserank.header;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.baserank.IRankBasePresenter;
import com.syroria.app.holder.BaseHolder;

public class GodRankHolder extends BaseHolder<Object, IRankBasePresenter> {
    @BindView(R.id.rank_header_root)
    ImageView rootView;

    public GodRankHolder(Context context, IRankBasePresenter presenter, String sex) {
        super(context, presenter);
        this.sex = sex;
    }

    private String sex;

    @Override
    protected int getLayoutId() {
        return R.layout.rank_god_header_bg;
    }

    @Override
    public void refreshView(Object o) {
        // Only the exact string "1" selects man_rank; null, empty or any other value falls through
        // to woman_rank.
        if ("1".equals(sex)) {
            rootView.setImageResource(R.mipmap.man_rank);
        } else {
            rootView.setImageResource(R.mipmap.woman_rank);
        }
    }
}
