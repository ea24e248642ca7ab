/*
 * Holds one comment's text and the commenter's nick, both parsed from a JSON object whose nick
 * sits in a nested "userInfo" object. GameDetailModel flags the first comment of its list through
 * setIsFirstComment.
 */
package app.gamedetail;

import android.text.TextUtils;

import com.framework.utils.JSONUtils;

import org.json.JSONObject;

public class CommentModel extends JsonModel {

    private String mContent;
    private String nick;
    private boolean firstComment = false;

    @Override
    public boolean isEmpty() {
        // Only the text decides emptiness, so a comment with a nick but no text counts as empty.
        return TextUtils.isEmpty(mContent);
    }

    @Override
    public void clear() {
        nick = null;
        mContent = null;
        firstComment = false;
    }

    public boolean isFirstComment() {
        return firstComment;
    }

    public void setIsFirstComment(boolean firstComment) {
        this.firstComment = firstComment;
    }


    @Override
    public void parse(JSONObject object) {

        // A missing key leaves the field as it was. Parsing into a reused instance therefore keeps
        // the older value unless clear() ran first.
        if (object.has("content")) {
            mContent = JSONUtils.getString("content", object);
        }

        JSONObject userInfo = JSONUtils.getJSONObject("userInfo", object);

        if (userInfo.has("nick")) {
            nick = JSONUtils.getString("nick", userInfo);
        }
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

}
