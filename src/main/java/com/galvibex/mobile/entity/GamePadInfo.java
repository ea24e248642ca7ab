package com.galvibex.mobile.entity;

import android.view.InputDevice;

/**
 * One gamepad's state as the streaming client sends it (XInput layout): the held buttons' bits, the triggers
 * 0..255 and the sticks -32768..32767, and what the pad's device reports (its axes mode and trigger axes).
 */
public class GamePadInfo {
    public static final int XINPUT_GAMEPAD_DPAD_UP = 0x0001;
    public static final int XINPUT_GAMEPAD_DPAD_DOWN = 0x0002;
    public static final int XINPUT_GAMEPAD_DPAD_LEFT = 0x0004;
    public static final int XINPUT_GAMEPAD_DPAD_RIGHT = 0x0008;
    public static final int XINPUT_GAMEPAD_START = 0x0010;
    public static final int XINPUT_GAMEPAD_BACK = 0x0020;
    public static final int XINPUT_GAMEPAD_LEFT_THUMB = 0x0040;
    public static final int XINPUT_GAMEPAD_RIGHT_THUMB = 0x0080;
    public static final int XINPUT_GAMEPAD_LEFT_SHOULDER = 0x0100;
    public static final int XINPUT_GAMEPAD_RIGHT_SHOULDER = 0x0200;
    public static final int XINPUT_GAMEPAD_A = 0x1000;
    public static final int XINPUT_GAMEPAD_B = 0x2000;
    public static final int XINPUT_GAMEPAD_X = 0x4000;
    public static final int XINPUT_GAMEPAD_Y = 0x8000;

    public int wButtons;
    public int L2;
    public int R2;
    public int LX;
    public int LY;
    public int RX;
    public int RY;

    public InputDevice m_Device;
    /** 1: triggers on LTRIGGER/RTRIGGER or Z/RZ; 2: right stick on Z/RZ, triggers on BRAKE and GAS/THROTTLE. */
    public int m_mode;
    public boolean m_dropGasBrake;
    public boolean m_brakeOnLeft;
    public boolean m_hasLTRT;
    public boolean m_hasRXRYRZ;
}
