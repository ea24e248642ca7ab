/*
 * Lombok data holder for the IM init response emitted by IMServer.
 */
package com.syroria.app.im.helper.ImCore;

import lombok.Data;

@Data
public class IMInitEntity{

    private String type;
    private String key;
    private String uid;
    private int time;
    private String token;
    private String ws;

}
