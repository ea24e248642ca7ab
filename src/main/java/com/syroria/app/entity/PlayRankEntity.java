package com.syroria.app.entity;

import java.util.List;

/**
 * Game ranking with its notice.
 */
public class PlayRankEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String notice;
        private List<ListBean> list;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** type "2" is a multi player game. */
        public static class ListBean {

            private String flag;
            private String name;
            private String pic;
            private String smallpic;
            private String type;
            private String total_player;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTotal_player() {
                return total_player;
            }

            public void setTotal_player(String total_player) {
                this.total_player = total_player;
            }
        }
    }
}
