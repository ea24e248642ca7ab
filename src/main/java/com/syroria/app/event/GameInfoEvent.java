/*
 * Carries victory_id, status and fail_id strings; since an explicit three-argument constructor
 * exists, Lombok's @Data adds no other constructor.
 */
package com.syroria.app.event;

import lombok.Data;

@Data
public class GameInfoEvent {

    private String victory_id;
    private String status;
    private String fail_id;

    public GameInfoEvent(String victory_id, String status, String fail_id) {
        this.victory_id = victory_id;
        this.status = status;
        this.fail_id = fail_id;
    }

}
