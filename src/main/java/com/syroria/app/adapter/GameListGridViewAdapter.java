/*
 * Fills a grid of game cells, each with an image and a name, from a list of game entries, and
 * reports taps on the image to a callback. getView reuses a recycled cell through the holder kept
 * in its tag. It then loads either the full picture or the small picture depending on fromIm, sets
 * the name, and attaches a fresh click handler carrying the position and the entry.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.dialog.IMGameListDialog;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GameListGridViewAdapter extends BaseListAdapter< IMGameListEntity.DataBean.GameListBean> {

    class ViewHolder {
        @BindView(R.id.list_item_game_list_grid_iv)
        RoundedImageView listItemGameListGridIv;
        @BindView(R.id.list_item_game_list_grid_tv)
        TextView listItemGameListGridTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private int width;
    private boolean fromIm;
    private IMGameListDialog.onGameItemClickListener listener;

    public GameListGridViewAdapter(Context context, List< IMGameListEntity.DataBean.GameListBean> infos, IMGameListDialog.onGameItemClickListener listener,boolean fromIm) {
        super(context, infos);
        // Device width less 40 dp and four 67 dp widths, divided by three. For example, at 1080 px
        // with 40 dp = 120 px and 67 dp = 201 px, this gives (1080 - 120 - 804) / 3 = 52.
        this.width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(40) - UiUtil.dp2Px(67) * 4) / 3;
        this.listener = listener;
        this.fromIm = fromIm;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.list_item_game_list_grid_view, null);
            holder = new ViewHolder(view);
            // The holder is stored on the view so that a recycled view skips the id lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final  IMGameListEntity.DataBean.GameListBean gameListBean = mInfos.get(i);
        if (fromIm){
            ImageHelper.getInstance().load(gameListBean.getPic(),holder.listItemGameListGridIv);
        }else {
            ImageHelper.getInstance().load(gameListBean.getSmallpic(),holder.listItemGameListGridIv);
        }
        holder.listItemGameListGridTv.setText(gameListBean.getName());
        // A new listener is set on every bind, so a recycled cell reports its current position and
        // entry rather than those of the row it showed before.
        holder.listItemGameListGridIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onGameItemClick(i,gameListBean);
                }
            }
        });
        return view;
    }
}
