/*
 * Orders fuel table rows, each a String array, by the text in a single column. sortType chooses
 * how that text is read: 1 as an int, 2 as a float, 3 as a yyyy/MM/dd HH:mm:ss timestamp.
 * sortDirection can flip the order.
 */
package cn.com.zenvifen.tulifang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class GasolineRecordComparator implements Comparator<String[]> {
    
    final GasolineConsumptionActivity activity;
    
    final int sortDirection;
    
    final int sortType;
    
    /**
     * This column index must exist in every row that is compared.
     */
    final int columnIndex;
    
    GasolineRecordComparator(GasolineConsumptionActivity activity, int sortDirection, int sortType,
            int columnIndex) {
        this.activity = activity;
        this.sortDirection = sortDirection;
        this.sortType = sortType;
        this.columnIndex = columnIndex;
    }
    
    public int compareValues(String[] obj1, String[] obj2) {
        
        // Rows with the same text in the sorted column are equal.
        if (obj1[this.columnIndex].equals(obj2[this.columnIndex])) {
            return 0;
        }
        // Any other sortType returns 1 for every other pair.
        int result = 1;
        // sortDirection 1 (the ascending arrow) keeps the coefficient at 1; 2 reverses every result.
        int coefficient = this.sortDirection == 1 ? 1 : -1;
        // Values that parse equal but have different text, such as "5" and "05", compare as
        // -coefficient, not 0.
        if (this.sortType == 1) {
            result = Integer.parseInt(obj1[this.columnIndex].toString()) > Integer.parseInt(obj2[this.columnIndex]
                    .toString()) ? coefficient * 1 : coefficient * -1;
        } else if (this.sortType == 1) {
            result = Integer.parseInt(obj1[this.columnIndex].toString()) > Integer.parseInt(obj2[this.columnIndex]
                    .toString()) ? coefficient * 1 : coefficient * -1;
        } else if (this.sortType == 2) {
            // For example, when ascending, "9.5" against "12.0" gives -1, so "9.5" sorts first.
            result = Float.parseFloat(obj1[this.columnIndex].toString()) > Float.parseFloat(obj2[this.columnIndex]
                    .toString()) ? coefficient * 1 : coefficient * -1;
        } else if (this.sortType == 3) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date1 = new Date();
            Date date2 = new Date();
            try {
                date1 = sdf.parse(obj1[this.columnIndex].toString());
                date2 = sdf.parse(obj2[this.columnIndex].toString());
            } 
            catch (ParseException e) {
                e.printStackTrace();
            }
            // A later date1 gives the coefficient, so when ascending the earlier timestamps come
            // first.
            result = date2.before(date1) ? coefficient * 1 : coefficient * -1;
        }
        return result;
    }

    @Override
    public int compare(String[] lhs, String[] rhs) {
        // Delegates to compareValues, so sorting with this comparator uses the rules above.
        return compareValues(lhs, rhs);
    }
}
