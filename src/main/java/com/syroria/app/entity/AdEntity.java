/*
 * Response model whose payload type, given to BaseEntity, is AdBean: two lists of banner list
 * items kept under the field names everyday and first_install, each null until set.
 */
package com.syroria.app.entity;

import java.util.List;

public class AdEntity extends BaseEntity<AdEntity.AdBean> {

    /**
     * A non-static inner class, so each AdBean instance belongs to an enclosing AdEntity.
     */
    public class AdBean{

        private List<BannerEntity.DataBean.ListBean> everyday;
        private List<BannerEntity.DataBean.ListBean> first_install;

        public void setEveryday(List<BannerEntity.DataBean.ListBean> everyday) {
            this.everyday = everyday;
        }

        public void setFirst_install(List<BannerEntity.DataBean.ListBean> first_install) {
            this.first_install = first_install;
        }

        public List<BannerEntity.DataBean.ListBean> getEveryday() {
            return everyday;
        }

        public List<BannerEntity.DataBean.ListBean> getFirst_install() {
            return first_install;
        }

    }

}
