/*
 * Callbacks the presenter invokes after a code is sent or the mobile is bound.
 */
package com.syroria.app.activity.safe.bind;

import com.syroria.app.view.IBaseView;

public interface IBindMobileView extends IBaseView {
    void getCodeSuccess();

    void bindMobileSuccess();

}
