/*
 * Holds two lists of TrendsRoleEntity, special and list, with hand-written getters and setters
 * rather than Lombok.
 */
package com.syroria.app.entity;

import java.util.List;

public class TrendsTopEntity {
    private List<TrendsRoleEntity> special;

    public List<TrendsRoleEntity> getSpecial() {
        return special;
    }

    /**
     * The caller's list reference is stored as is, so later changes to it show through getSpecial.
     */
    public void setSpecial(List<TrendsRoleEntity> special) {
        this.special = special;
    }

    public List<TrendsRoleEntity> getList() {
        return list;
    }

    public void setList(List<TrendsRoleEntity> list) {
        this.list = list;
    }

    private List<TrendsRoleEntity> list;
}
