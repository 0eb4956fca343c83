/*
 * Opens the follow-up screen for a tapped fuel record row. The activity's mode decides the target:
 * 1 shows the location of a fuel-adding record, 2 opens the oil cost chart for a car, and 3 shows
 * the location of a fuel-theft record. Any other mode does nothing.
 */
package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GasolineConsumptionItemClickListener implements AdapterView.OnItemClickListener {
    
    final GasolineConsumptionActivity activity;
    
    GasolineConsumptionItemClickListener(GasolineConsumptionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] row = (String[]) parent.getAdapter().getItem(position);
        // The row's first column holds the record's index in the matching list. The lookup
        // therefore still works after the displayed rows are sorted. A non-numeric value throws
        // NumberFormatException.
        int index = Integer.valueOf(row[0]);
        if (this.activity.mode == 1) {
            Intent intent = new Intent(this.activity,GasolineConsumptionLocationActivity.class);
            intent.putExtra("source", this.activity.addOilRecords.get(index));
            this.activity.startActivity(intent);

        } else if (this.activity.mode == 2) {
            Intent intent = new Intent(this.activity,OilCostColumnChartActivity.class);
            // The chart opens only when at least one of mileage, oilBeam or oilCost is non-zero. A
            // row with all three zero does nothing.
            if(this.activity.oilCostRecords.get(index).mileage !=0||this.activity.oilCostRecords.get(index).oilBeam !=0||this.activity.oilCostRecords.get(index).oilCost!=0){
                intent.putExtra("car id", this.activity.oilCostRecords.get(index).carid);
                intent.putExtra("car name", this.activity.oilCostRecords.get(index).carNo);
                intent.putExtra("begin  date time", this.activity.startTime);
                intent.putExtra("end date time", this.activity.endTime);
                this.activity.startActivity(intent);
            }
        } else if(this.activity.mode == 3) {
            Intent intent = new Intent(this.activity,GasolineConsumptionLocationActivity.class);
            intent.putExtra("source", this.activity.stealOilRecords.get(index));
            this.activity.startActivity(intent);
        }
        
    }
}
