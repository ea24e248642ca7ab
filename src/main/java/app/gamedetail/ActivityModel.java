/*
 * Holds one entry parsed from the JSON "activity" array: a title, an image taken from the "litpic"
 * key and a jump value. GameDetailModel adds each entry to its item list, and GameDetailAdapter
 * shows it as a PictureCell row.
 */
package app.gamedetail;

import android.text.TextUtils;

import com.framework.utils.JSONUtils;

import org.json.JSONObject;

public class ActivityModel extends JsonModel {

    private String title;
    private String img;
    private String jump;

    @Override
    public void parse(JSONObject object) {
        title = JSONUtils.getString("title", object);
        img = JSONUtils.getString("litpic", object);
        jump = JSONUtils.getString("jump", object);
    }

    @Override
    public boolean isEmpty() {
        // Only the title decides emptiness, so an entry with an image but no title counts as
        // empty.
        return TextUtils.isEmpty(title);
    }

    @Override
    public void clear() {
        title = null;
        img = null;
        jump = null;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getJump() {
        return jump;
    }
}
