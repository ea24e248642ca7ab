/*
 * View contract for the preview screen; it adds nothing to the base view.
 */
package com.syroria.app.activity.preview;

import com.syroria.app.view.IBaseView;

public interface IPicturePreviewView extends IBaseView {
}
