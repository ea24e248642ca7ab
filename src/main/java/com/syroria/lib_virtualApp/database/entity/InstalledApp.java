/*
 * Holds one app as plain fields, serving both as the table row that InstalledAPPDao reads and
 * writes and as the item exposed through the BaseAppItem and DownloadItem contracts. Several
 * interface getters and setters are aliases over the same fields. The SDK version getters return
 * the version codes, getStorage returns extStorage, the date-line pair uses dataLine, and the game
 * icon and name setters write iconPathUrl and appName. A few interface methods return fixed values
 * instead of stored data.
 */
package com.syroria.lib_virtualApp.database.entity;

import com.syroria.lib_virtualApp.BaseAppItem;
import com.syroria.lib_virtualApp.DownloadItem;
import com.syroria.lib_virtualApp.VirtualDeviceInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InstalledApp extends BaseAppItem implements DownloadItem {
    /**
     * Null until the row is inserted; after that, the DAO stores the generated row id here.
     */
    private Long id;

    private String packageName;
    private String iconPathUrl;
    private String appPath;
    private String downloadUrl;
    private int apkType;
    private String appName;
    private int minVersionCode;
    private int maxVersionCode;
    /**
     * Kept as long to match the database column, even though getAppId exposes an int.
     */
    private long appId;
    private long totalByte;
    private boolean isOnlyWifi;
    private int edition;
    private long minRam;
    private long extStorage;
    private boolean isWithDraw;
    private long dataLine;

    private boolean hasPlay;

    /**
     * The parameter order follows the column order, which InstalledAPPDao.readEntity relies on
     * when it passes cursor values by position.
     */
    public InstalledApp(Long id, String packageName, String iconPathUrl,
                        String appPath,
                        String downloadUrl, int apkType, String appName,
                        int minVersionCode,
                        int maxVersionCode,
                        long appId,
                        long totalByte,
                        boolean isOnlyWifi,
                        int edition,
                        long minRam,
                        long extStorage,
                        boolean isWithDraw,
                        long dataLine,
                        boolean hasPlay) {
        this.id = id;
        this.packageName = packageName;
        this.iconPathUrl = iconPathUrl;
        this.appPath = appPath;
        this.downloadUrl = downloadUrl;
        this.apkType = apkType;
        this.appName = appName;
        this.minVersionCode = minVersionCode;
        this.maxVersionCode = maxVersionCode;
        this.appId = appId;
        this.totalByte = totalByte;
        this.isOnlyWifi = isOnlyWifi;
        this.edition = edition;
        this.minRam = minRam;
        this.extStorage = extStorage;
        this.isWithDraw = isWithDraw;
        this.dataLine = dataLine;
        this.hasPlay = hasPlay;
    }

    /**
     * Leaves id null, numbers zero and booleans false, so inserting a fresh instance lets the
     * database assign the id.
     */
    public InstalledApp(){}
    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public int getMaxVersionCode() {
        return maxVersionCode;
    }

    @Override
    public int getMinVersionCode() {
        return minVersionCode;
    }

    @NotNull
    @Override
    public String getPackageName() {
        return packageName;
    }

    @NotNull
    @Override
    public String getIconPathUrl() {
        return iconPathUrl;
    }

    @Override
    public int getApkType() {
        return apkType;
    }

    @Override
    public int getAppId() {
        // Converts through the decimal string, so 7 stays 7, while a value outside the int range,
        // such as 3000000000, makes parseInt throw NumberFormatException.
        return Integer.parseInt(appId + "");
    }

    @NotNull
    @Override
    public String getAppName() {
        return appName;
    }

    /**
     * With both setId(long) and setId(Long) present, a primitive argument picks this one;
     * updateKeyAfterInsert passes a long and lands here.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setIconPathUrl(String iconPathUrl) {
        this.iconPathUrl = iconPathUrl;
    }

    @Override
    public void setApkType(int apkType) {
        this.apkType = apkType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setMaxVersionCode(int maxVersionCode) {
        this.maxVersionCode = maxVersionCode;
    }

    /**
     * An int argument selects this overload; a long argument, as passed by the DAO reader, selects
     * the deprecated one at the end.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    @NotNull
    @Override
    public String getAppPath() {
        return appPath;
    }

    @NotNull
    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public long getTotalByte() {
        return totalByte;
    }

    @Override
    public boolean getIsOnlyWifi() {
        return isOnlyWifi;
    }

    public void setTotalByte(long totalByte) {
        this.totalByte = totalByte;
    }

    public void setIsOnlyWifi(boolean isOnlyWifi) {
        this.isOnlyWifi = isOnlyWifi;
    }

    /**
     * Takes the boxed id so the reader can pass null for a NULL column.
     */
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getEdition() {
        return edition;
    }

    @Override
    public void setEdition(int edition) {
        this.edition = edition;
    }

    @Override
    public long getMinRam() {
        return minRam;
    }

    @Override
    public long getExtStorage() {
        return extStorage;
    }

    public void setMinRam(long minRam) {
        this.minRam = minRam;
    }

    public void setExtStorage(long extStorage) {
        this.extStorage = extStorage;
    }

    @Override
    public boolean getIsWithDraw() {
        return isWithDraw;
    }

    @Override
    public void setIsWithDraw(boolean isWithDraw) {
        this.isWithDraw = isWithDraw;
    }

    @Override
    public int getMinSdkVersion() {
        // Returns the same field as getMinVersionCode; there is no separate SDK field.
        return this.minVersionCode;
    }

    @Override
    public int getMaxSdkVersion() {
        return this.maxVersionCode;
    }

    @Override
    public long getStorage() {
        return this.extStorage;
    }

    /**
     * Reads the same field as getDataLine, which the DAO uses; setDateLine and setDataLine both
     * write that field too.
     */
    @Override
    public long getDateLine() {
        return dataLine;
    }

    public long getDataLine() {
        return this.dataLine;
    }

    @Override
    public void setDateLine(long dateLine) {
        this.dataLine = dateLine;
    }

    public void setDataLine(long dateLine) {
        this.dataLine = dateLine;
    }

    @Nullable
    @Override
    public List<VirtualDeviceInfo> getBanPhones() {
        // Always null, because no device list is stored for this entity.
        return null;
    }

    @Override
    public int getDownloadType() {
        // Fixed at 0 for every instance; no persisted field affects it.
        return 0;
    }

    @Override
    public void setGameIcon(@NotNull String pathUrl) {
        this.iconPathUrl = pathUrl;
    }

    @Override
    public void setGameName(@NotNull String name) {
        this.appName = name;
    }

    @Override
    public void setHasPlay(boolean hasPlay) {
        this.hasPlay = hasPlay;
    }

    @Override
    public boolean getHasPlay() {
        return this.hasPlay;
    }

    @Nullable
    @Override
    public String getTrId() {
        // Always null, because no such identifier is stored.
        return null;
    }

    @Deprecated
    public void setAppId(long appId) {
        this.appId = appId;
    }
}
