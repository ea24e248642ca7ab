package com.syroria.app.entity;

import lombok.Data;

/**
 * Content of a custom IM message (sub-type 66): a header with the summary to show, and the
 * customize string holding the message's own JSON (a CustomIMMsgEntity).
 */
@Data
public class BCIMCustomEntity {

    private CustomIMTribeMsgHeaderEntity header;
    private String customize;
}
