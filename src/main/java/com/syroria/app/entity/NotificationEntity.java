/*
 * Carries one room id string; Serializable, with Lombok generating its accessors.
 */
package com.syroria.app.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class NotificationEntity implements Serializable {
    private String room_id;
}
