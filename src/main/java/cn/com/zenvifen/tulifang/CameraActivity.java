/*
 * Asks a vehicle's remote camera to take a photo and follows the upload until it completes. It
 * then downloads the picture, stamps it with the vehicle's location, speed, time and plate, saves
 * it under the public Pictures folder and has the media scanner index it. onTakePictureClicked
 * sends takePhoto. Each non-final getTaskState reply schedules a recheck five seconds later. A
 * completed upload triggers getCarLocation, whose reply calls updateProgress with
 * locationReadyProgress. The label covers 0–50% during upload and 50–100% during download through
 * onProgress. takeButton is disabled on the tap and re-enabled by resetView, a rejected URL or the
 * end of saveAndScanPhoto.
 */
package cn.com.zenvifen.tulifang;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.common.BitmapUtil;
import cn.com.zenvifen.common.DtLogger;
import cn.com.zenvifen.common.util.ImageLoadTask;
import cn.com.zenvifen.common.util.ProgressListener;
import cn.com.zenvifen.tulifang.adapter.SingleChoiceAdapter;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.TaskSeqResult;
import cn.com.zenvifen.tulifang.data.UploadFileInfo;
import cn.com.zenvifen.tulifang.data.VehicleInfo;
import cn.com.zenvifen.tulifang.data.VehicleListResult;
import cn.com.zenvifen.tulifang.view.model.MapPoint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;

public class CameraActivity extends ProgressActivity implements
		MediaScannerConnection.MediaScannerConnectionClient, ProgressListener {

	static String TAG = "CameraActivity";

	ListView cameraList;
	ImageView photoView;
	ImageView resultView;
	ImageView takeButton;
	ImageView thumbnailView;
	TextView progressText;
	TextView plateText;
	View progressContainer;

	ArrayList<MapPoint> cameraItems;
	SingleChoiceAdapter cameraAdapter;
	long taskSeqId;
	int cameraId;
	String carId;
	String pathName;
	VehicleInfo carLocation;
	File photoDir;
	File photoFile;

	MediaScannerConnection scanner;
	ProgressDialog progressDialog2;

	/**
	 * Above any real percentage, updateProgress treats 200 as "location ready": it shows 50% and
	 * passes 200 on to ImageDownloadRunnable.
	 */
	final int locationReadyProgress = 200;

	/**
	 * Draws on a new bitmap with the input's size and config, so the input bitmap itself is not
	 * drawn on. Each line is wrapped to the width minus 20 px and indented 10 px from the left.
	 */
	private Bitmap drawTextOverlay(Bitmap originalBitmap,
			ArrayList<String> lines, int iColor, int iAlpha, int iSize) {
		int iWidth, iHeight, iStart;
		Bitmap newBitmap;
		Canvas cv;
		TextPaint textPaint;
		CharSequence cstrText;
		StaticLayout textLayout;

		iWidth = originalBitmap.getWidth();
		iHeight = originalBitmap.getHeight();
		newBitmap = Bitmap.createBitmap(iWidth, iHeight,
				originalBitmap.getConfig());
		cv = new Canvas(newBitmap);
		cv.drawBitmap(originalBitmap, 0, 0, null);

		textPaint = new TextPaint();
		textPaint.setColor(iColor);// 颜色
		textPaint.setAlpha(iAlpha);// 透明度
		textPaint.setTextSize(iSize);// 字体大小
		textPaint.setAntiAlias(true);// 抗锯齿

		// lines are stacked upwards from the bottom edge
		for (int i = 0; i < lines.size(); ++i) {
			cstrText = lines.get(i);
			textLayout = new StaticLayout(cstrText, textPaint, iWidth - 20,
					Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
			iStart = iHeight - textLayout.getHeight();

			cv.save();
			cv.translate(10, iStart);
			textLayout.draw(cv);
			cv.restore();

			// Raising the bottom edge by the height just drawn puts the next entry above it. On a
			// 480 px image with 16 px single-row lines, the first line starts at y 464 and the
			// second at 448.
			iHeight -= textLayout.getHeight();
		}

		return newBitmap;
	}

	void saveAndScanPhoto(Bitmap bitmap) {
		ArrayList<String> lines = new ArrayList<String>();
		// Without a location reply the photo is saved with no text. With one, the address line
		// ends up at the bottom and the plate line at the top.
		if (carLocation != null) {
			lines.add("位置：" + carLocation.addr);
			lines.add("车速："
					+ String.format(getString(R.string.current_speed),
							carLocation.speed));
			lines.add("时间："
					+ (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"))
							.format(new Date(carLocation.time * 1000L)));
			lines.add("车牌号：" + plateText.getText());
		}

		Bitmap bmp = drawTextOverlay(bitmap, lines, Color.WHITE, 255, 12);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The full-quality JPEG is built in memory first, so the file is written in one call.
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		photoFile = new File(photoDir.getAbsolutePath() + File.separator
				+ Calendar.getInstance().getTimeInMillis() + ".jpg");
		try {
			// A failed create is only logged. Opening the stream below is what ends the method if
			// the path is unusable.
			photoFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(photoFile);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			takeButton.setClickable(true);
			return;
		}
		try {
			fos.write(baos.toByteArray());
			fos.close();

			photoView.setBackgroundDrawable(null);
			resultView.setVisibility(View.VISIBLE);
			resultView.setImageBitmap(bmp);
			progressContainer.setVisibility(View.GONE);
			thumbnailView.setImageBitmap(bmp);

			// Any earlier scanner connection is dropped and a fresh one made, so
			// onMediaScannerConnected scans this photoFile. photoFile is assigned above, before
			// connect, for that reason.
			if (scanner != null) {
				scanner.disconnect();
			}
			scanner = new MediaScannerConnection(this, this);
			scanner.connect();

		} catch (IOException e) {
			e.printStackTrace();
			try {
				fos.close();
			} catch (IOException e3) {
				e3.printStackTrace();
			}
		}
		// Together with the early return above, every path through this method re-enables the
		// button.
		takeButton.setClickable(true);
	}

	void downloadPhotoUrl(String urlStr) {
		if (!TextUtils.isEmpty(urlStr)) {
			// A non-empty path gets ApiClient's base URL prepended before it is checked against
			// the web URL pattern.
			urlStr = ApiClient.getBaseUrl() + urlStr;
		}
		Matcher m = Patterns.WEB_URL.matcher(urlStr);
		if (!m.matches()) {
			DtLogger.logAndToast(this, TAG, "非法的URL：" + urlStr);
			takeButton.setClickable(true);
			return;
		}
		ImageLoadTask task = new ImageLoadTask(new ImageLoadedListener(this),
				this);
		// Running on the shared thread pool keeps the download from queuing behind other
		// AsyncTasks on the default serial executor.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlStr);
	}

	/**
	 * Returns the screen to idle: the button is re-enabled, the camera list and progress are
	 * hidden, and the default placeholder is shown.
	 */
	private void resetView() {
		takeButton.setClickable(true);
		cameraList.setVisibility(View.GONE);
		photoView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.photo_default));
		resultView.setVisibility(View.GONE);
		progressContainer.setVisibility(View.GONE);
	}

	final void requestTaskState() {
		JsonResponseCallback callback = new JsonResponseCallback<UploadFileInfo>(
				this, "getTaskState", UploadFileInfo.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("taskSeqId", "" + taskSeqId);
		params.put("carid", carId);
		ApiClient.request(this, ApiMethod.getTaskState, params, callback);
	}

	final void scheduleTaskStateCheck() {
		// Each call posts one CameraTaskStateRunnable five seconds later, on a handler bound to
		// the calling thread's looper.
		new Handler().postDelayed(new CameraTaskStateRunnable(this), 5000);
	}

	@Override
	public void onProgress(int current) {
		// Download progress 0–100 maps to 50–100: 40 gives 40/2 + 50 = 70. Integer division drops
		// halves, so 41 also gives 70.
		updateProgress(current / 2 + 100 / 2);
	}

	@Override
	public void onListResult(ArrayList<Object> result, String method) {
		super.onListResult(result, method);

		// Replies that arrive while the activity is stopped are dropped. No recheck gets scheduled
		// for them, so the state checks stop there too.
		if (isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
			return;
		}
		// takePhoto and getTaskState are compared as literal strings, which must match the tags
		// given to their callbacks.
		if (method.equals("takePhoto")) {
			TaskSeqResult taskSeq = (TaskSeqResult) result.get(0);
			taskSeqId = taskSeq.taskSeqId;
			DtLogger.debug(TAG, "taskSeqId: " + taskSeqId);

			// The first state check waits five seconds after the task id arrives.
			new Handler().postDelayed(new CameraRefreshRunnable(this), 5000);
		} else if (method.equals("getTaskState")) {
			UploadFileInfo taskState = (UploadFileInfo) result.get(0);
			this.pathName = taskState.pathName;
			DtLogger.debug(TAG, "getTaskState: " + taskState.state);
			if (taskState.state == 0) {
				scheduleTaskStateCheck();
			} else if (taskState.state == 1 || taskState.state == 2
					|| (taskState.state == 3 && taskState.pos <= taskState.size)) {
				DtLogger.debug(TAG, "getTaskState: current=");
				// Upload progress is scaled to 0–50: pos 30 of size 60 gives 30*50/60 = 25. A size
				// of 0 yields 0 instead of dividing by zero.
				int current = taskState.size > 0 ? (int) (taskState.pos * 50 / taskState.size) : 0;
				updateProgress(current);

				// Only state 3 with pos equal to size counts as finished. The location reply then
				// starts the download via updateProgress(locationReadyProgress).
				if (taskState.state == 3 && taskState.pos == taskState.size) {
					JsonResponseCallback callback = new JsonResponseCallback<VehicleListResult>(
							this, "getCarLocation", VehicleListResult.class);
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("caridList", carId);
					ApiClient.request(this, ApiMethod.getCarLocation, params,
							callback);
				} else {
					scheduleTaskStateCheck();
					DtLogger.debug(TAG, "getTaskState: current=" + 100 / 2);
				}
			} else {
				// Any state above 3 is reported as a camera fault. Negative states, and state 3
				// with pos past size, land in the task-failed branch. Both branches reset the
				// screen.
				if (taskState.state > 3) {
					DtLogger.showToast(this, "摄像头未接或故障");
					resetView();
				} else {
					DtLogger.showToast(this, "任务失败，请重试");
					resetView();
				}
			}
		} else if (method.equals(ApiMethod.getCarLocation.name())) {
			VehicleListResult taskLocationResult = (VehicleListResult) result
					.get(0);
			// Only a single-vehicle reply is used. Any other list size stops the flow here, with
			// the label left at its last value.
			if (taskLocationResult.list.size() == 1) {
				carLocation = taskLocationResult.list.get(0);
				updateProgress(locationReadyProgress);
			}
		}
	}

	@Override
	public void onRetCode(int code) {
		super.onRetCode(code);

		if (isStopped()) {
			DtLogger.warning(ProgressActivity.class.getSimpleName(), "activity is in background");
			return;
		}
		// Any onRetCode callback returns the screen to idle unless the activity is stopped.
		resetView();
	}

	public void updateProgress(int current) {
		// 200 shows 50%, any other value over 100 shows 100%, and values up to 100 show as they
		// are; for example 150 shows 100%.
		if (current == locationReadyProgress) {
			progressText.setText("50%");
		} else {
			if(current > 100){
				progressText.setText("100%");
			} else {
				progressText.setText(current + "%");
			}
		}
		// Every value, including 200, is also handed to ImageDownloadRunnable 100 ms later.
		new Handler().postDelayed(new ImageDownloadRunnable(this, current), 100);
	}

	public void selectCamera(int index) {
		cameraId = cameraItems.get(index).getCount();
		// Picking a camera also clears the last result back to the default placeholder.
		photoView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.photo_default));
		resultView.setVisibility(View.GONE);
		progressContainer.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String img_path;

		switch (requestCode) {
		case 500:
			if (resultCode == RESULT_OK) {
				DtLogger.debug(TAG, data.getDataString());
				img_path = BitmapUtil.getPath(this, data.getData());
				DtLogger.debug(TAG, img_path);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse("file://" + img_path),
						"image/*");
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	@SuppressWarnings("static-access")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera_activity);

		File[] files;
		File file;

		cameraList = (ListView) findViewById(R.id.camera_list);
		progressText = (TextView) findViewById(R.id.progress_text);
		progressContainer = findViewById(R.id.progress_container);
		photoView = (ImageView) findViewById(R.id.photo_view);
		resultView = (ImageView) findViewById(R.id.photo_result);
		plateText = (TextView) findViewById(R.id.car_num);
		thumbnailView = (ImageView) findViewById(R.id.thumbnail);
		takeButton = (ImageView) findViewById(R.id.take_button);

		cameraList.setOnItemClickListener(new CameraItemClickListener(this));

		plateText.setText(getIntent().getStringExtra("car name"));
		carId = getIntent().getStringExtra("car id");

		// The folder is a subfolder of the public Pictures directory named after the app, and
		// saveAndScanPhoto writes its photos there.
		photoDir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES).getAbsolutePath()
				+ "/" + getString(R.string.app_name) + "/");
		photoDir.mkdirs();
		files = photoDir.listFiles();
		// listFiles returns null when the folder cannot be listed, so an empty array keeps the
		// loop below valid.
		if (files == null) {
			files = new File[0];
		}
		file = null;
		// The most recently modified file becomes the thumbnail. An empty or unreadable folder
		// leaves the default image.
		for (File f : files) {
			if (file == null || f.lastModified() > file.lastModified()) {
				file = f;
			}
		}
		if (file != null) {
			thumbnailView.setImageBitmap(BitmapFactory.decodeFile(file
					.getAbsolutePath()));
		}

		// Created but not connected here. saveAndScanPhoto replaces it with a new connection for
		// each saved photo.
		scanner = new MediaScannerConnection(this, this);

		cameraItems = new ArrayList<MapPoint>();
		// Camera 1 is used until another entry is picked in the list.
		cameraId = 1;
		cameraItems.add(new MapPoint(getString(R.string.camera) + "1",
				1, 1));
		cameraItems.add(new MapPoint(getString(R.string.camera) + "2",
				2, 0));
		cameraItems.add(new MapPoint(getString(R.string.camera) + "3",
				3, 0));
		cameraItems.add(new MapPoint(getString(R.string.camera) + "4",
				4, 0));
		cameraAdapter = new SingleChoiceAdapter(this, cameraItems);
		cameraList.setAdapter(cameraAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.photo_page_menu, menu);
		return true;
	}

	@Override
	public void onMediaScannerConnected() {
		DtLogger.debug("onMediaScannerConnected", photoFile.getAbsolutePath());

		// Scanning runs asynchronously. onScanCompleted then dismisses progressDialog2 if it is
		// showing and releases the connection.
		scanner.scanFile(photoFile.getAbsolutePath(), "image/*");
	}

	@Override
	public void onScanCompleted(String s, Uri uri) {
		DtLogger.debug("onScanCompleted", s + "; " + uri);

		if (progressDialog2 != null && progressDialog2.isShowing()) {
			progressDialog2.dismiss();
		}
		scanner.disconnect();
		// Cleared so that saveAndScanPhoto's null check skips disconnecting a connection that is
		// already closed.
		scanner = null;
	}

	public void onShowCameraListClicked(View view) {
		if (cameraList.getVisibility() == View.GONE) {
			cameraList.setVisibility(View.VISIBLE);
		} else {
			cameraList.setVisibility(View.GONE);
		}
	}

	public void onTakePictureClicked(View view) {
		// Disabling the button means a second tap cannot start another task while this one is
		// running.
		takeButton.setClickable(false);
		cameraList.setVisibility(View.GONE);
		photoView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.photo_default_white));
		resultView.setVisibility(View.GONE);
		progressContainer.setVisibility(View.VISIBLE);

		JsonResponseCallback callback = new JsonResponseCallback<TaskSeqResult>(
				this, "takePhoto", TaskSeqResult.class);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("camera", "" + cameraId);
		params.put("carid", carId);
		ApiClient.request(this, ApiMethod.takePhoto, params, callback);

		// Shows 0% right away, before the takePhoto reply arrives.
		updateProgress(0);
	}

	public void onPicturesClicked(View view) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		startActivityForResult(intent, 500);
	}
}
