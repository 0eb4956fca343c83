package cn.com.zenvifen.tulifang;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Use the {@link GuidePageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class GuidePageFragment extends Fragment {
	
	private static final String TAG = GuidePageFragment.class.getSimpleName();
	
	private static final String RES_ID = "res";
	
	/**
	 * Read in onCreate without a null check, so the fragment has to be created through
	 * newInstance.
	 */
	int resId;
	
	private ImageView imageView;
	
	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param resId Image resource shown on this page.
	 * @return A new instance of fragment GuidePageFragment.
	 */
	public static GuidePageFragment newInstance(int resId) {
		GuidePageFragment fragment = new GuidePageFragment();
		Bundle args = new Bundle();
		args.putInt(RES_ID, resId);
		fragment.setArguments(args);
		return fragment;
	}
	
	public GuidePageFragment() {
		// Required empty public constructor
	}
	
	/**
	 * Needs a LoginActivity host. With any other host the ClassCastException is caught and only
	 * logged, and the guide stays visible.
	 */
	public void goToLogin() {
		try {
			((LoginActivity) this.getActivity()).hideGuide();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.resId = getArguments().getInt(RES_ID);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_guide_page, container, false);
		this.imageView = (ImageView) view.findViewById(R.id.img_login_guide);
		this.imageView.setImageResource(this.resId);
		
		//last page, set click listener
		if (R.drawable.setup_pic_5 == this.resId) {
			this.imageView.setOnClickListener(new GuideFinishClickListener(this));
		} else {
			this.imageView.setClickable(false);
		}
		
		return view;
	}
	
}
