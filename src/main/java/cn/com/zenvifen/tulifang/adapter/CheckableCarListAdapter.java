/*
 * Supplies a ListView with VehicleInfo rows that show the car number, a bracketed status and an
 * icon and text color chosen by the car's state, plus a checkbox that mirrors the ListView's own
 * checked state. A new row gets a CheckableCarViewHolder stored as its tag. Each bind writes the
 * current position into the checkbox tag, so listeners on reused rows act on the right car.
 * Checkbox changes go through CheckedChangeListener to the ListView and on to itemCheckListener.
 * In read-only mode the checkbox is hidden and no tap or long-press listeners are attached.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.ArrayList;

public class CheckableCarListAdapter extends BaseAdapter {
    private final int layoutRes = R.layout.car_info_row;
    /**
     * The constructor replaces a null argument with an empty list; otherwise the caller's list is
     * kept by reference.
     */
    public ArrayList<VehicleInfo> items;
    private Context context;
    /**
     * May stay null, in which case check changes still reach the ListView but are not reported.
     */
    public ItemCheckListener itemCheckListener;
    private boolean readOnly=false;
    /**
     * Holds the checked state the rows are drawn from; it is package-visible so the toggle and
     * check listeners can read and set it.
     */
    ListView listView;

    public CheckableCarListAdapter(Context context, ListView listView, ArrayList<VehicleInfo> items,boolean readOnly) {
        this.context=context;
        this.items = items==null?new ArrayList<VehicleInfo>():items;
        this.readOnly=readOnly;
        this.listView=listView;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = null;
        try {
            VehicleInfo item = (VehicleInfo) getItem(position);
            final CheckableCarViewHolder holder;
            if (convertView == null) {

                row = new LinearLayout(context);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(layoutRes, row, true);

                holder = new CheckableCarViewHolder(this);
                holder.carNoView = (TextView) row
                        .findViewById(R.id.car_id);
                holder.statusView=(TextView)row
                        .findViewById(R.id.car_status);
                holder.iconView = (ImageView) row.findViewById(R.id.car_Icon);
                holder.checkBox = (CheckBox) row.findViewById(R.id.car_checkbox);
                // The long-click listener returns false, so the long press is left unconsumed.
                if (!readOnly)
                    row.setOnLongClickListener(new RowLongClickListener(this));
                // Tapping the icon, the number or the status text toggles the checkbox against the
                // ListView's checked state for the position that the row shows (the checkbox tag).
                if (!readOnly) {
                holder.iconView.setOnClickListener(new ImageToggleClickListener(this, holder));
                holder.carNoView.setOnClickListener(new CarNoToggleClickListener(this, holder));
                holder.statusView.setOnClickListener(new StatusToggleClickListener(this, holder));
                }
                // Attached even when read-only; it reads the position from the checkbox tag when
                // the event fires, not when the row is created.
                holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
                row.setTag(holder);
            } else {
                row = (LinearLayout) convertView;
                holder = (CheckableCarViewHolder) row.getTag();
            }
            // Must come before setChecked below, because a state change fires
            // CheckedChangeListener, which reads this tag; if it were set later, a reused row
            // would write to the position it showed before.
            holder.checkBox.setTag(position);
            if (readOnly){
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
            else{
                // If a reused checkbox held the other state, setChecked fires the listener, which
                // sets the ListView to the same value and refreshes; whether the change is
                // reported depends on the car's stored selection.
                if (listView.isItemChecked(position)) {
                    row.setBackgroundResource(R.color.selector_list_item);
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                    row.setBackgroundResource(R.color.a_bg_list_item);
                }
            }
            if (item != null) {
                holder.carNoView.setText(item.carNo);
                // A description X is shown as [X].
                holder.statusView.setText(String.format("[%1$s]",item.getStateInfo().getDescription()));
                switch (item.getStateInfo()){
                    case DRIVING:
                        holder.carNoView.setTextColor(context.getResources().getColor(R.color.text_color_selected));
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.text_color_selected));
                        holder.iconView.setImageResource(R.drawable.home_car_online);
                        break;
                    case STOPPED:
                        holder.carNoView.setTextColor(context.getResources().getColor(R.color.text_color_enable));
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.text_color_enable));
                        holder.iconView.setImageResource(R.drawable.home_car_stop);
                        break;
                    // DEFAULT and OFFLINE share the disabled look; any other state leaves the
                    // colors and icon the reused row already had.
                    case DEFAULT:
                    case OFFLINE:
                        holder.carNoView.setTextColor(context.getResources().getColor(R.color.text_color_disable));
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.text_color_disable));
                        holder.iconView.setImageResource(R.drawable.home_car_offiline);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return row;
    }
}
