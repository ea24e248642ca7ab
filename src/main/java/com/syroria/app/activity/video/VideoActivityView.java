/*
 * View contract shared by both video activities; it adds nothing to IBaseView.
 */
package com.syroria.app.activity.video;

import com.syroria.app.view.IBaseView;

public interface VideoActivityView extends IBaseView {
}
