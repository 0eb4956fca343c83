package cn.com.zenvifen.tulifang;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface CarTimeRangeCallback {
	/**
	 * Called with the type label text, first once when the view is built for BadReport2Activity.
	 */
	void onTypeChanged(String typeName);
	/**
	 * Both values are yyyyMMddHHmmss strings with seconds set to 00.
	 */
	void onTimeRangeChanged(String beginDate,String endDate);
}
