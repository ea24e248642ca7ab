/*
 * Model contract with a single operation: saving the given signature text.
 */
package com.syroria.app.activity.userInfo.signature;

import com.syroria.app.model.IBaseModel;

public interface IUserSignatureModel extends IBaseModel {
    void saveSignature(String  content);
}
