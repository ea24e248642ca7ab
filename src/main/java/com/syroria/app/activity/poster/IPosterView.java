/*
 * View callback that receives the loaded poster index to display.
 */
package com.syroria.app.activity.poster;

import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.view.IBaseView;

public interface IPosterView extends IBaseView {

    void getPosterDataSucces(PosterIndexEntity posterIndexEntity);

}
