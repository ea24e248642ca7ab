/*
 * View contract for the friend square, adding nothing to IBaseView.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.view.IBaseView;

public interface IFragmentFriendSquareView extends IBaseView {
}
