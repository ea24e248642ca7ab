/*
 * Holds a flat set of public, mutable fields for one game session, with no logic beyond toString.
 * By their names they cover decoder flags, addresses and ports, account, coin and time counters,
 * and video settings. Callers read and write the fields directly. Nothing is synchronized, so
 * threads that share an instance must order their own access. Any field that is never set keeps
 * its Java default: 0, false or null.
 */
package com.galvibex.mobile;

public class GlobalInfo {
    /**
     * Free text; nothing in this class limits its values.
     */
    public String client_type;
    public boolean use_mediacodec;//是否使用硬解
    public boolean use_ffmpeg;
    public boolean use_audio_hard;//是否使用硬解
    public String op_token;
    public String gs_ip;
    /**
     * Ports are plain ints with no range check, so a value above 65535, the largest TCP or UDP
     * port, is stored as is.
     */
    public int gs_tcp_port;
    public int gs_udp_port;
    public int game_id;
    public int gamepack_id;
    public int game_mode;
    public int payment_type;
    public int save_id;
    public int serial_id;
    public String uuid;
    public int account_id;
    public String login_token;
    public String nickname;
    public int left_gift_coin;
    public int left_bought_coin;
    public int total_used_coin;
    /**
     * Typed long rather than int. For example, 30 days is 2,592,000,000 ms, which is above the int
     * maximum of 2,147,483,647.
     */
    public long left_milliseconds;
    /**
     * Also long; this class fixes no unit or epoch for it.
     */
    public long deadline_time;
    public int video_width;
    public int video_height;
    public int video_bitrate;
    public int game_fps;
    public int h264_profile;
    /**
     * No range is enforced on volume, speed limit, bitrates or fps; any int is accepted.
     */
    public int sound_volume;
    public int speed_limit;
    public int low_bitrate;
    public int mid_bitrate;
    public int high_bitrate;
    public int max_player;
    public int gsm_id;
    public int gs_id;
    public String gsm_token;
    /**
     * Used like a flag but typed int, so any value can be stored, not just 0 or 1; the same holds
     * for is_udp.
     */
    public int is_leftover;
    public String gsm_ip;
    public int gsm_port;

    /**
     * These four values are independent ints; nothing here checks how x relates to w or y relates
     * to h.
     */
    public int axis_x;
    public int axis_y;
    public int axis_w;
    public int axis_h;
    public int price;
    public String gameName;
    public String gameName_en;
    public int gameType;
    public int ver;
    public int streamType;
    public int video_codec;
    public int is_udp;

    @Override
    public String toString() {
        // String fields print inside single quotes and all other fields print bare, so a null
        // string shows as 'null'. For example, client_type "tv" and game_id 5 give
        // GlobalInfo{client_type='tv', ..., game_id=5, ...}.
        return "GlobalInfo{" +
                "client_type='" + client_type + '\'' +
                ", use_mediacodec=" + use_mediacodec +
                ", use_ffmpeg=" + use_ffmpeg +
                ", use_audio_hard=" + use_audio_hard +
                ", op_token='" + op_token + '\'' +
                ", gs_ip='" + gs_ip + '\'' +
                ", gs_tcp_port=" + gs_tcp_port +
                ", gs_udp_port=" + gs_udp_port +
                ", game_id=" + game_id +
                ", gamepack_id=" + gamepack_id +
                ", game_mode=" + game_mode +
                ", payment_type=" + payment_type +
                ", save_id=" + save_id +
                ", serial_id=" + serial_id +
                ", uuid='" + uuid + '\'' +
                ", account_id=" + account_id +
                ", login_token='" + login_token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", left_gift_coin=" + left_gift_coin +
                ", left_bought_coin=" + left_bought_coin +
                ", total_used_coin=" + total_used_coin +
                ", left_milliseconds=" + left_milliseconds +
                ", deadline_time=" + deadline_time +
                ", video_width=" + video_width +
                ", video_height=" + video_height +
                ", video_bitrate=" + video_bitrate +
                ", game_fps=" + game_fps +
                ", h264_profile=" + h264_profile +
                ", sound_volume=" + sound_volume +
                ", speed_limit=" + speed_limit +
                ", low_bitrate=" + low_bitrate +
                ", mid_bitrate=" + mid_bitrate +
                ", high_bitrate=" + high_bitrate +
                ", max_player=" + max_player +
                ", gsm_id=" + gsm_id +
                ", gs_id=" + gs_id +
                ", gsm_token='" + gsm_token + '\'' +
                ", is_leftover=" + is_leftover +
                ", gsm_ip='" + gsm_ip + '\'' +
                ", gsm_port=" + gsm_port +
                ", axis_x=" + axis_x +
                ", axis_y=" + axis_y +
                ", axis_w=" + axis_w +
                ", axis_h=" + axis_h +
                ", price=" + price +
                ", gameName='" + gameName + '\'' +
                ", gameName_en='" + gameName_en + '\'' +
                ", gameType=" + gameType +
                ", ver=" + ver +
                ", streamType=" + streamType +
                ", video_codec=" + video_codec +
                ", is_udp=" + is_udp +
                '}';
    }
}
