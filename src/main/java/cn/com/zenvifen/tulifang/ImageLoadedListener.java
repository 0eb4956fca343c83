/*
 * Callback run when a bitmap has loaded. It logs the event under CameraActivity.TAG and passes
 * only the bitmap, not the url, to the activity's saveAndScanPhoto.
 */
package cn.com.zenvifen.tulifang;

import android.graphics.Bitmap;

import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.common.util.BitmapCallback;

class ImageLoadedListener implements BitmapCallback
{
    final CameraActivity activity;
    
    ImageLoadedListener(CameraActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onBitmapLoaded(Bitmap bitmap, String url)
    {
        DtLogger.debug(CameraActivity.TAG, "onImageLoaded");
        activity.saveAndScanPhoto(bitmap);
    }
}
