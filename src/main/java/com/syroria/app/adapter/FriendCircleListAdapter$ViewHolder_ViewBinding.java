/*
 * Connects each view field of a FriendCircleListAdapter.ViewHolder to a child view inside one
 * inflated list row, and later disconnects them. The constructor looks up each id under the row's
 * root view, checks the view against the field's declared class, and writes it into the holder,
 * which it keeps as target. unbind sets every field it filled back to null and then drops target.
 * Each binding allows one unbind: a second call finds target already null and throws.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syroria.app.R;
import com.syroria.app.widget.AutoGridView;
import com.syroria.app.widget.AutoListView;
import com.syroria.app.widget.ListItemJumpGameItem;
import com.syroria.app.widget.VideoPlayView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The type parameter lets any subclass of the holder go through the same lookups. target is the
 * only state, and it also records whether the binding is still live.
 */
public class FriendCircleListAdapter$ViewHolder_ViewBinding<T extends FriendCircleListAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds a value from construction until unbind. unbind treats null here as proof that it
     * already ran.
     */
    protected T target;

    /**
     * Runs on the UI thread because it walks the view hierarchy under view. Every lookup is
     * required. If an id is missing under view, or the view found is not the requested class,
     * ButterKnife throws an IllegalStateException that quotes the field description. The row
     * layout must therefore contain every id below, including the banner and rank sections that a
     * given row may hide.
     */
    @UiThread
    public FriendCircleListAdapter$ViewHolder_ViewBinding(T t, View view) {
        // Stored before the lookups. The lookups then write straight into the holder's fields, so
        // those fields must stay visible to this class in the same package and cannot be private.
        this.target = t;
        t.loveHeartAnimIv = Utils.findRequiredViewAsType(view, R.id.love_heart_anim_iv, "field 'loveHeartAnimIv'", ImageView.class);
        t.hearLl = Utils.findRequiredViewAsType(view, R.id.hear_ll, "field 'hearLl'", LinearLayout.class);
        t.loveHeartIv = Utils.findRequiredViewAsType(view, R.id.love_heart_iv, "field 'loveHeartIv'", ImageView.class);
        t.listItemFriendChildIv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_iv, "field 'listItemFriendChildIv'", ImageView.class);
        t.listItemFriendChildNickTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_nick_tv, "field 'listItemFriendChildNickTv'", EmojiconTextView.class);
        t.listItemFriendChildDateTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_date_tv, "field 'listItemFriendChildDateTv'", TextView.class);
        t.listItemFriendChildAddFriendTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_add_friend_tv, "field 'listItemFriendChildAddFriendTv'", TextView.class);
        t.listItemFriendChildContentTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_content_tv, "field 'listItemFriendChildContentTv'", EmojiconTextView.class);
        t.listItemFriendChildMoreTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_more_tv, "field 'listItemFriendChildMoreTv'", TextView.class);
        t.listItemFriendChildGridView = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_grid_view, "field 'listItemFriendChildGridView'", AutoGridView.class);
        t.listItemFriendChildOnePicIv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_one_pic_iv, "field 'listItemFriendChildOnePicIv'", ImageView.class);
        t.listItemFriendChildMsgListView = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_msg_list_view, "field 'listItemFriendChildMsgListView'", AutoListView.class);
        // Plain findRequiredView with no class argument, because the field is typed only as View
        // (a line element). Only presence is checked, with no cast. The same holds for the other
        // View-typed fields below.
        t.listItemFriendChildNoSixMsgLine = Utils.findRequiredView(view, R.id.list_item_friend_child_no_six_msg_line, "field 'listItemFriendChildNoSixMsgLine'");
        t.listItemFriendChildMsgMore = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_msg_more, "field 'listItemFriendChildMsgMore'", TextView.class);
        t.listItemFriendAvatarRl = Utils.findRequiredViewAsType(view, R.id.list_item_friend_avatar_rl, "field 'listItemFriendAvatarRl'", RelativeLayout.class);
        t.listItemFriendChildLabelTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_label_tv, "field 'listItemFriendChildLabelTv'", TextView.class);
        t.listItemFriendChildSeeNumTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_see_num_tv, "field 'listItemFriendChildSeeNumTv'", TextView.class);
        t.listItemFriendChildLikeTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_like_tv, "field 'listItemFriendChildLikeTv'", TextView.class);
        t.listItemFriendChildMsgTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_msg_tv, "field 'listItemFriendChildMsgTv'", TextView.class);
        // The field name differs from the id here. The quoted description follows the field, not
        // the id, so a failed lookup names recommendIv.
        t.recommendIv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_recommend_iv, "field 'recommendIv'", ImageView.class);
        t.listItemFriendCircleLl = Utils.findRequiredViewAsType(view, R.id.list_item_friend_circle_ll, "field 'listItemFriendCircleLl'", LinearLayout.class);
        t.list_item_friend_circle_recommend_ll = Utils.findRequiredViewAsType(view, R.id.list_item_friend_circle_recommend_ll, "field 'list_item_friend_circle_recommend_ll'", LinearLayout.class);
        t.list_item_friend_circle_arrow_iv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_circle_arrow_iv, "field 'list_item_friend_circle_arrow_iv'", ImageView.class);
        t.listGridViewParent = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_grid_view_parent, "field 'listGridViewParent'", RelativeLayout.class);
        t.list_item_friend_child_delete_iv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_delete_iv, "field 'list_item_friend_child_delete_iv'", ImageView.class);
        t.list_item_friend_child_msg_line = Utils.findRequiredView(view, R.id.list_item_friend_child_msg_line, "field 'list_item_friend_child_msg_line'");
        t.icon_top = Utils.findRequiredViewAsType(view, R.id.icon_top, "field 'icon_top'", ImageView.class);
        t.OnePicRl = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_one_pic_rl, "field 'OnePicRl'", RelativeLayout.class);
        t.gifTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_gif_tv, "field 'gifTv'", TextView.class);
        t.bannerLl = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_banner_ll, "field 'bannerLl'", LinearLayout.class);
        // Third-party widgets get the same class check as platform views. The layout must declare
        // a ConvenientBanner under this id.
        t.convenientBanner = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_banner, "field 'convenientBanner'", ConvenientBanner.class);
        t.onePicGifView = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_one_pic_gif_view, "field 'onePicGifView'", GifImageView.class);
        // Needs a RoundedImageView. Any plain ImageView placed under this id fails the class check
        // at bind time.
        t.flowerRankAvatarIv = Utils.findRequiredViewAsType(view, R.id.flower_rank_flower_avatar_iv, "field 'flowerRankAvatarIv'", RoundedImageView.class);
        // The requested class decides the check, not the id's suffix. The view under this id must
        // be an ImageView, because the adapter sets image resources on it.
        t.flowerRankSexIv = Utils.findRequiredViewAsType(view, R.id.flower_rank_flower_sex_tv, "field 'flowerRankSexIv'", ImageView.class);
        t.flowerRankNickTv = Utils.findRequiredViewAsType(view, R.id.flower_rank_flower_nick_tv, "field 'flowerRankNickTv'", TextView.class);
        t.flowerRankFlowerNumTv = Utils.findRequiredViewAsType(view, R.id.flower_rank_flower_num_tv, "field 'flowerRankFlowerNumTv'", TextView.class);
        t.flowerRankJumpLl = Utils.findRequiredViewAsType(view, R.id.flower_rank_jump_ll, "field 'flowerRankJumpLl'", LinearLayout.class);
        t.rankBannerLl = Utils.findRequiredViewAsType(view, R.id.rank_banner_Ll, "field 'rankBannerLl'", LinearLayout.class);
        t.flowerTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_flower_tv, "field 'flowerTv'", TextView.class);
        t.deleteRl = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_delete_rl, "field 'deleteRl'", RelativeLayout.class);
        // VideoPlayView and ListItemJumpGameItem (below) are app widgets. The holder receives them
        // already cast, so the adapter can call their own setData methods directly.
        t.videoPlayView = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_video_play_view, "field 'videoPlayView'", VideoPlayView.class);
        t.godBannerRoot = Utils.findRequiredViewAsType(view, R.id.god_banner_Ll, "field 'godBannerRoot'", LinearLayout.class);
        t.godWomanBgImageView = Utils.findRequiredViewAsType(view, R.id.god_banner_woman_bg, "field 'godWomanBgImageView'", ImageView.class);
        t.godManBgImageView = Utils.findRequiredViewAsType(view, R.id.god_banner_man_bg, "field 'godManBgImageView'", ImageView.class);
        t.godWomanPicBgIv = Utils.findRequiredViewAsType(view, R.id.god_banner_woman_pic_bg_iv, "field 'godWomanPicBgIv'", ImageView.class);
        t.godManPicBgIv = Utils.findRequiredViewAsType(view, R.id.god_banner_man_pic_bg_iv, "field 'godManPicBgIv'", ImageView.class);
        t.godManPicIv = Utils.findRequiredViewAsType(view, R.id.god_banner_man_pic_iv, "field 'godManPicIv'", RoundedImageView.class);
        t.godWomanPicIv = Utils.findRequiredViewAsType(view, R.id.god_banner_woman_pic_iv, "field 'godWomanPicIv'", RoundedImageView.class);
        t.godBannerLayout = Utils.findRequiredViewAsType(view, R.id.god_banner_layout, "field 'godBannerLayout'", LinearLayout.class);
        t.godBannerWomanLogo = Utils.findRequiredViewAsType(view, R.id.god_banner_woman_logo, "field 'godBannerWomanLogo'", ImageView.class);
        t.godBannerManLogo = Utils.findRequiredViewAsType(view, R.id.god_banner_man_logo, "field 'godBannerManLogo'", ImageView.class);
        t.godBannerLeftReLayout = Utils.findRequiredViewAsType(view, R.id.god_banner_left_relayout, "field 'godBannerLeftReLayout'", RelativeLayout.class);
        t.godBannerRightReLayout = Utils.findRequiredViewAsType(view, R.id.god_banner_right_relayout, "field 'godBannerRightReLayout'", RelativeLayout.class);
        // Bound like every other field, even though the adapter may hide this view. Visibility
        // does not affect lookup; only absence from the layout does.
        t.listItemJumpGameItem = Utils.findRequiredViewAsType(view, R.id.list_item_jump_game_item, "field 'listItemJumpGameItem'", ListItemJumpGameItem.class);
        t.godBannerWomanName = Utils.findRequiredViewAsType(view, R.id.god_banner_woman_name, "field 'godBannerWomanName'", TextView.class);
        t.godBannerManName = Utils.findRequiredViewAsType(view, R.id.god_banner_man_name, "field 'godBannerManName'", TextView.class);
        // The two name shadows are plain Views. The adapter only changes their width, so no
        // narrower type is needed.
        t.godBannerWomanNameShadow = Utils.findRequiredView(view, R.id.god_banner_woman_name_shadow, "field 'godBannerWomanNameShadow'");
        t.godBannerManNameShadow = Utils.findRequiredView(view, R.id.god_banner_man_name_shadow, "field 'godBannerManNameShadow'");
        t.collectIv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_collect_iv, "field 'collectIv'", ImageView.class);
        t.locationLayout = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_location_layout, "field 'locationLayout'", RelativeLayout.class);
        t.locationTv = Utils.findRequiredViewAsType(view, R.id.list_item_friend_child_location_tv, "field 'locationTv'", TextView.class);
    }

    /**
     * Each binding allows at most one call. Afterwards the holder no longer references the row's
     * views, and this binding no longer references the holder.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read once into a local, so the null check and all the clears below act on the same
        // reference.
        T t = this.target;
        if (t == null) {
            // Reached on any unbind after the first, because the first one ends by clearing
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field assigned in the constructor has to be cleared here. A field added to the
        // constructor but left out of this list keeps its view referenced after unbind.
        t.loveHeartAnimIv = null;
        t.hearLl = null;
        t.loveHeartIv = null;
        t.listItemFriendChildIv = null;
        t.listItemFriendChildNickTv = null;
        t.listItemFriendChildDateTv = null;
        t.listItemFriendChildAddFriendTv = null;
        t.listItemFriendChildContentTv = null;
        t.listItemFriendChildMoreTv = null;
        t.listItemFriendChildGridView = null;
        t.listItemFriendChildOnePicIv = null;
        t.listItemFriendChildMsgListView = null;
        t.listItemFriendChildNoSixMsgLine = null;
        t.listItemFriendChildMsgMore = null;
        t.listItemFriendAvatarRl = null;
        t.listItemFriendChildLabelTv = null;
        t.listItemFriendChildSeeNumTv = null;
        t.listItemFriendChildLikeTv = null;
        t.listItemFriendChildMsgTv = null;
        t.recommendIv = null;
        t.listItemFriendCircleLl = null;
        t.list_item_friend_circle_recommend_ll = null;
        t.list_item_friend_circle_arrow_iv = null;
        t.listGridViewParent = null;
        t.list_item_friend_child_delete_iv = null;
        t.list_item_friend_child_msg_line = null;
        t.icon_top = null;
        t.OnePicRl = null;
        t.gifTv = null;
        t.bannerLl = null;
        t.convenientBanner = null;
        t.onePicGifView = null;
        t.flowerRankAvatarIv = null;
        t.flowerRankSexIv = null;
        t.flowerRankNickTv = null;
        t.flowerRankFlowerNumTv = null;
        t.flowerRankJumpLl = null;
        t.rankBannerLl = null;
        t.flowerTv = null;
        t.deleteRl = null;
        t.videoPlayView = null;
        t.godBannerRoot = null;
        t.godWomanBgImageView = null;
        t.godManBgImageView = null;
        t.godWomanPicBgIv = null;
        t.godManPicBgIv = null;
        t.godManPicIv = null;
        t.godWomanPicIv = null;
        t.godBannerLayout = null;
        t.godBannerWomanLogo = null;
        t.godBannerManLogo = null;
        t.godBannerLeftReLayout = null;
        t.godBannerRightReLayout = null;
        t.listItemJumpGameItem = null;
        t.godBannerWomanName = null;
        t.godBannerManName = null;
        t.godBannerWomanNameShadow = null;
        t.godBannerManNameShadow = null;
        t.collectIv = null;
        t.locationLayout = null;
        t.locationTv = null;
        // Cleared last, after the fields. A later unbind then fails at the check above instead of
        // touching the emptied holder again.
        this.target = null;
    }
}
