/*
 * Downloads one image off the UI thread. It then raises a progress value to 100 one step at a
 * time, about 100 ms apart, reporting each step to the ProgressListener. Finally it hands the
 * bitmap and URL to the BitmapCallback.
 */
package cn.com.zenvifen.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.SystemClock;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ImageLoadTask extends AsyncTask<String, Integer, Bitmap> {

	private Bitmap bitmap;
	private int progress;
	private ProgressListener progressListener;
	private BitmapCallback listener;
	private String url;

	public ImageLoadTask(BitmapCallback listener,
			ProgressListener progressListener) {
		this.listener = listener;
		this.progressListener = progressListener;
	}

	/**
	 * Returns null on any exception, including the 10-second connect and read timeouts; the entity
	 * is fully buffered before decoding.
	 */
	public static Bitmap downloadBitmap(String url) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 10000);
		HttpClient client = new DefaultHttpClient(params);
		HttpGet getRequest = new HttpGet(url);

		try {
			HttpResponse response = client.execute(getRequest);
			final HttpEntity entity = response.getEntity();
			return BitmapFactory.decodeStream(new BufferedHttpEntity(entity)
					.getContent());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected Bitmap doInBackground(String... values) {
		url = values[0];
		bitmap = ImageLoadTask.downloadBitmap(values[0]);
		
		// The count starts only after the download ends and does not track it: from 0 it takes 100
		// steps, about 10 seconds.
		while (progress < 100) {
			++progress;
			publishProgress(progress);
			SystemClock.sleep(100);
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		// A null listener drops the result; the bitmap passed on is null when downloading or
		// decoding failed.
		if (listener != null) {
			listener.onBitmapLoaded(bitmap, url);
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
		progressListener.onProgress(progress[0]);
	}
}
