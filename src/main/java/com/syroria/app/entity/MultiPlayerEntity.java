package com.syroria.app.entity;

/**
 * A multi player game of the all games list (AllGamesEntity.DataBean.multi).
 */
public class MultiPlayerEntity {
}
