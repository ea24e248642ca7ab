// Stand-in for the cloud-game streaming SDK's virtual gamepad listener (obfuscated a.a.a.a.a_2): the on-screen
// pad (GameSdkBaseView) reports its buttons and sticks through it; the session (GameActivity) implements it.
package a.a.a.a;

public interface a_2 {
    void onBarClick(int keyCode, int action);

    void onValueChanged(int angle, int power, int direction, int l2value, int r2value);

    void onValueChangedRight(int angle, int power, int direction, int l2value, int r2value);

    void xuni_shoubing(int keyCode, int keyAction);
}
