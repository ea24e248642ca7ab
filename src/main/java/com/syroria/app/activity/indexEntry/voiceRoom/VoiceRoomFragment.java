/*
 * Shows the paged list of voice rooms under a banner header, and sends every way into a room
 * through one server check. Tapping a row or searching by number stores the room ID in tribeId and
 * calls presenter.getCheck. getCheckSuccess then either starts VoiceRoomActivity, opens a password
 * dialog whose answer goes to getCheckPwd, or shows the server message. List pages arrive in
 * getListSuccess, which colours rows through the shared index counter, groups them into adapter
 * rows, and switches between the list and an empty-state footer. Setup runs once, guarded by init,
 * from either init() or the find_selected_voice_room event.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.userInfo.idAuthentication.IDAuthenticationActivity;
import com.syroria.app.activity.voiceRoom.EmptyDataView;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.create.VoiceRoomCreateActivity;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomCreateEvent;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.BaseListBean;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.VoiceRoomListHeadView;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房列表
 */

public class VoiceRoomFragment extends BaseFragment<IVoiceRoomListPresenter> implements IVoiceRoomListView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.voice_room_list_head_view)
    VoiceRoomListHeadView headView;
    @BindView(R.id.voice_room_list_view)
    PullRefreshListView4MVP listView;
    VoiceRoomListListAdapter adapter;
    /**
     * Each inner list is one adapter row, produced by cutArray(lists, 2) in getListSuccess.
     */
    List<List<VoiceRoomBean>> list;
    private EmptyDataView emptyDataView;
    /**
     * Next colour slot for injectColor. It carries across pages so the colours keep cycling, and
     * onRefresh resets it to 0 before page 1 is reloaded.
     */
    private int index = 0;  //颜色类型


    private VoiceRoomHeadView voiceRoomHeadView;
    /**
     * Room ID of the latest entry attempt. The check result, the password callback and
     * startVoiceRoom all read it later, so it must be set before presenter.getCheck is called.
     */
    private String tribeId;
    /**
     * Kept as a field so getCheckPwdSuccess can dismiss the dialog after a correct password.
     */
    private VoiceRoomPwdDialog pwdDialog;

    /**
     * Wires the header buttons, the banner list header, the empty view and the pull listeners,
     * then requests the first page. Both callers check the init flag first, so this runs at most
     * once.
     */
    private void initView() {
        headView.getSearchLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.voiceRoomSearch();
                // Search asks for record-audio permission first and checks login second; only a
                // non-empty room number is sent for checking.
                PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(self, WebLoginActivity.class);
                        } else {
                            final VoiceRoomSearchRoomDialog dialog = new VoiceRoomSearchRoomDialog(self);
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String tribeId = dialog.getSearchEdit().getText().toString();
                                    if (TextUtils.isEmpty(tribeId)) {
                                        ToastUtil.show("请输入语音房号");
                                        return;
                                    }
                                    dialog.dismiss();
                                    // Qualified with VoiceRoomFragment.this because the local
                                    // tribeId shadows the field.
                                    VoiceRoomFragment.this.tribeId = tribeId;
                                    presenter.getCheck(tribeId);
                                }
                            });
                        }
                    }
                });
            }
        });
        headView.getCreateImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.voiceRoomCreate();
                createVoiceRoom();

            }
        });

        list = new ArrayList<>();
        adapter = new VoiceRoomListListAdapter(self, list);
        voiceRoomHeadView = new VoiceRoomHeadView(self);
        listView.addHeaderView(voiceRoomHeadView);
        listView.setAdapter(adapter);
        // The empty-state view is not attached here; getListSuccess adds it as a footer only when
        // page 1 comes back empty. Its action button starts room creation.
        emptyDataView = new EmptyDataView(self);
        emptyDataView.getLlView().setLayoutParams(new RelativeLayout.LayoutParams(UiUtil.getDeviceWidth(), UiUtil.getDeviceHeight() - UiUtil.dp2Px(169)));
        emptyDataView.getOperTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createVoiceRoom();
            }
        });
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // Row taps check login before permission, the reverse order of search. The tapped room's
        // ID is stored before getCheck so the later callbacks act on that room.
        adapter.setOnRoomItemLisenter(new VoiceRoomListListAdapter.OnRoomItemLisenter() {
            @Override
            public void OnRoomItemLisenter(final VoiceRoomBean bean, int position) {
                UmengUtil.voiceRoomListClick();
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                } else {
                    LogUtil.i(TAG, "tribe_id:" + bean.getTribe_id());
                    PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            tribeId = bean.getTribe_id();
                            presenter.getCheck(bean.getTribe_id());
                        }
                    });
                }
            }
        });
        // The first page's result arrives in getListSuccess.
        getListAPI();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_room_list;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    /**
     * The init flag stops a later find_selected_voice_room event from wiring the listeners or
     * adding the header view a second time.
     */
    @Override
    protected void init() {
        if (!init) {
            init = true;
            initView();
        }
    }

    @Override
    protected IVoiceRoomListPresenter getPresenter() {
        return new VoiceRoomListPresenterImpl(this);
    }

    /**
     * index is reset so a refreshed list starts again at colour 0; with no presenter the call does
     * nothing.
     */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            index = 0;
            presenter.onRefresh();
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void getListAPI() {
        presenter.getList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void getListSuccess(VoiceRoomEntity object) {
        if (object == null) {
            return;
        }
        BaseListBean<VoiceRoomBean> dataObject = object.getData();
        if (dataObject == null) {
            return;
        }
        LogUtil.i(TAG, "foot size cout:" + listView.getFooterViewsCount());
        List<VoiceRoomBean> lists = dataObject.getList();
        // Colours are set on the raw page before grouping, so the six-colour cycle follows list
        // order. For example, with index at 4, three rooms get 4, 5 and 0.
        injectColor(lists);

        // The empty state needs all three conditions: page 1, no next page, and no rows. Any other
        // combination, including an empty later page, takes the list branch.
        if (presenter.getPage() == 1 && (!dataObject.has_next_page() && (lists == null || lists.size() <= 0))) { //3个条件，都满足才显示空数据
            if (presenter.getPage() == 1) {
                adapter.getLists().clear();
            }
            listView.hideFootView();
            // The footer-count check stops repeated empty responses from adding the view again
            // once the count is above 1.
            if (listView.getFooterViewsCount() <= 1) {
                listView.addFooterView(emptyDataView);
            }
        } else {
            listView.setPullLoadEnable(true);
            // A fresh page 1 also reloads the banner and replaces the old rows; later pages only
            // append.
            if (presenter.getPage() == 1) {
                presenter.getBanner();
                adapter.getLists().clear();
            }
            listView.showFootView();
            if (listView.getFooterViewsCount() >= 1) {
                listView.removeFooterView(emptyDataView);
            }
            ArrayUtil arrayUtil = new ArrayUtil<VoiceRoomBean>();
            // Rows are appended through cutArray(lists, 2), because each adapter row holds a
            // nested list of rooms.
            adapter.getLists().addAll(arrayUtil.cutArray(lists, 2));
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches, ending the pull-to-refresh or load-more state.
        listView.resetStatus();
    }

    /**
     * 按顺序循环设置颜色类型（0-5）
     */
    private void injectColor(List<VoiceRoomBean> lists) {
        if (lists == null) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            VoiceRoomBean bean = lists.get(i);
            // Wrapping at 6 keeps values in 0..5. Because index is a field, the next page
            // continues where the last one stopped: four rooms and then four more get 0,1,2,3 and
            // then 4,5,0,1.
            if (index == 6) {
                index = 0;
            }
            bean.setColor_type(index);
            index++;
        }
    }

    /**
     * Dispatches on the check flag. tribeId must already hold the checked room, because both the
     * direct-entry path and the password path read it.
     */
    @Override
    public void getCheckSuccess(final VoiceRoomCheckEntity object) {
        if (object == null) {
            return;
        }
        VoiceRoomCheckBean dataObject = object.getData();
        if (dataObject == null) {
            return;
        }
        switch (dataObject.getFlag()) {
            case 10000:
                startVoiceRoom(object.getData().getIsBan());
                break;
            case 10001:
                // Each password-room result creates a new dialog in pwdDialog. The isBan from this
                // check response goes into getCheckPwd and comes back to getCheckPwdSuccess.
                pwdDialog = new VoiceRoomPwdDialog(self);
                pwdDialog.setListener(new VoiceRoomPwdDialog.OnPwdListener() {
                    @Override
                    public void onPwdListener(String pwd) {
                        presenter.getCheckPwd(tribeId, pwd, object.getData().getIsBan());
                    }
                });
                break;
            // 10002 and every other flag show the response message. The "" prefix turns a null
            // message into the text "null" instead of throwing.
            case 10002:
                ToastUtil.show("" + object.getMessage());
                break;
            default:
                ToastUtil.show("" + object.getMessage());
                break;
        }
    }

    /**
     * Password result: flag 0 closes the dialog and enters with the isBan from the earlier check.
     * Any other flag only shows the message and does not dismiss the dialog.
     */
    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity object, String isBan) {
        if (object == null) {
            return;
        }
        VoiceRoomCheckPwdBean dataObject = object.getData();
        if (dataObject == null) {
            return;
        }
        if (dataObject.getFlag() == 0) {
            if (pwdDialog != null) {
                pwdDialog.dismiss();
            }
            startVoiceRoom(isBan);
        } else {

            ToastUtil.show("" + object.getMessage());
        }
    }

    /**
     * Passes the stored tribeId and the given isBan to VoiceRoomActivity under the keys TRIBE_ID
     * and is_ban.
     */
    private void startVoiceRoom(String isBan) {
        Intent intent = new Intent();
        intent.putExtra("TRIBE_ID", tribeId);
        intent.putExtra("is_ban", isBan);
        VoiceRoomActivity.start(self, intent, VoiceRoomActivity.class);
    }


    /**
     * Reached after a page-1 response that takes the list branch, since banners are requested only
     * there.
     */
    @Override
    public void getBannerSuccess(BannerEntity bannerEntity) {
        voiceRoomHeadView.setData(bannerEntity);
    }

    /**
     * A room-creation event runs onRefresh, which resets the colour index and asks the presenter
     * to refresh.
     */
    @Subscribe
    public void onEvent(VoiceRoomCreateEvent event) {//创建房间

        LogUtil.i(TAG, "VoiceRoomCreateEvent=====");
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Second setup path: the find_selected_voice_room event runs initView if init() has not
     * already done so; other events are ignored.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        final String mEvent = event.getEvent();
        if (mEvent.equals("find_selected_voice_room")) {
            if (!init) {
                init = true;
                initView();
            }

        }
    }

    /**
     * Shared by init() and the event handler, so initView runs at most once for each fragment
     * instance.
     */
    private boolean init = false;

    /**
     * Room creation passes these gates in order: login, refreshed user info, ID-card check,
     * record-audio permission, and finally a check on isExitVoiceRoom.
     */
    private void createVoiceRoom() {
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start((Activity) getContext(), WebLoginActivity.class);
            return;
        }
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                // An ID-card value of "0" blocks creation and offers the authentication screen,
                // opened with from=voice_room.
                if (UserUtil.getIdCard().equals("0")) {
                    final CustomDialog dialog = new CustomDialog(self);
                    dialog.showCusDialog(null, "身份认证后才能创建语音房，快去身份认证吧~", "取消", "去认证");
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("from", "voice_room");
                            IDAuthenticationActivity.start(self, intent, IDAuthenticationActivity.class);
                        }
                    });
                } else {
                    PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            // While isExitVoiceRoom returns true, creation is refused with a tip
                            // dialog instead of opening VoiceRoomCreateActivity.
                            if (VoiceRoomHelper.getHelper().isExitVoiceRoom()) {
                                new VoiceRoomTipDialog((Activity) getContext()).updateParam("你正处于语音房中，不能创建房间", "知道了");
                            } else {
                                VoiceRoomCreateActivity.start(getContext(), VoiceRoomCreateActivity.class);
                            }
                        }
                    });

                }
            }
        }, null);
    }
}
