/*
 * Sends named analytics events through the Umeng MobclickAgent library, at most one event per
 * call. Each method passes the shared Application.context and a fixed id string to
 * MobclickAgent.onEvent, and MainNavClick is the only one that takes an argument, choosing one of
 * five ids by position. The class keeps no state, so calls need no set order. Reports group events
 * by the id string, not by the method name: two methods with the same string add to one count, and
 * editing a string starts a new event under the new name.
 */
package com.syroria.app.utils;

import com.syroria.app.Application;
import com.umeng.analytics.MobclickAgent;

/**
 * There are no fields; each method reads only Application.context and its own literal id.
 */
public class UmengUtil {
    /**
     * The position picks the id: 0 gives "main_index", 1 "main_appiont", 2 "main_friend_circle", 3
     * "main_top" and 4 "main_mine". For example, MainNavClick(3) logs "main_top", while
     * MainNavClick(5) or MainNavClick(-1) logs nothing, so adding a navigation entry needs a new
     * case here.
     */
    public static void MainNavClick(int position) {
        switch (position) {
            case 0:
                // Every method reads Application.context when it is called, not when the class
                // loads, so that field has to be assigned before the first event is sent.
                MobclickAgent.onEvent(Application.context, "main_index");
                break;
            case 1:
                MobclickAgent.onEvent(Application.context, "main_appiont");
                break;
            case 2:
                MobclickAgent.onEvent(Application.context, "main_friend_circle");
                break;
            case 3:
                MobclickAgent.onEvent(Application.context, "main_top");
                break;
            case 4:
                MobclickAgent.onEvent(Application.context, "main_mine");
                break;
            // A position with no case is dropped without logging or throwing. A caller whose
            // positions don't line up with these cases gets wrong or missing counts and no error.
            default:
                break;
        }
    }

    /**
     * The id is spelled "appoint_add_friend", while appiont_add_friend further down sends
     * "appiont_add_friend", so the two strings are counted separately.
     */
    public static void appointAddFriend() {
        MobclickAgent.onEvent(Application.context, "appoint_add_friend");
    }

    /**
     * The id carries an "action_" prefix, so a report must look for "action_login", not the method
     * name; playerHomeClick below follows the same pattern.
     */
    public static void loginClick() {
        MobclickAgent.onEvent(Application.context, "action_login");
    }

    public static void playerHomeClick() {
        MobclickAgent.onEvent(Application.context, "action_player_home");
    }

    /**
     * This logs "player_home_my_fans", which is separate from the "mine_my_fans" id sent by
     * mine_my_fans.
     */
    public static void myFansClick() {
        MobclickAgent.onEvent(Application.context, "player_home_my_fans");
    }

    /**
     * This id is the previous one without "my_", so the two counts never merge;
     * playerMyFriendClick and playerFriendClick below split the same way.
     */
    public static void playerFansClick() {
        MobclickAgent.onEvent(Application.context, "player_home_fans");
    }

    public static void playerMyFriendClick() {
        MobclickAgent.onEvent(Application.context, "player_home_my_friend");
    }

    public static void playerFriendClick() {
        MobclickAgent.onEvent(Application.context, "player_home_friend");
    }

    /**
     * This sends "player_home_my_info" under the player_home_ prefix, while the field-level
     * methods that follow use the separate my_info_ prefix.
     */
    public static void myInfoCLick() {
        MobclickAgent.onEvent(Application.context, "player_home_my_info");
    }

    public static void myInfoAvatarClick() {
        MobclickAgent.onEvent(Application.context, "my_info_avatar");
    }

    public static void myInfoUIDClick() {
        MobclickAgent.onEvent(Application.context, "my_info_uid");
    }

    public static void myInfoNickClick() {
        MobclickAgent.onEvent(Application.context, "my_info_nick");
    }

    public static void myInfoSexClick() {
        MobclickAgent.onEvent(Application.context, "my_info_sex");
    }

    /**
     * The name has no Click suffix, but the method behaves like its neighbours and logs one
     * "my_info_city" event per call.
     */
    public static void myInfoCity() {
        MobclickAgent.onEvent(Application.context, "my_info_city");
    }

    public static void playerHomeAddFriendClick() {
        MobclickAgent.onEvent(Application.context, "player_home_add_friend");
    }

    public static void playerHomeSendMsgClick() {
        MobclickAgent.onEvent(Application.context, "player_home_send_msg");
    }

    public static void playerHomeAppiontClick() {
        MobclickAgent.onEvent(Application.context, "player_home_appiont");
    }

    public static void playerHomeDeleteFriendClick() {
        MobclickAgent.onEvent(Application.context, "player_home_delete_friend");
    }

    /**
     * This uses the same id, "player_home_add_black", as player_home_add_black(), so calls to
     * either method land in one count; changing only one of the two strings would split them.
     */
    public static void playerHomeAddBlackClick() {
        MobclickAgent.onEvent(Application.context, "player_home_add_black");
    }

    /**
     * Every method from here to the end of the class has the same one-line body, differing only in
     * the id string, so adding an event means copying this shape with a new literal.
     */
    public static void myCoinClick() {
        MobclickAgent.onEvent(Application.context, "my_coin");
    }

    public static void signClick() {
        MobclickAgent.onEvent(Application.context, "sign");
    }

    public static void nearbyClick() {
        MobclickAgent.onEvent(Application.context, "nearby");
    }

    public static void lastPlayClick() {
        MobclickAgent.onEvent(Application.context, "last_play");
    }

    /**
     * Distinct from mineCreateRoom ("mine_create_room") and voiceRoomCreate ("voice_room_create");
     * each create entry point has its own count.
     */
    public static void appiontCreateRoom() {
        MobclickAgent.onEvent(Application.context, "appiont_create_room");
    }

    public static void appiontSearchRoomClick() {
        MobclickAgent.onEvent(Application.context, "appiont_search_room");
    }

    public static void appiontMyFriendClick() {
        MobclickAgent.onEvent(Application.context, "appiont_my_friend");
    }

    /**
     * The id is "im_chatting_detail", which groups it with IMAppiontClick and IMBlackClick under
     * the im_chatting_ prefix even though the method name does not say so.
     */
    public static void chattingDetail() {
        MobclickAgent.onEvent(Application.context, "im_chatting_detail");
    }

    /**
     * This index_ method sits apart from the other index_ methods further down, but it uses the
     * same prefix and naming style.
     */
    public static void index_multiplayer_more() {
        MobclickAgent.onEvent(Application.context, "index_multiplayer_more");
    }

    public static void IMAppiontClick() {
        MobclickAgent.onEvent(Application.context, "im_chatting_appiont");
    }

    public static void IMBlackClick() {
        MobclickAgent.onEvent(Application.context, "im_chatting_black");
    }

    /**
     * TrendsPraiseClick sends "trends_praise", while the lower-case trendsPraise sends
     * "trends_list_praise". The Comment and Reply pairs split the same way, so check which id a
     * report reads before choosing a method.
     */
    public static void TrendsPraiseClick() {
        MobclickAgent.onEvent(Application.context, "trends_praise");
    }

    public static void TrendsCommentClick() {
        MobclickAgent.onEvent(Application.context, "trends_comment");
    }

    public static void TrendsSystemMsgClick() {
        MobclickAgent.onEvent(Application.context, "trends_system_msg");
    }

    public static void TrendsReplyClick() {
        MobclickAgent.onEvent(Application.context, "trends_reply");
    }

    /**
     * The id is "search_user"; game_search, voiceRoomSearch, appiontSearchRoomClick and
     * friend_circle_search_trends each log their own id.
     */
    public static void searchClick() {
        MobclickAgent.onEvent(Application.context, "search_user");
    }

    public static void recommendFollow() {
        MobclickAgent.onEvent(Application.context, "recommend_follow");
    }

    public static void postTrends() {
        MobclickAgent.onEvent(Application.context, "post_trends");
    }

    /**
     * This sends the same "friend_circle_detail" id as friend_circle_detail(), so both methods
     * feed one count.
     */
    public static void friendCircleDetail() {
        MobclickAgent.onEvent(Application.context, "friend_circle_detail");
    }

    /**
     * The id is the shorter "square_detail", not the full method name.
     */
    public static void squareTrendsDetail() {
        MobclickAgent.onEvent(Application.context, "square_detail");
    }

    /**
     * friendCircle and friendSquare send "friend_circle" and "friend_square", whereas the detail
     * and action methods that follow use the plain square_ prefix for the square side.
     */
    public static void friendCircle() {
        MobclickAgent.onEvent(Application.context, "friend_circle");
    }

    public static void friendSquare() {
        MobclickAgent.onEvent(Application.context, "friend_square");
    }

    public static void friendCirclePraise() {
        MobclickAgent.onEvent(Application.context, "friend_circle_praise");
    }

    public static void friendCircleComment() {
        MobclickAgent.onEvent(Application.context, "friend_circle_comment");
    }

    public static void friendCircleReply() {
        MobclickAgent.onEvent(Application.context, "friend_circle_reply");
    }

    public static void friendCircleTag() {
        MobclickAgent.onEvent(Application.context, "friend_circle_tag");
    }

    public static void friendCircleAddFriend() {
        MobclickAgent.onEvent(Application.context, "friend_circle_add_friend");
    }

    /**
     * The square_ ids in this run mirror the friend_circle_ ids above one for one (praise,
     * comment, reply, tag, add friend), so the two feeds can be compared side by side.
     */
    public static void squarePraise() {
        MobclickAgent.onEvent(Application.context, "square_praise");
    }

    public static void squareComment() {
        MobclickAgent.onEvent(Application.context, "square_comment");
    }

    public static void squareReply() {
        MobclickAgent.onEvent(Application.context, "square_reply");
    }

    public static void squareTag() {
        MobclickAgent.onEvent(Application.context, "square_tag");
    }

    /**
     * The id is "square_add_friend", even though the method name leaves out "Add".
     */
    public static void squareFriend() {
        MobclickAgent.onEvent(Application.context, "square_add_friend");
    }

    public static void trendsAddFriend() {
        MobclickAgent.onEvent(Application.context, "trends_add_friend");
    }

    public static void trendsTag() {
        MobclickAgent.onEvent(Application.context, "trends_tag");
    }

    /**
     * The "_list_" in this id and the next two keeps them apart from the TrendsPraiseClick,
     * TrendsCommentClick and TrendsReplyClick ids.
     */
    public static void trendsPraise() {
        MobclickAgent.onEvent(Application.context, "trends_list_praise");
    }

    public static void trendsComment() {
        MobclickAgent.onEvent(Application.context, "trends_list_comment");
    }

    public static void trendsReply() {
        MobclickAgent.onEvent(Application.context, "trends_list_reply");
    }

    /**
     * topNowClick and topYesClick log "top_now" and "top_yes"; top_fame, top_friend and
     * top_clear_unread later add further top_ ids.
     */
    public static void topNowClick() {
        MobclickAgent.onEvent(Application.context, "top_now");
    }

    public static void topYesClick() {
        MobclickAgent.onEvent(Application.context, "top_yes");
    }

    public static void settingBind() {
        MobclickAgent.onEvent(Application.context, "setting_bind");
    }

    /**
     * settingSetPass and settingChangePass log different ids, so the two password paths are
     * counted separately.
     */
    public static void settingSetPass() {
        MobclickAgent.onEvent(Application.context, "setting_set_pass");
    }

    public static void settingChangePass() {
        MobclickAgent.onEvent(Application.context, "setting_change_pass");
    }

    public static void settingSafeLl() {
        MobclickAgent.onEvent(Application.context, "setting_safe_ll");
    }

    /**
     * This id and the next three ("checkVer", "feedBack", "aboutUS") are camelCase strings equal
     * to their method names, unlike the snake_case ids elsewhere, so a report must use this exact
     * casing.
     */
    public static void clearCacheClick() {
        MobclickAgent.onEvent(Application.context, "clearCacheClick");
    }

    public static void checkVer() {
        MobclickAgent.onEvent(Application.context, "checkVer");
    }

    public static void feedBack() {
        MobclickAgent.onEvent(Application.context, "feedBack");
    }

    public static void aboutUS() {
        MobclickAgent.onEvent(Application.context, "aboutUS");
    }

    /**
     * The id is "login_out", which shares no prefix with loginClick's "action_login".
     */
    public static void loginOut() {
        MobclickAgent.onEvent(Application.context, "login_out");
    }

    /**
     * The methods from here to mineBanner share the mine_ prefix with the snake_case methods
     * mine_setting_my_info, mine_score, mine_my_fans and mine_my_friend further down.
     */
    public static void mineTask() {
        MobclickAgent.onEvent(Application.context, "mine_task");
    }

    /**
     * This is separate from dayTask, which sends "day_task", and from new_player_task, so each
     * task entry point has its own count.
     */
    public static void mineDailyTask() {
        MobclickAgent.onEvent(Application.context, "mine_daily_task");
    }

    public static void mineFlower() {
        MobclickAgent.onEvent(Application.context, "mine_flower");
    }

    public static void mineCreateRoom() {
        MobclickAgent.onEvent(Application.context, "mine_create_room");
    }

    /**
     * mineSetting logs "mine_setting" and mine_setting_my_info logs "mine_setting_my_info"; as
     * different strings they are never summed.
     */
    public static void mineSetting() {
        MobclickAgent.onEvent(Application.context, "mine_setting");
    }

    public static void mineBanner() {
        MobclickAgent.onEvent(Application.context, "mine_banner");
    }

    public static void voiceRoomSearch() {
        MobclickAgent.onEvent(Application.context, "voice_room_search");
    }

    public static void voiceRoomCreate() {
        MobclickAgent.onEvent(Application.context, "voice_room_create");
    }

    public static void voiceRoomListClick() {
        MobclickAgent.onEvent(Application.context, "voice_room_list_click");
    }

    public static void voiceRoomInvite() {
        MobclickAgent.onEvent(Application.context, "voice_room_invite");
    }

    /**
     * Flower events are split by place: voice_room_send_flower, beautiful_voice_send_flower,
     * player_home_send_flower, im_chatting_send_flower, index_flower, mine_flower, trends_flower
     * and makefriends_flower. A total across all places needs these eight ids added up.
     */
    public static void voiceRoomSendFlower() {
        MobclickAgent.onEvent(Application.context, "voice_room_send_flower");
    }

    /**
     * The beautiful_voice_ ids come from both these camelCase methods and the snake_case ones
     * further down (detail, hot, new, find); they share one prefix.
     */
    public static void beautifulVoiceRecord() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_record");
    }

    public static void beautifulVoicePlay() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_play");
    }

    /**
     * This is apart from player_home_beautiful_voice_like, which logs its own id.
     */
    public static void beautifulVoiceLike() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_like");
    }

    public static void beautifulVoiceSendFlower() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_send_flower");
    }


    public static void userHomeRecordDes() {
        MobclickAgent.onEvent(Application.context, "user_home_record_des");
    }

    public static void buyZhuobi() {
        MobclickAgent.onEvent(Application.context, "buy_zhuobi");
    }

    public static void dayTask() {
        MobclickAgent.onEvent(Application.context, "day_task");
    }

    public static void playerComment() {
        MobclickAgent.onEvent(Application.context, "player_comment");
    }

    /**
     * The id is "id_card", which is separate from the "my_info_id_card" id sent by
     * my_info_id_card.
     */
    public static void IDCard() {
        MobclickAgent.onEvent(Application.context, "id_card");
    }

    public static void publicReplay() {
        MobclickAgent.onEvent(Application.context, "public_replay");
    }

    public static void publicPost() {
        MobclickAgent.onEvent(Application.context, "public_post");
    }

    public static void publicLabel() {
        MobclickAgent.onEvent(Application.context, "public_label");
    }

    /**
     * "black_list" is counted on its own, as are the other black-related ids:
     * player_home_add_black, im_chatting_black and remove_black.
     */
    public static void blackList() {
        MobclickAgent.onEvent(Application.context, "black_list");
    }

    public static void noRecommend() {
        MobclickAgent.onEvent(Application.context, "no_recommend");
    }

    /**
     * From here on, most methods use snake_case names equal to their id strings, so the method
     * name can usually be searched as the id; the exceptions are noted where they occur.
     */
    public static void index_flower() {
        MobclickAgent.onEvent(Application.context, "index_flower");
    }

    public static void top_fame() {
        MobclickAgent.onEvent(Application.context, "top_fame");
    }

    public static void index_voice() {
        MobclickAgent.onEvent(Application.context, "index_voice");
    }

    public static void index_voice_room() {
        MobclickAgent.onEvent(Application.context, "index_voice_room");
    }

    public static void index_beautiful_voice() {
        MobclickAgent.onEvent(Application.context, "index_beautiful_voice");
    }

    public static void index_friend_card() {
        MobclickAgent.onEvent(Application.context, "index_friend_card");
    }

    /**
     * The friend_card_ methods are independent events; nothing here links a dislike, like or
     * select to one another.
     */
    public static void friend_card_dislike() {
        MobclickAgent.onEvent(Application.context, "friend_card_dislike");
    }

    public static void friend_card_like() {
        MobclickAgent.onEvent(Application.context, "friend_card_like");
    }

    public static void friend_card_select() {
        MobclickAgent.onEvent(Application.context, "friend_card_select");
    }

    public static void friend_card_my_info() {
        MobclickAgent.onEvent(Application.context, "friend_card_my_info");
    }

    public static void index_score() {
        MobclickAgent.onEvent(Application.context, "index_score");
    }

    public static void index_played() {
        MobclickAgent.onEvent(Application.context, "index_played");
    }

    public static void index_task_banner() {
        MobclickAgent.onEvent(Application.context, "index_task_banner");
    }

    public static void index_banner() {
        MobclickAgent.onEvent(Application.context, "index_banner");
    }

    public static void index_battle_more() {
        MobclickAgent.onEvent(Application.context, "index_battle_more");
    }

    public static void index_ranking_more() {
        MobclickAgent.onEvent(Application.context, "index_ranking_more");
    }

    public static void index_stand_alone_more() {
        MobclickAgent.onEvent(Application.context, "index_stand_alone_more");
    }

    public static void game_search() {
        MobclickAgent.onEvent(Application.context, "game_search");
    }

    /**
     * These list ids are separate from the index_*_more ids above; nothing in this class relates
     * the two.
     */
    public static void multiplayer_list() {
        MobclickAgent.onEvent(Application.context, "multiplayer_list");
    }

    public static void battle_list() {
        MobclickAgent.onEvent(Application.context, "battle_list");
    }

    public static void ranking_list() {
        MobclickAgent.onEvent(Application.context, "ranking_list");
    }

    public static void stand_alone_list() {
        MobclickAgent.onEvent(Application.context, "stand_alone_list");
    }

    public static void played_list() {
        MobclickAgent.onEvent(Application.context, "played_list");
    }

    public static void appiont_wechat_qq() {
        MobclickAgent.onEvent(Application.context, "appiont_wechat_qq");
    }

    public static void appiont_zhuoqu_friend() {
        MobclickAgent.onEvent(Application.context, "appiont_zhuoqu_friend");
    }

    /**
     * The "appiont_add_friend" id differs from the "appoint_add_friend" id sent by
     * appointAddFriend and from "appiont_add_friend_invite" below; all three are counted apart.
     */
    public static void appiont_add_friend() {
        MobclickAgent.onEvent(Application.context, "appiont_add_friend");
    }

    public static void nearby_appiont() {
        MobclickAgent.onEvent(Application.context, "nearby_appiont");
    }

    public static void friend_playing_user_home() {
        MobclickAgent.onEvent(Application.context, "friend_playing_user_home");
    }

    public static void friend_playing_start_game() {
        MobclickAgent.onEvent(Application.context, "friend_playing_start_game");
    }

    public static void last_play_again() {
        MobclickAgent.onEvent(Application.context, "last_play_again");
    }

    public static void appiont_add_friend_invite() {
        MobclickAgent.onEvent(Application.context, "appiont_add_friend_invite");
    }

    public static void top_clear_unread() {
        MobclickAgent.onEvent(Application.context, "top_clear_unread");
    }

    public static void top_friend() {
        MobclickAgent.onEvent(Application.context, "top_friend");
    }

    /**
     * This adds the my_info part to the "mine_setting" prefix but remains a separate event from
     * mineSetting.
     */
    public static void mine_setting_my_info() {
        MobclickAgent.onEvent(Application.context, "mine_setting_my_info");
    }

    public static void mine_score() {
        MobclickAgent.onEvent(Application.context, "mine_score");
    }

    public static void mine_my_fans() {
        MobclickAgent.onEvent(Application.context, "mine_my_fans");
    }

    public static void mine_my_friend() {
        MobclickAgent.onEvent(Application.context, "mine_my_friend");
    }

    public static void remove_black() {
        MobclickAgent.onEvent(Application.context, "remove_black");
    }

    public static void beautiful_voice_detail() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_detail");
    }

    public static void beautiful_voice_hot() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_hot");
    }

    public static void beautiful_voice_new() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_new");
    }

    public static void beautiful_voice_find() {
        MobclickAgent.onEvent(Application.context, "beautiful_voice_find");
    }

    /**
     * This sends the same string as friendCircleDetail(), so calls from either method land in one
     * "friend_circle_detail" count.
     */
    public static void friend_circle_detail() {
        MobclickAgent.onEvent(Application.context, "friend_circle_detail");
    }

    public static void my_info_photo_card() {
        MobclickAgent.onEvent(Application.context, "my_info_photo_card");
    }

    public static void my_info_id_card() {
        MobclickAgent.onEvent(Application.context, "my_info_id_card");
    }

    public static void my_info_birthday() {
        MobclickAgent.onEvent(Application.context, "my_info_birthday");
    }

    /**
     * This has the same id as playerHomeAddBlackClick(), so the two methods feed one count.
     */
    public static void player_home_add_black() {
        MobclickAgent.onEvent(Application.context, "player_home_add_black");
    }

    public static void player_home_send_flower() {
        MobclickAgent.onEvent(Application.context, "player_home_send_flower");
    }

    public static void player_home_close() {
        MobclickAgent.onEvent(Application.context, "player_home_close");
    }

    public static void player_home_index() {
        MobclickAgent.onEvent(Application.context, "player_home_index");
    }

    public static void player_home_friend_circle() {
        MobclickAgent.onEvent(Application.context, "player_home_friend_circle");
    }

    public static void player_home_detail() {
        MobclickAgent.onEvent(Application.context, "player_home_detail");
    }

    public static void player_home_praise() {
        MobclickAgent.onEvent(Application.context, "player_home_praise");
    }

    public static void player_home_comment() {
        MobclickAgent.onEvent(Application.context, "player_home_comment");
    }

    public static void player_home_reply() {
        MobclickAgent.onEvent(Application.context, "player_home_reply");
    }

    public static void player_home_beautiful_voice() {
        MobclickAgent.onEvent(Application.context, "player_home_beautiful_voice");
    }

    public static void player_home_assess() {
        MobclickAgent.onEvent(Application.context, "player_home_assess");
    }

    public static void new_player_task() {
        MobclickAgent.onEvent(Application.context, "new_player_task");
    }

    public static void im_chatting_send_flower() {
        MobclickAgent.onEvent(Application.context, "im_chatting_send_flower");
    }

    public static void game_list() {
        MobclickAgent.onEvent(Application.context, "game_list");
    }

    public static void friend_circle_search_trends() {
        MobclickAgent.onEvent(Application.context, "friend_circle_search_trends");
    }

    /**
     * This is separate from beautifulVoiceLike's "beautiful_voice_like"; likes from the player
     * home and from elsewhere are counted apart.
     */
    public static void player_home_beautiful_voice_like() {
        MobclickAgent.onEvent(Application.context, "player_home_beautiful_voice_like");
    }

    /**
     * scan_qr_code_btn and enter_scan_qr_activity log different ids, so they are counted
     * independently.
     */
    public static void scan_qr_code_btn() {
        MobclickAgent.onEvent(Application.context, "scan_qr_code_btn");
    }

    public static void trends_flower() {
        MobclickAgent.onEvent(Application.context, "trends_flower");
    }

    /**
     * The method name is camelCase but the id is snake_case "player_home_praise_card", which is
     * separate from "player_home_praise".
     */
    public static void playerHomePraiseCard() {
        MobclickAgent.onEvent(Application.context, "player_home_praise_card");
    }

    /**
     * The id is "game_chance_clicked", the snake_case form of the method name.
     */
    public static void gameChanceClicked() {
        MobclickAgent.onEvent(Application.context, "game_chance_clicked");
    }

    public static void enter_scan_qr_activity() {
        MobclickAgent.onEvent(Application.context, "enter_scan_qr_activity");
    }

    public static void enter_my_qr_activity() {
        MobclickAgent.onEvent(Application.context, "enter_my_qr_activity");
    }


    /**
     * The id string is "Cpsp", with different casing from the method name and from the "CPspyy"
     * and "CPspwz" ids of the next two methods, so each must be matched exactly as written.
     */
    public static void CPsp() {
        MobclickAgent.onEvent(Application.context, "Cpsp");
    }
    public static void CPspyy() {
        MobclickAgent.onEvent(Application.context, "CPspyy");
    }
    public static void CPspwz() {
        MobclickAgent.onEvent(Application.context, "CPspwz");
    }

    /**
     * This is separate from nearbyClick ("nearby") and nearby_appiont; the _fast variant below is
     * a fourth independent count.
     */
    public static void myfriend_nearby() {
        MobclickAgent.onEvent(Application.context, "myfriend_nearby");
    }
    public static void myfriend_nearby_fast() {
        MobclickAgent.onEvent(Application.context, "myfriend_nearby_fast");
    }
    public static void photo_cut() {
        MobclickAgent.onEvent(Application.context, "photo_cut");
    }
    public static void my_collect() {
        MobclickAgent.onEvent(Application.context, "my_collect");
    }
    public static void trends_collect() {
        MobclickAgent.onEvent(Application.context, "trends_collect");
    }
    public static void msg_recall() {
        MobclickAgent.onEvent(Application.context, "msg_recall");
    }
    /**
     * This id uses an upper-case "IM_", unlike the lower-case "im_chatting_" ids, and it is also
     * separate from "player_home_delete_friend".
     */
    public static void IM_delete_friend() {
        MobclickAgent.onEvent(Application.context, "IM_delete_friend");
    }

    public static void mygame_history_records() {
        MobclickAgent.onEvent(Application.context, "mygame_history_records");
    }
    /**
     * history_records_share and the six history_records_share* methods after it each log their own
     * id; nothing here links a general share count to the per-target ones.
     */
    public static void history_records_share() {
        MobclickAgent.onEvent(Application.context, "history_records_share");
    }
    public static void history_records_shareQQ() {
        MobclickAgent.onEvent(Application.context, "history_records_shareQQ");
    }
    public static void history_records_shareWechat() {
        MobclickAgent.onEvent(Application.context, "history_records_shareWechat");
    }
    public static void history_records_shareWeibo() {
        MobclickAgent.onEvent(Application.context, "history_records_shareWeibo");
    }
    public static void history_records_shareZhuoqu() {
        MobclickAgent.onEvent(Application.context, "history_records_shareZhuoqu");
    }
    public static void history_records_shareSave() {
        MobclickAgent.onEvent(Application.context, "history_records_shareSave");
    }
    public static void stareup_homepage() {
        MobclickAgent.onEvent(Application.context, "stareup_homepage");
    }
    public static void trends_position() {
        MobclickAgent.onEvent(Application.context, "trends_position");
    }
    public static void film_save() {
        MobclickAgent.onEvent(Application.context, "film_save");
    }
    public static void trends_labels_startgame() {
        MobclickAgent.onEvent(Application.context, "trends_labels_startgame");
    }
    /**
     * The four square_king_/square_queen_ methods each log their own id, so the playerhome and
     * list variants are never combined.
     */
    public static void square_king_playerhome() {
        MobclickAgent.onEvent(Application.context, "square_king_playerhome");
    }
    public static void square_king_list() {
        MobclickAgent.onEvent(Application.context, "square_king_list");
    }
    public static void square_queen_playerhome() {
        MobclickAgent.onEvent(Application.context, "square_queen_playerhome");
    }
    public static void square_queen_list() {
        MobclickAgent.onEvent(Application.context, "square_queen_list");
    }
    /**
     * Here "makefriends" and "playerhome" are single words with no underscore, so a prefix filter
     * on "player_home_" misses "playerhome_barrage" and "square_king_playerhome".
     */
    public static void makefriends_barrage() {
        MobclickAgent.onEvent(Application.context, "makefriends_barrage");
    }
    public static void playerhome_barrage() {
        MobclickAgent.onEvent(Application.context, "playerhome_barrage");
    }
    public static void makefriends_flower() {
        MobclickAgent.onEvent(Application.context, "makefriends_flower");
    }
    /**
     * This is separate from recommendFollow's "recommend_follow" and from noRecommend's
     * "no_recommend".
     */
    public static void recommend_friend_change() {
        MobclickAgent.onEvent(Application.context, "recommend_friend_change");
    }
}
