package com.syroria.app.entity;

import java.util.List;

/**
 * A player's home page: profile, voice, photos, evaluations, games and posts.
 */
public class PlayerHomeEntity {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String uid;
        private String nickname;
        private String avatar;
        private String avatarBig;
        private String sex;
        private String age;
        private String province;
        private String city;
        private String signature;
        private String fansNum;
        private String friendsNum;
        private String flower;
        private String isFriend;
        private String isBlack;
        private String isVoice;
        private String intimacyNum;
        private String maxIntimacyNum;
        private String praiseNew;
        private String praiseTotal;
        private boolean hasPraise;
        private boolean ban;
        private boolean online;
        private boolean escapeMaster;
        private boolean flowerGod;
        private boolean recordShow;
        private RankTagEntity isGod;
        private VoiceBean voice;
        private VoiceListBean voice_list;
        private RecordBean record;
        private EvaluateBean evaluate;
        private DynamicBean dynamic;
        private List<UserCardBean> list;
        private List<GameListBean> gameList;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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

        public String getAvatarBig() {
            return avatarBig;
        }

        public void setAvatarBig(String avatarBig) {
            this.avatarBig = avatarBig;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSignature() {
            return signature;
        }

        public String getFansNum() {
            return fansNum;
        }

        public void setFansNum(String fansNum) {
            this.fansNum = fansNum;
        }

        public String getFriendsNum() {
            return friendsNum;
        }

        public void setFriendsNum(String friendsNum) {
            this.friendsNum = friendsNum;
        }

        public String getFlower() {
            return flower;
        }

        public void setFlower(String flower) {
            this.flower = flower;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(String isFriend) {
            this.isFriend = isFriend;
        }

        public String getIsBlack() {
            return isBlack;
        }

        public void setIsBlack(String isBlack) {
            this.isBlack = isBlack;
        }

        public String getIsVoice() {
            return isVoice;
        }

        public void setIsVoice(String isVoice) {
            this.isVoice = isVoice;
        }

        public String getIntimacyNum() {
            return intimacyNum;
        }

        public void setIntimacyNum(String intimacyNum) {
            this.intimacyNum = intimacyNum;
        }

        public String getMaxIntimacyNum() {
            return maxIntimacyNum;
        }

        public void setMaxIntimacyNum(String maxIntimacyNum) {
            this.maxIntimacyNum = maxIntimacyNum;
        }

        public String getPraiseNew() {
            return praiseNew;
        }

        public void setPraiseNew(String praiseNew) {
            this.praiseNew = praiseNew;
        }

        public String getPraiseTotal() {
            return praiseTotal;
        }

        public void setPraiseTotal(String praiseTotal) {
            this.praiseTotal = praiseTotal;
        }

        public boolean isHasPraise() {
            return hasPraise;
        }

        public void setHasPraise(boolean hasPraise) {
            this.hasPraise = hasPraise;
        }

        public boolean isBan() {
            return ban;
        }

        public void setBan(boolean ban) {
            this.ban = ban;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isEscapeMaster() {
            return escapeMaster;
        }

        public void setEscapeMaster(boolean escapeMaster) {
            this.escapeMaster = escapeMaster;
        }

        public boolean isFlowerGod() {
            return flowerGod;
        }

        public void setFlowerGod(boolean flowerGod) {
            this.flowerGod = flowerGod;
        }

        public boolean isRecordShow() {
            return recordShow;
        }

        public void setRecordShow(boolean recordShow) {
            this.recordShow = recordShow;
        }

        public RankTagEntity getIsGod() {
            return isGod;
        }

        public void setIsGod(RankTagEntity isGod) {
            this.isGod = isGod;
        }

        public VoiceBean getVoice() {
            return voice;
        }

        public void setVoice(VoiceBean voice) {
            this.voice = voice;
        }

        public VoiceListBean getVoice_list() {
            return voice_list;
        }

        public void setVoice_list(VoiceListBean voice_list) {
            this.voice_list = voice_list;
        }

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public EvaluateBean getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(EvaluateBean evaluate) {
            this.evaluate = evaluate;
        }

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public void setDynamic(DynamicBean dynamic) {
            this.dynamic = dynamic;
        }

        public List<UserCardBean> getList() {
            return list;
        }

        public void setList(List<UserCardBean> list) {
            this.list = list;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public void setGameList(List<GameListBean> gameList) {
            this.gameList = gameList;
        }

        /** Rank tags of the player. */
        public static class RankTagEntity {

            private boolean male_god;
            private boolean goddess;
            private boolean flower_god;

            public boolean isMale_god() {
                return male_god;
            }

            public void setMale_god(boolean male_god) {
                this.male_god = male_god;
            }

            public boolean isGoddess() {
                return goddess;
            }

            public void setGoddess(boolean goddess) {
                this.goddess = goddess;
            }

            public boolean isFlower_god() {
                return flower_god;
            }

            public void setFlower_god(boolean flower_god) {
                this.flower_god = flower_god;
            }
        }

        /** The voice card: url and length in milliseconds. */
        public static class VoiceBean {

            private String url;
            private String sec;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSec() {
                return sec;
            }

            public void setSec(String sec) {
                this.sec = sec;
            }
        }

        /** The player's beautiful voices. */
        public static class VoiceListBean {

            private String total;
            private List<BeautifulVoiceEntity.DataBean.ListBean> list;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public List<BeautifulVoiceEntity.DataBean.ListBean> getList() {
                return list;
            }

            public void setList(List<BeautifulVoiceEntity.DataBean.ListBean> list) {
                this.list = list;
            }
        }

        public static class RecordBean {

            private String level;
            private String exceed;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getExceed() {
                return exceed;
            }

            public void setExceed(String exceed) {
                this.exceed = exceed;
            }
        }

        public static class EvaluateBean {

            private List<EvaluateListBean> list;

            public List<EvaluateListBean> getList() {
                return list;
            }

            public void setList(List<EvaluateListBean> list) {
                this.list = list;
            }

            public static class EvaluateListBean {

                private String id;
                private String name;
                private String num;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }

        /** The player's posts, paged. */
        public static class DynamicBean {

            private String total;
            private boolean hasNext;
            private List<ListBeanX> list;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public boolean isHasNext() {
                return hasNext;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /** A post with its comments. */
            public static class ListBeanX {

                private TrendsRoleEntity content;
                private TrendsCommentEntity comment;

                public TrendsRoleEntity getContent() {
                    return content;
                }

                public void setContent(TrendsRoleEntity content) {
                    this.content = content;
                }

                public TrendsCommentEntity getComment() {
                    return comment;
                }

                public void setComment(TrendsCommentEntity comment) {
                    this.comment = comment;
                }
            }
        }

        /** A photo of the player. */
        public static class UserCardBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /** A game the player played. */
        public static class GameListBean {

            private String flag;
            private String name;
            private String pic;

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
        }
    }
}
