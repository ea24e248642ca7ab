/*
 * Shows the intimacy list for the user whose uid comes from the intent, with a header holder above
 * a paged, pull-to-refresh list. init and onRefresh ask the presenter for a page;
 * getIntimacySuccess refreshes the header and replaces the list on page 1 or appends on later
 * pages, and onLoadMore advances the page. Scrolling fades the toolbar's right text and divider. A
 * friend check leads to chat, adding the friend first if needed. Top-list data fills a separate
 * non-paged list and supplies the extras for posting a saved bitmap.
 */
package com.syroria.app.activity.intimacy;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.dialog.IntimacyTopDialog;
import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class IntimacyActivity extends ExtraBaseActivity<IIntimacyPresenter> implements IIntimacyView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener {
    @BindView(R.id.activity_intimacy_list)
    PullRefreshListView4MVP activityIntimacyList;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.share_intimacy_list)
    PullRefreshListView4MVP shareList;
    /**
     * Header view built with the presenter and uid; refreshView is called on every successful
     * load.
     */
    private IntimacyHolder holder;
    private String uid;
    private String name;
    private IntimacyAdapter adapter;
    /**
     * This same list object is handed to the adapter, so refreshes and later pages change it in
     * place instead of replacing it.
     */
    private List<IntimacyEntity.DataBean.ListBean> currentList;
    private SteepToolBar steepToolBar;
    private View custom_actionbar_divided_line;
    private TextView rightText;
    private LinearLayout rightBtn;
    private IntimacyTopDialog mIntimacyTopDialog;
    /**
     * Null until getIntimacyTopSuccess stores a non-null result; saveBitmap's delayed task reads
     * it.
     */
    private IntimacyEntity mIntimacyTopDate;

    @Override
    protected IIntimacyPresenter getPresenter() {
        return new IntimacyPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intimacy;
    }

    @Override
    protected void init() {
        setNavTitle("亲密度");
        // uid must be present, because uid.equals is called on it in several places.
        uid = getIntent().getStringExtra("uid");
        name = getIntent().getStringExtra("name");

        // The header is added here, and the adapter is only set later in getIntimacySuccess, so it
        // is in place before the first adapter.
        holder = new IntimacyHolder(self, presenter, uid);
        activityIntimacyList.addHeaderView(holder.getContentView());

        activityIntimacyList.setXListViewListener(this);
        activityIntimacyList.setPullListMVPScrollListener(this);

        // 如果不需要加载更多，直接调用下面的方法。
        // 则不再有加载更多的布局
        activityIntimacyList.setPullLoadEnable(true);
        // Load-more starts enabled; each successful load switches it on or off depending on how
        // many items came back.
        activityIntimacyList.setPullRefreshEnable(true);

        // 设置toolbar
        steepToolBar = new SteepToolBar(self);
        steepToolBar.setOnListScrollColor(getResources().getColor(R.color.white));
        steepToolBar.setTitle("");
        steepToolBar.getBackButton().setImageResource(R.mipmap.back_white);
        steepToolBar.setOnListScrollTitle(name);

        rightText = steepToolBar.getCustomActionbarRightText();
        steepToolBar.getRightImageBtn().setVisibility(View.GONE);
        rightBtn = steepToolBar.getCustomActionbarRightImageLayout();
        rightBtn.setVisibility(View.GONE);
        // The explanation dialog is reachable only when the toolbar provides a right text view.
        if (rightText != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntimacyExplainDialog intimacyExplainDialog = new IntimacyExplainDialog(self);
                    intimacyExplainDialog.show();
                }
            });
        }

        if (UserUtil.getLogin()) {
             if (uid.equals(UserUtil.getUid())){
            }
        }
        custom_actionbar_divided_line = steepToolBar.getCustom_actionbar_divided_line();
        custom_actionbar_divided_line.setVisibility(View.VISIBLE);
        presenter.getIntimacy(uid);
    }

    public void setRightLayoutVisible(int visible) {
        if (UserUtil.getLogin()) {
             if (uid.equals(UserUtil.getUid())){
            }
        }
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        // Returns whatever steepToolBar holds at call time, so it is null unless init has already
        // run.
        return new ToolBar.ToolBarConfig()
                .setSteepToolBar(steepToolBar)
                .setHasSteepTheme(true);
    }

    @Override
    public void onRefresh() {

        if (presenter == null) {
            return;
        }
        // Resetting to page 1 makes getIntimacySuccess clear and refill currentList instead of
        // appending.
        presenter.setPage(1);
        presenter.getIntimacy(uid);
        // 如果是自己
        if (UserUtil.getLogin()) {
            if (uid.equals(UserUtil.getUid())){
            }
        }
    }

    @Override
    public void onLoadMore() {

        // With no further page, the footer switches to its no-more state and no request is made.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getIntimacy(uid);
        } else {
            activityIntimacyList.setFootNoMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        steepToolBar.onScroll(view, firstVisibleItem, 1);
        // List at its top: right text fully visible and divider transparent; the early return
        // keeps the row-height maths below from running.
        if (0 == firstVisibleItem) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setAlpha(1f);
            custom_actionbar_divided_line.setAlpha(0f);

            if (UserUtil.getLogin()) {
                if (uid.equals(UserUtil.getUid()) && currentList != null) {
                    int size = currentList.size();
                }
            }

            return;
        }
        View firstView = view.getChildAt(0);
        if (1 == firstVisibleItem) {

            // Fraction of row 1 scrolled under the action bar: |top| / (height - actionBarHeight).
            // For a 600 px row, a 150 px bar and top -225, this gives 225 / 450 = 0.5.
            float scrollValue = (float) (Math.abs(firstView.getTop()) * 1.0 / (firstView.getHeight() - steepToolBar.getActionBarHeight()));
            rightText.setVisibility(View.VISIBLE);
            if (UserUtil.getLogin()) {
                if (uid.equals(UserUtil.getUid()) && currentList != null) {
                    int size = currentList.size();
                }
            }

            if (scrollValue < 1) {
                // The alpha that rightText keeps comes from the 1 - scrollValue assignment below,
                // which runs after either branch; this branch mainly sets visibility.
                rightText.setAlpha((int) (scrollValue * 255));
            } else {
                rightText.setAlpha(0f);
                rightText.setVisibility(View.INVISIBLE);
            }
            // Clamping keeps both alphas within 0..1. At 0.5 the text and divider are each half
            // opaque; at 1 or more the text is clear and the divider opaque.
            if (scrollValue > 1) {
                scrollValue = 1;
            }
            rightText.setAlpha(1 - scrollValue);
            custom_actionbar_divided_line.setAlpha(scrollValue);

        } else {
            // Past row 1, the divider is fully shown and the right text hidden.
            custom_actionbar_divided_line.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.INVISIBLE);
            custom_actionbar_divided_line.setAlpha(1f);
        }

    }

    @Override
    public void getIntimacySuccess(IntimacyEntity entity) {
        holder.refreshView(entity);
        // Pages above 1 come only from onLoadMore after a page-1 load, so adapter and currentList
        // already exist in the append branch.
        if (presenter.getPage() == 1) {
            if (adapter == null) {
                currentList = entity.getData().getList();
                adapter = new IntimacyAdapter(self, currentList);
                activityIntimacyList.setAdapter(adapter);
            } else {
                currentList.clear();
                currentList.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            currentList.addAll(entity.getData().getList());
            adapter.notifyDataSetChanged();
        }
        activityIntimacyList.resetStatus();

        // 数据不足一页时关闭加载更多
        if(entity.getData().getList().size() <= 7) {
            activityIntimacyList.setPullLoadEnable(false);
        }else{
            activityIntimacyList.setPullLoadEnable(true);
        }

        if (UserUtil.getLogin()) {
            if (uid.equals(UserUtil.getUid()) && currentList != null) {
                int size = currentList.size();
           }
        }

    }

    @Override
    public void getPlayerDataSuccess(PlayerHomeEntity entity) {
        // Only the string "1" counts as already friends and opens chat; any other value requests
        // addFriend, whose success callback opens chat.
        if (entity.getData().getIsFriend().equals("1")) {
            jump2ChattingActivity();
        } else {
            presenter.addFriend(uid);
        }
    }

    private void jump2ChattingActivity() {
        ChattingActivity.start(self, uid, name);
    }

    @Override
    public void addFriendSuccess() {
        jump2ChattingActivity();
    }

    @Override
    public void getIntimacyTopSuccess(IntimacyEntity mIntimacyTopDate) {
        // A null result leaves the earlier top data and share list as they were.
        if(mIntimacyTopDate == null) {
            return;
        }
        this.mIntimacyTopDate = mIntimacyTopDate;
        // The share list shows one fixed list, so pulling in either direction is disabled.
        shareList.setPullLoadEnable(false);
        shareList.setPullRefreshEnable(false);

        // This local adapter shadows the field, so the main list's adapter is left alone.
        IntimacyTopAdapter adapter = new IntimacyTopAdapter(this, this.mIntimacyTopDate.getData().getList());
        shareList.setAdapter(adapter);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return activityIntimacyList;
    }

    private Bitmap createBitmap(View view) {
        // buildDrawingCache must run first so that getDrawingCache has a bitmap to return.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * File name for saveBitmap; it must be set before saveBitmap runs.
     */
    private String picName;

    private void saveBitmap(Bitmap bitmap, File dir) {
        try {
            final File file = new File(dir, picName);
            FileOutputStream out = new FileOutputStream(file);
            // Writes the bitmap as JPEG at quality 90 into dir/picName.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally runs even when writing failed, so any file that exists is still registered
            // and posted.
            File file = new File(dir, picName);
            if (file.exists()) {
                try {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // Adds the file to MediaStore, then broadcasts a media-scan request for the
                    // returned uri so galleries see it.
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After 300 ms, opens the post screen with the file path, the top data's
                // description and its label id; mIntimacyTopDate must be non-null by then.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.putExtra("file_path", file.getAbsolutePath());
                        intent.putExtra("content", mIntimacyTopDate.getData().getDesc());
                        intent.putExtra("target_tag_id", mIntimacyTopDate.getData().getLabel_id());
                        PostTrendsActivity.start(IntimacyActivity.this, intent, PostTrendsActivity.class);
                    }
                }, 300);
            }
        }
    }
}
