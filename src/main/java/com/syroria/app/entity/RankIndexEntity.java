package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the praise rankings: code, message and the ranked users.
 */
public class RankIndexEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RankEntity> list;

        public List<RankEntity> getList() {
            return list;
        }

        public static class RankEntity {

            private String uid;
            private String nickname;
            private String avatar;
            private String rank;
            private String num;
            private String day;
            private boolean hasPraise;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRank() {
                return rank;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getDay() {
                return day;
            }

            public boolean isHasPraise() {
                return hasPraise;
            }

            public void setHasPraise(boolean hasPraise) {
                this.hasPraise = hasPraise;
            }
        }
    }
}
