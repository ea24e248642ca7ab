/*
 * Shows home-menu entries in a RecyclerView, each with an icon, a title and an optional sign-in
 * dot, and reports taps by the entry's type string. onBindViewHolder picks an animated or a still
 * image loader from the icon's extension, decides the dot from the entry and the login state, and
 * attaches a click handler. The list passed to the constructor is used directly as the backing
 * data.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.gif.GifHelper;
import com.syroria.app.utils.UserUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class IndexEntryAdapter extends RecyclerView.Adapter<IndexEntryAdapter.ViewHolder> {

    private List<NewIndexEntity.DataBean.MenuBean> mInfos;
    private Context context;
    private onItemClickListener listener;

    /**
     * Type codes matched against entity.getType(). Only TYPE_SIGN is checked here; the rest are
     * for listeners that branch on the reported type.
     */
    public static final String TYPE_FLOWER = "1";
    public static final String TYPE_RECENT_PLAY = "8";
    public static final String TYPE_FIND_FRIEND = "2";
    public static final String TYPE_PLAY_RANK = "9";
    public static final String TYPE_ONLINE_FRIEND = "3";
    public static final String TYPE_COMBAT = "5";
    public static final String TYPE_GAME_ROOM = "4";
    public static final String TYPE_VOICE_ROOM = "6";
    public static final String TYPE_BEAUTIFUL_VOICE = "7";
    public static final String TYPE_VOICE_CONTROL = "10";
    public static final String TYPE_APPOINTMENT = "11";
    public static final String CP_MATCH = "12";
    public static final String TYPE_SIGN = "13";

    public IndexEntryAdapter(Context context, List<NewIndexEntity.DataBean.MenuBean> infos, onItemClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.mInfos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .list_item_index_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final NewIndexEntity.DataBean.MenuBean entity = mInfos.get(position);

        String icon = entity.getIcon();
        // Icons ending in .gif go to the GIF view and loader, and others go to the plain image
        // view. Both visibilities are set on every bind, so a recycled holder never shows the
        // previous entry's view.
        if (icon.endsWith(".gif")) {
            holder.gifImageView.setVisibility(View.VISIBLE);
            holder.viewIndexEntryIv.setVisibility(View.GONE);
            GifHelper.getInstance().load(icon, holder.gifImageView, true);
        } else {
            holder.gifImageView.setVisibility(View.GONE);
            holder.viewIndexEntryIv.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().load(entity.getIcon(), holder.viewIndexEntryIv);
        }

        // The dot shows only for the sign-in entry, and only when the user is logged in and has
        // not yet signed. INVISIBLE rather than GONE keeps the item's layout space stable.
        if (entity.getType().equals(TYPE_SIGN) && !entity.isHasSign() && UserUtil.getLogin()) {
            holder.signNoticeView.setVisibility(View.VISIBLE);
        } else {
            holder.signNoticeView.setVisibility(View.INVISIBLE);
        }

        holder.viewIndexEntryTv.setText(entity.getTitle());

        holder.viewIndexEntryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps are ignored.
                if (listener != null) {
                    listener.onItemClick(entity.getType());
                }
            }
        });
    }

    public List<NewIndexEntity.DataBean.MenuBean> getList() {
        // Returns the backing list itself, so after changing it the caller must notify the
        // adapter.
        return mInfos;
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_index_entry_iv)
        ImageView viewIndexEntryIv;
        @BindView(R.id.view_index_entry_tv)
        TextView viewIndexEntryTv;
        @BindView(R.id.view_index_entry_ll)
        LinearLayout viewIndexEntryLl;
        @BindView(R.id.gif_img_view)
        GifImageView gifImageView;
        @BindView(R.id.index_sign_notice_view)
        View signNoticeView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        /**
         * Receives the tapped entry's type string exactly as the data gives it.
         */
        void onItemClick(String type);
    }
}
