/*
 * View contract for the tag page, adding nothing to IBaseView.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.view.IBaseView;

public interface ISquareTagView extends IBaseView{
}
