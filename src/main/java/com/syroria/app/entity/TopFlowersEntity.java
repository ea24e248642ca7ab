package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the flower rankings: today's list (all) and yesterday's.
 */
public class TopFlowersEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AllBean> all;
        private List<YesterdayBean> yesterday;

        public List<AllBean> getAll() {
            return all;
        }

        public List<YesterdayBean> getYesterday() {
            return yesterday;
        }

        public static class AllBean {

            private String uid;
            private String nickname;
            private String avatar;
            private String flower;
            private String rank;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFlower() {
                return flower;
            }

            public String getRank() {
                return rank;
            }
        }

        public static class YesterdayBean {

            private String uid;
            private String nickname;
            private String avatar;
            private String flower;
            private String rank;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFlower() {
                return flower;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
