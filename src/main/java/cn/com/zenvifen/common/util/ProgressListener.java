/*
 * Receives progress steps; ImageLoadTask reports values up to 100.
 */
package cn.com.zenvifen.common.util;

public interface ProgressListener {
	public void onProgress(int progress);
}
