/*
 * A two-state toggle that shows the on or off image and keeps the current state in currentStatus.
 * setData sets state and image quietly, while a tap on the image flips both and then tells the
 * SwitchListener, if one is set.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

/**
 * 开关按钮，点击在开/关之间切换
 */
public class SwitchButton extends BaseCustomViewGroup<SwitchButton.Switch> {

    @BindView(R.id.switch_btn)
    ImageView switchBtn;


    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_switch_button;
    }

    @Override
    protected void init() {
    }

    @Override
    public void setData(final Switch status) {
        this.currentStatus = status;
        if (status.equals(Switch.ON)) {
            switchBtn.setImageResource(R.mipmap.icon_switch_on);
        } else {
            switchBtn.setImageResource(R.mipmap.icon_switch_off);
        }
    }

    @OnClick(R.id.switch_btn)
    public void onViewClicked() {
        if (currentStatus.equals(Switch.ON)) {
            currentStatus = Switch.OFF;
            switchBtn.setImageResource(R.mipmap.icon_switch_off);

        } else {
            currentStatus = Switch.ON;
            switchBtn.setImageResource(R.mipmap.icon_switch_on);

        }
        // The listener hears only user taps, after the image already shows the new state.
        if (listener != null) {
            listener.onSwitch(currentStatus);
        }
    }

    /**
     * Starts ON, so a tap before any setData switches to OFF.
     */
    private Switch currentStatus = Switch.ON;
    private SwitchListener listener;

    public void setSwitchListener(SwitchListener listener){
        this.listener=listener;
    }
    /**
     * 记录开关按钮位置
     */
    public enum Switch {ON, OFF}

    public interface SwitchListener {
        void onSwitch(Switch currentStatus);
    }
}
