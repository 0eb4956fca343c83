/*
 * Receives a loaded bitmap, possibly null, with its source URL.
 */
package cn.com.zenvifen.common.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(Bitmap bitmap, String url);
}
