/*
 * Lets a record add itself into an analytics log under a region.
 */
package com.talrabex.model;

public interface AnalyticsPackable {

    public void packIntoAnalyticsLog(AnalyticsLog log, String region);
}
