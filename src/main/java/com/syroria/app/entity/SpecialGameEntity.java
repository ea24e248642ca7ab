/*
 * Lombok @Data bean holding three strings: flag, pic and player.
 */
package com.syroria.app.entity;

import lombok.Data;

@Data
public class SpecialGameEntity {

    private String flag;
    private String pic;
    private String player;
}
