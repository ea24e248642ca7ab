/*
 * Shows the user's recent IM conversations in a pull-to-refresh list, with a header holder above
 * it, and opens a chat or an action dialog when a row is tapped or long-pressed. init builds the
 * header and wires the list listeners, then calls initCvsService, which takes the SDK conversation
 * list, gives it to the adapter and registers a change listener. The change listener and
 * refreshContact both post their repaint to the list view and re-run dataCheck, which shows or
 * hides the empty placeholder. The click handlers index into conversationList by row position
 * minus the header count. onDestroy removes the change listener.
 */
package com.syroria.app.im.acitivity.message.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.utility.UserContext;
import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.adapter.ConversationListAdapter;
import com.syroria.app.dialog.IMMsgDialog;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.im.acitivity.customChatting.CustomChattingActivity;
import com.syroria.app.im.helper.ConversationHelper;
import com.syroria.app.im.helper.IMCoreHelper;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class PrivateMsgFragment extends BaseFragment<IFragmentPrivateMessagePresenter> implements
        IFragmentPrivateMessageView,
        AdapterView.OnItemClickListener,
        PullRefreshListView4MVP.IXListViewListener,
        AdapterView.OnItemLongClickListener
{

    @BindView(R.id.private_message_msg_list_view)
    PullRefreshListView4MVP privateMessageMsgListView;

    @BindView(R.id.private_msg_ll)
    LinearLayout privateMsgLl;


    /**
     * Header holder built in init and inserted at index 0 of privateMsgLl, so it sits above the
     * list.
     */
    private PrivateMsgHeadHolder holder;

    private IYWConversationService iywConversationService;
    private ConversationListAdapter adapter;
    /**
     * The list returned by the conversation service, read by position in both click handlers; if
     * the service returns null, no adapter, listener or click handler is wired.
     */
    private List<YWConversation> conversationList;

    @Override
    protected void init() {
        holder = new PrivateMsgHeadHolder(self , presenter);
        // Only pull-to-refresh is enabled, which is why onLoadMore is left empty.
        privateMessageMsgListView.setPullLoadEnable(false);
        privateMessageMsgListView.setPullRefreshEnable(true);
        privateMsgLl.addView(holder.getContentView(), 0);
        privateMessageMsgListView.setXListViewListener(this);
        initCvsService();
        privateMessageMsgListView.setOnItemLongClickListener(this);
    }

    private void initCvsService() {
        iywConversationService = IMCoreHelper.getInstance().getIMCore().getConversationService();
        //获取用户最近联系人列表
        conversationList = iywConversationService.getConversationList();
        // When the service has no list, the fragment stays without an adapter, and dataCheck is
        // never run.
        if (conversationList != null) {
            LogUtil.i(TAG , "list:" + conversationList.size());
            adapter = new ConversationListAdapter(self, conversationList);
            privateMessageMsgListView.setAdapter(adapter);

            //添加全局会话item更新通知
            iywConversationService.addConversationListener(conversationListener);
            // 会话列表item的点击事件
            privateMessageMsgListView.setOnItemClickListener(this);

            // Runs after the adapter is set, so the placeholder matches the list's size at
            // startup.
            dataCheck();

            // Only the first conversation is checked, to decide whether a sync is worth starting
            // at startup.
            if (conversationList.size() > 0) {
                YWConversation conversation = conversationList.get(0);
                YWConversationBody conversationBody = conversation.getConversationBody();
                if (conversationBody instanceof YWP2PConversationBody) {
                    IYWContact contact = ((YWP2PConversationBody) conversationBody).getContact();
                    // Reloads the contact's profile through the IM kit's contact service, keyed by
                    // the user id and app key from the conversation body.
                    contact = IMLoginHelper.getInstance().getIMKit().getContactService().getContactProfileInfo(contact.getUserId(), ((YWP2PConversationBody) conversationBody).getContact().getAppKey());
                    LogUtil.i(TAG, "name:" + contact.getShowName() + "头像地址:" + contact.getAvatarPath());
                    // Triggers a sync when the profile has no avatar and either no show name or a
                    // show name containing "10". Because of the order of the operands, contains is
                    // only reached when the avatar is null and the name is not.
                    if ((contact.getAvatarPath() == null && contact.getShowName() == null) ||
                            (contact.getAvatarPath() == null && contact.getShowName().contains("10"))) {
                        refreshContact();
                    }
                }

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // holder is only assigned in init, so the check covers a resume before that.
        if (holder != null){
            holder.onResume();
        }
    }

    /**
     * Requires a non-null conversationList and RelativeLayout params on the no-data view, or the
     * cast fails. An empty list pushes the placeholder down 49dp so the header stays visible; a
     * non-empty list resets the margin to 0 and hides the placeholder.
     */
    private void dataCheck() {
        if (conversationList.size() == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getNoDataView().getLayoutParams();
            layoutParams.topMargin = UiUtil.dp2Px(49);
            getNoDataView().setLayoutParams(layoutParams);
            showNoData(R.mipmap.msg_empty_bg, "暂无消息内容");
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getNoDataView().getLayoutParams();
            layoutParams.topMargin = UiUtil.dp2Px(0);
            getNoDataView().setLayoutParams(layoutParams);
            hideNoData();
        }
    }

    @Override
    protected IFragmentPrivateMessagePresenter getPresenter() {
        return new FragmentPrivateMessagePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_msg;
    }

    /**
     * 会话列表有任何变化，会调用回调
     */
    IYWConversationListener conversationListener = new IYWConversationListener() {
        // Posting to the list view moves the adapter refresh and dataCheck onto its thread;
        // resetStatus ends any pull-refresh that is still showing.
        @Override
        public void onItemUpdated() {
            privateMessageMsgListView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    dataCheck();
                    privateMessageMsgListView.resetStatus();
                }
            });
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is only assigned in initCvsService, so this guards a fragment destroyed
        // before init ran.
        if (iywConversationService != null) {
            iywConversationService.removeConversationListener(conversationListener);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Users whose profile is incomplete go to the profile completion screen instead of a chat.
        if (!UserUtil.getInfoComplete()){
            PerfectUserInfoActivity.start(self ,PerfectUserInfoActivity.class);
        }else {
            // Header rows occupy the first positions; with one header, position 3 maps to
            // conversation index 2.
            int read_position = position - privateMessageMsgListView.getHeaderViewsCount();
            if (read_position < 0) {
                // 过滤掉headview
                return;
            }
            YWConversation conversation = conversationList.get(read_position);
            YWConversationBody conversationBody = conversation.getConversationBody();
            // Only one-to-one conversations open a chat; other kinds of tap are ignored.
            if (conversationBody instanceof YWP2PConversationBody) {
                IYWContact contact = ((YWP2PConversationBody) conversationBody).getContact();
                String userId = contact.getUserId();

                Intent intent = new Intent();
                // The chat screen receives the contact's user id under "target_id".
                intent.putExtra("target_id", userId);
                CustomChattingActivity.start(self,intent ,CustomChattingActivity.class);
            }
        }
    }

    @Override
    public void getPlayerDataSuccess(String userId, String isFriend) {

    }

    @Override
    public void onRefresh() {
        refreshContact();
    }

    /**
     * Syncs recent conversations from the server, passing 20 along with the callback. On success,
     * the callback re-checks the placeholder, refreshes the adapter with async loading and resets
     * the pull state. On error, it only resets the pull state so the refresh indicator stops.
     */
    private void refreshContact(){
        iywConversationService.syncRecentConversations(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                // The binding nulls this field on unbind, so a callback that arrives after the
                // view is gone does nothing.
                if (privateMessageMsgListView != null){
                    privateMessageMsgListView.post(new Runnable() {
                        @Override
                        public void run() {
                            dataCheck();
                            adapter.notifyDataSetChangedWithAsyncLoad();
                            privateMessageMsgListView.resetStatus();
                        }
                    });
                }
            }
            @Override
            public void onProgress(int arg0) {
            }
            @Override
            public void onError(int arg0, String arg1) {
                if (privateMessageMsgListView != null){
                    privateMessageMsgListView.post(new Runnable() {
                        @Override
                        public void run() {
                            privateMessageMsgListView.resetStatus();
                        }
                    });
                }
            }
        }, 20);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Returns true only when the dialog is shown, which consumes the long press so onItemClick
     * does not also fire.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(TAG  ,  "onItemLongClick");
        final int read_position = position - privateMessageMsgListView.getHeaderViewsCount();
        // With one header row at position 0, long-pressing it gives -1, and the event is left
        // unconsumed.
        if (read_position == -1) {
            // 过滤掉headview
            return false;
        }
        // Only one-to-one conversations offer delete/pin actions here.
        final YWConversation conversation = conversationList.get(read_position);
        YWConversationBody conversationBody = conversation.getConversationBody();
        if (!(conversationBody instanceof YWP2PConversationBody)) {
            return false;
        }
        IYWContact contact = ((YWP2PConversationBody) conversationBody).getContact();

        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        UserContext userContext = imKit.getUserContext();
        // The dialog title is the contact's show name, resolved through the kit's user context.
        String showName = IMUtility.getContactProfileInfo(userContext, contact.getUserId(), contact.getAppKey()).getShowName();
        final IMMsgDialog dialog = new IMMsgDialog(self  ,showName);
        // The current pinned state is passed to the dialog, whose listener below handles both pin
        // and unpin.
        boolean b = conversation.isTop();
        dialog.show(b);
        dialog.setOnItemCLickListener(new IMMsgDialog.OnItemCLickListener() {
            @Override
            public void onDeleteClick() {
                // Each action uses the conversation captured at long-press, even if the list
                // has been reordered since.
                YWConversation curConversation = conversation;
                ConversationHelper.getInstance().removeTargetConversation(curConversation);
            }

            @Override
            public void onTopChattingClick() {
                YWConversation curConversation = conversation;
                ConversationHelper.getInstance().topConversation(curConversation);
            }

            @Override
            public void onRemoveTopChattingClick() {
                YWConversation curConversation = conversation;
                ConversationHelper.getInstance().removeTopConversation(curConversation);
            }
        });
        return true;
    }
}
