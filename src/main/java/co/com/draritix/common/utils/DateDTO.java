/*
 * Plain holder read by DatabaseUtil's where builders, which always write the date inline as a
 * quoted literal rather than as a bound value, using >= or <= according to start.
 */
package co.com.draritix.common.utils;

import java.util.Date;

/**
 * A date filter value. dateStr, when not empty, is used as written; otherwise date is. start true
 * makes the date a lower bound, false an upper bound.
 */
public class DateDTO {

    Date date;

    /**
     * An empty string counts as absent, and the Date is then formatted as yyyy-MM-dd HH:mm:ss.
     */
    String dateStr;

    Boolean start;

    public Date getDate() {
        return this.date;
    }

    public String getDateStr() {
        return this.dateStr;
    }

    public Boolean getStart() {
        return this.start;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public void setDateStr(final String dateStr) {
        this.dateStr = dateStr;
    }

    public void setStart(final Boolean start) {
        this.start = start;
    }
}
