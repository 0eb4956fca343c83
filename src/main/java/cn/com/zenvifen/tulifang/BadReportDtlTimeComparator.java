/*
 * Orders detail rows, held as String arrays, by the date-time text in column 1, for sorting the
 * BadReportDtlActivity list. compare delegates to compareByTime, whose whole result is reversed
 * when ascending is false and sortOrder is 1.
 */
package cn.com.zenvifen.tulifang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class BadReportDtlTimeComparator implements Comparator<String[]> {

    final BadReportDtlActivity activity;
    final boolean ascending;
    final int sortOrder;

    BadReportDtlTimeComparator(BadReportDtlActivity activity, boolean ascending, int sortOrder) {
        this.activity = activity;
        this.ascending = ascending;
        this.sortOrder = sortOrder;
    }

    public int compareByTime(String[] o1, String[] o2) {
        int cmp = 1;

        // With ascending false but sortOrder other than 1, the order stays ascending.
        if (!ascending) {
            if (sortOrder == 1) {
                cmp = -1;
            }
        }

        // Column 1 holding "-" sorts first in ascending order; otherwise column 1 is parsed in
        // yyyy/MM/dd HH:mm:ss form.
        // Two rows that both hold "-" are equal.
        if (o1[1].toString().contains("-") && o2[1].toString().contains("-")) {
            return 0;
        }
        if (o1[1].toString().contains("-")) {
            cmp = cmp * -1;
        } else if (o2[1].toString().contains("-")) {
            cmp = cmp * 1;
        } else {
            // The pattern expects slash-separated dates; text holding a hyphen never reaches here
            // because of the checks above.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date d1 = new Date();
            Date d2 = new Date();
            // If either parse fails, the stack trace is printed and the side not yet parsed keeps
            // the Date made at the start of the call.
            try {
                d1 = sdf.parse(o1[1].toString());
                d2 = sdf.parse(o2[1].toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A later o1 returns cmp, so in ascending order the later time sorts after the earlier
            // one, and with the flip it sorts first.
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
