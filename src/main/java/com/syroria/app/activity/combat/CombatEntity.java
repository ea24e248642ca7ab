/*
 * Wraps a CombatBean as the typed payload of a BaseEntity response.
 */
package com.syroria.app.activity.combat;

import com.syroria.app.entity.BaseEntity;

public class CombatEntity extends BaseEntity<CombatBean> {
}
