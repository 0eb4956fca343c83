package cn.com.zenvifen.tulifang;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface CarSelectionCallback {
    /**
     * Called only with a non-empty name; id is passed as read from the result extras.
     */
    void onCarSelected(String name, String id);
}
