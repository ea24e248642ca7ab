package com.galvibex.mobile.entity;

/**
 * A stick position as two axes, each -1..1: AXIS_X to the right, AXIS_Y up.
 */
public class GamePallEntity {
    public float AXIS_X;
    public float AXIS_Y;
}
