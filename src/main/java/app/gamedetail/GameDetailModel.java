/*
 * Parses one game-detail JSON response and builds mData, the ordered item list that
 * GameDetailAdapter renders. parse first reads the "video", "game_info", "comment", "recommend"
 * and "activity" parts into fields. The fill methods then copy those fields into the info,
 * gallery, tag and description models. The list is assembled as: info, the non-empty sections,
 * activity entries, comments, a "热门推荐" title with the recommend entries, and a closing padding.
 * parse appends to its lists, so a second parse without clear() repeats rows.
 */
package app.gamedetail;

import android.text.TextUtils;

import com.syroria.lib_utils.utils.JsonUtilsExt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public class GameDetailModel extends JsonModel implements VideoModel {

    /**
     * A non-empty videoUrl sets the info model's video flag. videoImg is only handed out through
     * getVideoImg.
     */
    private String videoUrl;
    private String videoImg;

    private int gameId;
    private String appName;
    private String gameLogo;
    private long gameSize;
    private long playerNum;
    private boolean hasAdvertise;
    private String gameNote;
    private String appInfo;
    private String mLanguage;
    private String developer;
    private String publisher;
    private String mVersion;
    private long updateTime;

    private int screenDirection;
    /**
     * recommendType stays -1 when the response has no evaluation rate; clear() restores both
     * defaults.
     */
    private int rate = 0;
    private int recommendType = -1;
    /**
     * After the fill methods run, galleryModel holds this same screenPaths list and tagModel holds
     * this same gameTags list. Clearing either side empties both.
     */
    private ArrayList<String> screenPaths = new ArrayList<>();
    private ArrayList<TagModel> gameTags = new ArrayList<>();


    /**
     * Returns the live list, not a copy, so callers see every later clear() and parse() change.
     */
    public List<Object> getData() {
        return mData;
    }

    private GameInfoModel gameInfoModel = new GameInfoModel();
    private GalleryModel galleryModel = new GalleryModel();
    private GameTagsModel tagModel = new GameTagsModel();
    private GameDescModel descModel = new GameDescModel();
    private ArrayList<CommentModel> commentModels = new ArrayList<>();
    private ArrayList<RecommendModel> recommendModels = new ArrayList<>();
    private ArrayList<ActivityModel> activityModels = new ArrayList<>();

    /**
     * Holds items of mixed classes (section models, a String title, PaddingModel) in display
     * order; the adapter picks a row type for each item by its class.
     */
    private List<Object> mData = new ArrayList<>();


    @Override
    public void parse(JSONObject object) {

        JSONObject videoObject = JsonUtilsExt.getJSONObject("video", object);

        videoImg = JsonUtilsExt.getString("img", videoObject);
        videoUrl = JsonUtilsExt.getString("url", videoObject);

        JSONObject gameInfo = JsonUtilsExt.getJSONObject("game_info", object);

        // Each game_info key is read only when present. An absent key keeps the previous value or
        // the field default.
        if (gameInfo.has("id")) {
            gameId = JsonUtilsExt.getInt("id", gameInfo);
        }

        if (gameInfo.has("appname")) {
            appName = JsonUtilsExt.getString("appname", gameInfo);
        }

        if (gameInfo.has("icopath")) {
            gameLogo = JsonUtilsExt.getString("icopath", gameInfo);
        }

        // The play count comes from the top-level object rather than game_info. It is read as an
        // int and widened to long.
        if (object.has("num_play")) {
            playerNum = JsonUtilsExt.getInt("num_play", object);
        }

        if (gameInfo.has("size_byte")) {
            gameSize = JsonUtilsExt.getLong("size_byte", gameInfo);
        }

        if (gameInfo.has("advertise")) {
            // Only 1 counts as having an advertisement; 0 or any other value gives false.
            hasAdvertise = JsonUtilsExt.getInt("advertise", gameInfo) == 1;
        }

        if (gameInfo.has("note")) {
            gameNote = JsonUtilsExt.getString("note", gameInfo);
        }

        if (gameInfo.has("appinfo")) {
            appInfo = JsonUtilsExt.getString("appinfo", gameInfo);
        }

        if (gameInfo.has("language")) {
            // The number is turned into display text here. 1 gives "中文" and any other value gives
            // "非中文", so the description model never sees the raw number.
            mLanguage = JsonUtilsExt.getInt("language", gameInfo) == 1 ? "中文" : "非中文";
        }

        if (gameInfo.has("version")) {
            mVersion = JsonUtilsExt.getString("version", gameInfo);
        }

        if (gameInfo.has("dateline")) {
            // Kept as the raw long from "dateline", with no unit conversion.
            updateTime = JsonUtilsExt.getLong("dateline", gameInfo);
        }

        if (gameInfo.has("screen_direction")) {
            screenDirection = JsonUtilsExt.getInt("screen_direction", gameInfo);
        }

        if (gameInfo.has("evaluation")) {

            JSONObject evaluation = JsonUtilsExt.getJSONObject("evaluation", gameInfo);
            if (evaluation.has("rate")) {
                // For example, a rate of 40 gives type 0, 41 through 60 give 1, 75 gives 2, and 81
                // or more gives 3. A negative rate also lands in 0.
                rate = JsonUtilsExt.getInt("rate", evaluation);

                // Bucket the rate into one of the recommend types
                if (rate <= 40) {
                    recommendType = 0;
                } else if (rate <= 60) {
                    recommendType = 1;
                } else if (rate <= 80) {
                    recommendType = 2;
                } else {
                    recommendType = 3;
                }
            }
        }

        if (gameInfo.has("screenpath")) {
            // A fresh list replaces the old one, and fillGalleryModel later hands this new list to
            // the gallery.
            screenPaths = new ArrayList<>();

            JSONArray screenPathArray = JsonUtilsExt.getJSONArray("screenpath", gameInfo);

            for (int index = 0; index < screenPathArray.length(); index++) {
                // Elements are read by index as strings and keep the response order.
                String uri = JsonUtilsExt.getString(index, screenPathArray);
                screenPaths.add(uri);
            }
        }

        if (gameInfo.has("developer_info")) {
            // The developer and the publisher are each the "name" field of their own nested
            // object.
            developer = JsonUtilsExt.getString("name", JsonUtilsExt.getJSONObject
                    ("developer_info", gameInfo));
        }

        if (gameInfo.has("publisher_info")) {
            publisher = JsonUtilsExt.getString("name", JsonUtilsExt.getJSONObject
                    ("publisher_info", gameInfo));
        }

        // Tags are appended to gameTags without resetting it first. After fillTagModel the list is
        // emptied only through tagModel.clear(), which shares it.
        JSONArray tagArray = JsonUtilsExt.getJSONArray("tags", gameInfo);

        for (int i = 0; i < tagArray.length(); i++) {
            JSONObject objectWithIndex = JsonUtilsExt.getJSONObject(i, tagArray);

            TagModel model = new TagModel();
            model.parse(objectWithIndex);
            gameTags.add(model);
        }


        // Comments sit in the "data" array inside the top-level "comment" object.
        JSONArray array = JsonUtilsExt.getJSONArray("data", JsonUtilsExt.getJSONObject
                ("comment", object));

        for (int i = 0; i < array.length(); i++) {

            JSONObject commentObject = JsonUtilsExt.getJSONObject(i, array);

            CommentModel model = new CommentModel();
            model.parse(commentObject);
            // Only index 0 is flagged; three comments get the flags true, false, false.
            model.setIsFirstComment(i == 0 ? true : false);
            commentModels.add(model);
        }


        JSONArray recommendArray = JsonUtilsExt.getJSONArray("recommend", object);

        for (int i = 0; i < recommendArray.length(); i++) {
            JSONObject recommendObj = JsonUtilsExt.getJSONObject(i, recommendArray);

            RecommendModel model = new RecommendModel();
            model.parse(recommendObj);
            // Each recommend entry records its array index, counting up from 0.
            model.setPosition(i);
            recommendModels.add(model);
        }

        JSONArray activityArray = JsonUtilsExt.getJSONArray("activity", object);

        for (int i = 0; i < activityArray.length(); i++) {
            JSONObject activityObj = JsonUtilsExt.getJSONObject(i, activityArray);

            ActivityModel model = new ActivityModel();
            model.parse(activityObj);

            activityModels.add(model);
        }


        // The info model also parses the raw game_info object. fillGameInfoModel runs after it, so
        // the values gathered above are written onto it last.
        getGameInfoModel().parse(gameInfo);

        // The fill steps must come after the parsing above, because they copy whatever the fields
        // hold at this moment.
        fillGameInfoModel();
        fillGalleryModel();
        fillTagModel();
        fillDescModel();


        // The info model is always the first item, even without game_info data. Each of the next
        // three sections is added only when it is non-empty.
        mData.add(getGameInfoModel());

        if (!getGameGalleryModel().isEmpty()) {
            mData.add(getGameGalleryModel());
        }

        if (!getGameDetailTagModel().isEmpty()) {
            mData.add(getGameDetailTagModel());
        }

        if (!getGameDescModel().isEmpty()) {
            mData.add(getGameDescModel());
        }

        // Activity entries go in before the comments. An empty comment list adds nothing.
        if (activityModels.size() > 0) {
            mData.addAll(activityModels);
        }

        mData.addAll(getGameCommentModels());

        if (recommendModels.size() > 0) {
            // The String title is added only when at least one recommend entry exists; the adapter
            // turns any String item into a title row.
            mData.add("热门推荐");
            mData.addAll(recommendModels);
        }

        PaddingModel paddingModel = new PaddingModel();
        // Every parse ends the list with an 85 dp padding item.
        paddingModel.setDpValue(85);
        mData.add(paddingModel);
    }


    private void fillGameInfoModel() {
        // These three values are written straight to fields that GameInfoModel inherits, not
        // through setters.
        gameInfoModel.gameName = appName;
        gameInfoModel.gameLogo = gameLogo;
        gameInfoModel.gameSize = gameSize;
        gameInfoModel.setPlayerNum(playerNum);
        gameInfoModel.setIsHasAdvertise(hasAdvertise);
        gameInfoModel.setRecommendType(recommendType);
        gameInfoModel.setRecommendValue(rate);
        // Any non-empty video URL marks the info row as having a video.
        gameInfoModel.setIsHasVideo(!TextUtils.isEmpty(videoUrl));
    }

    private void fillGalleryModel() {
        galleryModel.setDirection(screenDirection);
        galleryModel.setImages(screenPaths);
    }

    private void fillTagModel() {
        tagModel.setGameTags(gameTags);
    }

    private void fillDescModel() {
        descModel.setGameNote(gameNote);
        descModel.setAppInfo(appInfo);
        descModel.setLanguage(mLanguage);
        descModel.setPublisher(publisher);
        descModel.setDeveloper(developer);
        descModel.setVersion(mVersion);
        descModel.setUpdateTime(updateTime);
    }

    @Override
    public boolean isEmpty() {
        // Only a missing or zero game id makes the whole model empty.
        return gameId == 0;
    }

    @Override
    public void clear() {

        gameId = 0;
        playerNum = 0;
        gameSize = 0;
        updateTime = 0;
        screenDirection = 0;
        rate = 0;
        recommendType = -1;

        appName = null;
        gameLogo = null;
        mLanguage = null;
        publisher = null;
        developer = null;
        mVersion = null;
        videoUrl = null;
        videoImg = null;
        gameNote = null;
        appInfo = null;
        // Dropping the cached JSON makes the next getVideoExtraData call rebuild it from the new
        // fields.
        videoExtraData = null;

        hasAdvertise = false;

        if (!screenPaths.isEmpty()) {
            screenPaths.clear();
        }

        // The sub-models are cleared in place rather than replaced, so references taken from the
        // getters keep pointing at the objects that the next parse refills.
        gameInfoModel.clear();
        tagModel.clear();
        galleryModel.clear();
        descModel.clear();
        commentModels.clear();
        recommendModels.clear();
        activityModels.clear();
        mData.clear();
    }

    public GameTagsModel getGameDetailTagModel() {
        return tagModel;
    }

    public GameInfoModel getGameInfoModel() {
        return gameInfoModel;
    }

    public GalleryModel getGameGalleryModel() {
        return galleryModel;
    }

    public GameDescModel getGameDescModel() {
        return descModel;
    }

    public ArrayList<CommentModel> getGameCommentModels() {
        return commentModels;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    /**
     * Cache for getVideoExtraData. It is null until the first call and again after clear().
     */
    private JSONObject videoExtraData;

    @Nullable
    @Override
    public JSONObject getVideoExtraData() {
        // Built on first call and cached until clear(). Later calls return the same object.
        if (videoExtraData == null)
            videoExtraData = JsonUtilsExt.easyComposeJson("game_id", gameId, "game_name", appName, "source", "游戏详情页", "video_url", videoUrl);

        return videoExtraData;
    }

}
