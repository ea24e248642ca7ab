/*
 * Shows a full-width dialog anchored to the bottom that pages through a list of games and reports
 * which game the user picked. show inflates a new layout into the one Dialog built by the
 * constructor and binds the annotated view fields with ButterKnife. It then splits the game list
 * with ArrayUtil.cutArray and hands the pieces to a GameListPagerAdapter. The adapter's item
 * callback forwards to the listener set through setOnGameItemClickListener and then closes the
 * dialog. The listener is read only when an item is clicked, so it may be set before or after
 * show.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.GameListPagerAdapter;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.widget.SimpleIndicator;

import java.util.List;

public class GameListDialog {
    private final String TAG = this.getClass().getSimpleName();
    private Activity mActivity;
    private LayoutInflater mInflater;
    private Dialog mDialog;
    /**
     * These fields stay null until show binds them, so they are usable only after the first show
     * call.
     */
    @BindView(R.id.dialog_game_list_choose_game)
    TextView dialogGameListChooseGame;
    @BindView(R.id.dialog_game_list_view_pager)
    ViewPager dialogGameListViewPager;
    @BindView(R.id.dialog_game_list_indicator)
    SimpleIndicator dialogGameListIndicator;
    @BindView(R.id.dialog_game_list_close)
    ImageView dialogGameListClose;
    private onGameItemClickListener listener;
    public interface onGameItemClickListener {
        void onGameItemClick(int pos, IMGameListEntity.DataBean.GameListBean data);
    }

    public GameListDialog(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        // Created once and reused; each show call replaces its content view.
        mDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
    }

    public void show(GameListEntity.DataBean data) {
        View content = mInflater.inflate(R.layout.dialog_game_list, null);
        mDialog.setContentView(content);
        mDialog.setCancelable(true);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.show();
        // Binding against the dialog finds views inside the content set above; since show inflates
        // anew each call, the fields are rebound to the fresh views every time.
        ButterKnife.bind(this, mDialog);
        dialogGameListClose.setOnClickListener( view -> {
            mDialog.dismiss();
        });
        List<IMGameListEntity.DataBean.GameListBean> games = data.getGameList();
        // The list of lists that cutArray returns for a chunk size of 8 supplies both the page
        // count (its size) and the page contents.
        List<List<IMGameListEntity.DataBean.GameListBean>> gametItems = new ArrayUtil<IMGameListEntity.DataBean.GameListBean>().cutArray(games, 8);
        // The adapter takes IMGameListDialog's listener type, so this callback bridges to this
        // class's own listener.
        dialogGameListViewPager.setAdapter(new GameListPagerAdapter(mActivity, gametItems.size(), gametItems, new IMGameListDialog.onGameItemClickListener() {
            @Override
            public void onGameItemClick(int pos, IMGameListEntity.DataBean.GameListBean data) {
                if (listener!=null) {
                    listener.onGameItemClick(pos, data);
                }
                // The dialog closes after any item click, whether or not a listener is set.
                mDialog.dismiss();
            }
        }, false));
        dialogGameListIndicator.bindViewPager(dialogGameListViewPager);
    }

    public void setOnGameItemClickListener(onGameItemClickListener listener) {
        this.listener = listener;
    }
}
