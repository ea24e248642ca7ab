/*
 * View contract for the friend screen, with no methods beyond the base view.
 */
package com.syroria.app.fragment.index.friend;

import com.syroria.app.view.IBaseView;

public interface IfriendView extends IBaseView {
}
