/*
 * Shows the members of one voice room in a pull-to-refresh list and lets the room owner remove
 * members. The room id arrives as the TRIBE_ID extra, and init requests the list through the
 * presenter, which answers via getMemberSuccess. The toolbar's right button switches between a
 * browse mode and an edit mode in which the adapter shows selection boxes. Each selection change
 * arrives here as a VoiceRoomMemberSelectEvent and recolours the button. Confirming removal sends
 * the '|'-joined uids to the presenter, and deleteMemberSuccess drops the selected rows locally
 * before fetching the list again.
 */
package com.syroria.app.activity.voiceRoom.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraVoiceRoomBaseActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomTipDialog;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomMemberSelectEvent;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间成员
 */

public class VoiceRoomMemberActivity extends ExtraVoiceRoomBaseActivity<IVoiceRoomMemberPresenter> implements IVoiceRoomMemberView, PullRefreshListView4MVP.IXListViewListener {
    /**
     * Packs the room id under TRIBE_ID, the key init reads back, and leaves the actual launch to
     * VoiceRoomActivity.start.
     */
    public static void start(Context context, String tribe_id) {
        Intent intent = new Intent();
        intent.putExtra("TRIBE_ID", tribe_id);
        VoiceRoomActivity.start(context, intent, VoiceRoomMemberActivity.class);
    }

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    VoiceRoomMemberListAdapter adapter;
    /**
     * The adapter holds this same list instance, so getMemberSuccess refreshes rows by mutating it
     * in place instead of replacing it.
     */
    List<VoiceRoomMemberInfoBean> list;
    /**
     * Room id from the launch intent, reused by refresh and removal requests.
     */
    private String tribe_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room_member;
    }

    /**
     * Toolbar right button; its text, either 管理 or 踢出, is the only record on this screen of
     * whether edit mode is on.
     */
    Button rightBtn;

    @Override
    protected void init() {
        setNavTitle("所有房间成员");

        rightBtn = getToolBar().getRightBtn();
        rightBtn.setText("管理");
        rightBtn.setTextColor(Color.parseColor("#34353a"));
        rightBtn.setTextSize(16);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In browse mode a tap enters edit mode; the adapter only draws selection boxes
                // after setEdit(true) followed by a redraw, and the grey colour marks that nothing
                // is selected yet.
                if ("管理".equals(rightBtn.getText())) {
                    adapter.setEdit(true);
                    rightBtn.setText("踢出");
                    rightBtn.setTextColor(Color.parseColor("#babcc8"));
                    adapter.notifyDataSetChanged();
                } else {
                    // Null means no row is selected, so the tap does nothing and edit mode stays
                    // on.
                    VoiceRoomMemberEditBean bean = adapter.deleteMemberUids();
                    if (null == bean) return;

                    final String tribe_member_ids = bean.getMember_ids();
                    if (TextUtils.isEmpty(tribe_member_ids)) {
                        ToastUtil.show("请选择");
                        return;
                    }

                    LogUtil.i(TAG, "tribe_member_ids:" + tribe_member_ids);
                    // The count feeds the confirmation text; for example, two selected rows read
                    // 确定将这2个成员踢出房间？.
                    int count = bean.getCount();
                    final VoiceRoomTipDialog dialog = new VoiceRoomTipDialog(self);
                    dialog.updateParam("确定将这" + count + "个成员踢出房间？", "确定", "取消");
                    dialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Edit mode is left before the request is sent, but the rows keep
                            // their selected flags, and deleteMemberSuccess relies on those flags
                            // to drop the removed rows.
                            adapter.setEdit(false);
                            adapter.notifyDataSetChanged();
                            rightBtn.setText("管理");
                            rightBtn.setTextColor(Color.parseColor("#34353a"));

                            if (TextUtils.isEmpty(tribe_member_ids)) {
                                ToastUtil.show("未选择成员");
                                return;
                            }

                            presenter.deleteMember(tribe_id, tribe_member_ids);
                        }
                    });

                }
            }
        });

        tribe_id = getIntent().getStringExtra("TRIBE_ID");
        presenter.getMember(tribe_id);

        // Only the room owner, as VoiceRoomHelper reports it, keeps the manage button; everyone
        // else gets a read-only list.
        if (VoiceRoomHelper.getHelper().isOwner()) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }

        list = new ArrayList<>();

        adapter = new VoiceRoomMemberListAdapter(self, list);

        listView.setAdapter(adapter);

        // Pull-down refresh is on and load-more is off; the list is always replaced whole, never
        // appended to.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    protected IVoiceRoomMemberPresenter getPresenter() {
        return new VoiceRoomMemberPresenterImpl(this);
    }

    @Override
    public void getMemberSuccess(VoiceRoomMemberEntity entity) {
        // Each null level returns early and leaves the current rows and title unchanged.
        if (null == entity) return;
        VoiceRoomMemberBean data = entity.getData();
        if (null == data) return;
        // The title shows the server's total; for example, a count of 12 gives 所有房间成员 · 12人.
        setNavTitle("所有房间成员 · " + data.getNum() + "人");
        List<VoiceRoomMemberInfoBean> list = data.getList();
        if (null == list) return;
        // Clearing and refilling keeps the list object that the adapter holds.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

        // Ends the pull-to-refresh state once the new rows are shown.
        listView.resetStatus();
    }

    @Override
    public void deleteMemberSuccess(BaseResponse response) {
        // 刷新成员列表
        adapter.updateMember();
        // Rows still flagged as selected are removed at once, so the list updates before the fresh
        // member list requested by getListAPI arrives.
        adapter.notifyDataSetChanged();
        getListAPI();
    }

    //==============================================================================================
    // 下拉刷新
    //==============================================================================================
    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void getListAPI() {
        // Refetches the whole member list for the same room; it is also called after a removal.
        presenter.getMember(tribe_id);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Subscribe
    public void onEvent(VoiceRoomMemberSelectEvent event) {
        // Recolours the kick button after each selection toggle. It turns grey when nothing is
        // selected (a null bean or a count of 0) and blue when at least one member is selected.
        VoiceRoomMemberEditBean bean = adapter.deleteMemberUids();
        if (null == bean) {
            rightBtn.setTextColor(Color.parseColor("#babcc8"));
            return;
        }

        if (bean.getCount() <= 0) {
            rightBtn.setTextColor(Color.parseColor("#babcc8"));
        } else {
            rightBtn.setTextColor(Color.parseColor("#2bb0f8"));
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected boolean hasVoiceRoomSteer() {
        return false;
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }
}
