/*
 * Bottom sheet that shares a game to QQ, WeChat or Weibo, or passes a picture to the in-app post
 * screen, in one of three modes chosen by setType. Callers fill it first: setParams stores the
 * invite fields and fetches game info to build shareUrl, share_title and share_des once the
 * response arrives. setShareEntity stores a ShareEntity, which the game-info and image modes read,
 * and may rebuild shareUrl from its JSON. Each platform tap dispatches on type; the invite and
 * game-info paths fetch the game's info again and share from the response, then dismiss. Each
 * close clears isShow and posts a dismiss event on EventBus.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.ShareEntity;
import com.syroria.app.entity.ShareGameFinishInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.Base64Util;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;

/**
 * 分享游戏界面友情分享弹窗
 */
public class ShareDialog extends BaseBottomDialog {

    /**
     * Passed in through the constructor, while wxShareHelper is built in init from mActivity.
     */
    private QQShareHelper qqShareHelper;
    private WeiBoShareHelper weiBoShareHelper;
    private WXShareHelper wxShareHelper;
    private Tencent tencent;
    /**
     * Values for type, which every click handler switches on; type starts at 0, so a dialog whose
     * setType is never called shares in INVITE mode.
     */
    public static final int INVITE = 0;
    public static final int GAME_INFO = 1;
    /**
     * GAME_IMG has a branch only in the QQ and WeChat handlers; the Weibo handler does nothing for
     * it after its install check.
     */
    public static final int GAME_IMG = 2;
    @BindView(R.id.dialog_share_wx)
    TextView dialogShareWx;
    @BindView(R.id.dialog_share_qq)
    TextView dialogShareQq;
    /**
     * Entry for posting the picture inside the app; made visible only when setParams or
     * setShareEntity receives a non-empty Base64 image, hidden otherwise.
     */
    @BindView(R.id.dialog_share_circle)
    TextView shareCircleTv;
    @BindView(R.id.dialog_share_weibo)
    TextView dialogShareWeibo;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Set to true only by setParams and cleared whenever the dialog closes; getShow reports it.
     */
    private boolean isShow = false;
    private String op;
    private String id;
    /**
     * Game flag: the invite paths fetch game info by it, and shareCircleClicked sends it as
     * game_flag.
     */
    private String flag;
    private String game_name;
    /**
     * Link attached to every platform share; setParams writes it when its request returns and
     * setShareEntity writes it at once when the entity has JSON, so whichever write happens last
     * wins.
     */
    private String shareUrl;
    private String game_type;
    /**
     * Filled from the game-info response in setParams; when null or empty, the invite shares fall
     * back to a title built around the game name and a fixed default line.
     */
    private String share_title;
    private String share_des;
    /**
     * Image data and tag id for the post screen, replaced only when the incoming Base64 string is
     * non-empty.
     */
    private String base_64;
    private String label_id;
    private int type = 0;
    /**
     * Must be set through setShareEntity before any GAME_INFO or GAME_IMG tap, since those paths
     * call its getters directly.
     */
    private ShareEntity shareEntity;
    private IBasePresenter presenter;

    public void setType(int type) {
        this.type = type;
    }

    public ShareDialog(Activity activity, QQShareHelper qqShareHelper, WeiBoShareHelper weiShareHelper, IBasePresenter presenter) {
        super(activity);
        this.qqShareHelper = qqShareHelper;
        this.weiBoShareHelper = weiShareHelper;
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void init() {
        super.init();
        // Until init has run this field is null, and so is getWxShareHelper's result.
        wxShareHelper = new WXShareHelper(mActivity);
        // Clears isShow and broadcasts the close on EventBus each time mDialog is dismissed, so
        // subscribers to share_dialog_dismiss can react.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //弹窗消失--通过EventBus发送弹窗关闭事件
                isShow = false;
                EventBus.getDefault().post(new BaseEvent<>("share_dialog_dismiss"));
            }
        });
    }

    public WXShareHelper getWxShareHelper() {
        return wxShareHelper;
    }

    public QQShareHelper getQQShare() {
        return qqShareHelper;
    }

    @Override
    public void dismiss() {
        // isShow is cleared here too, so the flag is false as soon as this returns.
        super.dismiss();
        isShow = false;
    }

    @OnClick(R.id.cancel_tv)
    public void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.dialog_share_qq)
    public void onDialogShareQqClicked() {
        // A type outside 0 to 2 matches no branch, so the tap does nothing and the sheet stays
        // open.
        if (type == INVITE) {
            inviteQQClicked();
            LogUtil.i(TAG, "INVITE)");
        } else if (type == GAME_INFO) {
            LogUtil.i(TAG, "GAME_INFO)");
            gameInfoQQclicked();
        } else if (type == GAME_IMG) {
            shareImgByQQ();
        }
    }

    private void gameInfoQQclicked() {
        // Reads the game name and flag from shareEntity's JSON, then fetches that game's info; the
        // title is a fixed result-boasting template around the name, and the content is the
        // server's share description, or a default line when that is null or empty.
        final ShareGameFinishInfoEntity shareGameFinishInfoEntity = JsonParser.getObject(ShareGameFinishInfoEntity.class, shareEntity.getJson());
        final String game_name = shareGameFinishInfoEntity.getGameName();
        // The share is made in the presenterDestroy override with the parsed response, and the
        // sheet closes only there, so it stays open while the request runs; the onSuccess override
        // is empty.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(shareGameFinishInfoEntity.getFlag()), null, new LoadListener<GameInfoEntity>() {
            @Override
            protected void presenterDestroy(String s, GameInfoEntity gameInfoEntity) {
                String imgUrl;
                // Game type "2" picks the small picture, any other value the large one.
                if (shareEntity.getGame_type().equals("2")) {
                    imgUrl = gameInfoEntity.getData().getGame().getSmallpic();
                } else {
                    imgUrl = gameInfoEntity.getData().getGame().getPic();
                }
                String title = "快来看看我的《" + game_name + "》战绩，等你来战~";
                String content = gameInfoEntity.getData().getGame().getShareDesc();
                if (content == null || content.equals("")) {
                    content = "呼朋唤友，一起玩游戏~";
                }
                qqShareHelper.shareQQFriend(title, content, imgUrl, shareUrl);
                ShareDialog.this.dismiss();
            }

            @Override
            public void onSuccess(String s, GameInfoEntity gameInfoEntity) {

            }
        });
    }


    private void shareImgByQQ() {
        // Base64Util turns the entity's Base64 image into a file path, and the bitmap is read back
        // from that file; no request is involved, so the sheet closes right away.
        Bitmap bitmap = BitmapUtil.getDiskBitmap(Base64Util.base64ToImage(shareEntity.getImg_base64()));
        getQQShare().shareImageByQQ(bitmap);
        dismiss();
    }

    private void inviteQQClicked() {
        // Uses the flag and texts stored by setParams: a non-empty share_title or share_des wins,
        // otherwise a template with the game's name and a default line are used.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), null, new LoadListener<GameInfoEntity>() {
            @Override
            protected void presenterDestroy(String s, GameInfoEntity gameInfoEntity) {
                LogUtil.i(TAG, "response:" + s);
                String title = "";
                String content = "";
                GameInfoEntity.DataBean.GameBean game = gameInfoEntity.getData().getGame();
                String imgUrl;
                // A null game_type falls to the large picture, as does any value other than "2".
                if (game_type != null && game_type.equals("2")) {
                    imgUrl = game.getSmallpic();
                } else {
                    imgUrl = game.getPic();
                }
                if (share_title == null || share_title.equals("")) {
                    title = "我正在怡玩玩《" + game.getName() + "》，快来一起玩~";
                } else {
                    title = share_title;
                }
                if (share_des == null || share_des.equals("")) {
                    content = "呼朋唤友，一起玩游戏~";
                } else {
                    content = share_des;
                }
                LogUtil.i(TAG, "game_type:" + game_type);
                qqShareHelper.shareQQFriend(title, content, imgUrl, shareUrl);
                ShareDialog.this.dismiss();
            }

            @Override
            public void onSuccess(String s, GameInfoEntity gameInfoEntity) {

            }
        });
    }


    //获得弹窗显示状态
    public boolean getShow() {
        return isShow;
    }

    /**
     * 点击之后进行分享操作。
     */
    @OnClick(R.id.dialog_share_wx)
    public void onDialogShareWxClicked() {
        if (type == INVITE) {
            inviteWXClick();
        } else if (type == GAME_INFO) {
            gameInfoWxClick();
        } else if (type == GAME_IMG) {
            shareImgByWeChat();
        }
    }

    private void shareImgByWeChat() {
        // Same file round trip as shareImgByQQ, sent through the WeChat helper built in init.
        Bitmap bitmap = BitmapUtil.getDiskBitmap(Base64Util.base64ToImage(shareEntity.getImg_base64()));
        wxShareHelper.shareImageByWx(bitmap);
        dismiss();
    }

    private void gameInfoWxClick() {
        // Same steps as gameInfoQQclicked, ending in shareWxFriend.
        final ShareGameFinishInfoEntity shareGameFinishInfoEntity = JsonParser.getObject(ShareGameFinishInfoEntity.class, shareEntity.getJson());
        final String game_name = shareGameFinishInfoEntity.getGameName();
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(shareGameFinishInfoEntity.getFlag()), null, new LoadListener<GameInfoEntity>() {
            @Override
            protected void presenterDestroy(String s, GameInfoEntity gameInfoEntity) {
                String imgUrl;
                if (shareEntity.getGame_type().equals("2")) {
                    imgUrl = gameInfoEntity.getData().getGame().getSmallpic();
                } else {
                    imgUrl = gameInfoEntity.getData().getGame().getPic();
                }
                String title = "快来看看我的《" + game_name + "》战绩，等你来战~";
                String content = gameInfoEntity.getData().getGame().getShareDesc();
                if (content == null || content.equals("")) {
                    content = "呼朋唤友，一起玩游戏~";
                }
                wxShareHelper.shareWxFriend(title, content, imgUrl, shareUrl);
                ShareDialog.this.dismiss();
            }

            @Override
            public void onSuccess(String s, GameInfoEntity gameInfoEntity) {

            }
        });
    }

    private void inviteWXClick() {
        // Same steps as inviteQQClicked with the WeChat helper; shareUrl is logged before the
        // request, so the log shows the value setParams or setShareEntity last stored.
        LogUtil.i(TAG, "h5地址:" + shareUrl + "onDialogShareWxClicked");
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), null, new LoadListener<GameInfoEntity>() {
            @Override
            protected void presenterDestroy(String s, GameInfoEntity gameInfoEntity) {
                String title = "";
                String content = "";
                GameInfoEntity.DataBean.GameBean game = gameInfoEntity.getData().getGame();
                if (share_title == null || share_title.equals("")) {
                    title = "我正在怡玩玩《" + game.getName() + "》，快来一起玩~";
                } else {
                    title = share_title;
                }
                if (share_des == null || share_des.equals("")) {
                    content = "呼朋唤友，一起玩游戏~";
                } else {
                    content = share_des;
                }
                String imgUrl;
                if (game_type != null && game_type.equals("2")) {
                    imgUrl = game.getSmallpic();
                } else {
                    imgUrl = game.getPic();
                }
                wxShareHelper.shareWxFriend(title, content, imgUrl, shareUrl);
                ShareDialog.this.dismiss();
            }

            @Override
            public void onSuccess(String s, GameInfoEntity gameInfoEntity) {

            }
        });
    }


    @OnClick(R.id.dialog_share_weibo)
    public void onDialogShareWeiboClicked() {
        // Checked before the mode dispatch, so without the Weibo app every mode ends with a toast
        // and a closed sheet.
        if (!DeviceUtil.isWeiboInstalled(mActivity)) {
            ToastUtil.show("未安装微博应用");
            dismiss();
            return;
        }
        if (type == INVITE) {
            inviteWeiBoClick();
        } else if (type == GAME_INFO) {
            gameInfoWeiboClick();
        }
    }


    private void gameInfoWeiboClick() {
        // Same steps as gameInfoQQclicked, ending in the Weibo helper's share.
        final ShareGameFinishInfoEntity shareGameFinishInfoEntity = JsonParser.getObject(ShareGameFinishInfoEntity.class, shareEntity.getJson());
        final String game_name = shareGameFinishInfoEntity.getGameName();
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(shareGameFinishInfoEntity.getFlag()), null, new LoadListener<GameInfoEntity>() {
            @Override
            protected void presenterDestroy(String s, GameInfoEntity gameInfoEntity) {
                String imgUrl;
                if (shareEntity.getGame_type().equals("2")) {
                    imgUrl = gameInfoEntity.getData().getGame().getSmallpic();
                } else {
                    imgUrl = gameInfoEntity.getData().getGame().getPic();
                }
                String title = "快来看看我的《" + game_name + "》战绩，等你来战~";
                String content = gameInfoEntity.getData().getGame().getShareDesc();
                if (content == null || content.equals("")) {
                    content = "呼朋唤友，一起玩游戏~";
                }
                weiBoShareHelper.share(title, content, imgUrl, shareUrl);
                ShareDialog.this.dismiss();
            }

            @Override
            public void onSuccess(String s, GameInfoEntity gameInfoEntity) {

            }
        });
    }

    private void inviteWeiBoClick() {
        // Same steps as inviteQQClicked, ending in the Weibo helper's share.
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), null, new LoadListener<GameInfoEntity>() {
            @Override
            protected void presenterDestroy(String s, GameInfoEntity gameInfoEntity) {
                String title = "";
                String content = "";
                String imgUrl;
                GameInfoEntity.DataBean.GameBean game = gameInfoEntity.getData().getGame();
                if (share_title == null || share_title.equals("")) {
                    title = "我正在怡玩玩《" + game.getName() + "》，快来一起玩~";
                } else {
                    title = share_title;
                }
                if (share_des == null || share_des.equals("")) {
                    content = "呼朋唤友，一起玩游戏~";
                } else {
                    content = share_des;
                }
                if (game_type != null && game_type.equals("2")) {
                    imgUrl = game.getSmallpic();
                } else {
                    imgUrl = game.getPic();
                }
                weiBoShareHelper.share(title, content, imgUrl, shareUrl);
                ShareDialog.this.dismiss();
            }

            @Override
            public void onSuccess(String s, GameInfoEntity gameInfoEntity) {

            }
        });
    }

    //保存分享参数并生成邀请链接
    public void setParams(String op, String id, String flag, String game_name, String game_type, String base_64, String label_id) {
        // Fields are stored at once, but shareUrl, share_title and share_des change only when the
        // response comes back; a share tapped earlier uses their previous values.
        this.op = op;
        this.id = id;
        this.flag = flag;
        this.game_name = game_name;
        this.game_type = game_type;
        this.isShow = true;
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), null, new LoadListener<GameInfoEntity>() {
            @Override
            protected void presenterDestroy(String s, GameInfoEntity gameInfoEntity) {
                String avatar = UserUtil.getAvatar();
                // The game name, nickname, avatar and picture URL are URL-encoded; a space in "A B"
                // becomes "A+B". op, id, flag and game_type are appended as they are.
                String encodedGameName = URLEncoder.encode(game_name);
                String userName = UserUtil.getNickName();
                userName = URLEncoder.encode(userName);
                String imgUrl;
                if (game_type != null && game_type.equals("2")) {
                    imgUrl = gameInfoEntity.getData().getGame().getSmallpic();
                } else {
                    imgUrl = gameInfoEntity.getData().getGame().getPic();
                }
                // Kept for the invite handlers, which use their template text when these are null
                // or empty.
                share_title = gameInfoEntity.getData().getGame().getShareTitle();
                share_des = gameInfoEntity.getData().getGame().getShareDesc();
                // For op "1", id "9", flag "f" and game_type "2", the link is the invite base plus
                // ?op=1&id=9&game_name=…&nick=…&avatar=…&flag=f&game_type=2&game_pic= followed by
                // the encoded small picture URL.
                shareUrl = UrlFactory.InviteUrl() + "?op=" + op + "&id=" + id + "&game_name="
                        + encodedGameName + "&nick=" + userName + "&avatar=" + encodeParam(avatar) + "&flag=" + flag + "&game_type="
                        + game_type + "&game_pic=" + encodeParam(imgUrl);
                LogUtil.i(TAG, "shareUrl:" + shareUrl);
            }

            @Override
            public void onSuccess(String s, GameInfoEntity gameInfoEntity) {

            }
        });
        // With an empty or null base_64, earlier base_64 and label_id values stay stored while the
        // circle entry is hidden.
        if (base_64 != null && !base_64.equals("")) {
            this.base_64 = base_64;
            this.label_id = label_id;
            shareCircleTv.setVisibility(View.VISIBLE);
        } else {
            shareCircleTv.setVisibility(View.GONE);
        }
    }


    public void setShareEntity(ShareEntity shareEntity) {
        // The whole JSON becomes a single encoded json parameter beside game_type in the new
        // shareUrl.
        this.shareEntity = shareEntity;
        if (shareEntity.getJson() != null) {
            String finishInfo = URLEncoder.encode(shareEntity.getJson());
            shareUrl = UrlFactory.createShareGameFinishInfo() + "?game_type=" + shareEntity.getGame_type() + "&json=" + finishInfo;
            LogUtil.i(TAG, "shareUrl:" + shareUrl);
        }
        // Weibo is hidden for game type "2" and never shown again here, so a later entity of
        // another type leaves it hidden.
        if (shareEntity.getGame_type().equals("2")) {
            hideWeiBo();
        }
        if (shareEntity.getImg_base64() != null && !shareEntity.getImg_base64().equals("")) {
            this.base_64 = shareEntity.getImg_base64();
            this.label_id = shareEntity.getLabel_id();
            // The entity's flag replaces the stored one only when non-empty, so a flag from
            // setParams survives an entity without one.
            String flag = shareEntity.getFlag();
            if (flag != null && !flag.equals("")) {
                this.flag = flag;
            }
            showCircle();
        } else {
            hideCircle();
        }
    }

    private static String encodeParam(String value) {
        // Null passes through unencoded rather than being handed to URLEncoder, which rejects
        // null.
        return value == null ? null : URLEncoder.encode(value);
    }

    private void hideCircle() {
        shareCircleTv.setVisibility(View.GONE);
    }

    private void showCircle() {
        shareCircleTv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.dialog_share_circle)
    public void shareCircleClicked() {
        // With no stored image the tap does nothing and the sheet stays open.
        if (base_64 == null || base_64.equals("")) {
            return;
        }
        String path = Base64Util.base64ToImage(base_64);
        File imageFile = new File(path);
        // If the file exists, a media-scanner broadcast registers it, and the post screen opens
        // with its path, the tag id, the game flag and a fixed from value; the sheet is dismissed
        // either way.
        if (imageFile.exists()) {
            // runOnUiThread runs the block at once on the UI thread and queues it otherwise, so
            // dismiss below may run before it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Uri localUri = Uri.fromFile(imageFile);
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                    mActivity.sendBroadcast(localIntent);
                    Intent intent = new Intent();
                    intent.putExtra("file_path", imageFile.getAbsolutePath());
                    intent.putExtra("target_tag_id", label_id);
                    intent.putExtra("game_flag", flag);
                    intent.putExtra("from", "web_game");
                    PostTrendsActivity.start(mActivity, intent, PostTrendsActivity.class);
                }
            });
        }
        dismiss();
    }

    /**
     * Also called by setShareEntity for game type "2".
     */
    public void hideWeiBo() {
        dialogShareWeibo.setVisibility(View.GONE);
    }
}
