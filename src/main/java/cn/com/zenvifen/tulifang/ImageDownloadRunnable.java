package cn.com.zenvifen.tulifang;

import cn.com.zenvifen.common.DtLogger;

/**
 * Starts the photo download only when progress is CameraActivity.locationReadyProgress. Any other
 * progress does nothing.
 */
class ImageDownloadRunnable implements Runnable
{
    final CameraActivity activity;
    final int progress;
    
    ImageDownloadRunnable(CameraActivity activity, int progress)
    {
        this.activity = activity;
        this.progress = progress;
    }
    
    @Override
    public void run()
    {
        if (progress == activity.locationReadyProgress)
        {
            DtLogger.debug(CameraActivity.TAG, "downloadImage: " + activity.pathName);
            activity.downloadPhotoUrl(activity.pathName);
        }
    }
}
