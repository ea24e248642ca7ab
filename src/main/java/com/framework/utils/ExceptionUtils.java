package com.framework.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常处理工具
 */
public class ExceptionUtils {

    /**
     * 将异常重新抛出：运行时异常与 Error 原样抛出，受检异常包装成 RuntimeException
     */
    public static void throwActualException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }

    /**
     * 异常的完整堆栈文本，包括 cause
     */
    public static String buildStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
