// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

/** Records which class customises each pointcut. */
public final class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> ADVICES = new EnumMap<>(PointCutEnum.class);

    private AdviceBinder() {
    }

    public static synchronized void bindAdvice(PointCutEnum pointcut, Class<?> advice) {
        ADVICES.put(pointcut, advice);
    }

    public static synchronized Class<?> getAdvice(PointCutEnum pointcut) {
        return ADVICES.get(pointcut);
    }
}
