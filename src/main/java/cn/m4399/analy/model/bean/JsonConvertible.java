/*
 * Declares the single method through which records such as EventData and ProfileData render
 * themselves as JSON text.
 */
package cn.m4399.analy.model.bean;

public interface JsonConvertible {
    String toJsonString();
}
