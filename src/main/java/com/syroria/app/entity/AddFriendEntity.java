package com.syroria.app.entity;

import lombok.Data;

/**
 * Answer to a friend request; callers show its message.
 */
@Data
public class AddFriendEntity {

    private int code;
    private String message;
}
