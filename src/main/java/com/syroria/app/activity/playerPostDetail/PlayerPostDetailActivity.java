/*
 * Shows one post with its header and a paged comment list, and lets the user comment on the post
 * or reply to a comment through an emoji keyboard. The presenter loads details by post id plus a
 * last_id cursor, and getTrendsDetailSuccess rebuilds the header and list on page 1 but appends on
 * later pages. A top-level comment posts an event that onEvent answers with a full refresh, while
 * a reply is added locally to the target comment's reply_list. The holder's reply flag,
 * comment_id, currentCommitBean and currentCommitPosition together choose where the next send
 * goes, and the comment and top flags ask the next page-1 load to scroll.
 */
package com.syroria.app.activity.playerPostDetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.PlayerPostDetailMsgAdapter;
import com.syroria.app.dialog.CollectPopWindow;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.ReportDialog;
import com.syroria.app.dialog.ReportPopWindow;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsDetailEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.CommentUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.ToolBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PlayerPostDetailActivity extends ExtraBaseActivity<IPlayerPostDetailPresenter>
		implements IPlayerPostDetailView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener, PlayerPostDetailMsgAdapter.onItemClickListener {

	/**
	 * Extra keys for launching this screen; the code reads them through the same literal strings
	 * ("id", "action"), so a changed value here would not be picked up by those reads.
	 */
	public static final String ID = "id";
	public static final String ACTION = "action";
	/**
	 * Value of the action extra that makes the first page-1 load scroll down to the comments.
	 */
	public static final String JUMP_COMMENT = "jump_comment";

	@BindView(R.id.emoji_layout)
	EmojiKeyboardLayout emojiLayout;
	private PlayerPostDetailHeadHolder holder;
	private TrendsDetailEntity.DataBean dataBean;
	// 当被评论时, 记录被评论的请求用参数
	private String comment_id;
	private PlayerPostDetailMsgAdapter adapter;
	private List<TrendsCommentEntity.ListBean> currentList;
	private String dynamicId;
	private boolean isSelf;
	private boolean isFriend;
	/**
	 * Index in currentList of the comment being replied to; sendComment4CommentSuccess uses it to
	 * find the reply_list that gets the new reply.
	 */
	private int currentCommitPosition;
	@BindView(R.id.player_post_detail_list_view)
	PullRefreshListView4MVP playerPostDetailListView;
	@BindView(R.id.post_detail_emoji_keyboard)
	EmojiKeyBoardView postDetailEmojiKeyboard;
	@BindView(R.id.fragment_friend_child_top_btn)
	ImageView fragmentFriendChildTopBtn;


	/**
	 * Guards the one-time post of send_trends_success, so page-1 reloads and load-more calls do
	 * not post it again.
	 */
	private boolean send = false;

	/**
	 * Cursor for paging: empty for page 1, otherwise the id of the last loaded comment (see
	 * onLoadMore).
	 */
	private String last_id = "";
	private boolean isreport = false;
	/**
	 * Set by the JUMP_COMMENT action or by sending a top-level comment; the next page-1 load
	 * scrolls to the comments and then clears it.
	 */
	private boolean comment = false;
	private ToolBar toolBar;
	/**
	 * Reused buffer for getLocationOnScreen in onScroll, so no array is allocated on each scroll
	 * callback.
	 */
	final int location[] = new int[2];
	private String dynamic_id;
	/**
	 * Set by a tap on the nav bar; the refresh it triggers then jumps the list to position 0 and
	 * clears the flag.
	 */
	private boolean top;
	private TrendsCommentEntity.ListBean currentCommitBean;

	/**
	 * Passes the post id under "id", the key that initIntent and onNewIntent read.
	 */
	public static void start(Context self, String id) {
		Intent intent = new Intent();
		intent.putExtra("id", id);
		start(self, intent, PlayerPostDetailActivity.class);
	}

	/**
	 * Reloads from page 1 with an empty last_id. getIntent() is not replaced, so the action and
	 * action_value extras keep coming from the first launch.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		dynamic_id = intent.getStringExtra("id");
		presenter.setPage(1);
		last_id = "";
		presenter.getTrendsDetail(dynamic_id, last_id);
	}

	/**
	 * last_id is still empty here, so the first request always fetches page 1.
	 */
	private void initIntent(Intent intent) {
		dynamic_id = intent.getStringExtra("id");
		String action = intent.getStringExtra("action");
		if (action != null) {
			if (action.equals(JUMP_COMMENT)) {
				comment = true;
			}
		}

		presenter.getTrendsDetail(dynamic_id, last_id);
	}

	@Override
	protected void init() {
		setNavTitle(R.string.player_post_detail);
		UmengUtil.friend_circle_detail();
		initIntent(getIntent());

		// The header holder must exist before the list gets data, because getTrendsDetailSuccess
		// calls holder.refreshView on page 1.
		holder = new PlayerPostDetailHeadHolder(self, presenter);
		holder.setKeyboard(postDetailEmojiKeyboard);
		playerPostDetailListView.addHeaderView(holder.getContentView());
		playerPostDetailListView.setXListViewListener(this);
		playerPostDetailListView.setPullListMVPScrollListener(this);

		postDetailEmojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView
				.KeyboardListener() {
			@Override
			public void onSendClick() {
				sendComment();
			}

			@Override
			public void onKeyboardShowOrHide(boolean isShow) {

			}
		});
		emojiLayout.bindEmojiKeyboard(postDetailEmojiKeyboard);

		emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP
				.onViewTouchListener() {
			@Override
			public void onTouchDown() {
				// A touch outside the keyboard closes both panels. Reply mode survives only if it
				// was on and the input still has text: in reply mode with empty input it switches
				// off, so the next send comments on the post itself.
				postDetailEmojiKeyboard.setHint
						("说说你的想法吧");
				postDetailEmojiKeyboard.hideSystemBoard();
				postDetailEmojiKeyboard.hideEmoji();
				if (holder.getComment4Comment()) {
					if (postDetailEmojiKeyboard.getInputText().length() > 0) {
						holder.setComment4Comment(true);
					} else {
						holder.setComment4Comment(false);
					}
				}else{
					holder.setComment4Comment(false);
				}

			}
		});
		toolBar = getToolBar();
		toolBar.getBackBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postDetailEmojiKeyboard.hideAll();
				finish();
			}
		});
		setNavClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				top = true;
				onRefresh();
			}
		});
	}

	//回复
	private void sendComment() {
		if (!UserUtil.getLogin()) {
			login();
			return;
		}
		if (!UserUtil.getInfoComplete()) {
			PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
			return;
		}
		if (postDetailEmojiKeyboard.getEditText().getText().length() == 0) {
			ToastUtil.show("评论不能为空哦~");
			return;
		}

		if (!holder.getComment4Comment()) {
			//评论动态
			comment =true;
			LogUtil.i(TAG,"评论动态");
			presenter.sendComment(dynamic_id, "", postDetailEmojiKeyboard
					.getEditText().getText().toString(), null
					, currentCommitPosition);
		} else {
			LogUtil.i(TAG,"评论回复");
			//评论别人的.
			presenter.sendComment(dynamic_id, comment_id, postDetailEmojiKeyboard
					.getEditText().getText().toString(), currentCommitBean
					, currentCommitPosition);
		}
	}

	@Override
	public PullRefreshListView4MVP getListView() {
		return playerPostDetailListView;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_player_post_detail;
	}

	@Override
	protected IPlayerPostDetailPresenter getPresenter() {
		return new PlayerPostDetailPresenterImpl(this);
	}

	@Override
	public void getTrendsDetailSuccess(TrendsDetailEntity.DataBean dataBean) {
		this.dataBean = dataBean;
		// Only page 1 sets the menu: when the post can be reported, ReportPopWindow offers report
		// and collect; otherwise CollectPopWindow offers collect only. Collect sends the current
		// is_collect so the presenter can toggle it.
		if (presenter.getPage() == 1) {
			isreport = dataBean.isReport();
			toolBar.getAddFriendSecBtn().setImageResource(R.mipmap.icon_more);
			toolBar.getAddFriendSecBtn().setVisibility(View.VISIBLE);
			toolBar.getAddFriendSecBtn().setOnClickListener(new View
					.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isreport) {
						final ReportPopWindow reportPopWindow = new ReportPopWindow(self, toolBar.getAddFriendSecBtn(), PlayerPostDetailActivity.this.dataBean.getContent().isIs_collect(), isreport);
						reportPopWindow.setAsDrop(-40);
						reportPopWindow.show();
						reportPopWindow.setOnTabCheckedListener(new ReportPopWindow.OnTabClickListener() {
							@Override
							public void OnClick() {
								reportPopWindow.dismiss();
								new ReportDialog(self).show(ReportDialog.Type
										.TRENDS);
							}

							@Override
							public void OnDismiss() {
								reportPopWindow.dismiss();
							}

							@Override
							public void OnClickCollect() {
								reportPopWindow.dismiss();
								if (!UserUtil.getLogin()) {
									login();
								} else {
									presenter.collect(PlayerPostDetailActivity.this.dataBean.getContent().getId(), PlayerPostDetailActivity.this.dataBean.getContent().isIs_collect());
								}
							}
						});
					} else {
						final CollectPopWindow collectPopWindow = new CollectPopWindow(self, toolBar.getAddFriendSecBtn(), PlayerPostDetailActivity.this.dataBean.getContent().isIs_collect());
						collectPopWindow.setAsDrop(-20);
						collectPopWindow.show();
						collectPopWindow.setOnTabCheckedListener(new CollectPopWindow.OnTabClickListener() {
							@Override
							public void OnDismiss() {
								collectPopWindow.dismiss();
							}

							@Override
							public void OnClickCollect() {
								collectPopWindow.dismiss();
								if (!UserUtil.getLogin()) {
									login();
								} else {
									presenter.collect(PlayerPostDetailActivity.this.dataBean.getContent().getId(), PlayerPostDetailActivity.this.dataBean.getContent().isIs_collect());
								}
							}
						});
					}

				}
			});
		}
		//加载头部
		if (presenter.getPage() == 1) {
			// Header, toolbar avatar and name, and the friend state are taken from page 1 only.
			// isSelf is set here when the author's uid is the logged-in user's.
			TrendsRoleEntity roleEntity = dataBean.getContent();
			if (UserUtil.isSelf(roleEntity
					.getUid())) {
				isSelf = true;
			}
			holder.refreshView(roleEntity);
			ImageHelper.getInstance().load(roleEntity.getAvatar(), toolBar.getCustomActionbarImg());
			toolBar.getCustomActionbarName().setText(roleEntity.getNickname());

			isFriend = roleEntity.isIs_friends();
			if (!isFriend && !isSelf) {
				toolBar.getCustomActionbarAddFriend().setOnClickListener(new
						View.OnClickListener() {
							@Override
							public void onClick(View v) {
								holder.onPlayerPostDetailHeadAddFriendIvClicked();
							}
						});
			}
			// A comment count of "0" turns off pull-to-load, so onLoadMore is not reached with an
			// empty list.
			if (roleEntity.getComment_num().equals("0")) {
				playerPostDetailListView.setPullLoadEnable(false);
			} else {
				playerPostDetailListView.setPullLoadEnable(true);
			}

			//加载表单
			if (adapter == null) {
				// The adapter is made once over the entity's list. Later page-1 loads clear and
				// refill that same list object, so the adapter keeps a valid reference.
				currentList = dataBean.getComment().getList();
				adapter = new PlayerPostDetailMsgAdapter(self, currentList);
				adapter.setOnItemClickListener(this);
				playerPostDetailListView.setAdapter(adapter);
			} else {
				currentList.clear();
				currentList.addAll((dataBean.getComment().getList()));
				adapter.notifyDataSetChanged();
			}
			LogUtil.i(TAG, "comment" + comment);
			if (comment) {
				View view = holder.getContentView();
				// measure(0, 0) uses unspecified specs, giving the header's natural height. The
				// offset is minus that height plus 55dp: for an 800px header at 2x density, -800 +
				// 110 = -690px for list position 1.
				view.measure(0, 0);
				int top = view.getMeasuredHeight();
				playerPostDetailListView.setSelectionFromTop(1, 0 - top + UiUtil.dp2Px(55));
				if (!isSelf)
					if (!roleEntity.isIs_friends())
						toolBar.getCustomActionbarAddFriend().setVisibility(View.VISIBLE);
				comment = false;
			}
			// Runs after the list is refilled, so position 0 is the new header.
			if (top) {
				playerPostDetailListView.setSelection(0);
				top = false;
			}
		} else {
			//加载更多
			currentList.addAll((dataBean.getComment().getList()));
			adapter.notifyDataSetChanged();
		}
		// Called on every success path so pull-refresh and load-more indicators stop.
		playerPostDetailListView.resetStatus();
		// Read from the launch intent; if its value is send_trends_success, the event is posted
		// once per activity instance, guarded by send.
		String action = getIntent().getStringExtra("action_value");
		if (action != null && !action.equals("")) {
			if (!send) {
				if(action.equals("send_trends_success")){
					EventBus.getDefault().post(new BaseEvent<String>("send_trends_success"));
					send = true;
				}
			}
		}
	}

	@Subscribe
	public void onEvent(BaseEvent baseEvent) {
		if (baseEvent.getEvent().equals("login_success")) {
			onRefresh();
		}else if(baseEvent.getEvent().equals("praise_trends"))
		{
			if(baseEvent.getValue().equals(dynamic_id)){
				holder.notifyPraise();
			}
		}else if(baseEvent.getEvent().equals("send_comment_success_by_trends")){
			onRefresh();
		}else if(baseEvent.getEvent().equals("trends_send_flower")){
			String dynamicId = baseEvent.getValue();
			int flowOn = baseEvent.getIntValue();
			if(dynamicId.equals(dynamic_id)){
				holder.notifyFlower(flowOn);
			}
		}else if(baseEvent.getEvent().equals("dynamic_collect")){
			dynamicId = baseEvent.getValue();
			if(dynamicId.equals(dynamic_id)){
				dataBean.getContent().setIs_collect(!dataBean.getContent().isIs_collect());
			}
		}
	}

	@Override
	public void praiseTrendsSuccess() {
		holder.praiseTrendsSuccess();
	}

	@Override
	public void sendComment4DynamicSuccess(String comment_id, String content) {
		UmengUtil.trendsComment();
		postDetailEmojiKeyboard.clearInputText();
		postDetailEmojiKeyboard.setHint("说说你的想法吧");
		postDetailEmojiKeyboard.hideSystemBoard();
		postDetailEmojiKeyboard.hideEmoji();
		//直接回复动态
		EventBus.getDefault().post(new BaseEvent<String>
				("send_comment_success_by_trends"));
	}

	@Override
	public void sendComment4CommentSuccess(String comment_id, TrendsCommentEntity
			.ListBean replyTargetBean, int comment_position, String text) {
		UmengUtil.trendsReply();
		postDetailEmojiKeyboard.clearInputText();
		postDetailEmojiKeyboard.setHint("说说你的想法吧");
		postDetailEmojiKeyboard.hideSystemBoard();
		postDetailEmojiKeyboard.hideEmoji();
		// The reply is shown at once by adding a client-built bean to the target comment's
		// reply_list, with no reload. A missing reply_list is created and attached first.
		// comment_position must still index the same comment in currentList.
		TrendsCommentEntity.ListBean tempBean = CommentUtil
				.createTempCommentBean4Comment(comment_id, replyTargetBean
						.getNickname(), replyTargetBean.getUid(), text);
		List<TrendsCommentEntity.ListBean> reply_list = currentList.get
				(comment_position).getReply_list();
		if (reply_list == null) {
			reply_list = new ArrayList<>();
			currentList.get(comment_position).setReply_list(reply_list);
		}
		reply_list.add(tempBean);
		holder.notifyCommentNum();
		adapter.notifyDataSetChanged();
		// Leaves reply mode, so the next send targets the post unless a comment is chosen again.
		holder.setComment4Comment(false);
	}

	@Override
	public void onTrendsNoExist() {
		showNoData(R.mipmap.bg_trends_empty, R.string.empty_trends_no_exist);
	}

	@Override
	public void addFriendSuccess(String uid) {
		// Both the header's add icon and the toolbar's add button are hidden, and isFriend keeps
		// onScroll from showing the toolbar button again. Other screens learn of the new friend
		// through the add_friend_by_other event.
		holder.hideAddIv();
		isFriend = true;
		LogUtil.i(TAG, "addFriendSuccess");
		toolBar.getCustomActionbarAddFriend().setVisibility(View.GONE);
		BaseEvent baseEvent = new BaseEvent<String>("add_friend_by_other");
		baseEvent.setValue(uid);
		EventBus.getDefault().post(baseEvent);
	}

	@Override
	public void deleteReplySuccess() {
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Events can call this at any time, so the presenter is checked first. The page is reset
		// to 1 and last_id is cleared.
		if (presenter != null) {
			presenter.setPage(1);
			last_id = "";
			presenter.getTrendsDetail(dynamic_id, last_id);
		}
	}

	@Override
	public void onLoadMore() {
		LogUtil.i(TAG, "onLoadMore:");
		if (presenter.hasNext()) {
			presenter.setPage(presenter.getPage() + 1);
			last_id = currentList.get(currentList.size() - 1).getId();
			presenter.getTrendsDetail(dynamic_id, last_id);
		} else {
			playerPostDetailListView.setFootNoMore();
		}

	}

	@Override
	protected void onDestroy() {
		// The soft input is hidden while the edit text still exists, before the keyboard view and
		// activity are torn down.
		CommonUtil.hideSoftInput(self, postDetailEmojiKeyboard.getEditText());
		postDetailEmojiKeyboard.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a finger-driven scroll closes input: with the system keyboard up, both it and the
		// emoji panel close, with a delay value of 50 passed to hideSoftInput. If only the emoji
		// keyboard view is visible, just its panel closes.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)) {
			CommonUtil.hideSoftInput(self, postDetailEmojiKeyboard.getEditText(), 50);
			postDetailEmojiKeyboard.hideEmoji();
		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && postDetailEmojiKeyboard != null && postDetailEmojiKeyboard.getVisibility() == View.VISIBLE) {
			postDetailEmojiKeyboard.hideEmoji();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int
			visibleItemCount, int totalItemCount) {
		// y is the header's top on screen. While y >= 0 and the first visible item is at most 1,
		// the plain title shows. Otherwise the author's avatar and name show, with the add-friend
		// button only when the viewer is neither the author nor a friend.
		holder.getHead().getLocationOnScreen(location);
		int y = location[1];
		//y<0 整个头部隐藏
		if (y >= 0 && firstVisibleItem <= 1) {
			toolBar.getToolBarTitle().setVisibility(View.VISIBLE);
			toolBar.getCustomActionbarName().setVisibility(View.GONE);
			toolBar.getCustomActionbarAddFriend().setVisibility(View.GONE);
			toolBar.getCustomActionbarImg().setVisibility(View.GONE);
			LogUtil.i(TAG, "22222222222");
		} else {
			if (!isFriend && !isSelf) {
				toolBar.setAddfriendVisible(View.VISIBLE);
			} else {
				toolBar.setAddfriendVisible(View.GONE);
				LogUtil.i(TAG, "111111111111:" + toolBar
						.getCustomActionbarAddFriend().getVisibility());
			}
			toolBar.getToolBarTitle().setVisibility(View.GONE);
			toolBar.getCustomActionbarName().setVisibility(View.VISIBLE);
			toolBar.getCustomActionbarImg().setVisibility(View.VISIBLE);
		}
		LogUtil.i(TAG, "locationY==" + location[1] + "  firstVisibleItem==" +
				firstVisibleItem + "  visibleItemCount==" + visibleItemCount);
		// The back-to-top button appears once the first visible position passes btnTopCountView.
		if (playerPostDetailListView.getFirstVisiblePosition() > btnTopCountView) {
			fragmentFriendChildTopBtn.setVisibility(View.VISIBLE);
		} else {
			fragmentFriendChildTopBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// Keyboard and emoji panel are closed before the default back handling finishes the
		// activity.
		postDetailEmojiKeyboard.hideAll();
		super.onBackPressed();

	}

	@Override
	public void onTagClick(int position, String nickName, TrendsCommentEntity
			.ListBean listBean, int id, int msg_list_p, int commit_position) {
		LogUtil.i(TAG, "listBean:" + listBean.getNickname() + "to:" + listBean
				.getNicknameTo() + "msg_list_p:" + msg_list_p);
		// Only id 3 is handled. Position 0 opens the author's page and 1 opens the replied-to
		// user's page. Any other position starts a reply: it returns on the user's own reply
		// before the login and profile checks, then stores the target and enters reply mode.
		if (id == 3) {
			if (position == 0) {
				//点击了用户
				String uid = listBean.getUid();
				PlayerActivity.start(self, uid);
			} else if (position == 1) {
				//点击了被回复的用户
				String uidTo = listBean.getUidTo();
				PlayerActivity.start(self, uidTo);
			} else {
				// 点击了回复内容
				if (listBean.getUid().equals(UserUtil.getUid())) {
					//不能评论自己
					return;
				}
				if (!UserUtil.getLogin()) {
					login();
					return;
				}
				if (!UserUtil.getInfoComplete()) {
					PerfectUserInfoActivity.start(self, PerfectUserInfoActivity
							.class);
					return;
				}
				this.comment_id = listBean.getId();
				this.currentCommitBean = listBean;
				currentCommitPosition = commit_position;
				holder.setComment4Comment(true);
				postDetailEmojiKeyboard.showKeyBoard();
				postDetailEmojiKeyboard.setHint("@" + listBean.getNickname());

			}
		}
	}

	@Override
	public void onItemContentClick(int msg_list_p, TrendsCommentEntity.ListBean
			listBean) {
		LogUtil.i(TAG, "对象UID:" + listBean.getUid());
		if (!UserUtil.getLogin()) {
			login();
			return;
		}
		if (!UserUtil.getInfoComplete()) {
			PerfectUserInfoActivity.start(self, PerfectUserInfoActivity
					.class);
			return;
		}
		if (listBean.getUid().equals(UserUtil.getUid())) {
			//如果是自己发布的不能回复
			return;
		}
		comment_id = listBean.getId();
		this.currentCommitBean = listBean;
		currentCommitPosition = msg_list_p;
		holder.setComment4Comment(true);
		postDetailEmojiKeyboard.showKeyBoard();
		postDetailEmojiKeyboard.clearInputText();
		postDetailEmojiKeyboard.setHint("@" + listBean.getNickname());
	}

	@Override
	public void onAvatarClick(int position, String uid) {
		PlayerActivity.start(self, uid);
	}

	//删除回复
	@Override
	public void onMsgItemTagLongClick(final TrendsCommentEntity.ListBean listBean,
									  int position, int id) {
		if (!listBean.getId().equals("-999")) {
			//临时的.
			if (listBean.getUid().equals(UserUtil.getUid())) {
				final CustomDialog dialog = new CustomDialog(self);
				dialog.showCusDialog(null, "是否删除此条回复？", "取消", "确定");
				dialog.setConfirmClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						presenter.deleteReply(listBean.getId());
					}
				});
			}
		}
	}

	@Override
	public void onItemContentLongClick(int msg_list_p, final
	TrendsCommentEntity.
			ListBean listBean) {
		LogUtil.i(TAG, "222222222222");
		String uid = listBean.getUid();
		// Long-pressing one's own comment offers delete. For others' comments the report dialog
		// opens only when the post's report flag from page 1 allows it.
		if (UserUtil.getUid().equals(uid)) {
			final CustomDialog dialog = new CustomDialog(self);
			dialog.showCusDialog(null, "是否删除此条评论？", "取消", "确定");
			dialog.setConfirmClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.deleteComment(listBean.getId());
					dialog.dismiss();
				}
			});
		} else {
			if (isreport) {
				//举报弹出dialog
				new ReportDialog(self).show(ReportDialog.Type
						.COMMENT);
			}
		}
	}

	@Override
	protected boolean supportEventBus() {
		return true;
	}

	@OnClick(R.id.fragment_friend_child_top_btn)
	public void onViewClicked() {
		playerPostDetailListView.setSelection(0);
	}
}
