/*
 * A Runnable whose run() only calls the activity's scheduleTaskStateCheck, on whichever thread
 * executes it.
 */
package cn.com.zenvifen.tulifang;

class CameraRefreshRunnable implements Runnable {

    final CameraActivity cameraActivity;

    CameraRefreshRunnable(CameraActivity activity) {
        cameraActivity = activity;
    }

    @Override
    public void run() {
        cameraActivity.scheduleTaskStateCheck();
    }
}
