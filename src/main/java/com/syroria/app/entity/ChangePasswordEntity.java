package com.syroria.app.entity;

import lombok.Data;

/**
 * Answer to setting or changing the password; callers read nothing but its success.
 */
@Data
public class ChangePasswordEntity {

    private int code;
    private String message;
}
