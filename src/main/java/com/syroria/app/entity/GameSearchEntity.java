package com.syroria.app.entity;

import java.util.List;

/**
 * Game search response: the found games, the recommended games and a promotion.
 */
public class GameSearchEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ResultBean> result;
        private List<ResultBean> recommend;
        private PromotionListEntity.DataBean.ListBean promotion;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public List<ResultBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<ResultBean> recommend) {
            this.recommend = recommend;
        }

        public PromotionListEntity.DataBean.ListBean getPromotion() {
            return promotion;
        }

        public void setPromotion(PromotionListEntity.DataBean.ListBean promotion) {
            this.promotion = promotion;
        }

        /** One found game; type "1" counts players in pairs. */
        public static class ResultBean {

            private String flag;
            private String name;
            private String pic;
            private String type;
            private String player;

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
        }
    }
}
