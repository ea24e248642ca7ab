/*
 * Describes the home-page response as a tree of plain beans: an envelope with a numeric code, a
 * message and a DataBean holding game lists under the double, multi, single and h5 keys, matching
 * count strings, a menu and an audit block with flower, voice and tribe data. The Gson annotation
 * shows the tree is read by Gson, which writes fields directly, so a field without a setter is
 * still filled. A key missing from the JSON leaves its field null, or false or zero for
 * primitives. Game and voice items reuse types declared in other entity classes.
 */
package com.syroria.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

public class NewIndexEntity {

    /**
     * Primitive, so it reads 0 when the key is missing rather than null.
     */
    private int code;
    private String message;
    /**
     * Null when the response has no data key; check it before reading any nested list.
     */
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

    /**
     * Payload of the response; each list and count in it may be null on its own, since nothing
     * here sets defaults.
     */
    public static class DataBean {

        private SpecialGameEntity specialGame;
        private AuditBean audit;
        private String gameSpecialPic;
        /**
         * Counts arrive as strings, so parse before arithmetic, e.g.
         * Integer.parseInt(getH5Count()), which throws NumberFormatException on null, empty or
         * non-numeric text.
         */
        private String doubleCount;
        private String multiCount;
        private String singleCount;
        private String h5Count;
        // "double" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("double")
        private List<AllGamesEntity.DataBean.GameBean> doubleX;
        /**
         * Nested list: each inner list is one group of games, so callers iterate twice, and an
         * inner list may itself be empty.
         */
        private List<List<AllGamesEntity.DataBean.GameBean>> multi;
        private List<AllGamesEntity.DataBean.GameBean> single;
        private List<AllGamesEntity.DataBean.GameBean> h5;
        private List<MenuBean> menu;
        /**
         * Has only a getter; Gson still fills it from the gameSpecialPlayer key by writing the
         * field directly.
         */
        private String gameSpecialPlayer;//专属

        public SpecialGameEntity getSpecialGame() {
            return specialGame;
        }

        public void setSpecialGame(SpecialGameEntity specialGame) {
            this.specialGame = specialGame;
        }

        public AuditBean getAudit() {
            return audit;
        }

        public void setAudit(AuditBean audit) {
            this.audit = audit;
        }


        public String getGameSpecialPlayer() {
            return gameSpecialPlayer;
        }

        public void setGameSpecialPic(String gameSpecialPic) {
            this.gameSpecialPic = gameSpecialPic;
        }

        public String getGameSpecialPic() {
            return gameSpecialPic;
        }

        public String getDoubleCount() {
            return doubleCount;
        }

        public void setDoubleCount(String doubleCount) {
            this.doubleCount = doubleCount;
        }

        public String getMultiCount() {
            return multiCount;
        }

        public void setMultiCount(String multiCount) {
            this.multiCount = multiCount;
        }

        public String getSingleCount() {
            return singleCount;
        }

        public void setSingleCount(String singleCount) {
            this.singleCount = singleCount;
        }

        public String getH5Count() {
            return h5Count;
        }

        public void setH5Count(String h5Count) {
            this.h5Count = h5Count;
        }

        public List<List<AllGamesEntity.DataBean.GameBean>> getMulti() {
            return multi;
        }

        public void setMulti(List<List<AllGamesEntity.DataBean.GameBean>> multi) {
            this.multi = multi;
        }

        public List<AllGamesEntity.DataBean.GameBean> getSingle() {
            return single;
        }

        public void setSingle(List<AllGamesEntity.DataBean.GameBean> single) {
            this.single = single;
        }

        public List<AllGamesEntity.DataBean.GameBean> getH5() {
            return h5;
        }

        public void setH5(List<AllGamesEntity.DataBean.GameBean> h5) {
            this.h5 = h5;
        }

        public List<AllGamesEntity.DataBean.GameBean> getDoubleX() {
            return doubleX;
        }

        public void setDoubleX(List<AllGamesEntity.DataBean.GameBean> doubleX) {
            this.doubleX = doubleX;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }


        /**
         * Audit section: the needAudit flag sits beside the flower, voice and tribe blocks, and
         * nothing in this code ties those blocks to the flag.
         */
        public static class AuditBean {

            /**
             * Primitive boolean, so a missing key reads as false.
             */
            private boolean needAudit;
            private FlowerBean flower;
            private BeautifulVoiceEntity.DataBean voice;
            private TribeBean tribe;

            public TribeBean getTribe() {
                return tribe;
            }

            public BeautifulVoiceEntity.DataBean getVoice() {
                return voice;
            }


            public FlowerBean getFlower() {
                return flower;
            }

            public boolean isNeedAudit() {
                return needAudit;
            }


            public void setVoice(BeautifulVoiceEntity.DataBean voice) {
                this.voice = voice;
            }


            public void setTribe(TribeBean tribe) {
                this.tribe = tribe;
            }

            public void setFlower(FlowerBean flower) {
                this.flower = flower;
            }


            public void setNeedAudit(boolean needAudit) {
                this.needAudit = needAudit;
            }


            /**
             * Single user record inside the audit block; uid and sex are kept as raw strings like
             * the other fields.
             */
            public static class FlowerBean {

                private String avatar;
                private String nickname;
                private String sex;
                private String uid;

                public String getUid() {
                    return uid;
                }


                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }


                public String getSex() {
                    return sex;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }
            }

            /**
             * Paged list of tribes; page, hasNext and total come as strings, so compare or parse
             * their text rather than treating them as numbers or booleans.
             */
            public static class TribeBean {

                private String page;
                private String hasNext;
                private String total;
                /**
                 * May be null or empty even when total is non-zero, since nothing links the two
                 * fields.
                 */
                private List<ListBean> list;

                public String getPage() {
                    return page;
                }

                public void setPage(String page) {
                    this.page = page;
                }


                public String getHasNext() {
                    return hasNext;
                }

                public void setHasNext(String hasNext) {
                    this.hasNext = hasNext;
                }


                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }


                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One tribe entry; head_pic has only a getter and is filled through Gson's direct
                 * field writes.
                 */
                public static class ListBean {
                    private String tribe_id;
                    private String openim_id;
                    private String name;
                    private String stat;
                    private String head_pic;
                    /**
                     * Member count stays text, so parse it before comparing sizes, because string
                     * order puts "10" before "9".
                     */
                    private String tribe_member_count;
                    private String voice_id;

                    public String getHead_pic() {
                        return head_pic;
                    }

                    public String getTribe_id() {
                        return tribe_id;
                    }

                    public void setTribe_id(String tribe_id) {
                        this.tribe_id = tribe_id;
                    }

                    public String getVoice_id() {
                        return voice_id;
                    }

                    public void setVoice_id(String voice_id) {
                        this.voice_id = voice_id;
                    }

                    public String getOpenim_id() {
                        return openim_id;
                    }

                    public void setOpenim_id(String openim_id) {
                        this.openim_id = openim_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getStat() {
                        return this.stat;
                    }

                    public void setStat(String stat) {
                        this.stat = stat;
                    }


                    public String getTribe_member_count() {
                        return tribe_member_count;
                    }

                    public void setTribe_member_count(String tribe_member_count) {
                        this.tribe_member_count = tribe_member_count;
                    }
                }
            }

        }


        @Data
        public static class MenuBean {

            private String title;
            private String icon;
            /**
             * Free text; nothing here restricts its values.
             */
            private String type;
            /**
             * Read through isHasSign, the boolean getter form; a missing key leaves it false.
             */
            private boolean hasSign;

            public void setHasSign(boolean hasSign) {
                this.hasSign = hasSign;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getType() {
                return type;
            }

            public boolean isHasSign() {
                return hasSign;
            }
        }
    }
}
