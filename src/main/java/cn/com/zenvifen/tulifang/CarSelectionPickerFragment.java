/*
 * Shows the currently chosen car or cars as a line of text. Tapping the text or its expand icon
 * opens CarSelectionActivity for a result. The selection mode given to newInstance sets the
 * request code: 600 for single choice and 400 otherwise. onActivityResult then reads the extras
 * that match that code. A non-empty result replaces the text, stores the ids as the text view's
 * tag, and is passed to the host activity through CarSelectionCallback.
 */
package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.common.SelectionMode;

/**
 * Activities that contain this fragment must implement the
 * {@link CarSelectionCallback} interface
 * to handle interaction events.
 * Use the {@link CarSelectionPickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CarSelectionPickerFragment extends BaseFragment {
    // the fragment initialization parameter
    private static final String ARG_CAR_SELECTION_TYPE = "car selection type";
    
    /**
     * Restored in onCreate from the enum name kept in the arguments. It decides both the intent
     * and the request code in launchSelection.
     */
    private SelectionMode carSelectionType;
    
    private TextView selectionText;
    
    /**
     * Only onCreateView reads this value. setDefaultText therefore affects the screen only if it
     * is called before the view is created.
     */
    private String defaultText;
    
    private CarSelectionCallback callback;
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param selectionType Indicate how many car can the user can choose.
     * @return A new instance of CarSelectionPickFragment.
     */
    public static CarSelectionPickerFragment newInstance (SelectionMode selectionType) {
        CarSelectionPickerFragment fragment = new CarSelectionPickerFragment();
        Bundle args = new Bundle();
        // The enum is stored by its name so that onCreate can rebuild it with valueOf.
        args.putString(ARG_CAR_SELECTION_TYPE, selectionType.name());
        fragment.setArguments(args);
        return fragment;
    }
    
    public CarSelectionPickerFragment () {
        // Required empty public constructor
    }
    
    /**
     * Request code 600 means single choice and 400 means any other mode. onActivityResult uses the
     * code to pick which extra keys to read.
     */
    final void launchSelection() {
        Intent intent = CarSelectionActivity.createIntent(getActivity(), carSelectionType);
        if (carSelectionType.equals(SelectionMode.SINGLE)) {
            startActivityForResult(intent, 600);
        } else {
            startActivityForResult(intent, 400);
        }
    }
    
    public void setDefaultText(String text) {
        defaultText = text;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both values start empty. A cancelled result or an unknown request code therefore leaves
        // them empty, and the block below is skipped.
        String names = "";
        String ids = "";
        switch (requestCode) {
            // Multi-selection result: the names and ids come back under the plural keys.
            case 400:
                if (resultCode == Activity.RESULT_OK) {
                    names = data.getExtras().getString("car names");
                    ids = data.getStringExtra("car ids");
                }
                break;
            // Single-selection result: one name and one id come back under the singular keys.
            case 600:
                if (resultCode == Activity.RESULT_OK) {
                    names = data.getStringExtra("car name");
                    ids = data.getStringExtra("car id");
                }
                break;
        }
        
        // Only a non-empty names value changes anything. Otherwise the earlier text, colour and
        // tag stay as they were.
        if (!TextUtils.isEmpty(names)) {
            selectionText.setText(names);
            selectionText.setTextColor(getResources().getColor(android.R.color.black));
            // The ids are kept on the view as its tag, next to the displayed names.
            selectionText.setTag(ids);
            // The names and ids are passed on exactly as returned. For the 400 code they may hold
            // several entries.
            callback.onCarSelected(names, ids);
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement CarSelectionCallback. If it does not, attaching
            // fails at once with a ClassCastException instead of failing later on use.
            callback = (CarSelectionCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments the mode stays null. Always create the fragment through
            // newInstance.
            carSelectionType = SelectionMode.valueOf(getArguments().getString(ARG_CAR_SELECTION_TYPE));
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_car_selection_picker, container, false);
        selectionText = (TextView) view.findViewById(R.id.text_selected_car);
        ImageView expandIcon = (ImageView) view.findViewById(R.id.car_selection_picker_expand);
        
        // The text and the icon get separate listeners, but both call launchSelection.
        selectionText.setOnClickListener(new OpenPickerClickListener(this));
        expandIcon.setOnClickListener(new OpenPickerIconClickListener(this));
        
        // Preset text is shown in black, the same colour used once a real selection arrives.
        if (!TextUtils.isEmpty(defaultText)) {
            selectionText.setText(defaultText);
            selectionText.setTextColor(getResources().getColor(android.R.color.black));
        }
        return view;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means a result delivered after detach has no callback to reach.
        callback = null;
    }
}
