/*
 * Fills one list header block with a single friend-circle post taken from an entity's top data,
 * and forwards each tap on it to the presenter. refreshView picks the post: the first special
 * entry the first time any is present, and after that the top list in turn, one item per refresh,
 * hiding the block when the list is empty. showData then sets texts, icons and listeners, with
 * showImage choosing between no picture, one square picture or a grid, and showSeeNum drawing the
 * counts. notifyPraise, addFriendSuccess and setCommentUI patch the shown counts and button after
 * an action, using the post last chosen.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.TrendsImgGridAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.entity.TrendsTopEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.AutoGridView;
import com.google.gson.Gson;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

@Deprecated
public class FriendCircleTopHolder extends BaseHolder<FriendCircleEntity.DataBean, IFragmentFriendChildPresenter> {
    @BindView(R.id.list_item_friend_child_iv)
    ImageView listItemFriendChildIv;
    @BindView(R.id.list_item_friend_child_nick_tv)
    EmojiconTextView listItemFriendChildNickTv;
    @BindView(R.id.list_item_friend_child_date_tv)
    TextView listItemFriendChildDateTv;
    @BindView(R.id.list_item_friend_child_add_friend_tv)
    TextView listItemFriendChildAddFriendTv;
    @BindView(R.id.list_item_friend_avatar_rl)
    RelativeLayout listItemFriendAvatarRl;
    @BindView(R.id.list_item_friend_child_label_tv)
    TextView listItemFriendChildLabelTv;
    @BindView(R.id.list_item_friend_child_content_tv)
    EmojiconTextView listItemFriendChildContentTv;
    @BindView(R.id.list_item_friend_child_one_pic_iv)
    ImageView listItemFriendChildOnePicIv;
    @BindView(R.id.list_item_friend_child_grid_view)
    AutoGridView listItemFriendChildGridView;
    @BindView(R.id.list_item_friend_child_see_num_tv)
    TextView listItemFriendChildSeeNumTv;
    @BindView(R.id.list_item_friend_child_like_tv)
    TextView listItemFriendChildLikeTv;
    @BindView(R.id.list_item_friend_child_msg_tv)
    TextView listItemFriendChildMsgTv;
    @BindView(R.id.list_item_friend_circle_ll)
    LinearLayout listItemFriendCircleLl;
    @BindView(R.id.list_item_friend_child_grid_view_parent)
    RelativeLayout listGridViewParent;
    @BindView(R.id.list_item_friend_child_recommend_iv)
    ImageView list_item_friend_child_recommend_iv;

    /**
     * Returns the entity passed to the last refreshView call, or null before the first.
     */
    public FriendCircleEntity.DataBean getEntity() {
        return entity;
    }

    private FriendCircleEntity.DataBean entity;
    /**
     * Index of the next post to show from top.getList(); it grows by one per refresh and is
     * wrapped by the list size before use.
     */
    private int position;
    /**
     * The post shown now; notifyPraise and getCurrentTopEntity read it, so they need showData to
     * have run first.
     */
    private TrendsRoleEntity currentTopEntity;
    /**
     * Comment count shown for the current post, parsed from its comment_num and raised by
     * setCommentUI.
     */
    private int currentCommentNum;
    /**
     * Latches true once a special post is shown and is never reset here, so a special post is
     * shown at most once per holder.
     */
    private boolean isShowedSpecial;

    public FriendCircleTopHolder(Context context, IFragmentFriendChildPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(FriendCircleEntity.DataBean entity) {
        this.entity = entity;
        // top must be non-null, since getSpecial() is called on it without a check.
        TrendsTopEntity top = entity.getTop();

        LogUtil.i(TAG, "entity.top==" + new Gson().toJson(entity.getTop()));
        List<TrendsRoleEntity> special = top.getSpecial();
        // Special posts take priority only on the first refresh that has any, and only the first
        // of them is used.
        if (special != null && special.size() != 0 && !isShowedSpecial) {
            showData(special.get(0));
            isShowedSpecial = true;
            listItemFriendCircleLl.setVisibility(View.VISIBLE);
        } else {
            List<TrendsRoleEntity> list = top.getList();
            // An empty or missing list hides the whole block and leaves the previous texts and
            // listeners in place.
            if (list == null || list.size() == 0) {
                hideTopList();
                return;
            }

            // Wraps the index when the list has shrunk or the rotation has passed its end: with
            // three posts, refreshes show indexes 0, 1 and 2, then position 3 becomes 0; with
            // position 5 and a list of 2, it becomes 1.
            if (position >= list.size()) {
                position = position % list.size();
            }
            final TrendsRoleEntity listBean = list.get(position);
            position++;
            showData(listBean);
            // Both branches make the block visible again after hideTopList().
            listItemFriendCircleLl.setVisibility(View.VISIBLE);

        }
    }

    public void hideTopList() {
        listItemFriendCircleLl.setVisibility(View.GONE);
    }

    /**
     * Copies one post into the views and replaces every click listener, so each handler acts on
     * this post and not on one shown earlier.
     */
    private void showData(final TrendsRoleEntity listBean) {
        currentTopEntity = listBean;
        // comment_num must parse as an integer, or Integer.valueOf throws NumberFormatException
        // before any view is updated.
        currentCommentNum = Integer.valueOf(currentTopEntity.getComment_num());
        ImageHelper.getInstance().loadCirImage(listBean.getAvatar(), listItemFriendChildIv);
        listItemFriendChildContentTv.setText(listBean.getContent());
        listItemFriendChildNickTv.setText(listBean.getNickname());
        listItemFriendChildDateTv.setText(listBean.getShowtime());

        listItemFriendChildLabelTv.setText(listBean.getLabel_name());

        if (listBean.isRecommend()) {
            list_item_friend_child_recommend_iv.setVisibility(View.VISIBLE);
        } else {
            list_item_friend_child_recommend_iv.setVisibility(View.GONE);
        }

        // On the user's own post the add-friend button is hidden and the date text gets a delete
        // icon. Otherwise the icon is cleared, because the view may still carry it from an earlier
        // own post.
        if (listBean.isSelf()) {
            listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            UiUtil.setTextRightDrawable(mContext, listItemFriendChildDateTv, R.mipmap.icon_trends_delete);
        } else {
            if (listBean.isIs_friends()) {
                listItemFriendChildAddFriendTv.setVisibility(View.GONE);
            } else {
                listItemFriendChildAddFriendTv.setVisibility(View.VISIBLE);
            }
            UiUtil.clearTextDrawable(listItemFriendChildDateTv);
        }

        listItemFriendChildLabelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("label_id", listBean.getLabel_id());
                LabelActivity.start(mContext, intent, LabelActivity.class);
            }
        });

        // The thumbnail list decides the layout; the full-size list is passed on for the grid and
        // for image taps.
        showImage(listBean.getImg_thumb(), listBean, listBean.getImg());

        showSeeNum(listBean);

        listItemFriendAvatarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAvatarRlClick(listBean);
            }
        });
        listItemFriendChildNickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onNickNameClick(listBean);
            }
        });
        //部分点击之后 整体响应
        listGridViewParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemContentClick(listBean);
            }
        });
        //头像
        listItemFriendChildIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAvatarClick(listBean);
            }
        });
        // Taps elsewhere in the block open the post content, just as taps on the picture area do.
        listItemFriendCircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onItemContentClick(listBean);
            }
        });

        listItemFriendChildDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is only requested for the user's own post, matching the delete icon set
                // above. Every position-taking presenter call in this holder passes -1.
                if (listBean.isSelf()) {
                    presenter.onDeleteTrendsClick(listBean.getId(), -1);
                }
            }
        });
        //添加好友
        listItemFriendChildAddFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAddFriendClick(listBean);
            }
        });
    }

    /**
     * Chooses by thumbnail count: none hides both picture views, one shows a single square
     * picture, and two or more show the grid.
     */
    private void showImage(final List<String> pic_list, final TrendsRoleEntity listBean, final List<String> imgList) {
        if (pic_list == null || pic_list.size() == 0) {
            listItemFriendChildOnePicIv.setVisibility(View.GONE);
            listItemFriendChildGridView.setVisibility(View.GONE);
        } else if (pic_list.size() == 1) {
            listItemFriendChildOnePicIv.setVisibility(View.VISIBLE);
            listItemFriendChildGridView.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = listItemFriendChildOnePicIv.getLayoutParams();
            // The square's side is the device width minus 30 dp; on a 1080 px wide screen where 30
            // dp is 90 px, the picture is 990 by 990.
            layoutParams.height = layoutParams.width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30.0F);
            listItemFriendChildOnePicIv.setLayoutParams(layoutParams);
            ImageHelper.getInstance().load(pic_list.get(0), listItemFriendChildOnePicIv);

            listItemFriendChildOnePicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single picture always opens at index 0, together with the post's full and
                    // thumbnail lists.
                    presenter.onImageClick(pic_list.get(0), 0, listBean.getImg(),
                            listBean.getImg_thumb());
                }
            });
        } else {
            listItemFriendChildOnePicIv.setVisibility(View.GONE);
            listItemFriendChildGridView.setVisibility(View.VISIBLE);
            // A new adapter is built on each refresh; a tap on an image reports its index, and a
            // tap on empty grid space opens the post content.
            TrendsImgGridAdapter gridAdapter = new TrendsImgGridAdapter(mContext, pic_list, listItemFriendChildGridView, imgList);
            gridAdapter.setOnGridImageClickListener(new TrendsImgGridAdapter.OnGridImageClickListener() {
                @Override
                public void onImageClick(String url, int position) {
                    presenter.onImageClick(url, position, listBean.getImg(),
                            listBean.getImg_thumb());
                }

                @Override
                public void onOtherSpaceClick() {
                    presenter.onItemContentClick(listBean);
                }
            });
            listItemFriendChildGridView.setAdapter(gridAdapter);
        }
    }

    /**
     * The counts are shown as the strings the entity holds; the like icon turns red when the user
     * has already praised the post.
     */
    private void showSeeNum(final TrendsRoleEntity content) {
        listItemFriendChildSeeNumTv.setText(content.getView_num());
        listItemFriendChildLikeTv.setText(content.getPraise_num());
        listItemFriendChildMsgTv.setText(content.getComment_num());

        if (content.isIs_praise()) {
            UiUtil.setTextLeftDrawable(mContext, listItemFriendChildLikeTv, R.mipmap.icon_praise_red);
        } else {
            UiUtil.setTextLeftDrawable(mContext, listItemFriendChildLikeTv, R.mipmap.icon_friend_heart);
        }
        listItemFriendChildLikeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                presenter.onTrendsLikeClick(content.getId(), -1);
            }
        });

        listItemFriendChildMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCommentClick(content, -1);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_friendcircle_top;
    }

    /**
     * Package-private access to the shown post, null until showData has run.
     */
    TrendsRoleEntity getCurrentTopEntity() {
        return currentTopEntity;
    }

    /**
     * Shows the red like icon and the stored praise_num plus one, so 7 becomes 8. The entity is
     * not changed, so a second call still shows 8.
     */
    public void notifyPraise() {
        UiUtil.setTextLeftDrawable(mContext, listItemFriendChildLikeTv, R.mipmap.icon_praise_red);
        int i = Integer.valueOf(currentTopEntity.getPraise_num());
        i++;
        listItemFriendChildLikeTv.setText("" + i);
    }

    /**
     * Hides the add-friend button only until the next showData, which sets its visibility again
     * from is_friends.
     */
    public void addFriendSuccess() {
        listItemFriendChildAddFriendTv.setVisibility(View.GONE);
    }

    /**
     * Raises the shown comment count by one per call, starting from the value showData parsed: 4
     * shows 5, then 6. The next showData resets it.
     */
    void setCommentUI() {
        currentCommentNum++;
        listItemFriendChildMsgTv.setText("" + currentCommentNum);
    }
}
