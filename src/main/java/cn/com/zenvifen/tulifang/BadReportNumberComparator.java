/*
 * Orders BadReportActivity rows, held as String arrays, by the integer in column 2. compare
 * delegates to compareByNumber, which returns 0 for equal values and otherwise 1 or -1, with the
 * sign set by ascending and sortOrder.
 */
package cn.com.zenvifen.tulifang;

import java.util.Comparator;

class BadReportNumberComparator implements Comparator<String[]> {

    final BadReportActivity activity;
    final boolean ascending;
    final int sortOrder;

    BadReportNumberComparator(BadReportActivity activity, boolean ascending, int sortOrder) {
        this.activity = activity;
        this.ascending = ascending;
        this.sortOrder = sortOrder;
    }

    public int compareByNumber(String[] o1, String[] o2) {
        int cmp = 1;

        // ascending false with sortOrder 1 starts cmp at -1, so values 7 and 4 give -1 and 7 sorts
        // first; any other combination sorts ascending.
        if (!ascending) {
            if (sortOrder == 1) {
                cmp = -1;
            }
        }

        // Column 2 must parse as an int; equal counts are equal rows.
        if (Integer.parseInt(o1[2].toString()) == Integer.parseInt(o2[2].toString())) {
            return 0;
        }
        // A non-numeric column 2 throws NumberFormatException out of the sort.
        if (Integer.parseInt(o1[2].toString()) > Integer.parseInt(o2[2].toString())) {
            cmp = cmp * 1;
        } else {
            cmp = cmp * -1;
        }

        return cmp;
    }

    @Override
    public int compare(String[] lhs, String[] rhs) {
        return compareByNumber(lhs, rhs);
    }
}
