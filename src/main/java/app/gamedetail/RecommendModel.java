/*
 * One recommended game parsed from the "recommend" array: id, name, icon path and package.
 * GameDetailModel also sets the entry's array index, and the adapter shows each entry as an
 * AppIconHolder row.
 */
package app.gamedetail;

import com.framework.utils.JSONUtils;

import org.json.JSONObject;

public class RecommendModel extends JsonModel {

    private int gameId;
    private String mAppName;
    private String icon;
    private String packageName;
    private int mPosition;

    @Override
    public void parse(JSONObject object) {

        // Unlike CommentModel, these keys are read without has() checks, so each parse overwrites
        // all four fields even when a key is missing.
        gameId = JSONUtils.getInt("id", object);
        mAppName = JSONUtils.getString("appname", object);
        icon = JSONUtils.getString("icopath", object);
        packageName = JSONUtils.getString("packag", object);
    }

    @Override
    public boolean isEmpty() {
        // An entry with id 0 counts as empty even if it has a name and an icon.
        return gameId == 0;
    }

    @Override
    public void clear() {
        // The position is reset here even though parse never sets it; GameDetailModel assigns it
        // separately after parsing.
        mPosition = 0;
        gameId = 0;
        mAppName = null;
        icon = null;
        packageName = null;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackage() {
        return packageName;
    }

    public void setPackag(String packageName) {
        this.packageName = packageName;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

}
