package com.syroria.app.entity;

import java.util.List;

/**
 * Response of a user search, one page of the users found.
 */
public class SearchFriendEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean hasNext;
        private List<ListBean> list;

        public boolean isHasNext() {
            return hasNext;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String uid;
            private String nickname;
            private String avatar;
            private String sex;
            private boolean follow;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSex() {
                return sex;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }
        }
    }
}
