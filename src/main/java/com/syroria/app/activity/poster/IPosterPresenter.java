/*
 * Presenter contract that starts the poster load, receives the result from the model, and passes
 * on share statistics by poster id and status.
 */
package com.syroria.app.activity.poster;

import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IPosterPresenter extends IBasePresenter {
    void getPosterData();
    void getPosterDataSucces(PosterIndexEntity posterIndexEntity);
    void posterStat(String posterId,String shareStatus);
}
