/*
 * Shows each TACommentEntity ListBean as a row with its name and number text, recycling row views
 * through a ViewHolder kept in the tag. getView inflates list_item_comment only when no
 * convertView is given; otherwise it reads the holder back from the tag. A tap on the row passes
 * the item's id to the optional listener.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.TACommentEntity;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<TACommentEntity.DataBean.ListBean> {
    private ListItemClickListener listener;
    public CommentAdapter(Context context, List<TACommentEntity.DataBean.ListBean> infos, ListItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // convertView is null only for a fresh row, whose holder is then kept as its tag for
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final TACommentEntity.DataBean.ListBean data = mInfos.get(position);
        holder.listItemContent.setText(data.getName());
        holder.listItemCommentNum.setText(data.getNum());
        // The handler is replaced on each bind, so a reused row reports the id of the item it
        // shows now, not the one it first held.
        holder.list_item_comment_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, a tap on the row does nothing.
                if (listener!=null){
                    listener.onItemClick(data.getId());

                }
            }
        });
        return convertView;
    }
    class ViewHolder {
        @BindView(R.id.list_item_content)
        TextView listItemContent;
        @BindView(R.id.list_item_comment_num)
        TextView listItemCommentNum;
        @BindView(R.id.list_item_comment_ll)
        LinearLayout list_item_comment_ll;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface ListItemClickListener {
        public void onItemClick(String id);
    }
}
