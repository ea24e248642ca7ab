/*
 * View contract for the tag detail screen, adding nothing to IBaseView.
 */
package com.syroria.app.activity.tagDetail;

import com.syroria.app.view.IBaseView;

public interface ITagDetailView extends IBaseView{
}
