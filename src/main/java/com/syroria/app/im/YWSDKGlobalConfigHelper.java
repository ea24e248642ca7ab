/*
 * Supplies fixed feature switches to the IM SDK by overriding YWSDKGlobalConfig, and shares them
 * through a lazily created singleton. getInstance uses double-checked locking on the class with a
 * volatile field. Because of that, concurrent first calls through it create only one instance, and
 * other threads see that instance fully built. Each override returns a constant, so a setting
 * changes only when its code is edited.
 */
package com.syroria.app.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

/**
 * IM SDK 的全局功能开关配置
 */
public class YWSDKGlobalConfigHelper extends YWSDKGlobalConfig {
    public static volatile YWSDKGlobalConfigHelper mInstance = null;

    /**
     * Private, so instances are created only through getInstance; the superclass receives a null
     * pointcut.
     */
    private YWSDKGlobalConfigHelper(Pointcut pointcut) {
        super(pointcut);
    }

    public static YWSDKGlobalConfigHelper getInstance() {
        if (null == mInstance) {
            synchronized (YWSDKGlobalConfigHelper.class) {
                if (null == mInstance) {
                    mInstance = new YWSDKGlobalConfigHelper(null);
                }
            }
        }
        return mInstance;
    }

    /**
     * 桌面角标
     */
    @Override
    public boolean enableShortcutBadger() {
        return false;
    }

    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        return true;
    }

    /**
     * 自动登录
     */
    @Override
    public boolean enableAutoLogin() {
        return true;
    }

    /**
     * 控制是否启用黑名单
     */
    @Override
    public boolean enableBlackList() {
        return true;
    }

    /**
     * 控制是否对自定义头像进行压缩
     */
    @Override
    public boolean enableCompressContactHead() {
        return true;
    }

    /**
     * 输入状态
     */
    @Override
    public boolean enableInputStatus() {
        return true;
    }

    /**
     * 消息已读状态
     */
    @Override
    public boolean enableMsgReadStatus() {
        return false;
    }

    /**
     * 会话草稿
     */
    @Override
    public boolean enableConversationDraft() {
        return true;
    }

    /**
     * 资料重新更新的时间间隔
     */
    @Override
    public long getReadyProfileReUpdateTimeGap() {
        // Evaluates to 86400; the long literal makes the product a long.
        return 24 * 3600L;
    }
}
