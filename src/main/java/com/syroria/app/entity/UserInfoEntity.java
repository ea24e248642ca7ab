package com.syroria.app.entity;

import java.util.List;

/**
 * Response of the user's own info, saved to the preferences on login.
 */
public class UserInfoEntity {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String nicknameCheck;
        private String avatar;
        private String avatarBig;
        private String sex;
        private String age;
        private String ageGruop;
        private String birthday;
        private String province;
        private String city;
        private String signature;
        private String mobile;
        private String password;
        private String coin;
        private String flower;
        private String friendsNum;
        private String fansNum;
        private String collectNum;
        private int dtNum;
        private String idcard;
        private String isBan;
        private String isGm;
        private String newFlower;
        private String newFriend;
        private String setAvatar;
        private String setBirthday;
        private String setNickname;
        private String setSex;
        private boolean hasSign;
        private boolean recordShow;
        private boolean version237;
        private List<UserCardBean> card_list;

        public String getNickname() {
            return nickname;
        }

        public String getNicknameCheck() {
            return nicknameCheck;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarBig() {
            return avatarBig;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getAgeGruop() {
            return ageGruop;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getSignature() {
            return signature;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }

        public String getCoin() {
            return coin;
        }

        public String getFlower() {
            return flower;
        }

        public String getFriendsNum() {
            return friendsNum;
        }

        public String getFansNum() {
            return fansNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public int getDtNum() {
            return dtNum;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIsBan() {
            return isBan;
        }

        public String getIsGm() {
            return isGm;
        }

        public String getNewFlower() {
            return newFlower;
        }

        public String getNewFriend() {
            return newFriend;
        }

        public String getSetAvatar() {
            return setAvatar;
        }

        public String getSetBirthday() {
            return setBirthday;
        }

        public String getSetNickname() {
            return setNickname;
        }

        public String getSetSex() {
            return setSex;
        }

        public boolean isHasSign() {
            return hasSign;
        }

        public boolean isRecordShow() {
            return recordShow;
        }

        public boolean isVersion237() {
            return version237;
        }

        public List<UserCardBean> getCard_list() {
            return card_list;
        }

        public static class UserCardBean {

            private String id;
            private String img;
            private String stat;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public String getStat() {
                return stat;
            }
        }
    }
}
