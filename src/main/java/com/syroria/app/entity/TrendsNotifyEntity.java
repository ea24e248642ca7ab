/*
 * Lombok @Data bean for a dynamic notification push, holding an int id and the strings type,
 * dynamic_id and content.
 */
package com.syroria.app.entity;

import lombok.Data;

/**
 * 动态通知推送
 */
@Data
public class TrendsNotifyEntity {

    private int id;
    private String type;
    private String dynamic_id;
    private String content;
}
