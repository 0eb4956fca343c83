/*
 * Orders BadReportActivity rows by the percentage text in column 4, placing rows marked with "-"
 * at one end. compare delegates to compareByPercent, whose whole result is reversed when ascending
 * is false and sortOrder is 1.
 */
package cn.com.zenvifen.tulifang;

import java.util.Comparator;

class BadReportPercentComparator implements Comparator<String[]> {

    final BadReportActivity activity;
    final boolean ascending;
    final int sortOrder;

    BadReportPercentComparator(BadReportActivity activity, boolean ascending, int sortOrder) {
        this.activity = activity;
        this.ascending = ascending;
        this.sortOrder = sortOrder;
    }

    public int compareByPercent(String[] o1, String[] o2) {
        int cmp = 1;

        // Any other pair of flag values keeps ascending order.
        if (!ascending) {
            if (sortOrder == 1) {
                cmp = -1;
            }
        }

        // "-" in column 4 sorts first in ascending order.
        // Two rows that both hold "-" are equal.
        if (o1[4].toString().contains("-") && o2[4].toString().contains("-")) {
            return 0;
        }
        if (o1[4].toString().contains("-")) {
            cmp = cmp * -1;
        } else if (o2[4].toString().contains("-")) {
            cmp = cmp * 1;
        } else if (Float.parseFloat(o1[4].toString().replace("%", "")) > Float.parseFloat(o2[4].toString().replace("%", ""))) {
            cmp = cmp * 1;
        } else if (Float.parseFloat(o1[4].toString().replace("%", "")) == Float.parseFloat(o2[4].toString().replace("%", ""))) {
            cmp = 0;
        } else {
            cmp = cmp * -1;
        }

        return cmp;
    }

    @Override
    public int compare(String[] lhs, String[] rhs) {
        return compareByPercent(lhs, rhs);
    }
}
