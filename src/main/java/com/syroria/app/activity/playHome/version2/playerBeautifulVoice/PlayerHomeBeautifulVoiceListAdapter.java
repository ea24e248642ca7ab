/*
 * Feeds a RecyclerView with a blank header row, one row per voice entry and a trailing footer row.
 * Voice entries live in info, with a placeholder bean at index 0 whenever the list is non-empty.
 * Normal rows therefore have matching adapter positions and list indices, and the footer sits at
 * position info.size(). Binding reads each voice owner's name, sex and avatar from SPUtil by uid
 * and draws counts, like state and play state. Clicks go to a single voiceItemClickListener with
 * the bean, position and holder. Per-position play flags and a header total string are kept beside
 * the list; setList replaces the rows and resets flags, while addList appends.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.adapter.FootRecyclerViewHolder;
import com.syroria.app.entity.BeautifulVoiceEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerHomeBeautifulVoiceListAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * Header is -1 and footer 0, so these values tell all three row kinds apart in getItemViewType
     * and onCreateViewHolder.
     */
    private static final int TYPE_FOOT = 0;
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_NORMAL = 1;

    private Context context;
    private List<BeautifulVoiceEntity.DataBean.ListBean> info = new ArrayList<>();
    /**
     * Play flag per adapter position; a missing key reads as not playing in getPlayStatus and
     * onBindViewHolder.
     */
    private HashMap<Integer, Boolean> playStatusMap = new HashMap<>();
    private voiceItemClickListener voiceClickListener;
    /**
     * When true the footer shows its progress bar instead of its text; setLoadMoreStatus sets it
     * and restStatus clears it.
     */
    private boolean loadMore = false;
    private String TAG = "BeautifulVoiceListAdapter";
    /**
     * Total count as text for the header caption; while empty, the caption is not rewritten.
     */
    private String total = "";

    /**
     * Copies the given beans instead of keeping the caller's list, then prepends the header
     * placeholder.
     */
    public PlayerHomeBeautifulVoiceListAdapter(Context context, List<BeautifulVoiceEntity.DataBean.ListBean> info) {
        this.info.addAll(info);
        this.context = context;
        addHeader();
    }

    /**
     * Inserts an empty bean at index 0 only when there is data, so an empty adapter has no header
     * and getItemCount returns 0. The flags are then rebuilt for the new size.
     */
    private void addHeader() {
        if (info.size() > 0) {
            BeautifulVoiceEntity.DataBean.ListBean listBean = new BeautifulVoiceEntity.DataBean.ListBean();
            info.add(0, listBean);
        }
        resetStatus();
    }

    /**
     * Sex code "1" picks the boy icon and "2" the girl icon. Anything else, including the empty
     * SPUtil default, hides the icon with INVISIBLE so the row keeps its spacing.
     */
    private void setSex(ViewHolder holder, String sex) {

        if ("1".equals(sex)) {
            holder.listItemBeautifulVoiceListSexIv.setVisibility(View.VISIBLE);
            holder.listItemBeautifulVoiceListSexIv.setImageResource(R.mipmap.icon_voice_sex_boy);
        } else if ("2".equals(sex)) {
            holder.listItemBeautifulVoiceListSexIv.setVisibility(View.VISIBLE);
            holder.listItemBeautifulVoiceListSexIv.setImageResource(R.mipmap.icon_voice_sex_girl);
        } else {
            holder.listItemBeautifulVoiceListSexIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns false for a position that was never flagged, since HashMap.get yields null there.
     */
    public boolean getPlayStatus(int position) {
        Boolean status = playStatusMap.get(position);
        if (status == null) {
            return false;
        } else {
            return status;
        }
    }

    /**
     * Stores the flag and redraws every row, which repaints the play or pause icon at that
     * position.
     */
    public void setPlayStatus(int position, boolean status) {
        playStatusMap.put(position, status);
        notifyDataSetChanged();
    }


    /**
     * Drops every flag, then writes false for positions 0 through size-2. Positions without an
     * entry already read as not playing.
     */
    public void resetStatus() {
        playStatusMap.clear();
        // With a header at index 0 and three voices, size is 4 and keys 0, 1 and 2 are written;
        // the last voice at position 3 has no key and draws the play icon.
        for (int i = 0; i < info.size() - 1; i++) {
            playStatusMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Example with three voices: info has size 4 and getItemCount gives 5. Position 0 is the
     * header, 1 to 3 are normal rows and 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position >= info.size()) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView;
        // 普通view
        ViewHolder variableViewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_beautiful_voice, viewGroup, false));

        // 脚布局
        if (viewType ==TYPE_FOOT ) {
            itemView = LayoutInflater.from(context).inflate(R.layout.recycler_item_foot, viewGroup, false);
            return new FootRecyclerViewHolder(itemView);

            // 头布局
        }else if (viewType==TYPE_HEADER){
            itemView = LayoutInflater.from(context).inflate(R.layout.home_praise_header_view, viewGroup, false);
            return new PlayerBeautifulHeader(itemView);
        }

        // 普通布局
        return variableViewHolder;
    }

    public void setBeautifulTotal(String total){
        this.total = total;
    }

    /**
     * Lowers the count by one, e.g. "12" becomes "11". Integer.valueOf throws
     * NumberFormatException if total is non-empty but not a whole number. Nothing is redrawn here,
     * so the header shows the new value on its next bind.
     */
    public void updateBeautifulTotal(){
        if(!TextUtils.isEmpty(total)){
            total = String.valueOf(Integer.valueOf(total) - 1);
        }
    }

    /**
     * Dispatches on position, not view type: 0 is the header, 1 to info.size() - 1 are voice rows,
     * and info.size() is the footer.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseViewHolder, int position) {
        if(position == 0){
            PlayerBeautifulHeader headerViewHolder = (PlayerBeautifulHeader)baseViewHolder;
            if(headerViewHolder.totalNumTextView != null){
                headerViewHolder.totalNumTextView.setVisibility(View.VISIBLE);
                StringBuffer stringBuffer = new StringBuffer();
                // With an empty total the text is left as it was, so a reused header keeps its
                // last caption.
                if(!TextUtils.isEmpty(total)){
                    stringBuffer.append("全部最美声音").append("(").append(total).append(")");
                    headerViewHolder.totalNumTextView.setText(stringBuffer.toString());
                }
            }
        }else if (position > 0 && position != info.size()) {
            final ViewHolder holder = (ViewHolder) baseViewHolder;
            // Tags the like count view with the bound position, so code holding that view can find
            // its row.
            holder.listItemBeautifulVoiceListLikeTv.setTag(position);
            holder.praiseIv.setVisibility(View.VISIBLE);
            holder.praiseAnimIv.setVisibility(View.GONE);

            // Holders are reused across rows, so any praise animation left from an earlier row is
            // stopped and removed before this row is drawn.
            AnimationDrawable anim = (AnimationDrawable) holder.praiseAnimIv.getBackground();
            if (anim != null) {
                anim.stop();
                holder.praiseAnimIv.setBackground(null);
            }

            final BeautifulVoiceEntity.DataBean.ListBean bean = info.get(position);
            LogUtil.i(TAG, "position==" + position);

            // Name, sex and avatar come from SPUtil entries keyed by a prefix plus the voice
            // owner's uid, not from the bean. Each defaults to an empty string.
            String voiceName = SPUtil.getString("PlayerHomeActivity_NAME" + bean.getUid(), "");
            String voiceSex = SPUtil.getString("PlayerHomeActivity_SEX" + bean.getUid(), "");
            String voiceAvatar = SPUtil.getString("PlayerHomeActivity_AVATAR" + bean.getUid(), "");

            holder.listItemBeautifulVoiceListNickTv.setText(voiceName);
            setSex(holder, voiceSex);

            ImageHelper.getInstance().loadCirImage(voiceAvatar, holder.listItemBeautifulVoiceListAvatarIv);

            // Writes the stored name back into the bean, so click listeners that receive it see
            // the name shown on screen.
            bean.setName(voiceName);

            holder.listItemBeautifulVoiceListDesTv.setText(bean.getInfo());
            holder.listItemBeautifulVoiceListPlayTv.setText(bean.getLook_num());
            holder.listItemBeautifulVoiceListLikeTv.setText(bean.getHot_good());
            holder.listItemBeautifulVoiceListFlowerTv.setText(bean.getFlower());
            holder.listItemBeautifulVoiceListDateTv.setText(bean.getShow_time());

            // is_good picks the red praise icon; otherwise the default like icon is set, which
            // also replaces a red icon left on a reused holder.
            if (bean.is_good()) {
                holder.praiseIv.setImageResource(R.mipmap.icon_praise_red);
            } else {
                holder.praiseIv.setImageResource(R.mipmap.icon_beautiful_voice_like);
            }

            // Each listener captures this row's bean and position as they are at bind time, and
            // does nothing while no voiceItemClickListener is set.
            holder.praiseLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (voiceClickListener != null) {
                        voiceClickListener.onLikeClick(bean, position, holder);
                    }
                }
            });

            holder.listItemBeautifulVoiceListPlayRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceClickListener != null) {
                        voiceClickListener.onPlayClick(bean, position, holder);
                    }
                }
            });

            holder.listItemBeautifulVoiceListFlowerTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceClickListener != null) {
                        voiceClickListener.onFlowerClick(bean, position, holder);

                    }
                }
            });


            holder.listItemBeautifulVoiceListNickTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceClickListener != null) {
                        voiceClickListener.onNickClick(bean, position, holder);
                    }
                }
            });

            holder.listItemBeautifulVoiceListRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceClickListener != null) {
                        voiceClickListener.onItemClick(bean);
                    }
                }
            });

            // A missing flag and false both show the play icon; only true shows pause.
            Boolean status = playStatusMap.get(position);
            if (status == null) {
                holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
            } else {
                if (status) {
                    holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_pause);
                } else {
                    holder.listItemBeautifulVoiceListPlayIv.setImageResource(R.mipmap.icon_beautiful_voice_list_play);
                }
            }
        } else {
            // The footer shows its progress bar while loadMore is true. Otherwise its text appears
            // only when info holds at least 5 entries; that count includes the header, so it means
            // 4 voices or more.
            FootRecyclerViewHolder footViewHolder = (FootRecyclerViewHolder) baseViewHolder;
            LogUtil.i(TAG, "loadMore:" + loadMore);
            if (loadMore) {

                footViewHolder.progressBar.setVisibility(View.VISIBLE);
                footViewHolder.textView.setVisibility(View.INVISIBLE);
            } else {
                footViewHolder.progressBar.setVisibility(View.INVISIBLE);

                if (info.size() >= 5) {
                    footViewHolder.textView.setVisibility(View.VISIBLE);
                } else {
                    footViewHolder.textView.setVisibility(View.INVISIBLE);
                }
            }
        }


    }

    /**
     * Replaces all rows: clears the list, adds an empty bean with id "" as header when the new
     * data is non-empty, then appends the data. resetStatus runs after the list is filled so the
     * flags match the new size.
     */
    public void setList(List<BeautifulVoiceEntity.DataBean.ListBean> info) {
        this.info.clear();
        if (info.size() > 0) {
            BeautifulVoiceEntity.DataBean.ListBean headerListBean = new BeautifulVoiceEntity.DataBean.ListBean();
            headerListBean.setId("");
            this.info.add(0, headerListBean);
        }
        this.info.addAll(info);
        resetStatus();
        notifyDataSetChanged();
    }

    /**
     * Appends at the end with no header and no flag reset, so an empty adapter needs setList
     * first. Otherwise the first appended bean lands at position 0 and is drawn as the header. New
     * rows have no flag and show the play icon.
     */
    public void addList(List<BeautifulVoiceEntity.DataBean.ListBean> info) {
        this.info.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Adds one for the footer; an empty list yields no rows at all, neither header nor footer.
     */
    @Override
    public int getItemCount() {
        if (info.size() > 0) {
            return info.size() + 1;
        } else {
            return 0;
        }
    }

    /**
     * Does not redraw; the footer picks up the progress bar on its next bind.
     */
    public void setLoadMoreStatus() {
        this.loadMore = true;
    }

    /**
     * Clears the loading flag and redraws so the footer drops its progress bar.
     */
    public void restStatus() {
        this.loadMore = false;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, including the header placeholder at index 0. Indices here
     * equal adapter positions, and edits to it change what the adapter shows.
     */
    public List<BeautifulVoiceEntity.DataBean.ListBean> getLists() {
        return info;
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null turns off all row
     * clicks.
     */
    public void setVoiceItemClickListener(voiceItemClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    /**
     * Row callbacks; all but onItemClick also receive the position and holder, so the receiver can
     * update that row.
     */
    public interface voiceItemClickListener {
        void onLikeClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder);

        void onPlayClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder);

        void onFlowerClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder);

        void onNickClick(BeautifulVoiceEntity.DataBean.ListBean bean, int position, PlayerHomeBeautifulVoiceListAdapter.ViewHolder holder);

        void onItemClick(BeautifulVoiceEntity.DataBean.ListBean bean);

    }

    /**
     * Non-static, so each holder needs an enclosing adapter instance. Its package-private fields
     * are filled by PlayerHomeBeautifulVoiceListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.list_item_beautiful_voice_list_avatar_iv)
        ImageView listItemBeautifulVoiceListAvatarIv;
        @BindView(R.id.list_item_beautiful_voice_list_play_rl)
        RelativeLayout listItemBeautifulVoiceListPlayRl;
        @BindView(R.id.list_item_beautiful_voice_list_rl)
        RelativeLayout listItemBeautifulVoiceListRl;
        @BindView(R.id.list_item_beautiful_voice_list_nick_tv)
        EmojiconTextView listItemBeautifulVoiceListNickTv;
        @BindView(R.id.list_item_beautiful_voice_list_sex_iv)
        ImageView listItemBeautifulVoiceListSexIv;
        @BindView(R.id.list_item_beautiful_voice_list_des_tv)
        TextView listItemBeautifulVoiceListDesTv;
        @BindView(R.id.list_item_beautiful_voice_list_play_tv)
        TextView listItemBeautifulVoiceListPlayTv;
        @BindView(R.id.list_item_beautiful_voice_list_like_tv)
        TextView listItemBeautifulVoiceListLikeTv;
        @BindView(R.id.list_item_beautiful_voice_list_flower_tv)
        TextView listItemBeautifulVoiceListFlowerTv;
        @BindView(R.id.list_item_beautiful_voice_list_date_tv)
        TextView listItemBeautifulVoiceListDateTv;
        @BindView(R.id.list_item_beautiful_voice_list_play_iv)
        ImageView listItemBeautifulVoiceListPlayIv;
        @BindView(R.id.praise_iv)
        ImageView praiseIv;
        @BindView(R.id.praise_anim_iv)
        ImageView praiseAnimIv;
        @BindView(R.id.praise_ll)
        LinearLayout praiseLl;


        public ViewHolder(View view) {
            super(view);
        }
    }
}
