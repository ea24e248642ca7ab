/*
 * Non-cancelable end-of-chat dialog that shows the partner's avatar, nickname and age/sex badge,
 * plus an add-friend button when they are not yet a friend. It lets the user pick at most two
 * evaluation tags and shows the remaining match count for text or voice mode. show must be called
 * with the data before the user interacts with the dialog. Tag clicks update selectedMap, and
 * updateCount and getLabelsID both read it. Close and match pass the selected tag ids as one
 * comma-separated string to the EvaluateListener. Report, add friend and dismiss are also passed
 * to that listener.
 */
package com.syroria.app.activity.mate.text;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.tag.CustomTagLayout;
import com.syroria.app.widget.tag.CustomTagView;
import com.klinker.android.link_builder.LinkBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EvaluateDialog extends BaseDialog {
    @BindView(R.id.dialog_evaluate_add_tv)
    TextView addTv;
    @BindView(R.id.custom_tag_layout)
    CustomTagLayout customTagLayout;
    @BindView(R.id.dialog_evaluate_match_count_tv)
    TextView dialogEvaluateMatchCountTv;
    @BindView(R.id.dialog_evaluate_feel_tv)
    TextView dialogEvaluateFeelTv;
    @BindView(R.id.dialog_evaluate_title_tv)
    TextView dialogEvaluateTitleTv;
    @BindView(R.id.dialog_evaluate_avatar_iv)
    ImageView dialogEvaluateAvatarIv;
    @BindView(R.id.dialog_evaluate_nick_iv)
    TextView dialogEvaluateNickIv;
    @BindView(R.id.dialog_evaluate_sex_iv)
    TextView dialogEvaluateSexIv;
    /**
     * Maps a tag position to that tag's id. The tag click handler keeps it at two entries at most.
     */
    private HashMap<Integer, String> selectedMap = new HashMap<>();
    private EvaluateListener listener;

    @BindView(R.id.dialog_evaluate_close_iv)
    ImageView dialogEvaluateCloseIv;
    @BindView(R.id.dialog_evaluate_match_tv)
    TextView dialogEvaluateMatchTv;
    @BindView(R.id.dialog_evaluate_report_tv)
    TextView dialogEvaluateReportTv;

    @BindView(R.id.fell_ll)
    LinearLayout fellLl;
    @BindView(R.id.nick_sex_ll)
    LinearLayout nickSexLl;

    public EvaluateDialog(Activity activity) {
        super(activity);
        // Back and outside taps cannot close the dialog. It closes only through dismiss, which
        // also notifies onDismiss.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    public void updateFriendStatus() {
        addTv.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chatting_evaluate;
    }

    @Override
    public void dismiss() {
        // The listener is told after the dialog has closed, and only if one is set.
        super.dismiss();
        if (listener != null)
            listener.onDismiss();
    }

    @OnClick(R.id.dialog_evaluate_report_tv)
    public void onDialogEvaluateReportTvClicked() {
        if (listener != null)
            listener.onReport();
    }

    /**
     * Joins the selected ids with commas. The order follows HashMap iteration, not the order of
     * selection. For example, ids 3 and 7 may give "3,7" or "7,3". An empty selection gives an
     * empty string.
     */
    private String getLabelsID() {
        String ids = "";
        List<String> list = new ArrayList<>();
        Iterator<Map.Entry<Integer, String>> iterator = selectedMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> map_ = iterator.next();
            list.add(map_.getValue());
        }
        // A comma goes after every item except the last, so there is no trailing separator.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                ids = ids + list.get(i);
            } else {
                ids = ids + list.get(i) + ",";
            }
        }
        return ids;
    }

    @OnClick(R.id.dialog_evaluate_close_iv)
    public void onDialogEvaluateCloseIvClicked() {
        if (listener != null)
            listener.onClose(getLabelsID());
    }

    @OnClick(R.id.dialog_evaluate_add_tv)
    public void onAddTextViewClicked() {
        if (listener != null) {
            listener.onAddFriend();
        }
    }

    @OnClick(R.id.dialog_evaluate_match_tv)
    public void onDialogEvaluateMatchTvClicked() {
        if (listener != null)
            listener.onMatch(getLabelsID());
    }

    /**
     * Returns true as soon as any activity tracked by ActivityManager is a MateGuideActivity. An
     * empty list gives false.
     */
    public static boolean checkMateGuidePageOpen() {
        boolean isOpen = false;
        List<BaseActivity> list = ActivityManager.activitys;
        for (int i = 0; i < list.size(); i++) {
            BaseActivity activity = list.get(i);
            if (activity instanceof MateGuideActivity) {
                isOpen = true;
                break;
            }
        }
        return isOpen;
    }

    /**
     * Avatar, nickname, sex, age and isFriend are read from dataBean. Sex, age and isFriend are
     * compared with equals, so they must be non-null. dataBean1 supplies the tags and the match
     * counters.
     */
    public void show(final PlayerHomeEntity.DataBean dataBean,
                     final EvaluateLabelEntity.DataBean dataBean1,
                     final LeaveType leaveType, final MateType mateType) {
        // The title tells a single partner leaving apart from every other case, which is shown as
        // the timed chat having ended.
        if (leaveType == LeaveType.SINGLE_LEAVE) {
            dialogEvaluateTitleTv.setText("对方已离开");
        } else {
            dialogEvaluateTitleTv.setText("限时聊天结束");
        }
        ImageHelper.getInstance().loadCirImage(dataBean.getAvatar(), dialogEvaluateAvatarIv);
        dialogEvaluateNickIv.setText(dataBean.getNickname());

        String gender = dataBean.getSex();
        String age = dataBean.getAge();

        // The badge is hidden when sex is "0" or age is empty. Otherwise it shows the age. Sex "1"
        // gets one icon and background, and any other value gets the other pair.
        if (gender.equals("0") || age.equals("")) {
            dialogEvaluateSexIv.setVisibility(View.GONE);
        } else {
            dialogEvaluateSexIv.setVisibility(View.VISIBLE);
            dialogEvaluateSexIv.setText(age);
            if (gender.equals("1")) {
                //男
                UiUtil.setTextLeftDrawable(mActivity, dialogEvaluateSexIv, R.mipmap.find_friend_boy);
                dialogEvaluateSexIv.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
            } else {
                //女
                UiUtil.setTextLeftDrawable(mActivity, dialogEvaluateSexIv, R.mipmap.find_friend_girl);
                dialogEvaluateSexIv.setBackground(mActivity.getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
            }
        }

        // The add-friend button shows unless isFriend is exactly "1".
        if (dataBean.getIsFriend().equals("1")) {
            //已经是好友
            addTv.setVisibility(View.GONE);
        } else {
            //还不是好友
            addTv.setVisibility(View.VISIBLE);
        }

        // getStringList keeps list order, so a tag's position also indexes this list when its id
        // is looked up.
        final List<EvaluateLabelEntity.DataBean.ListBean> list = dataBean1.getList();
        List<String> tags = getStringList(list);
        customTagLayout.setTags(tags);
        customTagLayout.setOnTagClickListener(new CustomTagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                CustomTagView customTagView = customTagLayout.getTagView(position);
                // A position counts as selected when selectedMap holds a non-empty id for it.
                // Clicking it again deselects it and restores the normal colours.
                boolean selected = getSelected(position);
                if (selected) {
                    //已经点击过，现在取消
                    selectedMap.remove(position);
                    customTagView.setTagTextColor(mActivity.getResources().getColor(R.color.evaluate_dialog_text_color_normal));
                    customTagView.setTagBackgroundColor(mActivity.getResources().getColor(R.color.evaluate_dialog_text_bg_color_normal));
                } else {
                    //还没点击过，现在选中
                    if (selectedMap.size() == 2) {
                        ToastUtil.show("最多只能选择2个评价");
                        return;
                    }
                    customTagView.setTagTextColor(mActivity.getResources().getColor(R.color.evaluate_dialog_text_color));
                    customTagView.setTagBackgroundColor(mActivity.getResources().getColor(R.color.evaluate_dialog_text_bg_color));
                    selectedMap.put(position, list.get(position).getId());
                }
                customTagView.postInvalidate();
                // Runs after both selecting and deselecting, so the counter matches selectedMap.
                updateCount();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });

        // Text mode reads word_stat and voice mode reads voice_stat. Integer.valueOf throws if the
        // string is not an integer. A count of 0 shows the per-match coin price with the price
        // bolded. Any other count shows the remaining uses, for example 3, with that number
        // bolded.
        CharSequence spannableString;
        if (mateType == MateType.TEXT) {
            String s = dataBean1.getMatch().getWord_stat();
            int count = Integer.valueOf(s);
            if (count == 0) {
                String coin = dataBean1.getMatch().getPay_coin();
                String s_ = "今日次数已用完，继续匹配" + coin + "金币/次";
                spannableString = LinkBuilder.from(mActivity, s_)
                        .addLink(LinkUtil.getBoldLink(coin, "#ffbc06"))
                        .build();
            } else {
                String s_ = "今日剩余" + count + "次";
                spannableString = LinkBuilder.from(mActivity, s_).addLink(LinkUtil.getBoldLink(count + "", "#ffbc06")).build();
            }

        } else {
            String s = dataBean1.getMatch().getVoice_stat();
            int count = Integer.valueOf(s);
            if (count == 0) {
                String coin = dataBean1.getMatch().getPay_coin();
                String s_ = "今日次数已用完，继续匹配" + coin + "金币/次";
                spannableString = LinkBuilder.from(mActivity, s_)
                        .addLink(LinkUtil.getBoldLink(coin, "#ffbc06"))
                        .build();
            } else {
                String s_ = "今日剩余" + count + "次";
                spannableString = LinkBuilder.from(mActivity, s_).addLink(LinkUtil.getBoldLink(count + "", "#ffbc06")).build();
            }
        }
        dialogEvaluateMatchCountTv.setText(spannableString);
    }

    /**
     * Shows the selection count out of the two allowed. For example, one selected tag shows (1/2).
     */
    private void updateCount() {
        dialogEvaluateFeelTv.setText("对TA的感觉" + "(" + selectedMap.size() + "/2)");
    }

    private boolean getSelected(int position) {
        String id = selectedMap.get(position);
        boolean selected = id != null && !id.equals("");
        return selected;
    }

    /**
     * Returns the tag names in list order. These become the labels passed to customTagLayout.
     */
    private List<String> getStringList(List<EvaluateLabelEntity.DataBean.ListBean> list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EvaluateLabelEntity.DataBean.ListBean listBean = list.get(i);
            ids.add(listBean.getName());
        }
        return ids;
    }

    public void setOnEvaluateListener(final EvaluateListener listener) {
        this.listener = listener;
    }

    /**
     * onClose and onMatch receive the comma-separated tag ids from getLabelsID, which is an empty
     * string when no tag is selected.
     */
    public interface EvaluateListener {
        void onClose(String labels);

        void onMatch(String labels);

        void onAddFriend();

        void onReport();

        void onDismiss();
    }

    public enum LeaveType {
        SINGLE_LEAVE, ALL_LEAVE
    }

    /**
     * Chooses which remaining-count field show reads: word_stat for TEXT, voice_stat otherwise.
     */
    public enum MateType {
        TEXT, VOICE
    }
}
