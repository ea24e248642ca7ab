package com.syroria.app.entity;

/**
 * A page of public posts, in the shape of the friend circle's dynamic.
 */
public class PublicTrendsEntity {

    private FriendCircleEntity.DataBean.DynamicBean data;

    public FriendCircleEntity.DataBean.DynamicBean getData() {
        return data;
    }

    public void setData(FriendCircleEntity.DataBean.DynamicBean data) {
        this.data = data;
    }
}
