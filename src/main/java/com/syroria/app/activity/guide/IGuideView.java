package com.syroria.app.activity.guide;

import com.syroria.app.view.IBaseView;

/**
 * @类描述: 引导页Iview
 */
public interface IGuideView extends IBaseView {
}
