/*
 * Fixes BaseEntity's type argument to VideoListDataEntity and declares nothing further.
 */
package com.syroria.app.entity;

public class VideoListEntity extends BaseEntity<VideoListDataEntity> {
}
