package com.syroria.app.entity;

import java.util.List;

/**
 * Games to play in a chat, with the two players' scores.
 */
public class IMGameListEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GameListBean> gameList;
        private UserLeftBean userLeft;
        private UserRightBean userRight;

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public void setGameList(List<GameListBean> gameList) {
            this.gameList = gameList;
        }

        public UserLeftBean getUserLeft() {
            return userLeft;
        }

        public void setUserLeft(UserLeftBean userLeft) {
            this.userLeft = userLeft;
        }

        public UserRightBean getUserRight() {
            return userRight;
        }

        public void setUserRight(UserRightBean userRight) {
            this.userRight = userRight;
        }

        public static class GameListBean {

            private String flag;
            private String name;
            private String pic;
            private String smallpic;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getSmallpic() {
                return smallpic;
            }

            public void setSmallpic(String smallpic) {
                this.smallpic = smallpic;
            }
        }

        public static class UserLeftBean {

            private String nickname;
            private String avatar;
            private String score;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        public static class UserRightBean {

            private String nickname;
            private String avatar;
            private String score;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
