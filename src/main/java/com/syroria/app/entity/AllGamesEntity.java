/*
 * Models a games listing response: a numeric code, a message and a DataBean payload. DataBean
 * holds game lists by category (h5, single, double, played), grouped multiplayer entries, named h5
 * sections, and an AllBean summary that repeats the categories with a more flag and a count for
 * each. GameBean is the item record shared by these lists. The nested classes are static, so each
 * level can be built without an outer instance.
 */
package com.syroria.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllGamesEntity {

    private int code;
    private DataBean data;
    private String message;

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

        private AllBean all;
        /**
         * h5 has only a getter here, so a reflective JSON reader has to fill the field directly.
         */
        private List<GameBean> h5;
        /**
         * The field name h5_new is the JSON key, while its accessors are named getGameH5NewList
         * and setGameH5NewList. Renaming the field changes the key for Gson; renaming the
         * accessors does not.
         */
        private List<GameH5NewBean> h5_new;

        /**
         * double is a Java keyword, so the field is named doubleX and the annotation maps it back
         * to the JSON key double.
         */
        @SerializedName("double")
        private List<GameBean> doubleX;

        /**
         * Each inner list is one group of MultiPlayerEntity items, and the outer list holds the
         * groups in order.
         */
        private List<List<MultiPlayerEntity>> multi;

        public List<GameBean> getH5() {
            return h5;
        }

        public AllBean getAll() {
            return all;
        }

        public void setAll(AllBean all) {
            this.all = all;
        }

        public List<List<MultiPlayerEntity>> getMulti() {
            return multi;
        }

        public void setMulti(List<List<MultiPlayerEntity>> multi) {
            this.multi = multi;
        }

        private List<GameBean> single;

        public List<GameBean> getSingle() {
            return single;
        }

        public void setSingle(List<GameBean> single) {
            this.single = single;
        }

        public List<GameBean> getDoubleX() {
            return doubleX;
        }

        public void setDoubleX(List<GameBean> doubleX) {
            this.doubleX = doubleX;
        }

        private List<GameBean> played;

        public List<GameBean> getPlayed() {
            return played;
        }

        public void setPlayed(List<GameBean> played) {
            this.played = played;
        }

        public List<GameH5NewBean> getGameH5NewList() {
            return h5_new;
        }

        public void setGameH5NewList(List<GameH5NewBean> h5_new) {
            this.h5_new = h5_new;
        }

        /**
         * Item shared by every game list in this file; all fields, including type and player, are
         * kept as strings.
         */
        public static class GameBean {

            private String pic;
            private String smallpic;
            private String name;
            private String flag;
            private String type;
            private String player;
            private String url;
            /**
             * desc starts as an empty string rather than null, so it stays empty unless set.
             */
            private String desc = "";

            public String getSmallpic() {
                return smallpic;
            }

            public String getUrl() {
                return url;
            }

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPlayer() {
                return player;
            }

            public void setPlayer(String player) {
                this.player = player;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Pairs each category list with a boolean more flag and a count held as text rather than a
         * number.
         */
        public static class AllBean {
            private boolean h5More;
            private boolean doubleMore;
            private boolean singleMore;
            private boolean multiMore;
            private String h5Count;
            private String singleCount;
            private String doubleCount;
            private String  multiCount;

            /**
             * Uses the same keyword mapping as DataBean.doubleX.
             */
            @SerializedName("double")
            private List<GameBean> doubleX;

            /**
             * Unlike DataBean.multi, whose grouped items are MultiPlayerEntity, the groups here
             * hold GameBean items.
             */
            private List<List<GameBean>> multi;

            public boolean getH5More() {
                return h5More;
            }

            /**
             * Getter only, like DataBean.h5.
             */
            private List<GameBean> h5;

            public List<GameBean> getH5() {
                return h5;
            }

            public String getH5Count() {
                return h5Count;
            }

            public String getDoubleCount() {
                return doubleCount;
            }

            public void setDoubleCount(String doubleCount) {
                this.doubleCount = doubleCount;
            }

            public boolean isDoubleMore() {
                return doubleMore;
            }

            public void setDoubleMore(boolean doubleMore) {
                this.doubleMore = doubleMore;
            }

            public String getMultiCount() {
                return multiCount;
            }

            public void setMultiCount(String multiCount) {
                this.multiCount = multiCount;
            }

            public boolean isMultiMore() {
                return multiMore;
            }

            public void setMultiMore(boolean multiMore) {
                this.multiMore = multiMore;
            }

            public String getSingleCount() {
                return singleCount;
            }

            public void setSingleCount(String singleCount) {
                this.singleCount = singleCount;
            }

            public boolean isSingleMore() {
                return singleMore;
            }

            public void setSingleMore(boolean singleMore) {
                this.singleMore = singleMore;
            }

            public List<GameBean> getDoubleX() {
                return doubleX;
            }

            public void setDoubleX(List<GameBean> doubleX) {
                this.doubleX = doubleX;
            }

            public List<List<GameBean>> getMulti() {
                return multi;
            }

            public void setMulti(List<List<GameBean>> multi) {
                this.multi = multi;
            }

            private List<GameBean> single;

            public List<GameBean> getSingle() {
                return single;
            }

            public void setSingle(List<GameBean> single) {
                this.single = single;
            }

        }
        /**
         * A named section with its own GameBean list; DataBean.h5_new holds a list of these.
         */
        public static class GameH5NewBean {

            private String name;
            private List<GameBean> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<GameBean> getList() {
                return list;
            }

            public void setList(List<GameBean> list) {
                this.list = list;
            }

        }
    }
}
