/*
 * When a camera row is picked, it marks that row selected in the activity's adapter, asks the
 * activity to switch to that camera, then hides the list.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;
import android.widget.AdapterView;

class CameraItemClickListener implements AdapterView.OnItemClickListener {

    final CameraActivity cameraActivity;

    CameraItemClickListener(CameraActivity activity) {
        cameraActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cameraActivity.cameraAdapter.selectItem(position);
        cameraActivity.selectCamera(position);
        cameraActivity.cameraList.setVisibility(View.GONE);
    }
}
