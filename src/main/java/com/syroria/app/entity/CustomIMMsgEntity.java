/*
 * Holds the payload of a custom chat message, such as a game invite, flowers, game info or a
 * blacklist notice, as a bean that is serialized with JsonParser and nested inside a CustomMsg,
 * whose string is in turn the content of a Message. The two factory methods build outgoing
 * entities stamped with the app version name. parseMsg unwraps both layers to read an entity back.
 * sysMsg goes the other way after changing the status, then updates the stored Message row and the
 * contact's last-content text.
 */
package com.syroria.app.entity;

import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.JsonParser;
import com.im2.entity.CustomMsg;
import com.im2.entity.Message;
import com.im2.helper.ContactHelper;
import com.im2.helper.DBHelper;

public class CustomIMMsgEntity {
    /**
     * 消息类型
     */
    public static final int TYPE_GAME_INVITE = 0x1;
    /**
     * TYPE_FLOWER and TYPE_GAME_INFO continue the msg_type codes started by TYPE_GAME_INVITE; the
     * types below carry on the same numbering with 4 and 5.
     */
    public static final int TYPE_FLOWER = 0x2;
    public static final int TYPE_GAME_INFO = 0x3;
    /**
     * 黑名单类型
     */
    public static final int TYPE_BLACK_NOTIFY = 4;
    /**
     * 新版游戏邀请
     */
    public static final int TYPE_NEW_GAME_INVITE = 5;


    /**
     * 邀请状态
     */
    public static final int INVITE_REPEAT = -10001;
    public static final int INVITE_READE = 10001;
    public static final int INVITE_REFUSED_UI = -10005;
    public static final int INVITE_TIME_OUT = -10000;
    /**
     * Holds one of the INVITE_* codes, but it is read and written through getMsg_status and
     * setMsg_status, not through accessors named after the field.
     */
    private int msg_invite_status;

    /**
     * Further invite status codes: the accepting outcomes are positive and the rest are negative,
     * like the group above.
     */
    public static final int INVITE_REFUSED = -10002;
    public static final int INVITE_ACCEPT = 10002;
    public static final int INVITE_IN_GAME = -10003;
    public static final int INVITE_CANCEL = -10004;
    public static final int INVITE_ACCEPT_BACK = 10006;


    /**
     * Holds one of the TYPE_* codes; both factory methods set it from their gameType argument.
     */
    private int msg_type;
    private String gameFlag;
    private int flower_num;
    private String game_op;
    private String game_id;
    private String game_name;

    private String msg_sender_id;
    private String msg_recipient_id;

    private String msg_sender_nick;
    private String msg_sender_avatar;
    /**
     * Unlike the other fields this one is public, so it can be changed directly as well as through
     * setMsg_id.
     */
    public String msg_id;
    private String msg_recipient_name;

    private String msg_content;

    //游戏相关消息的状态
    private String game_info_status;

    private String game_type;

    private String fail_id;
    private String victory_id;

    private String pic_url;

    private long send_time;

    /**
     * 发出游戏的版本号
     */
    private String app_ver;
    /**
     * 标识一定是新版发出的消息
     */
    private boolean fromNewIm;


    private String game_pic;
    //邀请类型
    private String invite_type;

    /**
     * @param gameType 消息类型
     * @param status   邀请状态
     */
    public static CustomIMMsgEntity createEntity(int gameType, int status) {
        CustomIMMsgEntity entity = new CustomIMMsgEntity();
        entity.setMsg_type(gameType);
        // The status lands in msg_invite_status, since setMsg_status writes that field.
        entity.setMsg_status(status);
        /**
         * 设置邀请游戏的versionName
         */
        entity.setApp_ver(DeviceUtil.getAppVersionName());
        return entity;
    }
    /**
     * 新版游戏黑名单
     */
    public static CustomIMMsgEntity createBlackNotifyEntity(int gameType, String senderId) {
        // No status is set here, so msg_invite_status keeps the int default 0, which matches none
        // of the INVITE_* constants.
        CustomIMMsgEntity entity = new CustomIMMsgEntity();
        entity.setMsg_type(gameType);
        entity.setMsg_sender_id(senderId);
        /**
         * 设置邀请游戏的versionName
         */
        entity.setApp_ver(DeviceUtil.getAppVersionName());
        return entity;
    }

    public String getInvite_type() {
        return invite_type;
    }

    public void setInvite_type(String invite_type) {
        this.invite_type = invite_type;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public boolean isFromNewIm() {
        return fromNewIm;
    }

    public void setFromNewIm(boolean fromNewIm) {
        this.fromNewIm = fromNewIm;
    }

    public String getGame_pic() {
        return game_pic;
    }

    public void setGame_pic(String game_pic) {
        this.game_pic = game_pic;
    }

    public long getSend_time() {
        return send_time;
    }

    public void setSend_time(long send_time) {
        this.send_time = send_time;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getVictory_id() {
        return victory_id;
    }

    public void setVictory_id(String victory_id) {
        this.victory_id = victory_id;
    }

    public String getFail_id() {
        return fail_id;
    }

    public void setFail_id(String fail_id) {
        this.fail_id = fail_id;
    }


    public String getMsg_recipient_name() {
        return msg_recipient_name;
    }

    public void setMsg_recipient_name(String msg_recipient_name) {
        this.msg_recipient_name = msg_recipient_name;
    }


    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getGame_info_status() {
        return game_info_status;
    }

    public void setGame_info_status(String game_info_status) {
        this.game_info_status = game_info_status;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }


    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getMsg_status() {
        return msg_invite_status;
    }

    public void setMsg_status(int msg_status) {
        this.msg_invite_status = msg_status;
    }

    public String getGameFlag() {
        return gameFlag;
    }

    public void setGameFlag(String gameFlag) {
        this.gameFlag = gameFlag;
    }

    public int getFlower_num() {
        return flower_num;
    }

    public void setFlower_num(int flower_num) {
        this.flower_num = flower_num;
    }

    public String getGame_op() {
        return game_op;
    }

    public void setGame_op(String game_op) {
        this.game_op = game_op;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getMsg_sender_id() {
        return msg_sender_id;
    }

    public void setMsg_sender_id(String msg_sender_id) {
        this.msg_sender_id = msg_sender_id;
    }

    public String getMsg_recipient_id() {
        return msg_recipient_id;
    }

    public void setMsg_recipient_id(String msg_recipient_id) {
        this.msg_recipient_id = msg_recipient_id;
    }

    public String getMsg_sender_nick() {
        return msg_sender_nick;
    }

    public void setMsg_sender_nick(String msg_sender_nick) {
        this.msg_sender_nick = msg_sender_nick;
    }

    public String getMsg_sender_avatar() {
        return msg_sender_avatar;
    }

    public void setMsg_sender_avatar(String msg_sender_avatar) {
        this.msg_sender_avatar = msg_sender_avatar;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public static CustomIMMsgEntity parseMsg(Message msg) {
        // The message content is parsed as a CustomMsg first, and that wrapper's own content
        // string is then parsed as this entity.
        CustomMsg customMsg = JsonParser.getObject(CustomMsg.class, msg.getContent());
        if (customMsg != null) {
            CustomIMMsgEntity entity = JsonParser.getObject(CustomIMMsgEntity.class, customMsg.getContent());
            // The inner parse result is returned as is, so the caller gets whatever JsonParser
            // yields when the inner string does not fit this class.
            return entity;
        }
        // null is returned only when the outer parse gives null.
        return null;
    }

    /**
     * 更新消息的状态和标题，写回数据库并刷新会话的最后一条内容
     */
    public static void sysMsg(CustomIMMsgEntity entity, Message msg, int status, String msgTitle, String lastMsg) {
        // The status is set before serializing, so the rewritten JSON already holds the new value.
        entity.setMsg_status(status);
        // customMsg is used without a null check, so msg's content must parse as a CustomMsg or
        // the next line throws NullPointerException.
        CustomMsg customMsg = JsonParser.getObject(CustomMsg.class, msg.getContent());
        customMsg.setContent(JsonParser.objectToString(entity));
        customMsg.setTitle(msgTitle);
        // The wrapper is packed back into msg before the update, so the stored row gets the new
        // status and title together.
        msg.setContent(JsonParser.objectToString(customMsg));
        DBHelper.getHelper().getSession().getMessageDao().update(msg);
        // The contact's last content is refreshed only after the row update, using the caller's
        // lastMsg text rather than msgTitle.
        ContactHelper.getHelper().setLastContent(msg, lastMsg);
    }

    /**
     * Only the message row is deleted; the contact's last content is left as it was.
     */
    public static void removeMsg(Message msg) {
        DBHelper.getHelper().getSession().getMessageDao().delete(msg);
    }
}
