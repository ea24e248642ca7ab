/*
 * Holds one guide page: an image resource and a flag that picks which go-to-main button
 * GuidePagerAdapter shows. The one-argument constructor leaves the flag at 0, which shows neither
 * button.
 */
package com.syroria.app.activity.guide;

public class GuideEntity {

    /**
     * res_id : 图片资源
     * first_upgrade : 1 首次引导页 2 升级引导页
     */
    private int res_id;
    private int first_upgrade;

    public GuideEntity(int res_id) {
        this.res_id = res_id;
    }

    public GuideEntity(int res_id, int first_upgrade) {
        this.res_id = res_id;
        this.first_upgrade = first_upgrade;
    }

    public int getRes_id() {
        return res_id;
    }

    public int getFirst_upgrade() {
        return first_upgrade;
    }

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }

    public void setFirst_upgrade(int first_upgrade) {
        this.first_upgrade = first_upgrade;
    }
}
