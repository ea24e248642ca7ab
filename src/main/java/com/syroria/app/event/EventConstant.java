/*
 * Gathers string keys for app events as public static final String fields, with no methods and no
 * state that changes. Each value is a compile-time constant, so javac copies the literal into
 * every class that reads it; changing one value means rebuilding those classes as well. Checked
 * field by field, no two constants share a value, and since several values differ from their field
 * names, code that compares keys sees only the literal.
 */
package com.syroria.app.event;

/**
 * Every member is static, so nothing here needs an instance; the class still has Java's implicit
 * public no-argument constructor.
 */
public class EventConstant {
    /**
     * Share outcomes come in success/fail pairs for three channels; the two values in a pair
     * differ only in the last word, except the Weibo pair below.
     */
    public static final String WX_SHARE_SUCCESS = "wx_share_success";
    public static final String WX_SHARE_FAIL = "wx_share_fail";
    public static final String QQ_SHARE_SUCCESS = "qq_share_success";
    public static final String QQ_SHARE_FAIL = "qq_share_fail";
    /**
     * The Weibo success value starts with wb_ while its fail value starts with weibo_, so a check
     * built on a shared prefix such as startsWith("weibo_") matches the failure key but not the
     * success key.
     */
    public static final String WEIBO_SHARE_SUCCESS = "wb_share_success";
    public static final String WEIBO_SHARE_FAIL = "weibo_share_fail";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_OUT = "login_out";
    public static final String LOGIN_EXCEPTION = "login_exception";
    public static final String OPEN_FLOWER_BANK = "open_flower_bank";
    public static final String SEND_FLOWER = "send_flower";
    public static final String OPEN_MAIN = "open_main";

    /**
     * The field is spelled GRIDE but the value is grid_select; KEYBOARD_GRIDE_SELECT further down
     * has the distinct value key_board_grid_select, so the two never match each other.
     */
    public static final String GRIDE_SELECT = "grid_select";//六宫格点击
    public static final String IM_MESSAGE = "im_message";
    public static final String GET_ALL_MSG = "get_all_msg";

    public static final String VOICE_LIKE = "voice_like";
    public static final String VOICE_SEND_FLOWER = "voice_send_flower";

    public static final String FLOWER_TAB_ALPHA = "flower_tab_alpha";

    public static final String FRIEND_CIRCLE_SHARE_SUCCESS = "friend_circle_share_success";//动态分享成功

    public static final String LOCATION_SETTING = "location_setting";//位置开关
    /**
     * Its value location_nearby_tag is a suffix of CLEAR_LOCATION_NEARBY_TAG's value
     * clear_location_nearby_tag, so only exact equality keeps the set and clear keys apart;
     * endsWith("location_nearby_tag") would accept both.
     */
    public static final String LOCATION_NEARBY_TAG = "location_nearby_tag";//广播通知附近标签

    public static final String MESSAGE_PUSH = "message_push";
    public static final String SEND_TRENDS_SUCCESS = "send_trends_success";
    public static final String SEND_INVITE_SUCCESS = "send_invite_success";

    public static final String ADD_BLACK_LIST = "add_black_list";//加入黑名单
    public static final String UPDATE_SIGNATURE = "update_signature";//更改签名
    /**
     * user_info_change_card is a prefix of USER_INFO_CHANGE_CARD_SUCCESS's value
     * user_info_change_card_success, so a startsWith test on this key also accepts the success
     * key; compare with equals.
     */
    public static final String USER_INFO_CHANGE_CARD = "user_info_change_card";//更换名片
    public static final String EDIT_USER_INFO = "edit_user_info";
    public static final String MSG_MODEL_REFRESH = "msg_model_refresh";

    /**
     * The field says FLOWER but the value is go_find_tab, so a text search for the value using the
     * field's wording will miss it.
     */
    public static final String GO_FLOWER_TAB = "go_find_tab";
    /**
     * Unlike its neighbours this value uses camel case, nowFlowers_tab; String equality is
     * case-sensitive, so nowflowers_tab would not match it.
     */
    public static final String NOWFLOWERS_TAB = "nowFlowers_tab";
    public static final String RANK_MAN_TAB = "rank_man_tab";
    public static final String RANK_WOMAN_TAB = "rank_woman_tab";
    public static final String RANK_INTERNAL_TAB_MAN = "rank_internal_tab_man";
    public static final String RANK_INTERNAL_TAB_WOMAN = "rank_internal_tab_woman";
    public static final String SEARCH = "search";

    public static final String GET_FRIEND_SUCCESS = "get_friend_success";
    public static final String UPDATE_PREVIEW_TAG = "update_preview_tag";

    /**
     * The field names PLAYERHOME_ and PLAYER_HOME_ mirror their values, playerhome_refresh_info
     * and player_home_refresh, which are two separate keys.
     */
    public static final String PLAYERHOME_REFRESH_INFO = "playerhome_refresh_info";
    public static final String PLAYER_HOME_REFRESH = "player_home_refresh";

    public static final String ADD_FRIEND_BY_RECOMMEND_SUCCESS = "add_friend_by_recommend_success";
    public static final String CHANGE_ADD_FRIEND_DATA = "change_add_friend_data";

    public static final String CHANGE_MEDIAPLAYER = "change_mediaplayer";
    public static final String USER_INFO_CHANGE_CARD_SUCCESS = "user_info_change_card_success";
    public static final String USER_INFO_UPLOAD_CARD = "user_info_upload_card";
    public static final String PLAYED_REFRESH = "played_refresh";
    public static final String TOTAL_UNREAD_COUNT = "total_unread_count";

    public static final String IM_WITHDRAW_RECEIVE = "im_withdraw_receive";//撤回

    public static final String DYNAMIC_COLLECT = "dynamic_collect";//收藏
    public static final String DYNAMIC_TASK = "dynamic_task";

    /**
     * The first four page-select keys use the same words in two orders: woman_rank_page_select and
     * rank_woman_page_select are different strings, as are man_rank_page_select and
     * rank_man_page_select.
     */
    public static final String WOMAN_RANK_PAGE_SELECT = "woman_rank_page_select";
    public static final String MAN_RANK_PAGE_SELECT = "man_rank_page_select";
    public static final String RANK_WOMAN_PAGE_SELECT = "rank_woman_page_select";
    public static final String RANK_MAN_PAGE_SELECT = "rank_man_page_select";
    /**
     * The yes- and now-prefixed rank page keys follow the pattern
     * {yes|now}_{woman|man|flower}_rank_page_select, for example yes_woman_rank_page_select here
     * and now_flower_rank_page_select further down.
     */
    public static final String YES_WOMAN_RANK_PAGE_SELECT = "yes_woman_rank_page_select";
    public static final String YES_MAN_RANK_PAGE_SELECT = "yes_man_rank_page_select";
    public static final String NOW_WOMAN_RANK_PAGE_SELECT = "now_woman_rank_page_select";
    public static final String NOW_MAN_RANK_PAGE_SELECT = "now_man_rank_page_select";
    public static final String FRIEND_CIRCLE_PAGE_SELECT = "friend_circle_page_select";
    public static final String FRIEND_PUBLIC_PAGE_SELECT = "friend_public_page_select";
    public static final String HOF_FLOWER_RANK_PAGE_SELECT = "hof_flower_rank_page_select";
    public static final String RANK_FLOWER_PAGE_SELECT = "rank_flower_page_select";
    public static final String YES_FLOWER_RANK_PAGE_SELECT = "yes_flower_rank_page_select";
    public static final String NOW_FLOWER_RANK_PAGE_SELECT = "now_flower_rank_page_select";
    public static final String RANK_PRAISE = "rank_praise";
    public static final String CARD_SEND_FLOWER = "card_send_flower";
    public static final String TRENDS_SEND_FLOWER = "trends_send_flower";
    /**
     * The value on_success carries no flower prefix, while the rank load keys below are
     * rank_man_on_success and rank_woman_on_success; all three end in on_success, so only full
     * equality separates them.
     */
    public static final String FLOWER_LOAD_SUCCESS = "on_success";
    public static final String FLOWER_NO_DATA = "flower_no_data";
    public static final String FLOWER_HAS_DATA = "flower_has_data";

    public static final String RANK_MAN_LOAD_SUCCESS = "rank_man_on_success";
    public static final String RANK_MAN_NO_DATA = "rank_man_no_data";
    public static final String RANK_MAN_HAS_DATA = "rank_man_has_data";
    public static final String YES_TOP_LIST_PAGE_SELECT = "yes_top_list_page_select";
    public static final String NOW_TOP_LIST_PAGE_SELECT = "now_top_list_page_select";

    public static final String RANK_WOMAN_LOAD_SUCCESS = "rank_woman_on_success";
    public static final String RANK_WOMAN_NO_DATA = "rank_woman_no_data";
    /**
     * This value is rank_woman_flower_has_data, with an extra flower, whereas the matching man key
     * is rank_man_has_data, so the two do not follow one pattern.
     */
    public static final String RANK_WOMAN_HAS_DATA = "rank_woman_flower_has_data";

    public static final String ADD_FRIEND_BY_FRIEND_CIRCLE = "add_friend_by_friend_circle";
    public static final String ADD_FRIEND_BY_PUBLIC_TRENDS = "add_friend_by_public_trends";
    public static final String ADD_FRIEND_BY_OTHER = "add_friend_by_other";

    public static final String ADD_FRIEND_NOTIFY_TOP = "add_friend_notify_top";//通知置顶
    public static final String ADD_FRIEND_NOTIFY_ALL = "add_friend_notify_all";//通知所有
    public static final String ADD_FRIEND_NOTIFY_UI = "add_friend_notify_ui";
    public static final String INVITE_FRIEND_BY_WEB = "invite_friend_by_web";

    /**
     * The DANMU_ and DAN_MU_ names follow their values, danmu_open_flag and dan_mu_delete_call,
     * which split the same word differently.
     */
    public static final String DANMU_OPEN_FLAG = "danmu_open_flag";
    public static final String DAN_MU_DELETE_CALL = "dan_mu_delete_call";
    public static final String SELECT_TAG = "select_tag";

    public static final String MIC_LEVEL_CHANGE = "mic_level_change";//麦位等级改变

    public static final String SEND_COMMENT_SUCCESS_BY_TRENDS = "send_comment_success_by_trends";//动态界面发了评论

    public static final String ON_GAME_FINISH = "on_game_finish";
    public static final String REFRESH_FRIEND_CIRCLE = "refresh_friend_circle";
    public static final String PRAISE_TRENDS = "praise_trends";//动态点赞
    public static final String PRAISE_LIST = "praise_list";

    public static final String DELETE_TRENDS_SUCCESS = "delete_trends_success";
    public static final String GET_TRENDS_TIPS_SUCCESS = "get_trends_tips_success";

    /**
     * The only camel-case field name here; its value InviteFillCodeSuccessEvent is also camel case
     * and ends in Event, unlike the snake-case keys around it.
     */
    public static final String InviteFillCodeSuccess = "InviteFillCodeSuccessEvent";//填写邀请码成功
    public static final String FROM_PLAYER_SEND_TRENDS = "from_player_send_trends";
    public static final String POSTER_POSITION = "poster_position";

    /**
     * The value match_success is a suffix of voice_match_success and love_match_success, so
     * endsWith("match_success") would accept all three; compare with equals to pick the text key.
     */
    public static final String TEXT_MATCH_SUCCESS = "match_success";
    public static final String TEXT_START_MATCH = "text_start_match";
    public static final String VOICE_START_MATCH = "voice_start_match";
    public static final String VOICE_MATCH_SUCCESS = "voice_match_success";

    public static final String REFRESH_RANK = "refresh_rank";
    /**
     * In the three man keys that follow, names and values pair up as YES_AND_NOW to
     * refresh_yes_and_god_man_rank_praise, NOW_AND_YES to refresh_now_and_yes_man_rank_praise and
     * NOW_AND_GOD to refresh_now_and_god_man_rank_praise; the woman keys repeat this with woman.
     */
    public static final String REFRESH_YES_AND_NOW_MAN_USER_RANK_PRAISE = "refresh_yes_and_god_man_rank_praise";
    public static final String REFRESH_NOW_AND_YES_MAN_USER_RANK_PRAISE = "refresh_now_and_yes_man_rank_praise";
    public static final String REFRESH_NOW_AND_GOD_MAN_USER_RANK_PRAISE = "refresh_now_and_god_man_rank_praise";
    public static final String REFRESH_YES_AND_NOW_WOMAN_USER_RANK_PRAISE = "refresh_yes_and_god_woman_rank_praise";
    public static final String REFRESH_NOW_AND_YES_WOMAN_USER_RANK_PRAISE = "refresh_now_and_yes_woman_rank_praise";
    public static final String REFRESH_NOW_AND_GOD_WOMAN_USER_RANK_PRAISE = "refresh_now_and_god_woman_rank_praise";
    public static final String REFRESH_USER_INFO = "refresh_user_info";
    public static final String SCREEN_EVENT = "screen_event";
    public static final String RECORD_VOICE_COMPLETE = "record_voice_complete";
    public static final String MATCH_REPORT = "match_report";
    public static final String VOICE_DETAIL_DELETE = "voice_detail_delete";
    public static final String FORGET_PASS_SUCCESS = "forget_pass_success";
    public static final String CHOOSE_PIC = "choose_pic";
    public static final String FINISH_TAKE_PHOTO = "finish_take_photo";
    public static final String DELETE_USER_CARD = "delete_user_card";
    public static final String BOARD_OPEN_IMG = "board_open_img";
    /**
     * KEYBOARD_CLEAR_IMG and KEYBOARD_GRIDE_SELECT hold key_board_ values, while
     * KEYBOARD_VOICE_OPEN holds keyboard_voice_open, so the three keys share no single prefix.
     */
    public static final String KEYBOARD_CLEAR_IMG = "key_board_clear_img";
    public static final String KEYBOARD_GRIDE_SELECT = "key_board_grid_select";
    public static final String KEYBOARD_VOICE_OPEN = "keyboard_voice_open";
    public static final String EMOJI_PAGE = "emoji_page";
    /**
     * The game-jump keys share the jump_ prefix and the _game suffix and differ in the middle
     * word: h5, single, double, multi or duizhan.
     */
    public static final String JUMP_H5_GAME = "jump_h5_game";
    public static final String JUMP_SINGLE_GAME = "jump_single_game";
    public static final String JUMP_DOUBLE_GAME = "jump_double_game";
    public static final String JUMP_MULTI_GAME = "jump_multi_game";
    public static final String JUMP_DUIZHAN_GAME = "jump_duizhan_game";
    public static final String REST_GAME_ACTIVITY = "rest_game_activity";
    public static final String VOICE_TOUCH_UP = "voice_touch_up";
    public static final String VOICE_TOUCH_DOWN = "voice_touch_down";
    public static final String NO_WIFI = "no_wifi";
    public static final String SIGN_SUCCESS = "sign_success";
    public static final String MATE_ADD_FRIEND = "mate_add_friend";
    public static final String INVITE_TIME_OUT = "invite_time_out";
    public static final String INVITE_REFUSED = "invite_refused";
    public static final String MATE_COUNT = "mate_count";
    public static final String VOICE_NUM_COUNT = "voice_num_count";
    public static final String LOGIN_BACK_FROM_CARD_FRAGMENT = "login_back_from_card_fragment";

    /**
     * Coin purchase has two outcome keys, buy_coin_success and buy_coin_error, kept apart from the
     * channel pay keys below.
     */
    public static final String BUY_COIN_SUCCESS = "buy_coin_success";
    public static final String BUY_COIN_ERROR = "buy_coin_error";

    /**
     * The WX_ pay keys have three outcomes, success, finish and error, while the QQ pay keys below
     * have only success and error.
     */
    public static final String WX_PAY_SUCCESS = "wx_pay_success";
    public static final String WX_PAY_FINISH = "wx_pay_finish";

    public static final String WX_PAY_ERROR = "wx_pay_error";
    public static final String QQ_PAY_SUCCESS = "qq_pay_success";
    public static final String QQ_PAY_ERROR = "qq_pay_error";

    public static final String STOP_WAVE_ANIM = "stop_wave_anim";
    public static final String DELETE_GAME_CHANCE = "delete_game_chance";
    public static final String DELETE_VOICE = "delete_voice";

    public static final String CLOSE_RECHARGE_PAGE = "close_recharge_page";
    /**
     * The field ends in BACk with a lowercase k, and its value go_fans_activity shares no word
     * with BACK; Java field names are case-sensitive, so FANS_ACTIVITY_BACK would not compile
     * against it.
     */
    public static final String FANS_ACTIVITY_BACk = "go_fans_activity";

    public static final String LABEL_NAV_CLICK = "label_nav_click";
    public static final String LABEL_HEAD_DATA = "label_head_data";
    public static final String LABEL_ERROR = "label_error";

    public static final String SHARE_DIALOG_DISMISS = "share_dialog_dismiss";

    public static final String VOICE_ROOM_NAME_UPDATE = "voice_room_name_update";
    public static final String VOICE_ROOM_NOTICE_UPDATE = "voice_room_notice_update";

    public static final String LOVE_MATCH_SUCCESS = "love_match_success";

    public static final String CLEAR_READ_COUNT = "clear_read_count";
    public static final String NO_LIKE_LIST_NOTIFY = "no_like_list_notify";
    public static final String MAIN_SELECTED = "main_selected";
    public static final String FIND_SELECTED_FLOWER = "find_selected_flower";
    public static final String NOTIFY_IM = "notify_im";
    public static final String FIND_SELECTED_VOICE_ROOM = "find_selected_voice_room";
    public static final String FIND_SELECTED_BEAUTIFUL_VOICE = "find_selected_beautiful_voice";
    public static final String BEAUTIFUL_VOICE_POST_SUCCESS = "beautiful_voice_post_success";
    public static final String FIND_LIKE = "find_like";
    public static final String FIND_NO_LIKE = "find_no_like";
    public static final String CHATTING_CLOSE = "chatting_close";
    public static final String FRIEND_SQUARE_TAB_RESPONSE = "friend_square_tab_response";
    public static final String CLEAR_LOCATION_NEARBY_TAG = "clear_location_nearby_tag";

    public static final String INDEX_LOAD_SUCCESS = "index_load_success";
    public static final String COMBAT_SETTING_UPDATE = "combat_setting_update";
    public static final String PLAYER_HOME_DELETE_FRIEND = "player_home_delete_friend";
    public static final String CURRENT_LOCATION_CITY_NAME = "current_location_city_name";

}
