/*
 * One tag, with an id and a name, parsed from an element of game_info's "tags" array.
 * GameTagsModel collects these for the tag row.
 */
package app.gamedetail;

import com.framework.utils.JSONUtils;

import org.json.JSONObject;

public class TagModel extends JsonModel {

    private int tagId;

    private String tagName;

    @Override
    public void parse(JSONObject object) {
        tagId = JSONUtils.getInt("id", object);
        tagName = JSONUtils.getString("name", object);
    }

    @Override
    public boolean isEmpty() {
        // Only the id decides emptiness, so a tag with id 0 counts as empty whatever its name.
        return tagId == 0;
    }

    @Override
    public void clear() {
        tagId = 0;
        tagName = null;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
