package cn.com.zenvifen.tulifang;

import java.util.Comparator;

class BadReportCountComparator implements Comparator<String[]> {

    final BadReportActivity activity;
    final boolean ascending;
    final int sortOrder;

    BadReportCountComparator(BadReportActivity activity, boolean ascending, int sortOrder) {
        this.activity = activity;
        this.ascending = ascending;
        this.sortOrder = sortOrder;
    }

    public int compareByCount(String[] o1, String[] o2) {
        int cmp = 1;

        // Order flips to descending only when ascending is false and sortOrder is 1.
        if (!ascending) {
            if (sortOrder == 1) {
                cmp = -1;
            }
        }

        // Column 2 is parsed as int; equal counts are equal rows.
        if (Integer.parseInt(o1[2].toString()) == Integer.parseInt(o2[2].toString())) {
            return 0;
        }
        if (Integer.parseInt(o1[2].toString()) > Integer.parseInt(o2[2].toString())) {
            cmp = cmp * 1;
        } else {
            cmp = cmp * -1;
        }

        return cmp;
    }

    @Override
    public int compare(String[] lhs, String[] rhs) {
        return compareByCount(lhs, rhs);
    }
}
