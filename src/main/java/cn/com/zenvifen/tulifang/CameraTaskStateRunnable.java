package cn.com.zenvifen.tulifang;

/**
 * When run, asks the server for the photo task's state. It holds the activity until it runs.
 */
class CameraTaskStateRunnable implements Runnable {

    final CameraActivity cameraActivity;

    CameraTaskStateRunnable(CameraActivity activity) {
        cameraActivity = activity;
    }

    @Override
    public void run() {
        cameraActivity.requestTaskState();
    }
}
