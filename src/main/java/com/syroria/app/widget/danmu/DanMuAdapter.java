/*
 * Adapter that turns each list entry into one barrage item, showing the sender's avatar and
 * message text, for DanMuKuView to roll across its lanes. getView reuses a passed-in view through
 * the Holder kept in its tag, so the roller can recycle a finished item's view for the next entry.
 */
package com.syroria.app.widget.danmu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DanMuAdapter extends BaseDanMuAdapter<DanMuListEntity.DataBean.ListBean> {
    public DanMuAdapter(Context context) {
        super(context);
    }

    public DanMuAdapter(Context context, List<DanMuListEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView) {
        Holder holder;
        // A fresh view gets a Holder whose fields DanMuAdapter$Holder_ViewBinding fills; a reused
        // view must have come from here, so that its tag is a Holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dan_mu_item, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final DanMuListEntity.DataBean.ListBean listBean = getList().get(position);
        ImageHelper.getInstance().load(listBean.getAvatar(), holder.danMuAvatarIv);
        holder.danMuAvatarTv.setText(listBean.getContent());

        // The listener is replaced on every bind, so a recycled view opens the player for the
        // entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = listBean.getUid();
                PlayerActivity.start(mContext, uid);
            }
        });

        return convertView;
    }

    /**
     * Returns a fresh, unbound item that DanMuKuView measures to learn the lane height.
     */
    @Override
    public View placeholder() {
        return View.inflate(mContext, R.layout.dan_mu_item, null);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.dan_mu_avatar_iv)
        RoundedImageView danMuAvatarIv;
        @BindView(R.id.dan_mu_avatar_tv)
        TextView danMuAvatarTv;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
