/*
 * Contract for a tag's name, id, icon URL and selected state.
 */
package com.syroria.lib_widget.layout;

public interface TagModel {

    String getIconImageUrl();

    String getTagName();

    /**
     * 获取Tag的Id
     */
    int getTagId();

    boolean isSelected();

    void setSelected(boolean selected);
}
