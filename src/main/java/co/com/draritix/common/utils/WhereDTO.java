/*
 * Produced by DatabaseUtil.where; callers bind whereValues in list order to positions 1, 2, 3 and
 * so on of a PreparedStatement built from the clause.
 */
package co.com.draritix.common.utils;

import java.util.List;

/**
 * A where clause with ? placeholders and the values to bind to them, in placeholder order.
 */
public class WhereDTO {

    String where;

    List<Object> whereValues;

    public String getWhere() {
        return this.where;
    }

    public List<Object> getWhereValues() {
        return this.whereValues;
    }

    public void setWhere(final String where) {
        this.where = where;
    }

    public void setWhereValues(final List<Object> whereValues) {
        this.whereValues = whereValues;
    }
}
