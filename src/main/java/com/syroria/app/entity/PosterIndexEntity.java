package com.syroria.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Posters to share with the invite url.
 */
public class PosterIndexEntity implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String inviteUrl;
        private List<PosterEntity> list;

        public String getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(String inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public List<PosterEntity> getList() {
            return list;
        }

        public void setList(List<PosterEntity> list) {
            this.list = list;
        }

        /** selected is kept by the screen, not sent. */
        public static class PosterEntity implements Serializable {

            private int id;
            private String img;
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
