/*
 * Holds the tag list for the tag row. GameDetailModel skips that row when the list is empty.
 */
package app.gamedetail;

import java.util.ArrayList;

public class GameTagsModel extends CursorEntity {

    private ArrayList<TagModel> gameTags = new ArrayList<>();

    @Override
    public boolean isEmpty() {
        return gameTags.isEmpty();
    }

    @Override
    public void clear() {

        if (!gameTags.isEmpty()) {
            gameTags.clear();
        }
    }

    public ArrayList<TagModel> getGameTags() {
        return gameTags;
    }

    /**
     * Keeps the passed list itself, so clear() also empties the caller's list.
     */
    public void setGameTags(ArrayList<TagModel> gameTags) {
        this.gameTags = gameTags;
    }

}
