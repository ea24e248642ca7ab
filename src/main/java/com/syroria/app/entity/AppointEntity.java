package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * The appointment page: friends online, users nearby, the games played lately with whom, and the
 * invitation to share.
 */
@Data
public class AppointEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<OnLineFriendEntity.DataBean.ListBean> onlineFriend;
        private List<NearUserBean> nearUser;
        private List<GameUserBean> gameUser;
        private ShareBean share;

        /**
         * One game played lately: when, which game (name and flag), and the users played with.
         */
        @Data
        public static class GameUserBean {

            private String day;
            private String time;
            private String gamename;
            private String flag;
            private List<UserBean> user;

            @Data
            public static class UserBean {

                private String uid;
                private String nickname;
                private String avatar;
                private String sex;
                private boolean isOnline;

                public boolean getIsOnline() {
                    return isOnline;
                }
            }
        }

        @Data
        public static class NearUserBean {

            private String uid;
            private String nickname;
            private String avatar;
            private String sex;
            private String desc;
        }

        @Data
        public static class ShareBean {

            private String title;
            private String content;
            private String url;
        }
    }
}
