/*
 * Model contract for the like list: it fetches the list and a random description.
 */
package com.syroria.app.fragment.index.card.likeList;

import com.syroria.app.model.IBaseModel;

public interface ILikeListModel extends IBaseModel{
    void getLikeList();

    void getRandomDes();
}
