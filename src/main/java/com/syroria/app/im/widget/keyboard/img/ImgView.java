/*
 * View callback that receives the gallery image list once loading succeeds.
 */
package com.syroria.app.im.widget.keyboard.img;

import com.syroria.app.entity.ImageFile;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ImgView extends IBaseView {


    void getGallerySuccess(List<ImageFile> imageFiles);
}
