package com.syroria.app.activity.guide;

import com.syroria.app.model.IBaseModel;

/**
 * @类描述: 引导页Model
 */
public interface IGuideModel extends IBaseModel {
}
