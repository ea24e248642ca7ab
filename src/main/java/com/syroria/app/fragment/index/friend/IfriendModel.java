/*
 * Model contract for the friend screen, with no methods beyond the base model.
 */
package com.syroria.app.fragment.index.friend;

import com.syroria.app.model.IBaseModel;

public interface IfriendModel extends IBaseModel {
}
