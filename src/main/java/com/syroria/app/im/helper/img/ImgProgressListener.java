/*
 * Tracks one outgoing image message through its upload. onStart stores a pending "img" message
 * whose content JSON holds the local path, a blank net path and the image size, then hands that
 * message to the subclass. Upload progress and the final result come back through the listener
 * callbacks and are posted to the main thread. On upload success the stored content gets the
 * server path, the picture is sent through the IM engine, and the stored send flag becomes "1"; an
 * upload or send failure sets it to "2". The send time returned by onStart doubles as the client
 * id that later callbacks use to find the message again.
 */
package com.syroria.app.im.helper.img;

import android.os.Handler;
import android.os.Looper;

import com.syroria.app.entity.IMUpImgEntity;
import com.syroria.app.listener.ProgressResponseBodyListener;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.im2.entity.Message;
import com.im2.entity.User;
import com.im2.helper.ContactHelper;
import com.im2.helper.DBHelper;
import com.im2.helper.ImSDK;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.MsgSendListener;
import com.im2.util.IMUnixUtil;

import java.util.List;

public abstract class ImgProgressListener implements ProgressResponseBodyListener {
    /**
     * Bound to the main looper, so every abstract callback runs on the UI thread, whichever thread
     * reported the progress or result.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only in onStart, to the message send time; onProgress reports this value, so progress
     * that arrives before onStart carries 0.
     */
    private long client_id;

    @Override
    public void onProgress(final long progress, final long total, final boolean done) {
        // The long progress values widen to double when passed to onImgUpOnProgress.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onImgUpOnProgress(progress, total, done, client_id);
            }
        });

    }

    public abstract void onImgUpStart(Message msg, long client_id);

    /**
     * Only the first file is used. The Unix time taken here becomes both the message time and the
     * client id, so if getUnix returns 1700, later callbacks look up message 1700.
     */
    public long onStart(List<String> fileNames, String receive_uid) {
        ImgDBEntity m = new ImgDBEntity();
        m.setLocal_path(fileNames.get(0));
        m.setNet_path("");
        // Index 0 is stored as width and index 1 as height.
        int[] size = BitmapUtil.getBitmapHW(fileNames.get(0));
        m.setWidth(size[0]);
        m.setHeight(size[1]);
        String post_content_json = JsonParser.objectToString(m);
        long time = IMUnixUtil.getUnix();

        Message msg = new Message(null, ImSDK.getHelper().getUid(), receive_uid, 0L,
                time, post_content_json, "single_msg", "", "0", "img", time);

        MsgHelper.getHelper().saveMsgToDB(msg);
        ContactHelper.getHelper().synMsg4Self(msg);

        // Assigned after the message is saved, so any lookup by this id finds a stored record.
        client_id = time;
        User u = DBHelper.getHelper().getTargetUser(ImSDK.getHelper().getUid());
        msg.setSend_name(u.getNick());
        msg.setSend_avatar(u.getAvatar_path());
        onImgUpStart(msg, time);
        return time;
    }

    public abstract void onImgUpOnProgress(double progress, double total, boolean done, long client_id);

    public abstract void onImgUpOnSuccess(final IMUpImgEntity entity, long client_id);

    public abstract void onImgUpFail(String fileNames, long client_id);

    @Override
    public void onFail(final String fileNames, final long client_id) {
        // Expects a message saved under this client id, either by onStart or by the earlier send
        // being retried.
        Message updateMsg = MsgHelper.getHelper().getTargetMsg(client_id);
        updateMsg.setSend("2");
        MsgHelper.getHelper().updateMsg(updateMsg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                onImgUpFail(fileNames, client_id);
            }
        });
    }

    @Override
    public void onSuccess(final String file_path, final String response_json, final long client_id) {
        // The upload response is parsed here and its data is read below without a null check.
        final IMUpImgEntity entity = JsonParser.getObject(IMUpImgEntity.class, response_json);

        Message msg = MsgHelper.getHelper().getTargetMsg(client_id);
        ImgDBEntity m = JsonParser.getObject(ImgDBEntity.class, msg.getContent());

        m.setNet_path(entity.getData().getImg_path());
        String content = JsonParser.objectToString(m);
        msg.setContent(content);
        MsgHelper.getHelper().updateMsg(msg);

        // This is a separate payload for the receiver that carries only the server path and the
        // size, not the local path.
        ImgDBEntity entity_ = new ImgDBEntity();
        entity_.setNet_path(entity.getData().getImg_path());
        entity_.setWidth(m.getWidth());
        entity_.setHeight(m.getHeight());

        String net_json = JsonParser.objectToString(entity_);
        LogUtil.i("ImgProgressListener", "net_json:" + net_json);
        ImSDK.getHelper().getImEngine().sendSinglePic(msg.getReceive_uid(), net_json, client_id, new MsgSendListener() {
            @Override
            public void onSuccess(String extra, final long time_content) {
                // Looks the message up by the time the engine reports back, then marks it sent
                // before notifying the UI.
                Message other_msg = MsgHelper.getHelper().getTargetMsg(time_content);
                other_msg.setSend("1");
                MsgHelper.getHelper().updateMsg(other_msg);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onImgUpOnSuccess(entity, time_content);
                    }
                });
            }

            @Override
            public void onFail(long time_content) {
                Message other_msg = MsgHelper.getHelper().getTargetMsg(client_id);
                other_msg.setSend("2");
                MsgHelper.getHelper().updateMsg(other_msg);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onImgUpFail(file_path, client_id);
                    }
                });
            }
        });
    }
}
