/*
 * Tag parsed from a server JSON object, with an id and a name, exposed through the widget layout's
 * TagModel interface.
 */
package com.syroria.lib_virtualApp

import com.framework.models.ServerModel
import com.framework.utils.JSONUtils
import org.json.JSONObject

class TagModel : ServerModel(), com.syroria.lib_widget.layout.TagModel {
  var mTagId: Int = 0
  var mTagName: String? = null

  override fun clear() {
    mTagId = 0
    mTagName = null
  }

  override fun isEmpty(): Boolean {
    // A tag counts as empty when either field is unset; for example, parsing {"id":5} with no name
    // leaves the tag empty.
    return mTagId == 0 || mTagName == null
  }


  override fun parse(jsonObject: JSONObject?) {
    mTagId = JSONUtils.getInt("id", jsonObject)
    mTagName = JSONUtils.getString("name", jsonObject)
  }

  override fun getTagId(): Int {
    return mTagId
  }

  override fun getTagName(): String {
    // This throws if the name is null, so check isEmpty before calling it.
    return mTagName!!
  }

  override fun getIconImageUrl(): String {
    return ""
  }

  override fun isSelected(): Boolean {
    return false
  }

  override fun setSelected(isSelected: Boolean) {

  }


}
