/*
 * Holds the combat record response: the inherited list of CombatInfoBean entries, the user detail
 * in info, and the totals list in all. CombatActivity.updateData reads both info and all.
 */
package com.syroria.app.activity.combat;

import com.syroria.app.entity.BaseListBean;

import java.util.List;

public class CombatBean extends BaseListBean<CombatInfoBean>{

    private CombatDetaiBean info;
    private List<CombatTotalInfoBean> all;

    public void setAll(List<CombatTotalInfoBean> all) {
        this.all = all;
    }

    public void setInfo(CombatDetaiBean info) {
        this.info = info;
    }

    public CombatDetaiBean getInfo() {
        return info;
    }

    public List<CombatTotalInfoBean> getAll() {
        return all;
    }
}
