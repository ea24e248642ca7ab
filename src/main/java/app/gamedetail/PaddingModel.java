/*
 * Spacer item with a height in dp and a color id. A dpValue of 0 makes it count as empty.
 * GameDetailModel ends its list with an 85 dp spacer.
 */
package app.gamedetail;

public class PaddingModel extends CursorEntity {

    private int colorId;
    private int dpValue;

    @Override
    public boolean isEmpty() {
        return dpValue == 0;
    }

    @Override
    public void clear() {
        dpValue = 0;
        colorId = 0;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getDpValue() {
        return dpValue;
    }

    public void setDpValue(int dpValue) {
        this.dpValue = dpValue;
    }

}
