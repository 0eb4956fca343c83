package cn.com.zenvifen.tulifang;

/**
 * This interface must be implemented by activities that contain
 * {@link MenuFragment}.
 */
public interface FragmentInteractionListener {
}
