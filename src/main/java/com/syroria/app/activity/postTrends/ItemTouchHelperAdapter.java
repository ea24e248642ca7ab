/*
 * Lets a drag callback move one item and read the list behind the grid.
 */
package com.syroria.app.activity.postTrends;

import com.syroria.app.entity.ImageFile;

import java.util.List;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);
    List<ImageFile> getList();

}
