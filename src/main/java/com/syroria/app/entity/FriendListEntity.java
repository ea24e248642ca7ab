package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * A page of friends (or fans): the friends, those online now, and whether more follow.
 */
@Data
public class FriendListEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private boolean hasNext;
        private List<ListBean> list;
        private List<ListBean> online;

        /**
         * One friend. letter, quanPin, suoXie and type are filled on the device: the index letter
         * ("#" for a name that starts with no letter), the name's full and initial pinyin, and the
         * section the row is shown in.
         */
        @Data
        public static class ListBean implements Comparable<ListBean> {

            private String uid;
            private String nickname;
            private String avatar;
            private boolean is_friends;
            private boolean close_friend;
            private String letter;
            private String quanPin;
            private String suoXie;
            private int type;

            public boolean isIs_friends() {
                return is_friends;
            }

            public void setIs_friends(boolean is_friends) {
                this.is_friends = is_friends;
            }

            /**
             * By index letter, "#" after every letter, then by full pinyin.
             */
            @Override
            public int compareTo(ListBean other) {
                boolean hash = "#".equals(letter);
                boolean otherHash = "#".equals(other.letter);
                if (hash != otherHash) {
                    return hash ? 1 : -1;
                }
                int byLetter = compare(letter, other.letter);
                return byLetter != 0 ? byLetter : compare(quanPin, other.quanPin);
            }

            private static int compare(String a, String b) {
                if (a == null) {
                    return b == null ? 0 : -1;
                }
                return b == null ? 1 : a.compareTo(b);
            }
        }
    }
}
