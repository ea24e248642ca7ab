/*
 * Screen that lists received danmu and lets the user check some or all of them and delete them.
 * The activity asks its presenter for the list in init and on pull-down refresh. The presenter
 * forwards the request to the model, and the reply comes back through getSuccess, which fills the
 * adapter or shows an empty view. Each entity's check flag inside the adapter holds the selection,
 * and this class mirrors it in the select-all image and delete button states. Deleting joins the
 * checked ids with commas and confirms in a dialog. On deleteSuccess the activity reloads the list
 * and posts an event on the default EventBus.
 */
package com.syroria.app.activity.danmu;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.DanMuIndexEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.functions.Action1;

public class DanMuManageActivity extends ExtraBaseActivity<IDanMuManagePresenter> implements IDanMuManageView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.listview)
    PullRefreshListView4MVP listView;
    private DanMuManageAdapter adapter;
    @BindView(R.id.bottom_seleted_layout)
    LinearLayout bottomRootView;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.manage_btn)
    TextView manageBtn;
    @BindView(R.id.all_check_image)
    ImageView allCheckImage;
    @BindView(R.id.all_seleted_layout)
    RelativeLayout allSeletedLayout;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    /**
     * True while the adapter's check column is hidden, so the next tap on manageBtn enters
     * selection mode. It starts true because the adapter also starts with the column hidden.
     */
    private boolean isShowSeleted = true;
    /**
     * True means the next tap on the select-all row checks every item, and false means it clears
     * them all. getSuccess resets it to true, and the item-check listener recomputes it from the
     * entity flags.
     */
    private boolean allSelected = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_danmu_manage_layout;
    }

    @Override
    protected void init() {

        // Only pull-down refresh is enabled; load-more is off, which is why onLoadMore is empty.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        // The adapter stays null until getSuccess receives a non-empty list, which is why every
        // click handler below checks it first.
        presenter.requestDanMuList();
        initViewClick();
    }

    private void initViewClick() {

        RxViewUtil.clicks(backBtn, new Action1() {
            @Override
            public void call(Object o) {

                onBackPressed();
            }
        });

        RxViewUtil.clicks(manageBtn, new Action1() {
            @Override
            public void call(Object o) {
                // Taps before a non-empty list has arrived do nothing.
                if (adapter != null){
                    // Switches between normal and selection mode, changing four things together:
                    // the button label, the flag, the adapter's check column and the bottom delete
                    // bar.
                    if (!isShowSeleted) {
                        manageBtn.setText("管理");
                        isShowSeleted = !isShowSeleted;
                        adapter.hideSeleted();
                        bottomRootView.setVisibility(View.GONE);
                    } else {
                        manageBtn.setText("取消");
                        isShowSeleted = !isShowSeleted;
                        adapter.showSeleted();
                        bottomRootView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        RxViewUtil.clicks(allSeletedLayout, new Action1() {
            @Override
            public void call(Object o) {
                if (adapter != null){
                    // Example: the first tap with allSelected true checks every entity, selects
                    // the check image and delete button, and flips the flag to false, so the
                    // second tap clears every check.
                    if (allSelected) {
                        allCheckImage.setSelected(true);
                        deleteBtn.setSelected(true);
                        allSelected = !allSelected;
                        adapter.allSeleted();
                    } else {
                        allCheckImage.setSelected(false);
                        allSelected = !allSelected;
                        deleteBtn.setSelected(false);
                        adapter.cancelAllSelected();
                    }
                }
            }
        });

        RxViewUtil.clicks(deleteBtn, new Action1() {
            @Override
            public void call(Object o) {
                if (adapter != null){
                    deleteDanmu();
                }
            }
        });
    }

    /**
     * Collects the ids of checked entities in list order into a comma-separated string, so checked
     * ids 7 and 12 give "7,12". It then asks for confirmation before passing the string to the
     * presenter.
     */
    private void deleteDanmu() {
        StringBuffer stringBuffer = new StringBuffer();

        List<DanMuIndexEntity.DataBean.DanMuEntity> lists = adapter.getLists();
        boolean first = true;
        for (int i = 0; i < lists.size(); i++) {
            DanMuIndexEntity.DataBean.DanMuEntity danMuEntity = lists.get(i);
            if (danMuEntity.isCheck()) {
                // The first flag keeps a comma off the front of the string.
                if (first) {
                    first = false;
                    stringBuffer.append(danMuEntity.getId());
                } else {
                    stringBuffer.append(",").append(danMuEntity.getId());
                }
            }

        }
        // If nothing is checked the buffer is empty, so a toast is shown and neither a dialog nor
        // a request is made.
        if (TextUtils.isEmpty(stringBuffer.toString())){
            ToastUtil.show("你还没有选中弹幕哦~");
            return;
        }

        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.showCusDialog(null, "确定要删除所选的弹幕吗？", "取消", "确定");

        // The delete request is sent only from the confirm button, after the dialog is dismissed.
        customDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                presenter.requsetDelete(stringBuffer.toString());
            }
        });

    }

    @Override
    protected IDanMuManagePresenter getPresenter() {
        return new DanMuManagePresenterImpl(this);
    }


    /**
     * A non-empty list resets both indicators and the select-all flag, attaches the adapter on
     * first use, replaces its rows and calls resetStatus on the list view. A null or empty list
     * hides the manage button and the bottom bar and shows the no-data view instead.
     */
    @Override
    public void getSuccess(List<DanMuIndexEntity.DataBean.DanMuEntity> lists) {
        if (lists != null && lists.size() > 0) {
            deleteBtn.setSelected(false);
            allCheckImage.setSelected(false);
            // Reset so that the next select-all tap checks everything, matching the cleared check
            // image.
            allSelected = true;
            manageBtn.setVisibility(View.VISIBLE);
            // The adapter is created once and reused on later loads; only its rows are replaced.
            if (adapter == null) {
                adapter = new DanMuManageAdapter(this);
                listView.setAdapter(adapter);
            }
            adapter.setLists(lists);
            if (listView != null) {
                listView.resetStatus();
            }

            // Every successful load installs a new listener in place of the old one. After each
            // item toggle it counts the checked entities and ignores the id it receives. Any
            // checked item selects the delete button. If all items are checked, e.g. 5 of 5, it
            // selects the select-all image and sets allSelected to false so the next select-all
            // tap clears everything; 3 of 5 does the reverse.
            adapter.setItemCheckLisenter(new DanMuManageAdapter.onItemCheckLisenter() {
                @Override
                public void onItemCheck(String id) {
                    List<DanMuIndexEntity.DataBean.DanMuEntity> lists = adapter.getLists();
                    int j = 0;
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).isCheck()) {
                            Log.i("TTTTTTTTTT","选中");
                            j ++;
                        }
                    }
                    if (j > 0){
                        deleteBtn.setSelected(true);
                    }else {
                        deleteBtn.setSelected(false);
                    }

                    if (j >= lists.size()){
                        allSelected = false;
                        allCheckImage.setSelected(true);
                    }else {
                        allSelected = true;
                        allCheckImage.setSelected(false);
                    }
                }
            });


        } else {
            manageBtn.setVisibility(View.GONE);
            bottomRootView.setVisibility(View.GONE);
            View view = getNoDataView();
            // Gives the no-data view a 46dp top margin, converted to pixels by UiUtil.dp2Px. The
            // cast throws ClassCastException unless the view's layout params are
            // RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, UiUtil.dp2Px(46), 0, 0);
            view.setLayoutParams(layoutParams);
            showNoData(R.mipmap.img_no_label_bg, "暂无收到弹幕哦~");
        }
    }

    /**
     * Runs after the server confirms the delete. It reloads the list so the deleted rows go,
     * clears the delete button and posts a BaseEvent carrying "dan_mu_delete_call" for EventBus
     * subscribers. Selection mode and the manage button label are left as they were.
     */
    @Override
    public void deleteSuccess() {
        if (adapter != null && presenter != null){
            presenter.requestDanMuList();
            deleteBtn.setSelected(false);
            EventBus.getDefault().post(new BaseEvent<String>("dan_mu_delete_call"));
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    /**
     * Pull-down refresh fetches the whole list again and clears both indicators before the reply
     * arrives.
     */
    @Override
    public void onRefresh() {
        if (presenter!=null){
            presenter.requestDanMuList();
            deleteBtn.setSelected(false);
            allCheckImage.setSelected(false);
        }
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * The layout supplies its own back button, wired in initViewClick.
     */
    @Override
    protected boolean hasToolBar() {
        return false;
    }
}
