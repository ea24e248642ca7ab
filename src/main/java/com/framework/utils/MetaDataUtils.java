package com.framework.utils;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

/**
 * 读取 AndroidManifest 中 application 的 meta-data
 */
public class MetaDataUtils {

    public enum MetaDataType {
        STRING, INT, BOOLEAN, FLOAT
    }

    /**
     * 按类型读取 meta-data；不存在时 STRING 为 ""，INT 为 0，BOOLEAN 为 false，FLOAT 为 0f。
     * STRING 类型时数字等其它值转成文本
     */
    public static Object getMetaDataByKeyName(String key, MetaDataType type) {
        ApplicationInfo info = AppUtils.getApplicationMetaInfo();
        Bundle metaData = info != null ? info.metaData : null;
        Object value = metaData != null ? metaData.get(key) : null;
        switch (type) {
            case INT:
                return value instanceof Number ? ((Number) value).intValue() : NumberUtils.toInt(value == null ? null : value.toString());
            case BOOLEAN:
                return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
            case FLOAT:
                return value instanceof Number ? ((Number) value).floatValue() : NumberUtils.toFloat(value == null ? null : value.toString());
            case STRING:
            default:
                return value == null ? "" : String.valueOf(value);
        }
    }
}
