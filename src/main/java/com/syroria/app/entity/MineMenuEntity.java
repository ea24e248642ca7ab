package com.syroria.app.entity;

import java.util.List;

/**
 * Menu of the "me" page: the invite and coin entries and the other entries.
 */
public class MineMenuEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ListBean invite;
        private ListBean myCoin;
        private List<ListBean> list;

        public ListBean getInvite() {
            return invite;
        }

        public void setInvite(ListBean invite) {
            this.invite = invite;
        }

        public ListBean getMyCoin() {
            return myCoin;
        }

        public void setMyCoin(ListBean myCoin) {
            this.myCoin = myCoin;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** needLogin "1" asks for a login before url opens. */
        public static class ListBean {

            private String title;
            private String tip;
            private String icon;
            private String url;
            private String needLogin;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getNeedLogin() {
                return needLogin;
            }

            public void setNeedLogin(String needLogin) {
                this.needLogin = needLogin;
            }
        }
    }
}
