/*
 * Model side of the praise list: fetches card praises and praises a user.
 */
package com.syroria.app.activity.playHome.praise;

import com.syroria.app.model.IBaseModel;

public interface IPlayerHomePraiseModel extends IBaseModel {

    void getCardPraise();
    void userPraise(String uid, int position);

}
