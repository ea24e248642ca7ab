package com.syroria.lib_utils.utils;

/**
 * The JSON helpers of lib_utils under their short name: everything is inherited from JsonUtilsExt
 * (and through it from com.framework.utils.JSONUtils).
 */
public class JSONUtils extends JsonUtilsExt {
}
