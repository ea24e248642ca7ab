/*
 * Holds the screenshot image list and a screen-direction value for the gallery row.
 * GameDetailModel fills both from its own parsed fields.
 */
package app.gamedetail;

import java.util.ArrayList;

public class GalleryModel extends CursorEntity {

    private int direction;
    private ArrayList<String> images = new ArrayList<>();

    @Override
    public boolean isEmpty() {
        return images.isEmpty();
    }

    @Override
    public void clear() {
        direction = 0;

        if (!images.isEmpty()) {
            images.clear();
        }
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        // Stores the caller's list itself, not a copy, so a later clear() also empties the
        // caller's list.
        this.images = images;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
