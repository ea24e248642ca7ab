package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * The friend circle: the page of posts (dynamic), the pinned posts (top), users nearby, the
 * number of friends, and the users recommended when there are no posts.
 */
@Data
public class FriendCircleEntity {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {

        private DynamicBean dynamic;
        private TrendsTopEntity top;
        private NearbyIndex nearby;
        private int friends_num;
        private FriendRecommendEntity recomend;

        /**
         * One page of posts, and on a label's page the label itself (info), its banner and the
         * label list.
         */
        @Data
        public static class DynamicBean {

            private boolean hasNext;
            private List<ListBean> list;
            private InfoBean info;
            private RankBannerEntity banner;
            private List<AddTagEntity.DataBean.ListBean> labelList;
            /**
             * The promotion of a searched keyword, null when the keyword has none.
             */
            private PromotionListEntity.DataBean.ListBean promotion;

            @Data
            public static class InfoBean {

                private String name;
                private String icon;
                private String desc;
                private String dt_num;
                /**
                 * Flag of the game the label belongs to, empty when none.
                 */
                private String flag;
            }

            /**
             * One row: a post (content) with its latest comments, or a banner row (banner,
             * godBannerList, ad).
             */
            @Data
            public static class ListBean {

                private TrendsRoleEntity content;
                private TrendsCommentEntity comment;
                private RankBannerEntity banner;
                private List<GodBannerEntity> godBannerList;
                private List<BannerEntity.DataBean.ListBean> ad;
            }
        }

        @Data
        public static class NearbyIndex {

            private List<NearbyEntity> list;

            @Data
            public static class NearbyEntity {

                private String uid;
                private String nickname;
                private String avatar;
                private String sex;
                private String desc;
            }
        }
    }
}
