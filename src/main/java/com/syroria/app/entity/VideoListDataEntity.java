/*
 * Fixes BaseListBean's type argument to VideoInfoEntity and adds no members of its own.
 */
package com.syroria.app.entity;

public class VideoListDataEntity extends BaseListBean<VideoInfoEntity> {
}
