/*
 * Shows a paged feed of posts for one label, in either the hot or the new ordering chosen by the
 * fragment arguments, inside a LabelActivity that owns the emoji keyboard used for commenting.
 * getListAPI resets to page 1 and onLoadMore pages on with the last item's addtime as a cursor.
 * The presenter answers through the success callbacks, which fill or patch the adapter's list.
 * Item clicks store the target post and comment in fields that the keyboard's send handler and the
 * comment-success callbacks read later, so a click must come before a send. EventBus events keep
 * praise, flower, friend, collect and delete state in step with other screens.
 */
package com.syroria.app.activity.tag;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.RankBannerEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommentUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.LoadMoreRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LabelFragment extends BaseFragment<ITagPresenter> implements ITagView,
    LoadMoreRecyclerView.onLoadMoreListener, LabelAdapter.onItemClickListener {

  @BindView(R.id.recycler_view) LoadMoreRecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Shown while the scroll delta is at least 8 and hidden otherwise; clicking it scrolls back to
   * the first row.
   */
  @BindView(R.id.tag_top_btn) ImageView tagTopBtn;

  private LabelAdapter adapter;
  private EmojiKeyBoardView emojiKeyboard;
  /**
   * Paging cursor passed to the presenter: empty for page 1, otherwise the addtime of the last
   * loaded item.
   */
  private String last_id = "";
  /**
   * Set by account and friend events so that the next page-1 result scrolls to position 0; cleared
   * as soon as it has been used.
   */
  private boolean top = false;
  /**
   * HOT and NEW are compared both with currentType and with the activity's current pager item, so
   * they double as page indexes.
   */
  public static final int HOT = 0;
  public static final int NEW = 1;
  public static final String LABEL_ID = "label_id";
  public static final String TYPE = "label_type";
  private String label_id;
  private int currentType;
  /**
   * Id of the comment being replied to; only the reply branch of onMsgItemTagClick sets it.
   */
  private String comment_id;
  /**
   * True when the keyboard was opened from onCommentClick for a top-level comment, false when it
   * was opened to reply to a comment.
   */
  private boolean onlyComment = false;
  /**
   * Post that the next comment or reply belongs to, taken from the adapter list when a comment or
   * comment tag is clicked.
   */
  private FriendCircleEntity.DataBean.DynamicBean.ListBean currentCommentEntity;
  /**
   * Adapter index of currentCommentEntity, handed to setTargetCommentNum after a successful send.
   */
  private int currentCommentPosition;
  /**
   * Comment being replied to; its nickname and uid go into the placeholder built in
   * sendComment4CommentSuccess.
   */
  private TrendsCommentEntity.ListBean commentChildEntity;

  /**
   * Both arguments must be supplied by whoever creates the fragment; unboxing a missing TYPE into
   * int would throw.
   */
  @Override protected void init() {
    Bundle bundle = getArguments();
    currentType = (int) bundle.get(TYPE);
    label_id = bundle.getString(LABEL_ID);
    adapter = new LabelAdapter(self, new ArrayList<FriendCircleEntity.DataBean.DynamicBean.ListBean>());
    LinearLayoutManager manager = new LinearLayoutManager(self);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter);
    recyclerView.setOnLoadMoreListener(this);
    ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    adapter.setOnMsgItemCLickListener(this);
    // The keyboard belongs to the activity and is shared by the pages, so the send handler below
    // checks which page is visible before acting.
    final LabelActivity activity = (LabelActivity) getActivity();
    emojiKeyboard = activity.getEmojiKeyboard();
    emojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
      @Override public void onSendClick() {
        String content = emojiKeyboard.getEditText().getText().toString();
        // Empty input only shows a toast and sends nothing.
        if (content.length() == 0) {
          ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
          return;
        }
        int currentItem = activity.getCurrentItem();
        //只处理当前可见页的发送
        if (currentType == HOT && currentItem != HOT) {
          return;
        }
        if (currentType == NEW && currentItem != NEW) {
          return;
        }
        // A send is refused until the user info is complete, and login() is called instead.
        if (!UserUtil.getInfoComplete()) {
          login();
          return;
        }
        //发送评论
        if (onlyComment) {
          LogUtil.i(TAG, "当前只是评论:" + currentItem + "type :" + currentType);
          // Both calls need currentCommentEntity set by an earlier click; a top-level comment
          // sends an empty comment id, while a reply sends the stored comment_id.
          presenter.comment(currentCommentEntity.getContent().getId(), "", content);
        } else {
          LogUtil.i(TAG, "当前是回复:" + currentItem + "type :" + currentType);
          //回复
          presenter.comment(currentCommentEntity.getContent().getId(), comment_id, content);
        }
        ((LabelActivity) getActivity()).getLabelAll()
            .setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      }

      @Override public void onKeyboardShowOrHide(boolean show) {
        LabelActivity activity = (LabelActivity) getActivity();
        if (show) {
          // The join button is hidden while the keyboard is up and shown again when it closes.
          activity.getJoinLabelBtn().setVisibility(View.INVISIBLE);
        } else {
          activity.getJoinLabelBtn().setVisibility(View.VISIBLE);
        }
      }
    });
    // First load of page 1; the same method serves pull-to-refresh and the refresh events.
    getListAPI();
    recyclerView.setOnScrollListener(new LoadMoreRecyclerView.onScrollListener() {
      @Override
      public void onScroll(int dy, int firstVisibleItemPosition,
          int firstCompletelyVisibleItemPosition) {
        //控制置顶按钮的显示
        if (dy >= 8) {
          tagTopBtn.setVisibility(View.VISIBLE);
        } else {
          tagTopBtn.setVisibility(View.INVISIBLE);
        }
        LogUtil.i(TAG, "firstCompletelyVisibleItemPosition:"
            + firstCompletelyVisibleItemPosition
            + "firstVisibleItemPosition"
            + firstVisibleItemPosition);
      }

      @Override public void onScrollChangeStatus(int status) {

      }
    });
    swipeRefreshLayout.setColorScheme(R.color.refresh_arrow_color);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        LogUtil.i(TAG, "onRefresh:");
        getListAPI();
      }
    });
  }

  /**
   * Resets paging to page 1 with an empty cursor and asks for the hot or the new list according to
   * currentType.
   */
  @Override public void getListAPI() {
    // Feedback is silenced for the request; getHotLabelListSuccess switches it back to SHOW_TOAST
    // once a page has arrived.
    presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
    presenter.setPage(1);
    last_id = "";
    if (currentType == HOT) {
      presenter.getHotLabelList(label_id, last_id);
    } else {
      presenter.getLabelList(label_id, last_id);
    }
  }

  @Override protected ITagPresenter getPresenter() {
    return new TagPresenterImpl(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_label;
  }

  @Override protected boolean supportEventBus() {
    return true;
  }

  /**
   * Builds a placeholder comment and puts it at the head of the post's preview list. When that
   * list already holds 5 or more entries, setTargetCommentNum is also called for the row. The
   * post's comment_num string is then raised by one, e.g. "12" becomes "13".
   */
  @Override public void sendComment4DynamicSuccess(String content, String comment_position) {
    //发布成功
    TrendsCommentEntity.ListBean temp =
        CommentUtil.createTempCommentBean4Trends(content, comment_position);
    List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
    if (list.size() >= 5) {
      list.add(0, temp);
      //当前的评论数+1
      adapter.setTargetCommentNum(currentCommentPosition);
    } else {
      list.add(0, temp);
    }

    emojiKeyboard.clearInputText();
    emojiKeyboard.hideAll();

    //当前的评论数+1
    TrendsRoleEntity content_entity = currentCommentEntity.getContent();
    String n = content_entity.getComment_num();
    // Integer.valueOf throws if comment_num is not a decimal number.
    n = (Integer.valueOf(n) + 1) + "";
    content_entity.setComment_num(n);
    adapter.notifyDataSetChanged();
  }

  /**
   * Unlike a top-level comment, the reply placeholder is appended at the tail of the preview list,
   * and the post's comment_num is left unchanged.
   */
  @Override public void sendComment4CommentSuccess(String content, String commentId) {
    List<TrendsCommentEntity.ListBean> list = currentCommentEntity.getComment().getList();
    TrendsCommentEntity.ListBean temp =
        CommentUtil.createTempCommentBean4Comment(content, commentChildEntity.getNickname(),
            commentChildEntity.getUid(), commentId);
    if (list.size() >= 5) {
      list.add(temp);
      //当前的评论数+1
      adapter.setTargetCommentNum(currentCommentPosition);
    } else {
      list.add(temp);
    }
    emojiKeyboard.clearInputText();
    emojiKeyboard.hideAll();
    adapter.notifyDataSetChanged();
  }

  /**
   * The tag check stops the count and the animation from landing on a recycled holder that now
   * shows another row. The event is posted either way, and this fragment also receives it:
   * notifyPraise skips the entity if it is already marked praised, so the count is raised only
   * once.
   */
  @Override public void praiseTrendsSuccess(String trend_id, int position, LabelAdapter.Holder holder,
      TrendsRoleEntity entity) {
    if (((Integer) holder.loveHeartIv.getTag()).intValue() == position) {
      int n = Integer.valueOf(entity.getPraise_num()) + 1;
      entity.setIs_praise(true);
      entity.setPraise_num(n + "");
      holder.listItemFriendChildLikeTv.setText(n + "");
      startLikeAnim(holder);
    }
    //抛出事件
    BaseEvent event = new BaseEvent<>("praise_trends");
    event.setValue(trend_id);
    EventBus.getDefault().post(event);
  }

  /**
   * Plays the one-shot frame animation, then swaps in the static red icon once the summed frame
   * durations have passed; for example, 10 frames of 40 ms give a delay of 400 ms.
   */
  private void startLikeAnim(final LabelAdapter.Holder holder) {
    holder.loveHeartIv.setVisibility(View.INVISIBLE);
    holder.loveHeartAnimIv.setVisibility(View.VISIBLE);
    holder.loveHeartAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
    AnimationDrawable drawable = (AnimationDrawable) holder.loveHeartAnimIv.getBackground();
    drawable.setOneShot(true);
    drawable.start();
    int duration = 0;
    for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
      duration += drawable.getDuration(i);
    }
    holder.loveHeartIv.postDelayed(new Runnable() {
      @Override public void run() {
        // The delayed task may run after the activity has gone, so it returns without touching the
        // views in that case.
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        holder.loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
        holder.loveHeartIv.setVisibility(View.VISIBLE);
        holder.loveHeartAnimIv.setVisibility(View.INVISIBLE);
      }
    }, duration);
  }

  /**
   * Dispatches on the event name; each branch reads its payload from getValue, getIntValue or
   * getObject as the sender set it.
   */
  @Subscribe public void onEvent(BaseEvent event) {
    // Removes the first post with that id. deleteTrendsSuccess posts this event after it has
    // already removed the row, so in that fragment the loop finds nothing.
    if (event.getEvent().equals("delete_trends_success")) {
      String trends_id = event.getValue();
      List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
      for (int i = 0; i < list.size(); i++) {
        FriendCircleEntity.DataBean.DynamicBean.ListBean current = list.get(i);
        // The getContent() != null checks skip banner rows, which carry only a banner.
        if (current.getContent() != null && current.getContent().getId().equals(trends_id)) {
          list.remove(i);
          adapter.notifyDataSetChanged();
          break;
        }
      }
      if (adapter.getList().size() == 0) {
        showNoData(R.mipmap.bg_trends_empty, "未发现动态哦~");
      }
      return;
    }
    if (event.getEvent().equals("login_success")
        || event.getEvent().equals("send_trends_success")
        || event.getEvent().equals("add_black_list")
        || event.getEvent().equals("add_friend_notify_top")//单独加好友
        || event.getEvent().equals("add_friend_by_other")//加好友
        || event.getEvent().equals("edit_user_info")//编辑信息成功
        ) {
      // These events reload page 1 and set top, so the refreshed list starts at its first row.
      top = true;
      getListAPI();
    } else if (event.getEvent().equals("praise_trends")) {
      String trends_id = event.getValue();
      notifyPraise(trends_id);
    } else if (event.getEvent().equals("player_home_delete_friend")) {
      String uid = event.getValue();
      notifyFriendStatus(uid, false);
    } else if (event.getEvent().equals("add_friend_notify_all")) {
      //通过事件来通知状态的改变
      String uid = event.getValue();
      notifyFriendStatus(uid, true);
    } else if (event.getEvent().equals("label_nav_click")) {
      //点击的是当前标签页才刷新列表
      int type = event.getIntValue();
      if (currentType == type) {
        //刷新列表
        recyclerView.scrollToPosition(0);
        getListAPI();
      }
    } else if (event.getEvent().equals("trends_send_flower")) {
      String trends_id = event.getValue();
      int n = event.getIntValue();
      notifyFlower(trends_id, n);
    } else if (event.getEvent().equals("dynamic_collect")) {
      String trends_id = event.getValue();
      List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
      for (int i = 0; i < list.size(); i++) {
        FriendCircleEntity.DataBean.DynamicBean.ListBean current = list.get(i);
        if (current.getContent() != null && current.getContent().getId().equals(trends_id)) {
          current.getContent().setIs_collect(!current.getContent().isIs_collect());
        }
      }
      adapter.notifyDataSetChanged();
    }
  }

  //通知
  private void notifyFlower(String trends_id, int n) {
    // Adds n to the stored count and refreshes only that row; for example, flower_num "3" with n =
    // 2 becomes "5".
    List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
    for (int i = 0; i < list.size(); i++) {
      FriendCircleEntity.DataBean.DynamicBean.ListBean current = list.get(i);
      if (current.getContent() != null && current.getContent().getId().equals(trends_id)) {
        int count = Integer.valueOf(current.getContent().getFlower_num()) + n;
        current.getContent().setFlower_num(count + "");
        adapter.notifyItemChanged(i);
        break;
      }
    }
  }

  //通知好友状态的改变
  private void notifyFriendStatus(String uid, boolean friend) {
    LogUtil.i(TAG, "adapter:" + adapter + "---->list:" + adapter.getList());
    // Updates every post by that uid, not just the first, then redraws the whole list.
    List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
    for (int i = 0; i < list.size(); i++) {
      FriendCircleEntity.DataBean.DynamicBean.ListBean current = list.get(i);
      if (current.getContent() != null && current.getContent().getUid().equals(uid)) {
        current.getContent().setIs_friends(friend);
      }
    }
    adapter.notifyDataSetChanged();
  }

  private void notifyPraise(String trends_id) {
    // Skips posts already marked praised, so a repeated event cannot count the same praise twice.
    List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
    for (int i = 0; i < list.size(); i++) {
      FriendCircleEntity.DataBean.DynamicBean.ListBean current = list.get(i);
      if (current.getContent() != null
          && current.getContent().getId().equals(trends_id)
          && !current.getContent().isIs_praise()) {
        int n = Integer.valueOf(current.getContent().getPraise_num()) + 1;
        current.getContent().setIs_praise(true);
        current.getContent().setPraise_num(n + "");
        adapter.notifyDataSetChanged();
        break;
      }
    }
  }

  /**
   * position is the adapter index passed in from onDeleteTrendsClick; the event posted afterwards
   * lets other screens drop the same post.
   */
  @Override public void deleteTrendsSuccess(int position, String trends_id) {
    adapter.getList().remove(position);
    adapter.notifyDataSetChanged();
    if (adapter.getList().size() == 0) {
      showNoData(R.mipmap.bg_trends_empty, "未发现动态哦~");
    }
    //抛出事件,告诉其他界面刷新该Item
    BaseEvent<String> event = new BaseEvent<>("delete_trends_success");
    event.setValue(trends_id);
    EventBus.getDefault().post(event);
  }

  //加好友成功
  private void notify4AddFriend(String uid) {
    List lists = getAdapter().getLists();
    for (int i = 0; i < lists.size(); i++) {
      FriendCircleEntity.DataBean.DynamicBean.ListBean listBean =
          (FriendCircleEntity.DataBean.DynamicBean.ListBean) lists.get(i);
      if (listBean.getContent().getUid().equals(uid)) {
        listBean.getContent().setIs_friends(true);
      }
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * Only broadcasts the uid; this fragment's own rows change when it receives
   * add_friend_notify_all in onEvent.
   */
  @Override public void addFriendByNormalListSuccess(int position,
      FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
    String uid = listBean.getContent().getUid();
    BaseEvent<String> event = new BaseEvent<>("add_friend_notify_all");
    event.setValue(uid);
    EventBus.getDefault().post(event);
  }

  @Override public void getLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamic,
      FriendCircleEntity.DataBean.DynamicBean.InfoBean info) {

  }

  @Override public void getHotLabelListSuccess(FriendCircleEntity.DataBean.DynamicBean dynamic,
      final FriendCircleEntity.DataBean.DynamicBean.InfoBean info) {
    List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = dynamic.getList();
    // An empty first page shows the empty state with 200 dp of bottom padding, stops the refresh
    // spinner, still sends the header data for HOT, and returns. An empty later page falls through
    // and appends nothing.
    if (presenter.getPage() == 1 && list.size() == 0) {
      showNoData(R.mipmap.img_label_no_data_bg, "快来发布第一条占领这里~");
      getNoDataLl().setPadding(0, 0, 0, UiUtil.dp2Px(200));
      if (swipeRefreshLayout.isRefreshing()) {
        swipeRefreshLayout.setRefreshing(false);
      }
      if (presenter.getPage() == 1 && currentType == HOT) {
        //抛出事件,告诉LabelActivity更新头部的信息
        BaseEvent event = new BaseEvent<>("label_head_data");
        event.setObject(info);
        EventBus.getDefault().post(event);
      }
      return;
    }
    hideNoData();
    // Page 1 replaces the list and rebuilds the comment cache; any later page is appended.
    if (presenter.getPage() == 1) {
      //刷新
      RankBannerEntity banner = dynamic.getBanner();
      if (banner != null) {
        FriendCircleEntity.DataBean.DynamicBean.ListBean bannerBean =
            new FriendCircleEntity.DataBean.DynamicBean.ListBean();
        bannerBean.setBanner(banner);
        // The banner goes in as a synthetic row at index 0 with no content.
        list.add(0, bannerBean);
      }
      adapter.setList(list);
      adapter.initCacheComment();
      if (top) {
        top = false;
        recyclerView.scrollToPosition(0);
      }
    } else {
      adapter.addList(list);
    }
    // restStatus resets the load-more state and SHOW_TOAST restores feedback, which getListAPI and
    // onLoadMore had switched off.
    recyclerView.restStatus();
    presenter.setViewConfigModel(ViewConfig.Model.SHOW_TOAST);

    // Only the first page of the HOT fragment feeds the activity header, so the NEW page never
    // posts it.
    if (presenter.getPage() == 1 && currentType == HOT) {
      //抛出事件,告诉LabelActivity更新头部的信息
      BaseEvent event = new BaseEvent<>("label_head_data");
      event.setObject(info);
      EventBus.getDefault().post(event);
    }
    if (swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * The page number is raised before the request, and the cursor is the addtime of the last
   * adapter row. For example, if page 1 ends with a post whose addtime is X, page 2 is requested
   * with last_id X. When hasNext is false, only the footer is shown.
   */
  @Override public void onLoadMore() {
    LogUtil.i(TAG, "onLoadMore");
    if (presenter.hasNext()) {
      presenter.setPage(presenter.getPage() + 1);
      //加载更多
      if (currentType == HOT) {
        //判断当前是什么类型
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
        last_id = list.get(list.size() - 1).getContent().getAddtime();
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.getHotLabelList(label_id, last_id);
      } else {
        List<FriendCircleEntity.DataBean.DynamicBean.ListBean> list = adapter.getList();
        last_id = list.get(list.size() - 1).getContent().getAddtime();
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.getLabelList(label_id, last_id);
      }
    } else {
      recyclerView.showFoot();
    }
  }

  /**
   * 展示软键盘
   */
  private void showSoftInput(boolean is_comment, String hint) {
    if (is_comment) {
      onlyComment = true;
      emojiKeyboard.setHint(hint);
    } else {
      onlyComment = false;
      emojiKeyboard.setHint(hint);
    }
    ((LabelActivity) getActivity()).getLabelAll()
        .setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    emojiKeyboard.clearInputText();
    emojiKeyboard.showKeyBoard();
  }

  //隐藏加入标签按钮
  private void hideJoinLabelBtn() {
    ((LabelActivity) getActivity()).getJoinLabelBtn().setVisibility(View.INVISIBLE);
  }

  /**
   * position is the tag clicked inside a comment line, and comment_type selects how it is handled.
   * Other users' comments are answered when position + 1 equals comment_type, e.g. type 1 with tag
   * 0 or type 2 with tag 1. Type 2 with tag 0 and type 3 with tag 0 open the sender's profile, and
   * type 3 with tag 1 opens the receiver's profile.
   */
  @Override
  public void onMsgItemTagClick(int position, String comment_id,
      TrendsCommentEntity.ListBean commentEntity, int comment_type, int comment_child_num, int list_position) {
    //显示软键盘
    if (!UserUtil.getLogin()) {
      login();
      return;
    }
    if (!UserUtil.getInfoComplete()) {
      //跳转到完善信息界面
      PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
      return;
    }
    hideJoinLabelBtn();

    // list_position is the adapter row and comment_child_num is the index into that row's preview
    // comments; they are stored before any keyboard is shown.
    currentCommentEntity = adapter.getList().get(list_position);
    currentCommentPosition = list_position;
    commentChildEntity = currentCommentEntity.getComment().getList().get(comment_child_num);
    LogUtil.i(TAG, "commentChildEntity:" + commentChildEntity);
    if (position + 1 == comment_type && !UserUtil.getUid().equals(commentChildEntity.getUid())) {
      showSoftInput(false, "@" + commentChildEntity.getNickname());
      this.comment_id = commentChildEntity.getId();
    } else if (comment_type == 2 && position == 0) {
      String uid = commentChildEntity.getUid();
      PlayerActivity.start(self, uid);
    } else if (comment_type == 3) {
      if (position == 0) {
        String uid = commentChildEntity.getUid();
        //跳转到个人界面
        PlayerActivity.start(self, uid);
      } else if (position == 1) {
        //对方
        String uid = commentChildEntity.getUidTo();
        PlayerActivity.start(self, uid);
      }
    }
  }

  @Override public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean, final int msg_position,
      final int list_position) {
    //当前是假数据
    if (listBean.getId().equals("-999")) {
      return;
    }
    //只能删除自己发的评论
    boolean edit = listBean.getUid().equals(UserUtil.getUid());
    if (!edit) {
      return;
    }
    final CustomDialog dialog = new CustomDialog(self);
    String way;
    // Counts as a reply only when uidTo is set, not empty and differs from uid; otherwise it is a
    // comment.
    if (listBean.getUidTo() != null
        && !listBean.getUidTo().equals("")
        && !listBean.getUid().equals(listBean.getUidTo())) {
      way = "回复";
    } else {
      way = "评论";
    }
    dialog.showCusDialog(null, "是否删除此条" + way + "？", "取消", "确定");
    dialog.setConfirmClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        // The request is sent and the comment removed from the local list at once, without waiting
        // for the result.
        presenter.deleteComment(listBean.getId());
        FriendCircleEntity.DataBean.DynamicBean.ListBean bean =
            adapter.getList().get(list_position);
        bean.getComment().getList().remove(msg_position);
        // Only comments lower comment_num, matching the reply-success path, which never raised it.
        if (way.equals("评论")) {
          int comment_num = Integer.valueOf(bean.getContent().getComment_num()) - 1;
          bean.getContent().setComment_num(comment_num + "");
        }
        adapter.removeTargetCommentNum(list_position);
        adapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * Opens the same post detail screen as onItemContentClick, keyed by the post id.
   */
  @Override public void onAvatarRlClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item) {
    Intent intent = new Intent();
    intent.putExtra("id", item.getContent().getId());
    UmengUtil.friendCircleDetail();
    PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
  }

  @Override public void onItemContentClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item) {
    Intent intent = new Intent();
    intent.putExtra("id", item.getContent().getId());
    UmengUtil.friendCircleDetail();
    PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
  }

  @Override public void onAvatarClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item) {
    PlayerActivity.start(self, item.getContent().getUid());
  }

  /**
   * Both URL lists are serialized into JSON strings for the preview screen, which opens at the
   * clicked position with editing disabled.
   */
  @Override public void onImageClick(String key, int position, List<String> list,
      List<String> thumb_list) {
    LogUtil.i(TAG, "");
    Bundle bundle = new Bundle();
    bundle.putInt("position", position);
    bundle.putBoolean("has_edit", false);
    bundle.putBoolean("from_local", false);
    bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(list))));
    bundle.putString("thumb_list",
        JsonParser.objectToString(new ImageEntity(ImageEntity.getPreviewImages(thumb_list))));
    PicPreviewActivity.start(self, bundle, true);
  }

  /**
   * The presenter answers in praiseTrendsSuccess, which updates the holder passed here.
   */
  @Override public void onTrendsLikeClick(String id, int position, LabelAdapter.Holder holder,
      TrendsRoleEntity contentBean) {
    if (!UserUtil.getLogin()) {
      login();
      return;
    }
    presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
    //点赞
    presenter.praiseTrends(id, position, holder, contentBean);
    UmengUtil.friendCirclePraise();
  }

  @Override public void onSendFlowerClick(String id, String flower_num, int position,
      TextView tv_flower, String receive_uid, TrendsRoleEntity entity) {
    if (!UserUtil.getLogin()) {
      login();
      return;
    }
    // Sending flowers to one's own post is blocked by comparing the receiver uid with the
    // logged-in uid.
    if (UserUtil.getUid().equals(receive_uid)) {
      ToastUtil.show("不能给自己送花哦~");
      return;
    }
    TrendsSendFlowerDialog dialog =
        new TrendsSendFlowerDialog(self, new TrendsSendFlowerDialog.SendFlowerListener() {
          @Override public void onSendSuccess(int flower) {
          }
        });
    dialog.show(id, flower_num);
  }

  /**
   * Opens the keyboard for a top-level comment and records the target post that the send handler
   * and sendComment4DynamicSuccess will use.
   */
  @Override public void onCommentClick(TrendsRoleEntity contentBean, int list_position) {
    if (!UserUtil.getLogin()) {
      login();
      return;
    }
    if (!UserUtil.getInfoComplete()) {
      //跳转到完善信息界面
      PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
      return;
    }
    hideJoinLabelBtn();
    showSoftInput(true, "说说你的想法吧");
    currentCommentEntity = adapter.getList().get(list_position);
    currentCommentPosition = list_position;
  }

  /**
   * After the user confirms, the presenter reports back through deleteTrendsSuccess with the same
   * position.
   */
  @Override public void onDeleteTrendsClick(final String trends_id, final int position) {
    if (!UserUtil.getLogin()) {
      login();
      return;
    }
    final CustomDialog dialog = new CustomDialog(self);
    dialog.showCusDialog(null, "确定要删除此条动态吗？", "取消", "确定");
    dialog.setConfirmClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        presenter.deleteTrends(trends_id, position);
      }
    });
  }

  /**
   * Needs both a login and complete user info; success comes back through
   * addFriendByNormalListSuccess.
   */
  @Override
  public void onAddFriendClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
    if (!UserUtil.getLogin()) {
      login();
      return;
    }
    if (!UserUtil.getInfoComplete()) {
      //跳转到完善信息界面
      PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
      return;
    }
    String uid = listBean.getContent().getUid();
    presenter.addFriendByNormalList(uid, position, listBean);
  }

  @Override
  public void onNickNameClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
    PlayerActivity.start(self, listBean.getContent().getUid());
  }

  @Override public void onLabelClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean listBean) {
    Intent intent = new Intent();
    intent.putExtra("id", listBean.getContent().getId());
    PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
  }

  /**
   * The popup offers to collect or uncollect according to collect; the login check happens only
   * when the collect tab is clicked.
   */
  @Override public void onCollectDynamic(final String dynamicId, int position, final boolean collect, final View v) {
    final CollectPopWindow collectPopWindow = new CollectPopWindow(self, v, collect);
    collectPopWindow.setAsDrop(-20);
    collectPopWindow.show();
    collectPopWindow.setOnTabCheckedListener(new CollectPopWindow.OnTabClickListener() {
      @Override public void OnDismiss() {
        collectPopWindow.dismiss();
      }

      @Override public void OnClickCollect() {
        collectPopWindow.dismiss();
        if (!UserUtil.getLogin()) {
          login();
        } else {
          presenter.collect(dynamicId, collect);
        }
      }
    });
  }

  @OnClick(R.id.tag_top_btn) public void onTopViewClicked() {
    recyclerView.scrollToPosition(0);
  }
}
