/*
 * Supplies a ListView with RouteRequest rows that show the start entry's name as a label, the end
 * entry's name as a value, and an optional icon taken from the row's extra. When the icon is
 * shown, its drawable id also picks the tap behavior: phone icons attach CallClickListener, which
 * leads to showCallDialog. openDetail chooses a screen for a row by matching its start name
 * against fixed labels, then passes fields of the end entry as intent extras.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvifen.tulifang.GasolineConsumptionActivity;
import cn.com.zenvifen.tulifang.LocationActivity;
import cn.com.zenvifen.tulifang.R;
import cn.com.zenvifen.tulifang.card.RouteRequest;
import cn.com.zenvifen.tulifang.common.IntentKeys;
import cn.com.zenvifen.tulifang.common.MouseButton;

import java.util.ArrayList;

public class CarEventAdapter extends BaseAdapter {
    /**
     * Inflated only when no convertView is offered; reused rows keep the views inflated the first
     * time.
     */
    private final int layoutRes = R.layout.car_event_row;
    private ArrayList<RouteRequest> items;
    /**
     * Used to build the dialog, look up strings and start activities.
     */
    Context context;

    /**
     * Stores the caller's list itself, not a copy, so changes made to it appear once
     * notifyDataSetChanged runs.
     */
    public CarEventAdapter(Context context, ArrayList<RouteRequest> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Asks for confirmation before calling. phoneView is handed to the positive button's listener.
     */
    void showCallDialog(final TextView phoneView) {
        new AlertDialog.Builder(context)
                .setMessage("是否呼叫该司机？")
                .setPositiveButton("呼叫",new DialPhoneListener(this,phoneView)).
                setNegativeButton("取消", new CancelDialogListener(this)).show();
    }

    /**
     * A row leads somewhere only when its start name is one of two location labels, which opens
     * the map screen, or equals the trimmed car status summary string, which opens the consumption
     * screen; any other row does nothing.
     */
    void openDetail(RouteRequest row) {
        // trim only strips surrounding whitespace, so the start name must equal the label exactly,
        // trailing colon included.
        if ("报警位置:".trim().equals(row.getStart().getName())
                || "发生位置:".trim().equals(row.getStart().getName())){
            double latitude = row.getEnd().latitude;
            double longitude = row.getEnd().longitude;
            // A zero or negative value on either axis skips the map screen without any message.
            if (latitude > 0 && longitude > 0) {
                Intent intent = new Intent(context, LocationActivity.class);
                intent.putExtra("lg", longitude);
                intent.putExtra("lt", latitude);
                // The title drops the start name's last character, the colon, so a five-character
                // label becomes four characters.
                intent.putExtra(IntentKeys.titleKey,row.getStart().getName().substring(0, row.getStart().getName().length() - 1));
                context.startActivity(intent);
            }
        } else if (context.getString(R.string.car_status_summary).trim().equals(row.getStart().getName())) {
            Intent intent = new Intent(context, GasolineConsumptionActivity.class);
            // The end entry carries the car id and the time range in its title, subtitle and
            // remark fields.
            intent.putExtra("car id", row.getEnd().title);
            intent.putExtra("begin  date time", row.getEnd().subtitle);
            intent.putExtra("end date time", row.getEnd().remark);
            // The enum constant is sent as its name string, not as the enum itself.
            intent.putExtra("bottom menu selection", MouseButton.right.name());
            context.startActivity(intent);
        }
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
        RelativeLayout row = null;
        try {
            RouteRequest item = (RouteRequest) getItem(position);
            if (convertView == null) {
                row = new RelativeLayout(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Attaching the inflated layout to the new RelativeLayout lets findViewById on row
                // reach its views.
                inflater.inflate(layoutRes, row, true);
            } else {
                row = (RelativeLayout) convertView;
            }
            if (item != null) {
                TextView nameTxt = (TextView) row.findViewById(R.id.value_name);
                TextView valueTxt = (TextView) row.findViewById(R.id.value_txt);
                ImageView imgView = (ImageView) row.findViewById(R.id.event_image_view);

                nameTxt.setText(item.getStart().getName());
                valueTxt.setText(item.getEnd().getName());
                // A reused row drops the listeners of the row it showed before.
                imgView.setOnClickListener(null);
                valueTxt.setOnClickListener(null);
                // INVISIBLE, unlike GONE, keeps the space the icon takes in the layout.
                if (item.getExtra() == null) {
                    imgView.setVisibility(View.INVISIBLE);
                } else {
                    if (!item.getExtra().isSelected()) {
                        imgView.setVisibility(View.INVISIBLE);
                    } else {
                        imgView.setVisibility(View.VISIBLE);
                        // The extra's count holds a drawable resource id, not a quantity.
                        imgView.setImageDrawable(row.getResources().getDrawable(item.getExtra().getCount()));
                        // The drawable id also chooses the click behavior. The phone icons call
                        // and the car status and place icons open detail. Other ids show the icon
                        // with no listener.
                        if (R.drawable.ic_action_phone_grey == item.getExtra().getCount() || R.drawable.icon_contacts == item.getExtra().getCount()) {
                            imgView.setOnClickListener(new CallClickListener(this,valueTxt));
                            valueTxt.setOnClickListener(new CallClickListener(this,valueTxt));
                        } else if (R.drawable.i_car_status == item.getExtra().getCount() || R.drawable.ic_room_grey600_24dp == item.getExtra().getCount() || R.drawable.icon_map_marker == item.getExtra().getCount()) {
                            imgView.setOnClickListener(new CarDetailClickListener(this,item));
                            valueTxt.setOnClickListener(new CarRowClickListener(this,item));
                        }
                        valueTxt.setTextColor(row.getResources().getColor(R.color.title_background_color));
                    }
                }
            }
        } catch (Exception ex) {
            // Errors are printed and whatever row was built so far is returned.
            ex.printStackTrace();
        }
        return row;
    }

}
