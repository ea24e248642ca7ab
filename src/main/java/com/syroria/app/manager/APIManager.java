/*
 * Builds the request descriptors that the rest of the app sends to one remote service. Each public
 * static method creates an APIEntity from the fixed segment "service", a module name and an action
 * name, usually seeded with the current user's parameters from UserUtil.getUserMap(). The method
 * then writes string values into the map returned by getParam(). Upload builders also attach a
 * list of form keys and a matching list of file paths. Apart from the constants, the class keeps
 * no state: each call builds a new entity from its arguments plus values read at call time from
 * SPUtil, DeviceUtil, UserUtil and LocationHelper, so no call order is required.
 */
package com.syroria.app.manager;

import android.text.TextUtils;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.LocationHelper;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SHAEncryptUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 构建各接口的请求参数
 */
public class APIManager {

    /**
     * Used only as the log tag for the coordinate lines written by getNearby and getAppointData.
     */
    private static final String TAG = "APIManager";
    public static final String API_VER = "1.0.0";

    /**
     * 首页列表数据
     */
    public static APIEntity getIndexList() {
        // Most builders follow this shape: "service", then a module such as "index", then an
        // action such as "gethome", with the user map as the base parameters; this endpoint adds
        // nothing to it.
        APIEntity entity = new APIEntity("service", "index", "gethome", UserUtil.getUserMap());
        return entity;
    }

    /**
     * 首页列表数据 新的
     */
    public static APIEntity getNewIndexList() {
        APIEntity entity = new APIEntity("service", "index", "home", UserUtil.getUserMap());
        // Extra keys are put into the map returned by entity.getParam(); the raw HashMap type
        // means these puts are unchecked, and every value written in this class is a String.
        HashMap tmpMap = entity.getParam();
        //如果需要返回第一次登录弹窗
        if (SPUtil.getBoolean("dzb_flag", true)) {
            // The "first" marker is added only when SPUtil.getBoolean("dzb_flag", true) returns
            // true; getBanner repeats the same check, so both requests carry the marker under the
            // same condition.
            tmpMap.put("first", "1");
        }
        return entity;
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static APIEntity getUserInfo() {
        // Only the module and action differ from getIndexList; no parameters are added beyond the
        // user map.
        return new APIEntity("service", "user", "userinfo", UserUtil.getUserMap());
    }

    /**
     * 修改用户昵称
     */
    public static APIEntity editUserNick(String nickname) {
        APIEntity entity = new APIEntity("service", "user", "setuser", UserUtil.getUserMap());
        HashMap tmpMap = entity.getParam();
        // The setuser action is shared by several builders, and "settype" chooses which field
        // changes: "1" here with nickname, "2" with sex, "3" for the avatar upload and "6" with
        // the age group under "num".
        tmpMap.put("settype", "1");
        tmpMap.put("nickname", nickname);
        return entity;
    }

    /**
     * 修改用户年龄段
     *
     * @param ageGroup
     * @return
     */
    public static APIEntity getUserAgeGroupAPI(String ageGroup) {
        APIEntity entity = new APIEntity("service", "user", "setuser", UserUtil.getUserMap());
        HashMap tmpMap = entity.getParam();
        tmpMap.put("settype", "6");
        // The age group travels under the generic key "num", not a key named after the field, so
        // it depends on settype "6" to give it meaning.
        tmpMap.put("num", ageGroup);
        return entity;
    }

    /**
     * 获取献花专区数据
     */
    public static APIEntity getFlowerData() {
        // Built with the three-argument constructor, so unlike most builders no user map is
        // passed; getVerInfo is the only other builder that does this.
        APIEntity entity = new APIEntity("service", "flower", "top");
        return entity;
    }

    /**
     * 修改用户性别
     */
    public static APIEntity editSex(String sex) {
        APIEntity entity = new APIEntity("service", "user", "setuser", UserUtil.getUserMap());
        HashMap tmpMap = entity.getParam();
        tmpMap.put("settype", "2");
        tmpMap.put("sex", sex);
        return entity;
    }

    /**
     * 修改所在城市
     */
    public static APIEntity setCity(String city, String province) {
        // City and province are sent together under the separate setcity action rather than
        // through setuser with a settype value; both are put even when null.
        APIEntity entity = new APIEntity("service", "user", "setcity", UserUtil.getUserMap());
        HashMap tmpMap = entity.getParam();
        tmpMap.put("city", city);
        tmpMap.put("province", province);

        return entity;
    }

    /**
     * 获取玩家数据
     */
    public static APIEntity getPlayerData(String uidHome, int page, String addTime) {
        APIEntity entity = new APIEntity("service", "user", "home", UserUtil.getUserMap());
        HashMap tmpMap = entity.getParam();
        tmpMap.put("uidHome", uidHome);
        // String.valueOf converts the int page to text, e.g. page 2 becomes "2", because every
        // value in these maps is a string.
        tmpMap.put("page", String.valueOf(page));
        // addtime is passed through unchanged together with the page number; the same
        // page-plus-addtime pair appears in getPublicTrends, getTrendsList and the label list
        // builders.
        tmpMap.put("addtime", addTime);
        return entity;
    }

    /**
     * 获取有义气新粉丝列表
     */
    public static APIEntity getNewFansList(Integer page) {
        HashMap userMap = UserUtil.getUserMap();
        // The page goes straight into the map returned by UserUtil.getUserMap() before the entity
        // is built, not into getParam() afterwards; a null Integer becomes the text "null" through
        // String.valueOf(Object).
        userMap.put("page", String.valueOf(page));
        return new APIEntity("service", "msg", "newFansList", userMap);
    }

    /**
     * 修改用户头像
     * settype = 3
     */
    public static APIEntity upAvatarFile(String avatar_path) {
        APIEntity entity = new APIEntity("service", "user", "setuser", UserUtil.getUserMap());
        List<String> filePathList = new ArrayList<String>();
        // The upload is described by two parallel lists: the key at index i names the form field
        // for the path at index i, so the single path here is paired with "avatar".
        filePathList.add(avatar_path);
        List<String> fileKey = new ArrayList<String>();
        fileKey.add("avatar");
        HashMap tmpMap = entity.getParam();
        // settype "3" marks this setuser call as the avatar change; no other text field is added,
        // so the file is the only payload beyond the user map.
        tmpMap.put("settype", "3");

        // Both lists hold exactly one element; any change to one list needs the same change to the
        // other to keep the pairing by index.
        entity.setFileKeyList(fileKey);
        entity.setFilePath(filePathList);
        return entity;
    }

    /**
     * 上传日志文件
     */
    public static APIEntity upLogFile(String log_path) {
        // Uses the same one-file pattern as upAvatarFile, with form key "log" and no extra text
        // parameters.
        APIEntity entity = new APIEntity("service", "log", "add", UserUtil.getUserMap());
        List<String> filePathList = new ArrayList<String>();
        filePathList.add(log_path);
        List<String> fileKey = new ArrayList<String>();
        fileKey.add("log");
        entity.setFileKeyList(fileKey);
        entity.setFilePath(filePathList);
        return entity;
    }

    /**
     * 版本更新
     */
    public static APIEntity getVerInfo() {
        // No user map is passed, so the update check carries only what the three-argument
        // constructor puts in.
        return new APIEntity("service", "update", "checkupdate");
    }

    /**
     * 获取签名数据
     */
    public static APIEntity getSignData() {
        APIEntity entity = new APIEntity("service", "sign", "list", UserUtil.getUserMap());
        HashMap tmpMap = entity.getParam();
        // The value comes from DeviceUtil.getServiceId(); getServiceId() and getTaskReward below
        // send DeviceUtil.getLocalDeviceId() instead under the same "device" key.
        tmpMap.put("device", DeviceUtil.getServiceId());
        return entity;
    }


    /**
     * 设置用户生日
     */
    public static APIEntity setBirthday(String birthday) {
        APIEntity setBirthdayEntity = new APIEntity("service", "user", "setBirthday", UserUtil.getUserMap());
        HashMap tmpMap = setBirthdayEntity.getParam();
        // uid is put explicitly even though the user map is also passed in; if that map already
        // holds a "uid" key, this put replaces its value.
        tmpMap.put("uid", UserUtil.getUid());
        tmpMap.put("birthday", birthday);
        return setBirthdayEntity;
    }


    /**
     * 获取话题标签
     *
     * @return
     */
    public static APIEntity getTagList(String keyword) {
        APIEntity getTagList = new APIEntity("service", "dynamic", "label", UserUtil.getUserMap());
        HashMap tmpMap = getTagList.getParam();

        // keyword must not be null, because equals is called on it; an empty string leaves the
        // "name" key out of the request entirely.
        if (!keyword.equals("")) //不検索了
            tmpMap.put("name", keyword);

        return getTagList;
    }

    /**
     * 取消推荐
     */
    public static APIEntity cancelRecommend() {
        APIEntity cancelRecommend = new APIEntity("service", "dynamic", "cancleRecommendDt", UserUtil.getUserMap());
        HashMap tmpMap = cancelRecommend.getParam();
        // Sends uid and the service device id on top of the user map; getMineMenu sends the same
        // pair.
        tmpMap.put("uid", UserUtil.getUid());
        tmpMap.put("device", DeviceUtil.getServiceId());
        return cancelRecommend;
    }

    /**
     * 获取我的页面功能
     *
     * @return
     */
    public static APIEntity getMineMenu() {
        APIEntity mineMenuEntity = new APIEntity("service", "menu", "all", UserUtil.getUserMap());
        HashMap tmpMap = mineMenuEntity.getParam();
        // Same two extra keys as cancelRecommend; getPromotionList calls the same menu/all pair
        // but adds neither of them.
        tmpMap.put("uid", UserUtil.getUid());
        tmpMap.put("device", DeviceUtil.getServiceId());
        return mineMenuEntity;

    }

    /**
     * 发送玩吧
     */
    public static APIEntity postTrends(String videoPath, List<String> picPaths, String content, AddTagEntity.DataBean.ListBean label, String isRecom,
                                       boolean needLocation, double lat, double lng, String locationStr) {
        //接口
        APIEntity sendTrends = new APIEntity("service", "dynamic", "send", UserUtil.getUserMap());

        //图片,传多张图片
        List<String> filePathList = new ArrayList<>();
        // picPaths must not be null; an empty list produces no picture entries, and both lists are
        // filled in the same loop so they stay equal in length.
        List<String> fileKeyList = new ArrayList<>();
        for (int i = 0; i < picPaths.size(); i++) {
            filePathList.add(picPaths.get(i));
            // Each key is "pic" plus the index, so three paths are sent as pic0, pic1 and pic2 in
            // list order.
            fileKeyList.add("pic" + i);
        }
        // The file lists are set before the text fields; the video path goes through its own
        // setter and is not added to these lists.
        sendTrends.setFilePath(filePathList);
        sendTrends.setFileKeyList(fileKeyList);
        //小视频
        sendTrends.setVideoPath(videoPath);

        HashMap tmpMap = sendTrends.getParam();
        // content and flag are put even when null, since HashMap accepts null values; isRecom is
        // forwarded unchanged under "flag".
        tmpMap.put("content", content);
        tmpMap.put("flag", isRecom);

        //标签
        if (label != null) {
            // label_id is added only for a non-null label; with no label the key is absent rather
            // than empty.
            tmpMap.put("label_id", label.getId());
        }

        //位置
        if (needLocation) {
            // Latitude and longitude are joined into one "lat,lng" string, e.g. 31.5 and 121.25
            // give "31.5,121.25"; when needLocation is false neither location nor address is sent,
            // whatever lat and lng hold.
            tmpMap.put("location", String.valueOf(lat) + "," + String.valueOf(lng));
            tmpMap.put("address", locationStr);
        }

        return sendTrends;
    }

    /**
     * 获取动态列表
     */
    public static APIEntity getTrendsList(int page, String addTime) {
        APIEntity trendsListAPI = new APIEntity("service", "dynamic", "index", UserUtil.getUserMap());
        HashMap tmpMap = trendsListAPI.getParam();
        tmpMap.put("page", String.valueOf(page));
        tmpMap.put("addtime", addTime);
        // Unlike most builders, the device id is added here so the list request carries it next to
        // the page and addtime values.
        tmpMap.put("device", DeviceUtil.getServiceId());//获取deviceid
        // The location is read from the LocationHelper singleton when the request is built, and
        // indexes 0 and 1 are read, so the array needs at least two entries.
        double[] location = LocationHelper.getInstance().getLocation();
        //如果获取到数据才传递经纬度
        if (location[0] != 0 || location[1] != 0) {
            // Coordinates are sent only when at least one is nonzero: (0.0, 0.0) is treated as no
            // fix and both keys are left out, while (30.0, 0.0) sends lat "30.0" and lon "0.0".
            tmpMap.put("lat", String.valueOf(location[0]));
            tmpMap.put("lon", String.valueOf(location[1]));
        }
        return trendsListAPI;
    }

    /**
     * 获取动态详情
     */
    public static APIEntity getTrendsDetail(String id, int page, String repliyId) {
        APIEntity trendsDetaiAPI = new APIEntity("service", "dynamic", "detail", UserUtil.getUserMap());
        HashMap tmpMap = trendsDetaiAPI.getParam();
        tmpMap.put("id", id);
        tmpMap.put("page", String.valueOf(page));
        // repliyId is sent under "last_id" next to the page; it is put even when null.
        tmpMap.put("last_id", repliyId);
        return trendsDetaiAPI;
    }

    /**
     * 赞动态
     */
    public static APIEntity praiseTrends(String id) {
        APIEntity praiseAPI = new APIEntity("service", "dynamic", "praise", UserUtil.getUserMap());
        HashMap tmpMap = praiseAPI.getParam();
        // praiseTrends, deleteTrends and deleteReply each send only an "id"; they differ in action
        // alone.
        tmpMap.put("id", id);
        return praiseAPI;
    }

    public static APIEntity sendComment(String id, String replyId, String content) {
        APIEntity sendCommentAPI = new APIEntity("service", "dynamic", "commentSend", UserUtil.getUserMap());
        HashMap tmpMap = sendCommentAPI.getParam();
        // The dynamic being commented on goes under "dynamic_id", not "id" as in the other dynamic
        // builders.
        tmpMap.put("dynamic_id", id);
        // replyId must not be null, because equals is called on it; with "" only dynamic_id and
        // content are sent, and any other value adds comment_id.
        if (!replyId.equals("")) {//可选的
            //回复某条评论of这个动态
            tmpMap.put("comment_id", replyId);
        }
        tmpMap.put("content", content);
        return sendCommentAPI;
    }

    /**
     * 删除动态
     */
    public static APIEntity deleteTrends(String id) {
        APIEntity deleteTrendsAPI = new APIEntity("service", "dynamic", "del", UserUtil.getUserMap());
        HashMap tmpMap = deleteTrendsAPI.getParam();
        // Same single "id" parameter as deleteReply; only the action ("del" versus
        // "commentDelete") tells them apart.
        tmpMap.put("id", id);
        return deleteTrendsAPI;
    }

    public static APIEntity deleteReply(String id) {
        APIEntity deleteReplyAPI = new APIEntity("service", "dynamic", "commentDelete", UserUtil.getUserMap());
        HashMap tmpMap = deleteReplyAPI.getParam();
        // The id here belongs to a comment, sent under the same "id" key that deleteTrends uses
        // for a dynamic.
        tmpMap.put("id", id);
        return deleteReplyAPI;
    }

    /**
     * 添加好友（互相关注）
     */
    public static APIEntity addFriend(String uidTo, String hasDynamic) {
        // addFriend, deleteFriend, addBlackList and RemoveBlack all call dynamic/friends with
        // uid_to; the "type" value alone picks the operation: 1 here, 2 to unfollow, 3 to
        // blacklist and 4 to remove from the blacklist.
        APIEntity addFriendAPI = new APIEntity("service", "dynamic", "friends", UserUtil.getUserMap());
        HashMap tmpMap = addFriendAPI.getParam();
        tmpMap.put("uid_to", uidTo);
        // hasDynamic must not be null, because equals is called on it; an empty string omits
        // has_dynamic entirely.
        if (!hasDynamic.equals("")) //只有动态的关注才需要传
            tmpMap.put("has_dynamic", hasDynamic);
        tmpMap.put("type", "1");
        return addFriendAPI;
    }

    /**
     * 取消关注
     *
     * @param uidTo
     * @return
     */
    public static APIEntity deleteFriend(String uidTo) {
        APIEntity deleteFriendAPI = new APIEntity("service", "dynamic", "friends", UserUtil.getUserMap());
        HashMap tmpMap = deleteFriendAPI.getParam();
        tmpMap.put("uid_to", uidTo);
        // type "2" selects the unfollow operation of the shared friends action; no has_dynamic key
        // is ever sent here.
        tmpMap.put("type", "2");
        return deleteFriendAPI;
    }

    /**
     * 获取未读消息数量
     */
    public static APIEntity getTrendsUnreadCount() {
        // Carries only the user map; the count is scoped by whatever identity that map holds.
        APIEntity countAPI = new APIEntity("service", "dynamic", "messageStat", UserUtil.getUserMap());
        return countAPI;
    }

    /**
     * 获得点赞列表数据
     */
    public static APIEntity getPraiseList(int page) {
        APIEntity praiseListAPI = new APIEntity("service", "dynamic", "messageList", UserUtil.getUserMap());
        HashMap tmpMap = praiseListAPI.getParam();
        // messageList serves getPraiseList, getReceiveComment and getReplyList; "type" chooses
        // praise, comment or reply, and only the latter two also send last_id.
        tmpMap.put("type", "praise");
        tmpMap.put("page", String.valueOf(page));
        return praiseListAPI;
    }

    /**
     * 广场数据
     *
     * @return
     */
    public static APIEntity getPublicTrends(int page, String addTime) {
        APIEntity publicAPI = new APIEntity("service", "dynamic", "squareIndex", UserUtil.getUserMap());
        // The squareIndex action is also used by getLabelList, which adds label_id to the same
        // page and addtime keys.
        HashMap tmpMap = publicAPI.getParam();
        tmpMap.put("page", String.valueOf(page));
        tmpMap.put("addtime", addTime);
        return publicAPI;
    }


    /**
     * 广场消息------new
     *
     * @return
     */
    public static APIEntity getSquareResponse(int page, String lastId, String type) {
        APIEntity publicAPI = new APIEntity("service", "dynamic", "squareLatestReply", UserUtil.getUserMap());
        HashMap tmpMap = publicAPI.getParam();

        // type must not be null; an empty string omits the key, and any other value is sent as
        // given.
        if (!type.equals("")) //为空时不传
            tmpMap.put("type", type);
        tmpMap.put("page", String.valueOf(page));
        // lastId is sent under "addtime", not "last_id" as in getReceiveComment and getReplyList.
        tmpMap.put("addtime", lastId);

        return publicAPI;
    }

    /**
     * 获取玩吧消息的-- 收到的评论列表
     *
     * @return
     */
    public static APIEntity getReceiveComment(int page, String lastId) {
        APIEntity receiveListAPI = new APIEntity("service", "dynamic", "messageList", UserUtil.getUserMap());
        HashMap tmpMap = receiveListAPI.getParam();
        tmpMap.put("type", "comment");
        tmpMap.put("page", String.valueOf(page));
        // The last_id value is sent alongside the page number, so both must describe the same
        // position in the list.
        tmpMap.put("last_id", lastId);
        return receiveListAPI;
    }

    /**
     * 玩吧消息的@数据
     */
    public static APIEntity getReplyList(int page, String lastId) {
        APIEntity replyListAPI = new APIEntity("service", "dynamic", "messageList", UserUtil.getUserMap());
        HashMap tmpMap = replyListAPI.getParam();
        tmpMap.put("type", "reply");
        tmpMap.put("page", String.valueOf(page));
        // Identical to getReceiveComment except for type "reply".
        tmpMap.put("last_id", lastId);
        return replyListAPI;
    }


    /**
     * 关注列表
     *
     * @return
     */
    public static APIEntity getFriendList(String type) {
        APIEntity friendListAPI = new APIEntity("service", "dynamic", "friendsList", UserUtil.getUserMap());
        HashMap tmpMap = friendListAPI.getParam();
        // uidHome is pinned to the current user's uid and type to "1", and the argument goes out
        // as "flag"; getPlayerFriendOrFans calls the same action with caller-chosen type and
        // uidHome.
        tmpMap.put("uidHome", UserUtil.getUid());
        tmpMap.put("type", "1");
        tmpMap.put("flag", type);
        return friendListAPI;
    }

    /**
     * 清除未读小红点
     *
     * @return
     */
    public static APIEntity clearUnreadTips() {
        APIEntity tipsAPI = new APIEntity("service", "msg", "clearStat", UserUtil.getUserMap());
        HashMap tmpMap = tipsAPI.getParam();
        // The uid is put explicitly on top of the user map, which replaces any existing "uid"
        // value there.
        tmpMap.put("uid", UserUtil.getUid());
        return tipsAPI;
    }

    /**
     * 获取在线好友
     */
    public static APIEntity getOnlineFriend() {
        APIEntity onlineAPI = new APIEntity("service", "game", "getOnlineFriend", UserUtil.getUserMap());
        HashMap tmpMap = onlineAPI.getParam();
        // Sends only the current uid beyond the user map; getTogetherData uses the same pattern
        // under game/getTogether.
        tmpMap.put("uid", UserUtil.getUid());
        return onlineAPI;
    }

    /**
     * 获取实名认证信息
     *
     * @return
     */
    public static APIEntity getIdCard() {
        APIEntity certifyAPI = new APIEntity("service", "user", "getidcard", UserUtil.getUserMap());
        HashMap tmpMap = certifyAPI.getParam();
        // Reads the certification record for the current uid; saveIdCard writes it under a
        // different action.
        tmpMap.put("uid", UserUtil.getUid());
        return certifyAPI;
    }

    /**
     * 上传定位信息
     *
     * @return
     */
    public static APIEntity pushLocation(double location[]) {
        APIEntity locationAPI = new APIEntity("service", "user", "positionUpload", UserUtil.getUserMap());
        HashMap tmpMap = locationAPI.getParam();
        // Unlike getTrendsList and getNearby, both coordinates are sent with no zero check, so
        // (0.0, 0.0) is uploaded as "0.0" and "0.0"; the array needs at least two entries.
        tmpMap.put("lat", String.valueOf(location[0]));
        tmpMap.put("lon", String.valueOf(location[1]));
        return locationAPI;
    }

    /**
     * 执行签到
     *
     * @return
     */
    public static APIEntity doSign() {
        APIEntity signAPI = new APIEntity("service", "sign", "sign", UserUtil.getUserMap());
        HashMap tmpMap = signAPI.getParam();
        // doSign and getSignData send the same service device id; only the action ("sign" versus
        // "list") differs.
        tmpMap.put("device", DeviceUtil.getServiceId());

        return signAPI;
    }


    /**
     * 获取推荐关注列表
     */
    public static APIEntity getRecommendFriend(int page, int pageSize) {
        APIEntity recommendFriendAPI = new APIEntity("service", "dynamic", "recomendFriends", UserUtil.getUserMap());
        HashMap tmpMap = recommendFriendAPI.getParam();
        tmpMap.put("page", String.valueOf(page));
        // Both paging values become strings, e.g. page 1 with pageSize 20 sends "1" and "20".
        tmpMap.put("page_size", String.valueOf(pageSize));
        return recommendFriendAPI;
    }

    /**
     * 获取设备ID
     *
     * @return
     */
    public static APIEntity getServiceId() {
        APIEntity serviceIdAPI = new APIEntity("service", "update", "getdevice", UserUtil.getUserMap());
        HashMap tmpMap = serviceIdAPI.getParam();
        // This builder sends DeviceUtil.getLocalDeviceId() as "device", while most builders that
        // send a device value use getServiceId().
        tmpMap.put("device", DeviceUtil.getLocalDeviceId());
        return serviceIdAPI;
    }

    /**
     * 获取任务列表数据
     *
     * @return
     */
    public static APIEntity getTaskList() {

        // getTaskList and getDailyTaskList carry only the user map and differ only in action
        // ("list" versus "daylist").
        return new APIEntity("service", "task", "list", UserUtil.getUserMap());
    }

    /**
     * 获取每日任务列表数据
     *
     * @return
     */
    public static APIEntity getDailyTaskList() {
        return new APIEntity("service", "task", "daylist", UserUtil.getUserMap());
    }

    /**
     * 获取黑名单列表数据
     */
    public static APIEntity getBlackList(Integer page) {
        APIEntity tmpEntity = new APIEntity("service", "user", "blackFriends", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid", UserUtil.getUid());
        // A null Integer page becomes the text "null" through String.valueOf(Object) rather than
        // throwing.
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;
    }

    /**
     * 领取任务奖励
     *
     * @param taskId
     * @return
     */
    public static APIEntity getTaskReward(String taskId) {
        APIEntity tmpAPIEntity = new APIEntity("service", "task", "getprize", UserUtil.getUserMap());
        HashMap tmpMap = tmpAPIEntity.getParam();
        tmpMap.put("taskid", taskId);
        // The reward claim pairs the task id with the local device id, unlike postTaskFinished,
        // which sends uid and taskid.
        tmpMap.put("device", DeviceUtil.getLocalDeviceId());
        return tmpAPIEntity;
    }

    /**
     * 第三方登录
     *
     * @param type
     * @return
     */
    public static APIEntity thirdLogin(ThirdLoginHelper.LOGIN_TYPE type, String accessToken, String openid) {
        // The login request is seeded with a new empty map instead of UserUtil.getUserMap(), so no
        // current user fields are included.
        APIEntity tmpEntity = new APIEntity("service", "third", "login", new HashMap<String, String>());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("accesstoken", accessToken);
        tmpMap.put("openid", openid);
        // loginfrom is chosen by comparing the enum with ==, and each known constant maps to a
        // fixed string; the YXH branch sends a numeric string rather than its own name, and a null
        // or unmatched type sends no loginfrom at all.
        if (type == ThirdLoginHelper.LOGIN_TYPE.QQ) {
            tmpMap.put("loginfrom", "qq");
        } else if (type == ThirdLoginHelper.LOGIN_TYPE.WEIBO) {
            tmpMap.put("loginfrom", "weibo");
        } else if (type == ThirdLoginHelper.LOGIN_TYPE.WEIXIN) {
            tmpMap.put("loginfrom", "wx");
        } else if (type == ThirdLoginHelper.LOGIN_TYPE.YXH) {//传4399，不是yxh哦
            tmpMap.put("loginfrom", "4399");
        }
        // device is put after the branch, so it is present whatever the login type.
        tmpMap.put("device", DeviceUtil.getServiceId());
        return tmpEntity;
    }

    /**
     * 绑定手机号
     */
    public static APIEntity bindMobile(String mobile, String mobilecode) {
        APIEntity tmpEntity = new APIEntity("service", "user", "bindmobile", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("mobile", mobile);
        // The phone number and the code are sent together; getBindMobileCheckCode builds the
        // earlier request that sends only the number.
        tmpMap.put("mobilecode", mobilecode);
        return tmpEntity;
    }

    /**
     * 设置登录密码
     */
    public static APIEntity setPassWord(String password) {
        APIEntity tmpEntity = new APIEntity("service", "user", "setpassword", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The password is put exactly as passed in.
        tmpMap.put("password", password);
        return tmpEntity;
    }

    /**
     * 修改登录密码
     */
    public static APIEntity resetPassWord(String passwordOld, String passwordNew) {
        APIEntity tmpEntity = new APIEntity("service", "user", "resetpassword", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Only the old password goes through SHAEncryptUtil.SHA512 before it is put; the new one
        // is put unchanged.
        tmpMap.put("passwordOld", SHAEncryptUtil.SHA512(passwordOld));
        tmpMap.put("passwordNew", passwordNew);
        return tmpEntity;
    }

    /**
     * 献花
     *
     * @return
     */
    public static APIEntity sendFlower(Integer num, String uidReceive, String type) {
        APIEntity tmpEntity = new APIEntity("service", "flower", "buy", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uidReceive", uidReceive);
        // num is an Integer, so String.valueOf(Object) turns null into "null"; uidReceive and type
        // are sent as given.
        tmpMap.put("num", String.valueOf(num));
        tmpMap.put("type", type);
        return tmpEntity;
    }

    /**
     * 献花名人堂
     *
     * @return
     */
    public static APIEntity getHallOfFameData() {
        // Carries only the user map under flower/famous.
        APIEntity tmpEntity = new APIEntity("service", "flower", "famous", UserUtil.getUserMap());
        return tmpEntity;
    }

    /**
     * 玩吧搜索 -- 好友
     *
     * @return
     */
    public static APIEntity searchFriend(String content, int page) {
        APIEntity tmpEntity = new APIEntity("service", "user", "searchUser", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // searchFriend and searchFriends send the same keyword and page keys but call
        // user/searchUser and search/friends respectively.
        tmpMap.put("keyword", content);
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;

    }

    /**
     * 玩吧搜索 -- 热搜词
     *
     * @return
     */
    public static APIEntity getHotWords() {
        // getHotWords calls search/hotWords while getSearchHotWords calls game/searchindex;
        // neither adds any parameter.
        APIEntity tmpEntity = new APIEntity("service", "search", "hotWords", UserUtil.getUserMap());
        return tmpEntity;

    }

    /**
     * 搜索热词
     *
     * @return
     */
    public static APIEntity getSearchHotWords() {
        APIEntity searchEntity = new APIEntity("service", "game", "searchindex", UserUtil.getUserMap());
        return searchEntity;
    }

    /**
     * 玩吧搜索 -- 动态
     *
     * @return
     */
    public static APIEntity searchDynamic(String content, int page) {
        APIEntity tmpEntity = new APIEntity("service", "search", "content", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Same keyword and page shape as the other search builders, under search/content.
        tmpMap.put("keyword", content);
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;

    }

    /**
     * 玩吧搜索 -- 好友
     *
     * @return
     */
    public static APIEntity searchFriends(String content, int page) {
        APIEntity tmpEntity = new APIEntity("service", "search", "friends", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("keyword", content);
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;

    }

    /**
     * 获取附近的人
     *
     * @return
     */
    public static APIEntity getNearby(double location[]) {
        APIEntity tmpEntity = new APIEntity("service", "user", "nearby", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Both coordinates are logged under TAG before the zero check, so the log line appears
        // even when the keys are then left out.
        LogUtil.i(TAG, "location[0]==" + location[0] + ",location[1]==" + location[1]);
        // Same rule as getTrendsList, but the array comes from the caller: a nonzero value in
        // either of the first two entries sends both lat and lon.
        if (location[0] != 0 || location[1] != 0) {
            tmpMap.put("lat", String.valueOf(location[0]));
            tmpMap.put("lon", String.valueOf(location[1]));
        }
        return tmpEntity;

    }

    /**
     * 获取在一起游戏列表
     *
     * @return
     */
    public static APIEntity getTogetherData() {
        APIEntity tmpEntity = new APIEntity("service", "game", "getTogether", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Sends the current uid explicitly on top of the user map.
        tmpMap.put("uid", UserUtil.getUid());
        return tmpEntity;
    }

    /**
     * 任务完成上报
     *
     * @return
     */
    public static APIEntity postTaskFinished(String taskId) {
        APIEntity tmpEntity = new APIEntity("service", "task", "finish", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid", UserUtil.getUid());
        // The finish report carries uid and taskid but no device value, unlike getTaskReward.
        tmpMap.put("taskid", taskId);
        return tmpEntity;
    }

    /**
     * 获取绑定手机号的验证码
     *
     * @param mobile
     * @return
     */
    public static APIEntity getBindMobileCheckCode(String mobile) {
        APIEntity tmpEntity = new APIEntity("service", "user", "getbindmobilecode", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Only the phone number is sent; bindMobile later sends it again with the code.
        tmpMap.put("mobile", mobile);
        return tmpEntity;
    }

    /**
     * 获取玩家的关注或粉丝列表
     *
     * @return
     */
    public static APIEntity getPlayerFriendOrFans(String type, String uidHome, int page) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "friendsList", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("type", type);
        // type and uidHome are both caller-supplied here, so this can list another player's
        // follows or fans, unlike getFriendList.
        tmpMap.put("uidHome", uidHome);
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;
    }

    /**
     * 获取游戏详情
     *
     * @return
     */
    public static APIEntity getGameInfo(String gameId) {
        APIEntity gameInfoAPI = new APIEntity("service", "index", "gamedetail", UserUtil.getUserMap());
        HashMap tmpMap = gameInfoAPI.getParam();
        // The game id is sent under the key "flag", not an id key.
        tmpMap.put("flag", gameId);

        return gameInfoAPI;
    }

    /**
     * 获取banner
     *
     * @param posId
     * @return
     */
    public static APIEntity getBanner(String posId) {
        APIEntity tmpEntity = new APIEntity("service", "operate", "banners", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // posid picks the banner slot; getVoiceListBanner, getRoomVoiceListBanner and
        // getBuyZBListBanner reuse this action with fixed posid "2", "3" and "4" and never add the
        // "first" marker.
        tmpMap.put("posid", posId);

        //如果需要返回第一次登录弹窗
        if (SPUtil.getBoolean("dzb_flag", true)) {
            // Same dzb_flag check as getNewIndexList, so both calls send "first" together or not
            // at all.
            tmpMap.put("first", "1");
        }
        return tmpEntity;
    }

    /**
     * 获取main广告灯箱
     *
     * @return
     */
    public static APIEntity getMainAd() {
        APIEntity tmpEntity = new APIEntity("service", "operate", "popBanners", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();

        return tmpEntity;
    }

    /**
     * 加入黑名单
     */
    public static APIEntity addBlackList(String uidTo) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "friends", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid_to", uidTo);
        // type "3" selects the blacklist operation of the shared dynamic/friends action.
        tmpMap.put("type", "3");
        return tmpEntity;
    }

    public static APIEntity RemoveBlack(String uidTo) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "friends", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid_to", uidTo);
        // type "4" selects removal from the blacklist under the same action and key as
        // addBlackList.
        tmpMap.put("type", "4");
        return tmpEntity;
    }

    /**
     * 获取与对手的PK战绩
     *
     * @return
     */
    public static APIEntity getIMGameList(String uidRival) {
        APIEntity tmpEntity = new APIEntity("service", "game", "pkscore", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The opponent goes under "uidRival"; the current player is identified only through the
        // user map.
        tmpMap.put("uidRival", uidRival);
        return tmpEntity;
    }

    /**
     * 获取游戏列表
     *
     * @return
     */
    public static APIEntity getGameList() {
        // getGameList and getTemaGameList carry only the user map and differ in action ("getList"
        // versus "multiplayer").
        APIEntity tmpEntity = new APIEntity("service", "game", "getList", UserUtil.getUserMap());
        return tmpEntity;
    }

    /**
     * 获取多人游戏列表
     *
     * @return
     */
    public static APIEntity getTemaGameList() {
        APIEntity tmpEntity = new APIEntity("service", "game", "multiplayer", UserUtil.getUserMap());
        return tmpEntity;
    }

    /**
     * 获取标签下数据
     *
     * @param labelId
     * @return
     */
    public static APIEntity getLabelList(String labelId, int page, String addtime) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "squareIndex", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("page", String.valueOf(page));
        // getLabelList and getHotLabelList send the same three keys; only the action (squareIndex
        // versus labelTopic) differs.
        tmpMap.put("label_id", labelId);
        tmpMap.put("addtime", addtime);
        return tmpEntity;
    }

    /**
     * 获取热门标签下的数据
     *
     * @param labelId
     * @return
     */
    public static APIEntity getHotLabelList(String labelId, int page, String addtime) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "labelTopic", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("page", String.valueOf(page));
        tmpMap.put("label_id", labelId);
        tmpMap.put("addtime", addtime);
        return tmpEntity;
    }

    public static APIEntity getSystemMsgList(int page) {
        APIEntity tmpEntity = new APIEntity("service", "msg", "list", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // getSystemMsgList and getSystemNotifyMsgList differ only in action ("list" versus
        // "sysList").
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;
    }

    public static APIEntity getSystemNotifyMsgList(int page) {
        APIEntity tmpEntity = new APIEntity("service", "msg", "sysList", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;
    }

    public static APIEntity getVoiceChatTime(String textFlag, int voiceFlag) {
        APIEntity tmpEntity = new APIEntity("service", "game", "voicestat", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The voicestat action is shared with MsgVoiceStatistics; type "realtime" here and
        // "message" there tells the two reports apart.
        tmpMap.put("type", "realtime"); //当前语音状态
        // Concatenating with "" turns a null textFlag into the text "null", and voiceFlag becomes
        // decimal text, e.g. 30 becomes "30".
        tmpMap.put("flag", "" + textFlag);
        tmpMap.put("time", "" + voiceFlag);
        return tmpEntity;
    }

    public static APIEntity MsgVoiceStatistics(long time, String type) {

        APIEntity tmpEntity = new APIEntity("service", "game", "voicestat", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("type", "message"); //send msg type
        tmpMap.put("flag", type);
        // The long is written in decimal, e.g. 1500 becomes "1500"; the caller's type goes under
        // "flag".
        tmpMap.put("time", time + "");
        return tmpEntity;
    }

    public static APIEntity doPromotion() {
        APIEntity tmpEntity = new APIEntity("service", "promotion", "finish", UserUtil.getUserMap());
        return tmpEntity;
    }

    public static APIEntity getPromotionList() {
        // Same module and action as getMineMenu but without the uid and device keys.
        APIEntity tmpEntity = new APIEntity("service", "menu", "all", UserUtil.getUserMap());
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomList(int pageIndex) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "list", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The page index is converted as in the other list builders, e.g. 0 becomes "0".
        tmpMap.put("page", String.valueOf(pageIndex));
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomEntryCheck(String tribeId) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "check", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Prefixing with "" turns a null tribeId into the text "null" rather than omitting the
        // key; the other tribe builders that use "" + tribeId behave the same way.
        tmpMap.put("tribe_id", "" + tribeId);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomEntryCheckPwd(String tribeId, String pwd) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "checkpwd", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        // Both id and password are stringified with "", so null values are sent as "null".
        tmpMap.put("tribe_pwd", "" + pwd);
        return tmpEntity;
    }


    public static APIEntity getVoiceRoomSendChat(String tribeId, String msg) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "send", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        // The message goes under tribe_content next to the tribe id.
        tmpMap.put("tribe_content", "" + msg);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomCreateRoom(String title, String pwd, String labelId) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "create", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_title", title);
        // TextUtils.isEmpty is true for both null and "", so tribe_pwd is left out in either case;
        // title and labelId are put unchanged, null included.
        if (!TextUtils.isEmpty(pwd)) {
            tmpMap.put("tribe_pwd", pwd);
        }
        tmpMap.put("label_id", labelId);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomEnterRoomBefore(String tribeId) {
        // This check sends only the tribe id; getVoiceRoomEntryCheckPwd is the call that also
        // carries a password.
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "check_tribe_pwd", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomInfo(String tribeId) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "info", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // info, quit, config and member each send just tribe_id and differ only in action.
        tmpMap.put("tribe_id", "" + tribeId);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomQuit(String tribeId) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "quit", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        return tmpEntity;
    }


    public static APIEntity getVoiceRoomGetSetting(String tribeId) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "config", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomSaveSetting(String tribeId, String key, String value) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "save_config", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        // The setting name goes under tribe_type and its value under tribe_value; the value is not
        // prefixed with "", so a null value stays null in the map.
        tmpMap.put("tribe_type", "" + key);
        tmpMap.put("tribe_value", value);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomGetMember(String tribeId) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "member", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomDeleteMember(String tribeId, String uidStr) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "meneber_opt", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", "" + tribeId);
        // uidStr is sent as one string under tribe_member_ids; any joining of several ids is left
        // to the caller.
        tmpMap.put("tribe_member_ids", uidStr);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomToken() {
        // Carries only the user map; the map fetched from getParam() is not written to.
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "token", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        return tmpEntity;
    }

    /**
     * 个人页面-评论记录
     */
    public static APIEntity getTACommentRecord(Integer page) {
        APIEntity tmpEntity = new APIEntity("service", "game", "getPlayerEvaluatelist", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // page.toString() needs a non-null Integer, unlike the String.valueOf calls used
        // elsewhere, which would give "null".
        tmpMap.put("page", page.toString());
        // The uid is the current user's, so this record list always concerns the signed-in player.
        tmpMap.put("uid", UserUtil.getUid());
        return tmpEntity;
    }

    public static APIEntity getTAComment(String uid, Integer page) {
        APIEntity tmpEntity = new APIEntity("service", "game", "getPlayerEvaluate", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The subject player comes from the argument as uid_to, unlike getTACommentRecord, which
        // uses the current uid.
        tmpMap.put("uid_to", uid);
        tmpMap.put("page", page.toString());
        return tmpEntity;
    }

    /**
     * 获取个人页面的印象详细信息
     *
     * @param page
     * @return
     */
    public static APIEntity getTACommentDetail(Integer page, String label_id) {
        // Same action as getTACommentRecord with label_id added, so one label's entries are
        // requested for the current user.
        APIEntity tmpEntity = new APIEntity("service", "game", "getPlayerEvaluatelist", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid", UserUtil.getUid());
        tmpMap.put("page", page.toString());
        tmpMap.put("label_id", label_id);
        return tmpEntity;
    }

    public static APIEntity getBuyZbList() {
        APIEntity tmpEntity = new APIEntity("service", "coinshop", "list", UserUtil.getUserMap());
        return tmpEntity;
    }

    public static APIEntity getIntimacy(String uid, int page) {
        APIEntity tmpEntity = new APIEntity("service", "operate", "getIntimacy", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The target player goes under uid_to and the page is converted to text as in the other
        // list builders.
        tmpMap.put("uid_to", uid);
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;
    }

    public static APIEntity getIntimacyTop() {
        // Carries only the user map under operate/intimacyShare.
        APIEntity tmpEntity = new APIEntity("service", "operate", "intimacyShare", UserUtil.getUserMap());
        return tmpEntity;
    }

    public static APIEntity uploadVoiceFile(String uid, int voiceSec, String path, String sync) {
        APIEntity tmpEntity = new APIEntity("service", "user", "saveVoice", UserUtil.getUserMap());
        List<String> filePathList = new ArrayList<String>();
        filePathList.add(path);
        List<String> fileKeyList = new ArrayList<String>();
        // A single voice file is sent under the form key "voice_file", paired by index with the
        // one path.
        fileKeyList.add("voice_file");
        tmpEntity.setFilePath(filePathList);
        tmpEntity.setFileKeyList(fileKeyList);
        HashMap tmpMap = tmpEntity.getParam();
        // uid comes from the caller rather than UserUtil.getUid(); voice_sec is the int seconds as
        // text, e.g. 15 becomes "15".
        tmpMap.put("uid", uid);
        tmpMap.put("voice_sec", String.valueOf(voiceSec));
        tmpMap.put("sync", sync);
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomRelateInfo(String uid) {
        APIEntity tmpEntity = new APIEntity("service", "user", "tribe_user_info", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The uid is stringified with "", so null becomes "null", and it goes under uidHome.
        tmpMap.put("uidHome", "" + uid);
        return tmpEntity;
    }


    public static APIEntity getVoiceListBanner() {
        APIEntity tmpEntity = new APIEntity("service", "operate", "banners", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Fixed banner slot "2" on the shared operate/banners action; no dzb_flag check is made
        // here.
        tmpMap.put("posid", "2");
        return tmpEntity;
    }

    public static APIEntity getVoiceList(int page, String type) {
        APIEntity tmpEntity = new APIEntity("service", "voice", "list", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("page", String.valueOf(page));
        // The sort choice goes under "voice_sort", not "type".
        tmpMap.put("voice_sort", type);
        return tmpEntity;
    }

    public static APIEntity getPlayerHomeVoiceList(int page, String uid) {
        APIEntity tmpEntity = new APIEntity("service", "voice", "listByUid", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("page", String.valueOf(page));
        // The player whose voices are listed goes under uid_to next to the page.
        tmpMap.put("uid_to", uid);
        return tmpEntity;
    }

    public static APIEntity uploadBeautifulVoiceFile(String path, String title, int voiceSec) {
        APIEntity tmpEntity = new APIEntity("service", "voice", "create", UserUtil.getUserMap());
        List<String> filePathList = new ArrayList<String>();
        filePathList.add(path);
        List<String> fileKeyList = new ArrayList<String>();
        // Uses the same "voice_file" form key as uploadVoiceFile, but under voice/create, with the
        // title sent as voice_info.
        fileKeyList.add("voice_file");
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("voice_sec", String.valueOf(voiceSec));
        tmpMap.put("voice_info", title);
        tmpEntity.setFileKeyList(fileKeyList);
        tmpEntity.setFilePath(filePathList);
        return tmpEntity;
    }

    public static APIEntity lickVoice(String voiceId) {
        APIEntity tmpEntity = new APIEntity("service", "voice", "good", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // lickVoice and deleteVoice each send only voice_id and differ in action ("good" versus
        // "delete").
        tmpMap.put("voice_id", voiceId);
        return tmpEntity;
    }

    public static APIEntity getFlowerType() {
        APIEntity tmpEntity = new APIEntity("service", "flower", "type", UserUtil.getUserMap());
        return tmpEntity;
    }

    public static APIEntity sendFlowerFromVoiceRoom(String tribe_id, Integer num, String receivedUid) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "giveFlower", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("tribe_id", tribe_id);
        tmpMap.put("uidReceive", receivedUid);
        // num becomes text through String.valueOf(Object), so a null Integer is sent as "null".
        tmpMap.put("num", String.valueOf(num));
        return tmpEntity;
    }

    public static APIEntity getBuyZBListBanner() {
        APIEntity tmpEntity = new APIEntity("service", "operate", "banners", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Fixed banner slot "4" on the shared banners action.
        tmpMap.put("posid", "4");
        return tmpEntity;
    }

    public static APIEntity getVoiceRoomShareMsg(String tribe_id) {
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "yaoqingUserList", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The tribe id is put as given here, without the "" prefix used by other tribe builders.
        tmpMap.put("tribe_id", tribe_id);
        return tmpEntity;
    }

    public static APIEntity getVoiceInfo(String voiceId, int page) {
        APIEntity tmpEntity = new APIEntity("service", "voice", "info", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("voice_id", voiceId);
        // The voice id is sent together with a page number, converted to text.
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;
    }

    public static APIEntity saveIdCard(String name, String idCard) {
        APIEntity tmpEntity = new APIEntity("service", "user", "saveidcard", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid", UserUtil.getUid());
        tmpMap.put("name", name);
        // name and idcard are put unchanged together with the current uid.
        tmpMap.put("idcard", idCard);
        return tmpEntity;
    }

    public static APIEntity deleteVoice(String audioId) {
        APIEntity tmpEntity = new APIEntity("service", "voice", "delete", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("voice_id", audioId);
        return tmpEntity;
    }

    public static APIEntity isExistVoiceRoom() {
        // Carries only the user map; nothing is written to the map fetched from getParam().
        APIEntity tmpEntity = new APIEntity("service", "mytribe", "uidTribeInfo", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        return tmpEntity;
    }

    public static APIEntity getInviteStatus() {
        APIEntity tmpEntity = new APIEntity("service", "invite", "showInput", UserUtil.getUserMap());
        return tmpEntity;
    }

    public static APIEntity getInviteAction(String code) {
        APIEntity tmpEntity = new APIEntity("service", "invite", "code", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The code is stringified with "", so null becomes "null".
        tmpMap.put("code", "" + code);
        return tmpEntity;
    }

    public static APIEntity sortCard(String str) {
        APIEntity tmpEntity = new APIEntity("service", "usercard", "updateSortCard", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid", UserUtil.getUid());
        // The card order is sent as one caller-built string under cardIds, together with the
        // current uid.
        tmpMap.put("cardIds", str);
        return tmpEntity;
    }

    public static APIEntity getRoomVoiceListBanner() {
        APIEntity tmpEntity = new APIEntity("service", "operate", "banners", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Fixed banner slot "3" on the shared banners action.
        tmpMap.put("posid", "3");
        return tmpEntity;
    }

    public static APIEntity addCardFile(String path) {
        APIEntity tmpEntity = new APIEntity("service", "usercard", "uploadCard", UserUtil.getUserMap());
        List<String> filePathList = new ArrayList<String>();
        filePathList.add(path);
        List<String> fileKeyList = new ArrayList<String>();
        // One image is sent under the form key "cardImg", and no text parameters are added.
        fileKeyList.add("cardImg");
        tmpEntity.setFileKeyList(fileKeyList);
        tmpEntity.setFilePath(filePathList);
        return tmpEntity;
    }

    public static APIEntity deleteUserCard(String cardId) {
        APIEntity tmpEntity = new APIEntity("service", "usercard", "deleteUsercard", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("uid", UserUtil.getUid());
        // The card id is sent with the current uid under usercard/deleteUsercard.
        tmpMap.put("cardId", cardId);
        return tmpEntity;

    }

    public static APIEntity getAppointData(double location[]) {
        APIEntity tmpEntity = new APIEntity("service", "game", "about", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        LogUtil.i(TAG, "location[0]==" + location[0] + ",location[1]==" + location[1]);
        // Same zero check as getNearby: both lat and lon are sent only when either of the first
        // two entries is nonzero.
        if (location[0] != 0 || location[1] != 0) {
            tmpMap.put("lat", String.valueOf(location[0]));
            tmpMap.put("lon", String.valueOf(location[1]));
        }
        return tmpEntity;
    }

    public static APIEntity getWithdrawStatus() {
        // The withdrawal status request carries only the user map.
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "list", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        return tmpEntity;
    }

    public static APIEntity getWithdrawAction(int pid, String code) {
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "createalipay", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // pid is written as decimal text, e.g. 3 becomes "3"; code is added only when
        // TextUtils.isEmpty reports it non-null and non-empty.
        tmpMap.put("pid", "" + pid);
        if (!TextUtils.isEmpty(code)) {
            tmpMap.put("code", "" + code);
        }
        return tmpEntity;

    }

    public static APIEntity bindAlipay(String alipay) {
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "bindalipay", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The account string is stringified with "", so null is sent as "null".
        tmpMap.put("alipay", "" + alipay);
        return tmpEntity;
    }

    public static APIEntity bindWx(String openId, String accessToken) {
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "bindweixin", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // openid and accesstoken use the same key names as thirdLogin.
        tmpMap.put("openid", "" + openId);
        tmpMap.put("accesstoken", "" + accessToken);
        return tmpEntity;

    }

    public static APIEntity modifyAlipay(String alipay, String mobileCode) {
        // Same withdraw/bindalipay action as bindAlipay with mobilecode added;
        // getModifyAliapyMobileCode builds the request that precedes it.
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "bindalipay", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("alipay", "" + alipay);
        tmpMap.put("mobilecode", "" + mobileCode);
        return tmpEntity;
    }

    public static APIEntity getModifyAliapyMobileCode(String alipay) {
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "getmobilecode", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Only the account string is sent; the server is expected to send the code that
        // modifyAlipay later carries.
        tmpMap.put("alipay", "" + alipay);
        return tmpEntity;
    }

    public static APIEntity getWithdrawPicCode() {
        // Carries only the user map under withdraw/showcode.
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "showcode", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        return tmpEntity;
    }

    public static APIEntity getWithdrawWxStatus() {
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "listweixin", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        return tmpEntity;
    }

    public static APIEntity getWithdrawWxAction(int pid, String code) {
        APIEntity tmpEntity = new APIEntity("service", "withdraw", "createweixin", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Same pid and optional code logic as getWithdrawAction, under the createweixin action.
        tmpMap.put("pid", "" + pid);
        if (!TextUtils.isEmpty(code)) {
            tmpMap.put("code", "" + code);
        }
        return tmpEntity;
    }

    public static APIEntity getPlayRank() {
        APIEntity tmpEntity = new APIEntity("service", "game", "funList", UserUtil.getUserMap());
        return tmpEntity;

    }

    public static APIEntity searchGame(String content) {
        APIEntity tmpEntity = new APIEntity("service", "game", "search", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // String.valueOf on a String turns null into "null", so the keyword key is always present.
        tmpMap.put("keyword", String.valueOf(content));
        return tmpEntity;


    }

    public static APIEntity getPosterData() {
        // Carries only the user map; the fetched param map is not written to.
        APIEntity tmpEntity = new APIEntity("service", "poster", "list", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        return tmpEntity;

    }

    public static APIEntity posterStat(String id, String type) {
        APIEntity tmpEntity = new APIEntity("service", "poster", "stat", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The poster id and the type are sent as given, null included.
        tmpMap.put("id", id);
        tmpMap.put("type", type);
        return tmpEntity;

    }

    /***
     * 排行榜接口
     */
    public static APIEntity getRankData(String sex, String rankType) {
        APIEntity tmpEntity = new APIEntity("service", "usercard", "praisetop", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // sex and rankType are passed through unchanged under "sex" and "type".
        tmpMap.put("sex", sex);
        tmpMap.put("type", rankType);
        return tmpEntity;

    }

    /**
     * 添加赞名片接口
     */
    public static APIEntity getPraiseCardAPI(String uid) {
        APIEntity tmpEntity = new APIEntity("service", "usercard", "praise", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The card owner goes under uid_to.
        tmpMap.put("uid_to", uid);
        return tmpEntity;

    }

    /**
     * 获取我的弹幕接口
     *
     * @return
     */
    public static APIEntity getDanMuList() {
        // Carries only the user map under usercardComment/myList.
        APIEntity tmpEntity = new APIEntity("service", "usercardComment", "myList", UserUtil.getUserMap());
        return tmpEntity;
    }

    /**
     * 删除弹幕
     *
     * @param id
     * @return
     */
    public static APIEntity deleteDanMuData(String id) {
        APIEntity tmpEntity = new APIEntity("service", "usercardComment", "delete", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Only the item id is sent under "id".
        tmpMap.put("id", id);
        return tmpEntity;

    }

    /**
     * 首页视频列表接口
     *
     * @return
     */
    public static APIEntity getVideoList(String flag, int type) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "viewVideo", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The flag argument goes under "id" and the int type as decimal text, e.g. 1 becomes "1".
        tmpMap.put("id", flag);
        tmpMap.put("type", "" + type);
        return tmpEntity;

    }

    /**
     * @desc 收藏  & 取消收藏
     */
    public static APIEntity collect(String id, boolean collect) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "collect", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        tmpMap.put("id", id);
        // The boolean maps to type "2" when true and "1" when false, so the caller's intent is
        // inverted relative to the numeric order.
        if (collect) {
            tmpMap.put("type", "2");
        } else {
            tmpMap.put("type", "1");
        }
        return tmpEntity;
    }

    /**
     * 获取收藏列表接口
     *
     * @param page
     * @return
     */
    public static APIEntity getCollectList(int page) {
        APIEntity tmpEntity = new APIEntity("service", "dynamic", "collectList", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // A single page parameter, converted as in the other list builders.
        tmpMap.put("page", String.valueOf(page));
        return tmpEntity;
    }

    /**
     * 获取玩家资料
     *
     * @return
     */
    public static APIEntity getGameUserInfoAPI(String uidTo) {
        APIEntity tmpEntity = new APIEntity("service", "voiceRoomOp", "userInfo", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // The target player goes under uid_to on the voiceRoomOp module.
        tmpMap.put("uid_to", uidTo);
        return tmpEntity;
    }

    /**
     * GM修改用户年龄段
     *
     * @param ageGroup
     * @return
     */
    public static APIEntity GMSetAgeGroupAPI(String ageGroup, String uidTo) {
        APIEntity tmpEntity = new APIEntity("service", "gm", "ageGroup", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // As in getUserAgeGroupAPI the value goes under "num", but the target is the uid_to player
        // rather than the current user.
        tmpMap.put("num", ageGroup);
        tmpMap.put("uid_to", uidTo);
        return tmpEntity;
    }

    /**
     * GM封禁用户
     *
     * @param uidTo
     * @return
     */
    public static APIEntity GMBanUser(String uidTo) {
        APIEntity tmpEntity = new APIEntity("service", "gm", "deny", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // Only the target uid is sent; the acting account comes from the user map.
        tmpMap.put("uid_to", uidTo);
        return tmpEntity;
    }

    /**
     * GM设置用户禁言或者群禁言
     *
     * @param type
     * @param uidTo
     * @return
     */
    public static APIEntity GMSetNotSpeaking(String type, String uidTo) {
        APIEntity tmpEntity = new APIEntity("service", "gm", "ban", UserUtil.getUserMap());
        HashMap tmpMap = tmpEntity.getParam();
        // type and uid_to are passed through unchanged.
        tmpMap.put("type", type);
        tmpMap.put("uid_to", uidTo);
        return tmpEntity;
    }

    /**
     * 获取聊天内容中的表情图片路径
     *
     * @return
     */
    public static String getEmojiUrl() {
        // Builds no APIEntity; each call returns the same fixed prefix string.
        String emojiPrefix = "https://static.emoji-cdn.example/emoji/";
        return emojiPrefix;
    }
}
