package app.gamedetail;

import android.text.TextUtils;

/**
 * Holds the text fields of the description row (note, app info, language, developer, publisher and
 * version) and an update time. GameDetailModel fills them through the setters after parsing.
 */
public class GameDescModel extends CursorEntity {

    private String gameNote;
    private String appInfo;
    private String mLanguage;
    private String developer;
    private String publisher;
    private String mVersion;
    /**
     * GameDetailModel copies the raw long from the JSON "dateline" key unchanged; this class does
     * no unit conversion.
     */
    private long mUpdateTime;

    @Override
    public boolean isEmpty() {
        // The model is empty only when every string is null or "" and the time is 0. Any single
        // filled field makes GameDetailModel add the description row.
        return TextUtils.isEmpty(gameNote) && TextUtils.isEmpty(appInfo) && TextUtils
                .isEmpty(mLanguage) && TextUtils.isEmpty(developer) && TextUtils.isEmpty
                (publisher) && TextUtils.isEmpty(mVersion) && mUpdateTime == 0;
    }


    @Override
    public void clear() {

        // The time must go back to 0 because isEmpty() also checks it.
        mUpdateTime = 0;

        appInfo = null;
        gameNote = null;
        mLanguage = null;
        developer = null;
        publisher = null;
        mVersion = null;
    }

    public String getGameNote() {
        return gameNote;
    }

    public void setGameNote(String gameNote) {
        this.gameNote = gameNote;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }


    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }


    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }


    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }


    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }


    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

}
