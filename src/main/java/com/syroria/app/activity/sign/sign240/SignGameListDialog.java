/*
 * Shows a dialog with the sign-in task tip and pages through the recommended games three at a
 * time. show() stores the full list and resets to the first page. getGames() cuts out the current
 * page and setGameInfo() fills the three picture and name slots from it. Tapping a picture runs a
 * version check on that game's flag and, if it succeeds, closes the dialog and passes the result
 * to the frame launcher. The change button moves to the next page and wraps back to the first.
 * Every handler reads games or currentGame, so show() must have run before any of them.
 */
package com.syroria.app.activity.sign.sign240;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SignGameListDialog extends BaseDialog {
    @BindView(R.id.sign_des_tv)
    TextView signDesTv;
    @BindView(R.id.game_list_item_0_pic_iv)
    RoundedImageView gameListItem0PicIv;
    @BindView(R.id.game_list_item_0_name_Tv)
    TextView gameListItem0NameTv;
    @BindView(R.id.game_list_item_1_pic_iv)
    RoundedImageView gameListItem1PicIv;
    @BindView(R.id.game_list_item_1_name_tv)
    TextView gameListItem1NameTv;
    @BindView(R.id.game_list_item_2_pic_iv)
    RoundedImageView gameListItem2PicIv;
    @BindView(R.id.game_list_item_2_name_tv)
    TextView gameListItem2NameTv;
    @BindView(R.id.game_list_game_change_tv)
    TextView gameListGameChangeTv;
    @BindView(R.id.sign_list_close_iv)
    ImageView signListCloseIv;
    /**
     * Zero-based page number. Page n covers list positions n*3 to n*3+2.
     */
    private int index=0;

    /**
     * Holds up to three games for the current page. setGameInfo and the three picture click
     * handlers all read from it.
     */
    private List<DoSignEntity.DataBean.Game> currentGame;

    public SignGameListDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_game_list;
    }

    /**
     * The full game list from the last show() call, which getGames slices into pages.
     */
    private List<DoSignEntity.DataBean.Game> games;

    public void show(DoSignEntity.DataBean mDoSignEntity, String coin) {
        // Each show() starts again on the first page, so reopening the dialog does not land on a
        // page picked earlier.
        index=0;
        signDesTv.setText(mDoSignEntity.getTaskTip());
        games= mDoSignEntity.getGames();
        //游戏推荐数据
        currentGame = getGames();
        LogUtil.i(TAG, "games:" + JsonParser.objectToString(games));
        setGameInfo();
    }

    private void setGameInfo() {
        // Slot 0 reads position 0 without a size check, so the current page must hold at least one
        // game.
        ImageHelper.getInstance().load(currentGame.get(0).getPic(), gameListItem0PicIv);
        gameListItem0NameTv.setText(currentGame.get(0).getName());
        try {
            //推荐3个游戏
            DoSignEntity.DataBean.Game game1 = currentGame.size() > 1 ? currentGame.get(1) : null;
            if (game1 != null) {
                ImageHelper.getInstance().load(game1.getPic(), gameListItem1PicIv);
                gameListItem1NameTv.setText(game1.getName());
            } else {
                gameListItem1PicIv.setImageDrawable(null);
                gameListItem1NameTv.setText("");
            }
            DoSignEntity.DataBean.Game game2 = currentGame.size() > 2 ? currentGame.get(2) : null;
            if (game2 != null) {
                ImageHelper.getInstance().load(game2.getPic(), gameListItem2PicIv);
                gameListItem2NameTv.setText(game2.getName());
            } else {
                gameListItem2PicIv.setImageDrawable(null);
                gameListItem2NameTv.setText("");
            }
        } catch (Exception mE) {

        }
    }

    /**
     * Walks the whole list and keeps the positions from index*3 to index*3+2. For example, with 5
     * games and index 1 the range is 3 to 5, so positions 3 and 4 are returned. An empty list
     * gives an empty page.
     */
    private List<DoSignEntity.DataBean.Game> getGames() {
        List<DoSignEntity.DataBean.Game> mCurrentGame = new ArrayList<>();
        //0  1  2
        //3  4  5
        int i = index * 3;
        int i1 = index * 3 + 2;
        for (int i2 = 0; i2 < games.size(); i2++) {
            if (i2 >= i && i2 <= i1) {
                mCurrentGame.add(games.get(i2));
            }
        }
        return mCurrentGame;
    }

    @OnClick(R.id.game_list_item_0_pic_iv)
    public void onGameListItem0PicIvClicked() {
        // Only a successful check dismisses the dialog and launches the game. On failure nothing
        // happens and the dialog stays open.
        GameVerCheckUtil.check(currentGame.get(0).getFlag(), new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity mS, String mFlag) {
                dismiss();
                FrameLauncherHelper.getInstance()
                        .checkFrameWithDialog(
                                mActivity,
                                mS.getData(), mFlag);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @OnClick(R.id.game_list_item_1_pic_iv)
    public void onGameListItem1PicIvClicked() {
        // If the current page has no second game, the tap does nothing; the slot was cleared by
        // setGameInfo.
        if (currentGame.size() < 2) {
            return;
        }
        GameVerCheckUtil.check(currentGame.get(1).getFlag(), new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity mS, String mFlag) {
                dismiss();
                FrameLauncherHelper.getInstance()
                        .checkFrameWithDialog(
                                mActivity,
                                mS.getData(), mFlag);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @OnClick(R.id.game_list_item_2_pic_iv)
    public void onGameListItem2PicIvClicked() {
        // Same guard for the third slot: the page needs at least three games.
        if (currentGame.size() < 3) {
            return;
        }
        GameVerCheckUtil.check(currentGame.get(2).getFlag(), new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity mS, String mFlag) {
                dismiss();
                FrameLauncherHelper.getInstance()
                        .checkFrameWithDialog(
                                mActivity,
                                mS.getData(), mFlag);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @OnClick(R.id.game_list_game_change_tv)
    public void onGameListGameChangeTvClicked() {
        // i is the next page number and i1 is its first list position. With 7 games and index 1,
        // i1 is 6, which is below 7, so index becomes 2 and that page holds only position 6. The
        // next tap gives i1 = 9, which is at least 7, so index wraps to 0. With exactly 6 games,
        // i1 = 6 already wraps, so an empty page is never shown.
        int i = index + 1;
        int i1 = i * 3;
        LogUtil.i(TAG, "i:" + i + "  i1:" + i1 + "  size:" + games.size());
        if (i1 >= games.size()) {
            index = 0;
            LogUtil.i(TAG, " index重置0");
        } else {
            index++;
        }
        LogUtil.i(TAG, "index:" + index);
        // The page is rebuilt and redrawn after every index change, including a wrap back to 0.
        currentGame = getGames();
        setGameInfo();
    }

    @OnClick({R.id.sign_list_close_iv})
    public void onViewClicked() {
        dismiss();
    }
}
