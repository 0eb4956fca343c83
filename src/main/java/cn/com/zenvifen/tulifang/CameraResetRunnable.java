package cn.com.zenvifen.tulifang;

/**
 * When run, asks the activity to take a photo. It holds the activity until it runs.
 */
class CameraResetRunnable implements Runnable {

    final CameraActivity cameraActivity;

    CameraResetRunnable(CameraActivity activity) {
        cameraActivity = activity;
    }

    @Override
    public void run() {
        cameraActivity.requestTakePhoto();
    }
}
