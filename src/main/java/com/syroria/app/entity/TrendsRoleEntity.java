package com.syroria.app.entity;

import java.util.List;

/**
 * One trend (a user's post): its author, text, pictures or video, label, place, counts and the viewer's state.
 */
public class TrendsRoleEntity {

    private String id;
    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    private String type;
    private List<String> img;
    private List<String> img_thumb;
    private VideoInfoEntity video;
    private String label_id;
    private String label_name;
    private String showtime;
    private String address;
    private String location;
    private String addtime;
    private String view_num;
    private String praise_num;
    private String comment_num;
    private String flower_num;
    private boolean is_praise;
    private boolean is_collect;
    private boolean is_friends;
    private boolean self;
    private boolean recommend;
    private boolean top;
    private GameInfo game_info;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public List<String> getImg() {
        return img;
    }

    public List<String> getImg_thumb() {
        return img_thumb;
    }

    public VideoInfoEntity getVideo() {
        return video;
    }

    public String getLabel_id() {
        return label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getShowtime() {
        return showtime;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getView_num() {
        return view_num;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getFlower_num() {
        return flower_num;
    }

    public void setFlower_num(String flower_num) {
        this.flower_num = flower_num;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isIs_friends() {
        return is_friends;
    }

    public void setIs_friends(boolean is_friends) {
        this.is_friends = is_friends;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public GameInfo getGame_info() {
        return game_info;
    }

    public static class GameInfo {

        private String name;
        private String pic;
        private String flag;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getFlag() {
            return flag;
        }
    }
}
