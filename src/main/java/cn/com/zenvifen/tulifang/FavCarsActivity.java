package cn.com.zenvifen.tulifang;

import android.content.Intent;
import android.os.Bundle;

/**
 * The monitor of the one car picked from the favourites: the car selection hands it over as
 * "car name"/"car id", which the monitor reads as its "car names"/"car ids".
 */
public class FavCarsActivity extends MonitorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra("car names", intent.getStringExtra("car name"));
        intent.putExtra("car ids", intent.getStringExtra("car id"));
        super.onCreate(savedInstanceState);
    }
}
