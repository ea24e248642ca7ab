/*
 * Fills a podium of up to three rank entries: each slot gets an avatar, a nickname, a praise count
 * label, a rank icon and a praise button, with the artwork chosen by the sex string. refreshView
 * copies the incoming entries into the held list, and the click listeners it installs capture
 * those same entry objects. refreshHolder and changePraise can later change an entry's praise flag
 * and count in place, and the existing listeners see the change. A praise click ends in the
 * presenter's sendPraise call with the sex and index fixed at construction. refreshHolder then
 * moves the matching slot from the unpraised button to the red praised icon, animated when
 * RankActivity is on top.
 */
package com.syroria.app.activity.indexEntry.rank.baserank.header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.RankActivity;
import com.syroria.app.activity.indexEntry.rank.baserank.IRankBasePresenter;
import com.syroria.app.activity.playHome.praise.PlayerHomePraiseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class NowRankHolder extends BaseHolder<List<RankIndexEntity.DataBean.RankEntity>, IRankBasePresenter> {
    @BindView(R.id.rank_no_1_iv)
    ImageView rankIv1;
    @BindView(R.id.rank_no_1_user_name)
    EmojiconTextView rankUserName1;
    @BindView(R.id.rank_no_1_user_praise)
    TextView rankUserPraiseNum1;
    @BindView(R.id.rank_no_1_praise_iv)
    ImageView rankPraiseIv1;
    @BindView(R.id.rank_no_2_iv)
    ImageView rankIv2;
    @BindView(R.id.rank_no_2_user_name)
    EmojiconTextView rankUserName2;
    @BindView(R.id.rank_no_2_user_praise)
    TextView rankUserPraiseNum2;
    @BindView(R.id.rank_no_2_praise_iv)
    ImageView rankPraiseIv2;
    @BindView(R.id.rank_no_3_iv)
    ImageView rankIv3;
    @BindView(R.id.rank_no_3_user_name)
    EmojiconTextView rankUserName3;
    @BindView(R.id.rank_no_3_user_praise)
    TextView rankUserPraiseNum3;
    @BindView(R.id.rank_no_3_praise_iv)
    ImageView rankPraiseIv3;
    @BindView(R.id.rank_no_1_root)
    RelativeLayout rankRoot1;
    @BindView(R.id.rank_no_2_root)
    RelativeLayout rankRoot2;
    @BindView(R.id.rank_no_3_root)
    RelativeLayout rankRoot3;
    @BindView(R.id.root_view)
    ImageView rootView;
    @BindView(R.id.praise_anim_iv1)
    ImageView animIv1;
    @BindView(R.id.praise_anim_iv2)
    ImageView animIv2;
    @BindView(R.id.praise_anim_iv3)
    ImageView animIv3;

    @BindView(R.id.rank_icon_iv1)
    ImageView rankIcon1;
    @BindView(R.id.rank_icon_iv2)
    ImageView rankIcon2;
    @BindView(R.id.rank_icon_iv3)
    ImageView rankIcon3;

    /**
     * References to the entries last shown, in display order; indexes 0 to 2 map to slots 1 to 3,
     * and refreshHolder relies on this order to pick the views.
     */
    private List<RankIndexEntity.DataBean.RankEntity> list = new ArrayList<>();

    /**
     * sex picks the artwork and is passed, with index, to sendPraise; type only picks the count
     * label wording and is dereferenced directly, so it must be non-null once refreshView reaches
     * a non-null entry.
     */
    public NowRankHolder(Context context, IRankBasePresenter presenter, String sex, String index, String type) {
        super(context, presenter);
        this.sex = sex;
        this.index = index;
        this.type = type;
        width = UiUtil.getDeviceWidth();
        init();
    }

    private String sex;
    private String index;
    private String type;
    private int width;

    @Override
    protected int getLayoutId() {
        return R.layout.holder_rank_layout;
    }

    @Override
    public void refreshView(List<RankIndexEntity.DataBean.RankEntity> mList) {
        // An empty or null sex aborts the whole refresh and leaves the views as they were; a null
        // or empty list does the same and keeps the old entries in the held list.
        if (TextUtils.isEmpty(sex)) {
            return;
        }
        if (mList == null || mList.size() <= 0) {
            return;
        }
        // Clearing before addAll replaces the earlier entries rather than appending, so
        // list.get(i) reflects the latest call.
        list.clear();
        list.addAll(mList);

        // A null first entry skips slot 1 and leaves its views as they were.
        RankIndexEntity.DataBean.RankEntity entity1 = list.get(0);
        if (entity1 != null) {
            ImageHelper.getInstance().load(entity1.getAvatar(), rankIv1);
            rankUserName1.setText(entity1.getNickname());
            // type "1" gives the today label and any other value the yesterday label, each
            // followed by the raw count string.
            if (type.equals("1")) {
                rankUserPraiseNum1.setText("今日获赞：" + entity1.getNum());
            } else {
                rankUserPraiseNum1.setText("昨日获赞：" + entity1.getNum());
            }
            if ("1".equals(sex)) {
                rankIcon1.setImageResource(R.mipmap.rank_no_1);
            } else {
                rankIcon1.setImageResource(R.mipmap.rank_woman_no_1);
            }
            // The avatar click captures this entry and opens its player page through start.
            rankIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    start(entity1);
                }
            });
            praise(entity1, rankPraiseIv1, animIv1);
        }

        // With a single entry, slots 2 and 3 are both hidden here; INVISIBLE rather than GONE
        // keeps their space, so the podium layout does not shift.
        if (list.size() > 1) {
            RankIndexEntity.DataBean.RankEntity entity2 = list.get(1);
            if (entity2 != null) {
                // Shown again explicitly because an earlier refresh with fewer entries may have
                // hidden this slot.
                rankRoot2.setVisibility(View.VISIBLE);
                ImageHelper.getInstance().load(entity2.getAvatar(), rankIv2);
                praise(entity2, rankPraiseIv2, animIv2);

                rankUserName2.setText(entity2.getNickname());
                if (type.equals("1")) {
                    rankUserPraiseNum2.setText("今日获赞：" + entity2.getNum());
                } else {
                    rankUserPraiseNum2.setText("昨日获赞：" + entity2.getNum());
                }
                if ("1".equals(sex)) {
                    rankIcon2.setImageResource(R.mipmap.rank_no_2);
                } else {
                    rankIcon2.setImageResource(R.mipmap.rank_woman_no_2);
                }
                rankIv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        start(entity2);
                    }
                });
            } else {
                rankRoot2.setVisibility(View.INVISIBLE);
            }
        } else {
            rankRoot2.setVisibility(View.INVISIBLE);
            rankRoot3.setVisibility(View.INVISIBLE);
        }

        // Example: three entries fill all slots; two entries fill slots 1 and 2, and the else
        // branch below hides slot 3; a null third entry also hides slot 3.
        if (list.size() > 2) {
            RankIndexEntity.DataBean.RankEntity entity3 = list.get(2);
            if (entity3 != null) {
                rankRoot3.setVisibility(View.VISIBLE);
                ImageHelper.getInstance().load(entity3.getAvatar(), rankIv3);
                praise(entity3, rankPraiseIv3, animIv3);

                rankUserName3.setText(entity3.getNickname());
                if (type.equals("1")) {
                    rankUserPraiseNum3.setText("今日获赞：" + entity3.getNum());
                } else {
                    rankUserPraiseNum3.setText("昨日获赞：" + entity3.getNum());
                }
                if ("1".equals(sex)) {
                    rankIcon3.setImageResource(R.mipmap.rank_no_3);
                } else {
                    rankIcon3.setImageResource(R.mipmap.rank_woman_no_3);
                }
                rankIv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        start(entity3);
                    }
                });
            } else {
                rankRoot3.setVisibility(View.INVISIBLE);
            }
        } else {
            rankRoot3.setVisibility(View.INVISIBLE);
        }

        // The background is set last, and only after a non-empty list, so an aborted refresh keeps
        // the earlier background.
        if ("1".equals(sex)) {
            rootView.setImageResource(R.mipmap.man_rank);
        } else {
            rootView.setImageResource(R.mipmap.woman_rank);
        }
    }

    /**
     * Opens the player page for the entry's uid with this holder's context; the entry must be
     * non-null, which the callers in refreshView ensure.
     */
    public void start(RankIndexEntity.DataBean.RankEntity rankEntity) {
        String uid = rankEntity.getUid();
        PlayerActivity.start(mContext, uid);
    }

    private void init() {
    }

    /**
     * Sets a slot's starting praise state and wires both praise views, leaving exactly one of the
     * two visible. A praised entry shows the static red icon as animIv's background; an unpraised
     * one shows praiseIV with the rank_praise_false image.
     */
    private void praise(RankIndexEntity.DataBean.RankEntity rankEntity, ImageView praiseIV, ImageView animIv) {
        if (rankEntity.isHasPraise()) {
            praiseIV.setVisibility(View.INVISIBLE);
            animIv.setVisibility(View.VISIBLE);
            animIv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_praise_red));
        } else {
            praiseIV.setVisibility(View.VISIBLE);
            animIv.setVisibility(View.INVISIBLE);
            praiseIV.setImageResource(R.mipmap.rank_praise_false);
        }

        // Clicking the praised icon calls ActionHelper.login when logged out, or else shows the
        // already-praised toast; it never sends a praise.
        animIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 30021);
                } else {
                    if (rankEntity.isHasPraise()) {
                        ToastUtil.show("已经点赞过了哦~");
                    }
                }
            }
        });

        praiseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: when logged out, login is called. When UserUtil.getUid
                // equals the entry's uid, the praise page opens with From=RankActivity. An entry
                // already praised shows a toast. Only otherwise is sendPraise called.
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 30021);
                } else {
                    if (UserUtil.getUid().equals(rankEntity.getUid())) {
                        Intent intent = new Intent();
                        intent.putExtra("From", "RankActivity");
                        PlayerHomePraiseActivity.start(mContext, intent, PlayerHomePraiseActivity.class);
                    } else {
                        if (rankEntity.isHasPraise()) {
                            ToastUtil.show("已经点赞过了哦~");
                        } else {
                            // With a null presenter the click does nothing further.
                            if (presenter != null) {
                                presenter.sendPraise(sex, index, rankEntity.getUid(), true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新头部的点赞数量
     *
     * @param uid:被点赞人的id
     */
    public void refreshHolder(String isPraise, String sex, String isPraiseTa, String uid) {
        // Scans at most the first three entries, the ones that have slots. It stops at the first
        // index past the list end or at the first null entry, so a null second entry also skips
        // the third.
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            if (i >= list.size()) {
                return;
            }

            RankIndexEntity.DataBean.RankEntity listBean = list.get(i);
            if (listBean == null) {
                return;
            }

            // Only a not-yet-praised entry with a matching uid is updated, so a repeated call for
            // the same uid changes nothing once changePraise has set the flag. If the uid appears
            // in more than one slot, each of those slots is updated.
            if (listBean.getUid().equals(uid) && listBean.isHasPraise() == false) {
                if (i == 0) {
                    changePraise(listBean, rankUserPraiseNum1, rankPraiseIv1, isPraiseTa, animIv1);
                } else if (i == 1) {
                    changePraise(listBean, rankUserPraiseNum2, rankPraiseIv2, isPraiseTa, animIv2);
                } else if (i == 2) {
                    changePraise(listBean, rankUserPraiseNum3, rankPraiseIv3, isPraiseTa, animIv3);
                }
            }
        }
    }

    private void changePraise(RankIndexEntity.DataBean.RankEntity rankEntity, TextView praiseNum, ImageView praiseIV, String isPraiseTa, ImageView animIv) {
        // When isPraiseTa is "1", the count is parsed, incremented and written back to both the
        // entry and the label, e.g. "41" becomes "42"; getNum must be a decimal integer string, or
        // Integer.valueOf throws.
        if ("1".equals(isPraiseTa)) {
            int num = Integer.valueOf(rankEntity.getNum());
            num++;
            rankEntity.setNum(String.valueOf(num));
            praiseNum.setText("今日获赞：" + num);
        }
        // The frame animation plays only when RankActivity is on top; otherwise the slot switches
        // straight to the static red icon. Both branches mark the entry praised, which turns later
        // praise clicks into the toast.
        if (ActivityManager.getTopActivity(CommonUtil.getTopActivity()) instanceof RankActivity) {
            praiseIV.setVisibility(View.INVISIBLE);
            animIv.setVisibility(View.VISIBLE);
            // This drawable must be an animation-list, since the next line casts it to
            // AnimationDrawable; setOneShot(true) stops it on the last frame instead of looping.
            animIv.setBackground(mContext.getResources().getDrawable(R.drawable.trends_like_frame));
            AnimationDrawable animationDrawable = (AnimationDrawable) animIv.getBackground();
            animationDrawable.setOneShot(true);
            // total length of the frame animation, used to swap in the static icon afterwards
            int duration = 0;
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
            animationDrawable.start();
            rankEntity.setHasPraise(true);

            // After the summed duration, the static red icon replaces the animation, matching what
            // praise shows for an already-praised entry; e.g. ten frames of 50 ms each give a 500
            // ms delay. mContext must be an Activity for the cast, and a finishing one skips the
            // swap.
            praiseIV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }
                    animIv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_praise_red));
                }
            }, duration);
        } else {
            praiseIV.setVisibility(View.INVISIBLE);
            animIv.setVisibility(View.VISIBLE);
            rankEntity.setHasPraise(true);
            animIv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_praise_red));
        }
    }
}
