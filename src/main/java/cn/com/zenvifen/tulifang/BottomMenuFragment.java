/*
 * Shows a three-tab bottom bar whose icons and labels depend on the FeatureModule in the fragment
 * arguments, and passes tab clicks to the host activity through BottomMenuListener. The factory
 * methods store the page type, and optionally a tab to preselect, as enum names. onCreateView
 * reads them back, fills each tab, then calls a click handler so that one tab starts highlighted.
 * A click gives the chosen tab its selected icon and highlight colour and greys the others, then
 * calls the listener. On alarm, report and statistics pages, middle and right clicks leave the
 * middle tab's styling alone, and setMiddleTabSelected sets it instead. The listener is set in
 * onAttach and cleared in onDetach, and the three click handlers do nothing while it is null.
 */
package cn.com.zenvifen.tulifang;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.com.zenvifen.tulifang.common.FeatureModule;
import cn.com.zenvifen.tulifang.common.MouseButton;

public class  BottomMenuFragment extends Fragment {

    /**
     * Argument keys. Their values are FeatureModule and MouseButton constant names, so
     * onCreateView can turn them back into constants with valueOf.
     */
    public static final String ARG_PAGE_TYPE = "page name for bottom";
    public static final String ARG_CLICK_TAB = "bottom menu selection";

    /**
     * Null until onCreateView reads the arguments, and stays null if the fragment was created
     * without any.
     */
    private FeatureModule pageType;

    private BottomMenuListener listener = null;

    /**
     * Assigned in onCreateView. The click and selection methods use these views, so they must not
     * run before the view has been created.
     */
    TextView leftTab;
    TextView middleTab;
    TextView rightTab;

    String leftLabel;
    /**
     * Drawable resource ids, where 0 means no drawable. The left tab keeps 0 on alarm, report and
     * statistics pages.
     */
    int leftSelectedIcon = 0;
    int leftIcon = 0;

    String middleLabel;
    int middleSelectedIcon = 0;
    int middleIcon = 0;

    String rightLabel;
    int rightSelectedIcon = 0;
    int rightIcon = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment BottomMenuFragment.
     */
    public static BottomMenuFragment newInstance(final FeatureModule pageType) {
        BottomMenuFragment fragment = new BottomMenuFragment();
        Bundle args = new Bundle();
        // Stored by name, and read back with FeatureModule.valueOf. A null pageType throws here.
        args.putString(ARG_PAGE_TYPE, pageType.name());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstance, but also records which tab onCreateView selects first instead of the
     * page's default tab.
     */
    public static BottomMenuFragment newInstanceWithSelection(final FeatureModule pageType, final MouseButton clickTab) {
        BottomMenuFragment fragment = new BottomMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_TYPE, pageType.name());
        args.putString(ARG_CLICK_TAB, clickTab.name());
        fragment.setArguments(args);
        return fragment;
    }

    public BottomMenuFragment() {
        // Required empty public constructor
    }

    /**
     * Gives the left tab its selected icon and highlight colour, resets the other two tabs to
     * plain icons and grey text, then notifies the listener. The view argument is null when this
     * is called from onCreateView.
     */
    public void onLeftTabClick(View view) {
        if (listener != null) {
            leftTab.setTextColor(getResources().getColor(R.color.abc_search_url_text_pressed));
            middleTab.setTextColor(getResources().getColor(R.color.lightgray));
            rightTab.setTextColor(getResources().getColor(R.color.lightgray));

            leftTab.setCompoundDrawablesWithIntrinsicBounds(0, leftSelectedIcon, 0, 0);
            middleTab.setCompoundDrawablesWithIntrinsicBounds(0, middleIcon, 0, 0);
            rightTab.setCompoundDrawablesWithIntrinsicBounds(0, rightIcon, 0, 0);

            listener.onLeftClicked(view);
        }
    }

    /**
     * Sets a tab's unselected look. An icon of 0 shows no drawable above the text.
     */
    public void setTabContent(final TextView tabField, final String label, final int icon) {
        tabField.setText(label);
        tabField.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tabField.setTextColor(getResources().getColor(R.color.lightgray));
    }

    /**
     * Switches the middle tab between the alarm-selected look (selected icon, menu_selected_alarm
     * text, red) and the normal alarm look. It also resets the right tab to unselected and does
     * not touch the left tab.
     */
    public void setMiddleTabSelected(final boolean isAlarm) {
        rightTab.setTextColor(getResources().getColor(R.color.lightgray));
        if (isAlarm) {
            middleTab.setCompoundDrawablesWithIntrinsicBounds(0, middleSelectedIcon, 0, 0);
            middleTab.setText(R.string.menu_selected_alarm);
            middleTab.setTextColor(getResources().getColor(R.color.red));
        } else {
            middleTab.setCompoundDrawablesWithIntrinsicBounds(0, middleIcon, 0, 0);
            middleTab.setText(R.string.menu_item_alarm);
            middleTab.setTextColor(getResources().getColor(R.color.lightgray));
        }
        rightTab.setCompoundDrawablesWithIntrinsicBounds(0, rightIcon, 0, 0);
    }

    public void onMiddleTabClick(View view) {
        if (listener != null) {
            // On alarm, report and statistics pages the middle tab is not restyled here, so a
            // state set by setMiddleTabSelected stays. The listener is still called.
            if (pageType != FeatureModule.alarm && pageType != FeatureModule.statistics && pageType != FeatureModule.report) {
                leftTab.setTextColor(getResources().getColor(R.color.lightgray));
                middleTab.setTextColor(getResources().getColor(R.color.abc_search_url_text_pressed));
                rightTab.setTextColor(getResources().getColor(R.color.lightgray));

                leftTab.setCompoundDrawablesWithIntrinsicBounds(0, leftIcon, 0, 0);
                middleTab.setCompoundDrawablesWithIntrinsicBounds(0, middleSelectedIcon, 0, 0);
                rightTab.setCompoundDrawablesWithIntrinsicBounds(0, rightIcon, 0, 0);
            }
            listener.onMiddleClicked(view);
        }
    }

    public void onRightTabClick(View view) {
        if (listener != null) {
            // Same page-type check as in onMiddleTabClick: on those pages the middle tab keeps its
            // current colour and icon.
            if (pageType != FeatureModule.alarm && pageType != FeatureModule.statistics && pageType != FeatureModule.report) {
                middleTab.setTextColor(getResources().getColor(R.color.lightgray));
                middleTab.setCompoundDrawablesWithIntrinsicBounds(0, middleIcon, 0, 0);
            }
            leftTab.setTextColor(getResources().getColor(R.color.lightgray));
            rightTab.setTextColor(getResources().getColor(R.color.abc_search_url_text_pressed));

            leftTab.setCompoundDrawablesWithIntrinsicBounds(0, leftIcon, 0, 0);

            rightTab.setCompoundDrawablesWithIntrinsicBounds(0, rightSelectedIcon, 0, 0);

            listener.onRightClicked(view);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time if the host activity does not implement BottomMenuListener, so
            // the click handlers can rely on the interface later.
            listener = (BottomMenuListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom_menu, container, false);

        // The layout items with ids _0, _1 and _2 become the left, middle and right tabs. Each tab
        // gets a small listener class that forwards the click back to this fragment.
        leftTab = (TextView) view.findViewById(R.id.bottom_menu_item_0);
        leftTab.setOnClickListener(new LeftTabClickListener(this));

        middleTab = (TextView) view.findViewById(R.id.bottom_menu_item_1);
        middleTab.setOnClickListener(new MiddleTabClickListener(this));

        rightTab = (TextView) view.findViewById(R.id.bottom_menu_item_2);
        rightTab.setOnClickListener(new RightTabClickListener(this));


        // Without arguments the tabs keep their layout defaults and no tab is selected.
        if (getArguments() != null) {
            pageType = FeatureModule.valueOf(getArguments().getString(ARG_PAGE_TYPE));

            // Fields that the matching case does not set keep their defaults. For example, on
            // alarm pages leftIcon stays 0 and leftLabel stays null. A page type with no case
            // leaves all three tabs with null labels and no icons.
            switch (pageType) {
                case monitor:
                    leftIcon = R.drawable.dsj64;
                    leftSelectedIcon = R.drawable.dsj164;
                    leftLabel = getString(R.string.menu_item_realtime);
                    middleIcon = R.drawable.ditu64;
                    middleSelectedIcon = R.drawable.ditu164;
                    middleLabel = getString(R.string.menu_item_map);
                    rightIcon = R.drawable.baojing64;
                    rightSelectedIcon = R.drawable.baojing164;
                    rightLabel = getString(R.string.menu_item_alarm_history);
                    break;

                case gasoline_consumption:
                    leftIcon = R.drawable.kan_64;
                    leftSelectedIcon = R.drawable.kan_164;
                    leftLabel = getString(R.string.menu_item_consumption);
                    middleIcon = R.drawable.caidan64;
                    middleSelectedIcon = R.drawable.caidan164;
                    middleLabel = getString(R.string.menu_item_info);
                    rightIcon = R.drawable.wei64;
                    rightSelectedIcon = R.drawable.wei164;
                    rightLabel = getString(R.string.menu_item_abnormal);
                    break;

                // The alarm, report and statistics cases set the same content and hide the left
                // tab.
                case alarm: {
                    middleIcon = R.drawable.main_menu_item_2_64;
                    middleSelectedIcon = R.drawable.main_menu_item_2_164;
                    middleLabel = getString(R.string.menu_item_alarm);

                    rightIcon = R.drawable.baojing64;
                    rightSelectedIcon = R.drawable.baojing164;
                    rightLabel = getString(R.string.menu_item_alarm_history);

                    leftTab.setVisibility(View.GONE);
                    break;
                }

                case report: {
                    middleIcon = R.drawable.main_menu_item_2_64;
                    middleSelectedIcon = R.drawable.main_menu_item_2_164;
                    middleLabel = getString(R.string.menu_item_alarm);

                    rightIcon = R.drawable.baojing64;
                    rightSelectedIcon = R.drawable.baojing164;
                    rightLabel = getString(R.string.menu_item_alarm_history);

                    leftTab.setVisibility(View.GONE);
                    break;
                }

                case statistics: {
                    middleIcon = R.drawable.main_menu_item_2_64;
                    middleSelectedIcon = R.drawable.main_menu_item_2_164;
                    middleLabel = getString(R.string.menu_item_alarm);

                    rightIcon = R.drawable.baojing64;
                    rightSelectedIcon = R.drawable.baojing164;
                    rightLabel = getString(R.string.menu_item_alarm_history);

                    leftTab.setVisibility(View.GONE);
                    break;
                }
            }

            // All three tabs are drawn unselected first, and the click call below then highlights
            // one of them.
            setTabContent(leftTab, leftLabel, leftIcon);
            setTabContent(middleTab, middleLabel, middleIcon);
            setTabContent(rightTab, rightLabel, rightIcon);

            // Example: newInstanceWithSelection(monitor, right) takes the else branch and calls
            // onRightTabClick(null). That shows baojing164 on the right tab and dsj64 and ditu64
            // on the others, then reports onRightClicked(null). The listener is already set,
            // because onAttach runs before onCreateView.
            final String clickTab = getArguments().getString(ARG_CLICK_TAB);
            if (TextUtils.isEmpty(clickTab)) {
                // The default selection is the middle tab for pages whose left tab is hidden, and
                // the left tab for all other pages.
                switch (pageType) {
                    case alarm:  // fall through
                    case report:
                    case statistics:{
                        onMiddleTabClick(null);
                        break;
                    }

                    default:
                        onLeftTabClick(null);
                        break;
                }
            }
            else {
                // If the stored name does not match a MouseButton constant, valueOf throws
                // IllegalArgumentException.
                switch (MouseButton.valueOf(clickTab)) {
                    case left:
                        onLeftTabClick(null);
                        break;

                    case middle:
                        onMiddleTabClick(null);
                        break;

                    case right:
                        onRightTabClick(null);
                        break;
                }
            }
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the listener is cleared, tab clicks change nothing until the fragment is attached
        // again.
        listener = null;
    }

}
