/*
 * Binds list rows for tags, each showing the tag icon, its name and its participation count. Row
 * views are inflated once, found through ButterKnife, cached in the view's tag and reused for
 * later positions. A tap on a row's container reports that tag's id to the listener given to the
 * constructor.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SquareTagAdapter extends BaseListAdapter<AddTagEntity.DataBean.ListBean> {

    private ListItemClickListener listener;

    public SquareTagAdapter(Context context, List<AddTagEntity.DataBean.ListBean> infos,ListItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.list_item_square_hot_tag, null);
            viewHolder = new ViewHolder(view);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Final so the click listener below captures this position's item, not whatever a recycled
        // row shows later.
        final AddTagEntity.DataBean.ListBean data = mInfos.get(i);

        ImageHelper.getInstance().load(data.getIcon(), viewHolder.listItemSquareHotTagImg);
        viewHolder.listItemSquareHotTagName.setText(data.getName());
        // The count is followed by a fixed suffix, so 12 becomes "12次参与".
        viewHolder.listItemSquareHotTagNum.setText(data.getDt_num() + "次参与");

        // The listener is replaced on every bind because the row may have been recycled from
        // another position.
        viewHolder.listItemSquareHotTagRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if(listener!=null){
                    listener.onItemClick(data.getId());
                }
            }
        });

        return view;
    }

    public interface ListItemClickListener{
        void onItemClick(String id);
    }

    class ViewHolder {
        @BindView(R.id.list_item_square_hot_tag_img)
        RoundedImageView listItemSquareHotTagImg;
        @BindView(R.id.list_item_square_hot_tag_name)
        TextView listItemSquareHotTagName;
        @BindView(R.id.list_item_square_hot_tag_num)
        TextView listItemSquareHotTagNum;
        @BindView(R.id.list_item_square_hot_tag_rl)
        RelativeLayout listItemSquareHotTagRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
