/*
 * Shows the multi-player games as a pull-to-refresh list of game images, with a footer holder for
 * room search and creation. init builds the footer and an empty adapter and requests the game
 * list; each reply passes its multi games to the presenter's loadList. Tapping a game checks login
 * and whether a download is running, runs a version check, then opens the launcher dialog.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomSearchRoomDialog;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameHttpEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameHttpHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class MultiGamesFragment extends BaseFragment<MultiGamesFragmentPresenterImpl>
        implements IMultiGamesFragmentView, PullRefreshListView4MVP.IXListViewListener, AllGameMultiAdapter.TeamItemClickListener {


    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    private MultiGamesFragmentHolder holder;
    private AllGameMultiAdapter adapter;

    @Override
    public MultiGamesFragmentPresenterImpl getPresenter() {
        return new MultiGamesFragmentPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_multigames;
    }

    @Override
    protected void init() {
        // The holder gets this fragment's presenter, so its buttons send requests through the same
        // presenter that calls back into this view.
        holder = new MultiGamesFragmentHolder(self, presenter);

        listView.addFooterView(holder.getContentView());
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        // The adapter starts empty; rows appear only after getGameListSuccess passes the server
        // data to loadList.
        List<AllGamesEntity.DataBean.GameBean> multi = new ArrayList<>();
        adapter = new AllGameMultiAdapter(self, multi);
        adapter.setOnTeamItemClickListener(this);
        listView.setAdapter(adapter);
        presenter.getGameList();
    }


    @Override
    public void getMultiGameListSuccess(GameListEntity.DataBean dataBean) {
        holder.getGameListSuccess(dataBean);
    }

    @Override
    public void getGameListSuccess(AllGamesEntity entity) {
        // Only the multi part of the response is listed; resetStatus runs after the data is handed
        // over, both for the first load and for a pull refresh.
        presenter.loadList(entity.getData().getMulti());
        listView.resetStatus();
    }

    @Override
    public AllGameMultiAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position) {
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self, data, flag);
    }

    @Override
    public void searchRoom() {
        // Record-audio permission is requested first; the login check and the dialog run only once
        // it is granted.
        PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                // Login is checked again here because this method is also reachable through the
                // presenter, not only after the holder's own check.
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                } else {
                    VoiceRoomSearchRoomDialog dialog = new VoiceRoomSearchRoomDialog(self);
                    dialog.getNameEdit().setHint("请输入游戏房间号");
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty number shows a toast and leaves the dialog open. Otherwise
                            // the search starts and the dialog is dismissed at once, without
                            // waiting for the reply.
                            String number = dialog.getSearchEdit().getText().toString();
                            if (TextUtils.isEmpty(number)) {
                                ToastUtil.show("请输入房间号");
                                return;
                            } else {
                                GameHttpHelper.getInstance().searchRoom(number, new GameHttpHelper.GameHttpCallBack() {
                                    @Override
                                    public void onSuccess(GameHttpEntity entity) {
                                        // A found room is joined through the invite launcher,
                                        // using the room's game name, flag, op and id (as a
                                        // string), with empty strings for the last two arguments.
                                        BeInviteGameLauncher.getInstance().InviteLauncherGame(self, entity.getData().getGame_name(),
                                                entity.getData().getFlag(), entity.getData().getOp(), String.valueOf(entity.getData().getId()), "", "");
                                    }
                                });
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        presenter.getGameList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void onTeamItemClick(int position, AllGamesEntity.DataBean.GameBean gameBean) {
        // A logged-out tap opens web login and does nothing else.
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(self, WebLoginActivity.class);
        } else {
            // The shared downloading flag blocks starting another game while a download runs; the
            // tap only shows a toast.
            if (FrameDownLoadHelper.downloading) {
                ToastUtil.show("当前有游戏正在下载中");
                return;
            }
            // The version check runs on the tapped game's flag; on success the launcher dialog
            // opens with the returned info and flag, the same call getGameInfoSuccess makes.
            GameVerCheckUtil.check(gameBean.getFlag(), new GameVerCheckUtil.CallBack() {
                @Override
                public void onSuccess(GameInfoEntity result, String flag) {
                    FrameLauncherHelper.getInstance().checkFrameWithDialog(self, result.getData(), flag);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }
}
