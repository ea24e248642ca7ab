package com.framework.database;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 AND 拼接的 SQL 条件与其参数
 */
public class SqlSelection {
    private final StringBuilder whereClause = new StringBuilder();
    private final List<String> parameters = new ArrayList<>();

    /**
     * 空条件被忽略；参数按顺序追加
     */
    public void appendClause(String newClause, final String[] newParams) {
        if (TextUtils.isEmpty(newClause)) {
            return;
        }
        if (whereClause.length() != 0) {
            whereClause.append(" AND ");
        }
        whereClause.append("(");
        whereClause.append(newClause);
        whereClause.append(")");
        if (newParams != null) {
            for (String param : newParams) {
                parameters.add(param);
            }
        }
    }

    public String getSelection() {
        return whereClause.length() == 0 ? null : whereClause.toString();
    }

    public String[] getParameters() {
        return parameters.isEmpty() ? null : parameters.toArray(new String[parameters.size()]);
    }
}
