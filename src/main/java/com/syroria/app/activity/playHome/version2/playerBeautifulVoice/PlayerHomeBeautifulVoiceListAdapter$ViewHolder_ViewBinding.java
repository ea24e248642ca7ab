/*
 * Connects each view field of a voice list ViewHolder to its widget in the inflated row, and later
 * releases those references. The constructor looks up every view by resource id under source and
 * casts it to the field's type. unbind clears the same fields and forgets the target, so it may
 * run only once per binding.
 */
package com.syroria.app.activity.playHome.version2.playerBeautifulVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class PlayerHomeBeautifulVoiceListAdapter$ViewHolder_ViewBinding<T extends PlayerHomeBeautifulVoiceListAdapter.ViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
     * missing from the row or its view has another type. So every id listed here must exist in the
     * layout that source was inflated from.
     */
    @UiThread
    public PlayerHomeBeautifulVoiceListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.listItemBeautifulVoiceListAvatarIv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_avatar_iv, "field 'listItemBeautifulVoiceListAvatarIv'",
                ImageView.class);
        target.listItemBeautifulVoiceListPlayRl = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_play_rl, "field 'listItemBeautifulVoiceListPlayRl'",
                RelativeLayout.class);
        target.listItemBeautifulVoiceListRl = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_rl, "field 'listItemBeautifulVoiceListRl'", RelativeLayout.class);
        target.listItemBeautifulVoiceListNickTv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_nick_tv, "field 'listItemBeautifulVoiceListNickTv'", EmojiconTextView.class);
        target.listItemBeautifulVoiceListSexIv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_sex_iv, "field 'listItemBeautifulVoiceListSexIv'", ImageView.class);
        target.listItemBeautifulVoiceListDesTv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_des_tv, "field 'listItemBeautifulVoiceListDesTv'", TextView.class);
        target.listItemBeautifulVoiceListPlayTv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_play_tv, "field 'listItemBeautifulVoiceListPlayTv'", TextView.class);
        target.listItemBeautifulVoiceListLikeTv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_like_tv, "field 'listItemBeautifulVoiceListLikeTv'", TextView.class);
        target.listItemBeautifulVoiceListFlowerTv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_flower_tv, "field 'listItemBeautifulVoiceListFlowerTv'", TextView.class);
        target.listItemBeautifulVoiceListDateTv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_date_tv, "field 'listItemBeautifulVoiceListDateTv'", TextView.class);
        target.listItemBeautifulVoiceListPlayIv = Utils.findRequiredViewAsType(source,
                R.id.list_item_beautiful_voice_list_play_iv, "field 'listItemBeautifulVoiceListPlayIv'", ImageView.class);
        // These three views back the like control: the adapter shows praiseIv, hides praiseAnimIv
        // and attaches the like click to praiseLl.
        target.praiseIv = Utils.findRequiredViewAsType(source, R.id.praise_iv, "field 'praiseIv'", ImageView.class);
        target.praiseAnimIv = Utils.findRequiredViewAsType(source, R.id.praise_anim_iv, "field 'praiseAnimIv'",
                ImageView.class);
        target.praiseLl = Utils.findRequiredViewAsType(source, R.id.praise_ll, "field 'praiseLl'", LinearLayout.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the null check and every assignment below use one
        // reference.
        T target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each bound field leaves the holder with no references to the views of its row.
        target.listItemBeautifulVoiceListAvatarIv = null;
        target.listItemBeautifulVoiceListPlayRl = null;
        target.listItemBeautifulVoiceListRl = null;
        target.listItemBeautifulVoiceListNickTv = null;
        target.listItemBeautifulVoiceListSexIv = null;
        target.listItemBeautifulVoiceListDesTv = null;
        target.listItemBeautifulVoiceListPlayTv = null;
        target.listItemBeautifulVoiceListLikeTv = null;
        target.listItemBeautifulVoiceListFlowerTv = null;
        target.listItemBeautifulVoiceListDateTv = null;
        target.listItemBeautifulVoiceListPlayIv = null;
        target.praiseIv = null;
        target.praiseAnimIv = null;
        target.praiseLl = null;

        // Clearing target last is what makes any later unbind hit the guard above.
        this.target = null;
    }
}
