package com.syroria.app.entity;

import lombok.Data;

/**
 * Header of a custom IM message: the summary shown for it in a conversation list.
 */
@Data
public class CustomIMTribeMsgHeaderEntity {

    private String summary;
}
