// Stand-in for the cloud-game streaming SDK's gamepad tables (obfuscated a.a.a.c.s): the four pads' states (a_4),
// Android key codes to XInput button bits (b; L2/R2 as 0x100000/0x100001), the pad slot of an input device, the
// key of an event, the number of CPUs, and a stick's angle/power as X/Y axes.
package a.a.a.c;

import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.galvibex.mobile.entity.GamePadInfo;
import com.galvibex.mobile.entity.GamePallEntity;

public class s {
    public static final GamePadInfo[] a_4 = {new GamePadInfo(), new GamePadInfo(), new GamePadInfo(), new GamePadInfo()};
    public static final SparseIntArray b = new SparseIntArray();

    static {
        b.put(KeyEvent.KEYCODE_DPAD_UP, GamePadInfo.XINPUT_GAMEPAD_DPAD_UP);
        b.put(KeyEvent.KEYCODE_DPAD_DOWN, GamePadInfo.XINPUT_GAMEPAD_DPAD_DOWN);
        b.put(KeyEvent.KEYCODE_DPAD_LEFT, GamePadInfo.XINPUT_GAMEPAD_DPAD_LEFT);
        b.put(KeyEvent.KEYCODE_DPAD_RIGHT, GamePadInfo.XINPUT_GAMEPAD_DPAD_RIGHT);
        b.put(KeyEvent.KEYCODE_BUTTON_START, GamePadInfo.XINPUT_GAMEPAD_START);
        b.put(KeyEvent.KEYCODE_BUTTON_SELECT, GamePadInfo.XINPUT_GAMEPAD_BACK);
        b.put(KeyEvent.KEYCODE_BUTTON_THUMBL, GamePadInfo.XINPUT_GAMEPAD_LEFT_THUMB);
        b.put(KeyEvent.KEYCODE_BUTTON_THUMBR, GamePadInfo.XINPUT_GAMEPAD_RIGHT_THUMB);
        b.put(KeyEvent.KEYCODE_BUTTON_L1, GamePadInfo.XINPUT_GAMEPAD_LEFT_SHOULDER);
        b.put(KeyEvent.KEYCODE_BUTTON_R1, GamePadInfo.XINPUT_GAMEPAD_RIGHT_SHOULDER);
        b.put(KeyEvent.KEYCODE_BUTTON_A, GamePadInfo.XINPUT_GAMEPAD_A);
        b.put(KeyEvent.KEYCODE_BUTTON_B, GamePadInfo.XINPUT_GAMEPAD_B);
        b.put(KeyEvent.KEYCODE_BUTTON_X, GamePadInfo.XINPUT_GAMEPAD_X);
        b.put(KeyEvent.KEYCODE_BUTTON_Y, GamePadInfo.XINPUT_GAMEPAD_Y);
        b.put(KeyEvent.KEYCODE_BUTTON_L2, 1048576);
        b.put(KeyEvent.KEYCODE_BUTTON_R2, 1048577);
    }

    public static int a() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static int a(KeyEvent event) {
        return event.getKeyCode();
    }

    /** The slot of a gamepad or joystick (its device kept in the slot), or -1 for any other device. */
    public static synchronized int a(InputDevice device) {
        if (device == null) return -1;
        int sources = device.getSources();
        if ((sources & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD
                && (sources & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) {
            return -1;
        }
        for (int i = 0; i < a_4.length; i++) {
            if (a_4[i].m_Device != null && a_4[i].m_Device.getId() == device.getId()) return i;
        }
        for (int i = 0; i < a_4.length; i++) {
            if (a_4[i].m_Device == null) {
                a_4[i].m_Device = device;
                return i;
            }
        }
        return -1;
    }

    /** angle in degrees clockwise from up, power 0..100: X to the right, Y up, each -1..1. */
    public static GamePallEntity a(int angle, int power, int direction) {
        GamePallEntity entity = new GamePallEntity();
        double rad = Math.toRadians(angle);
        float p = Math.max(0, Math.min(100, power)) / 100f;
        entity.AXIS_X = (float) (Math.sin(rad) * p);
        entity.AXIS_Y = (float) (Math.cos(rad) * p);
        return entity;
    }
}
