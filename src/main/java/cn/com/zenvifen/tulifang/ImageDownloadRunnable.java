package cn.com.zenvifen.tulifang;

import cn.com.zenvifen.common.DtLogger;

/**
 * Starts the photo download only on status 200. Any other status does nothing.
 */
class ImageDownloadRunnable implements Runnable
{
    final CameraActivity activity;
    final int status;
    
    ImageDownloadRunnable(CameraActivity activity, int status)
    {
        this.activity = activity;
        this.status = status;
    }
    
    @Override
    public void run()
    {
        if (status == 200)
        {
            DtLogger.debug(CameraActivity.TAG, "downloadImage: " + activity.pathName);
            activity.downloadPhotoUrl(activity.pathName);
        }
    }
}
