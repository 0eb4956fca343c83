/*
 * Settings pane with one text field for the overspeed limit. The field is prefilled from the float
 * stored under OVER_SPEED_VALUE in the default shared preferences, or 60 when none is stored.
 * Edits go to an OverSpeedTextWatcher that receives this fragment.
 */
package cn.com.zenvifen.tulifang;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class OverSpeedFragment extends Fragment {

	public static OverSpeedFragment newInstance() {
		OverSpeedFragment fragment = new OverSpeedFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	EditText overSpeedInput;

	public OverSpeedFragment() {
	}

	/**
	 * Returns the raw text, e.g. "60.0" for the default; onCreateView must have set the field
	 * first.
	 */
	public String getValue() {
		return overSpeedInput.getText().toString();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.overspeed_setting, container, false);
		overSpeedInput = (EditText) v.findViewById(R.id.overspeed_input);

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The stored value must be a float; String.valueOf shows 60 as 60.0.
		float overspeedValue = settings.getFloat("OVER_SPEED_VALUE", 60);
		overSpeedInput.setText(String.valueOf(overspeedValue));
		overSpeedInput.addTextChangedListener(new OverSpeedTextWatcher(this));
		return v;
	}

}
