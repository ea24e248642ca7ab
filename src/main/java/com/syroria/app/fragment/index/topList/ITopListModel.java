/*
 * Empty model contract for the top list screen; adds nothing.
 */
package com.syroria.app.fragment.index.topList;

import com.syroria.app.model.IBaseModel;

public interface ITopListModel extends IBaseModel{
}
