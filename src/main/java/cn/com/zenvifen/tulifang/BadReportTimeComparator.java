/*
 * Orders BadReportActivity rows by the clock time in column 3, while column 4 decides where rows
 * marked with "-" go. compare delegates to compareByTime, which reverses its whole result when
 * ascending is false and sortOrder is 1.
 */
package cn.com.zenvifen.tulifang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class BadReportTimeComparator implements Comparator<String[]> {

    final BadReportActivity activity;
    final boolean ascending;
    final int sortOrder;

    BadReportTimeComparator(BadReportActivity activity, boolean ascending, int sortOrder) {
        this.activity = activity;
        this.ascending = ascending;
        this.sortOrder = sortOrder;
    }

    public int compareByTime(String[] o1, String[] o2) {
        int cmp = 1;

        if (!ascending) {
            if (sortOrder == 1) {
                cmp = -1;
            }
        }

        // A row with "-" in column 4 sorts ahead in ascending order; otherwise rows compare by the
        // HH:mm:ss time in column 3.
        // Two rows that both hold "-" are equal.
        if (o1[4].toString().contains("-") && o2[4].toString().contains("-")) {
            return 0;
        }
        if (o1[4].toString().contains("-")) {
            cmp = cmp * -1;
        } else if (o2[4].toString().contains("-")) {
            cmp = cmp * 1;
        } else {
            // Only hours, minutes and seconds are parsed, so every time lands on the same base day
            // and times compare within one day.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date d1 = new Date();
            Date d2 = new Date();
            // A parse failure prints the stack trace and leaves the unparsed side as the Date made
            // at the start of the call, which is later than any parsed time.
            try {
                d1 = sdf.parse(o1[3].toString());
                d2 = sdf.parse(o2[3].toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // In ascending order, "10:00:00" against "09:30:00" finds d2 before d1 and returns 1,
            // so the later time sorts after.
            if (d2.before(d1)) {
                cmp = cmp * 1;
            } else if (d2.equals(d1)) {
                cmp = 0;
            } else {
                cmp = cmp * -1;
            }
        }

        return cmp;
    }

    @Override
    public int compare(String[] lhs, String[] rhs) {
        return compareByTime(lhs, rhs);
    }
}
