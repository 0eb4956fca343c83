/*
 * Asks the server to toggle the car's favorite state from the dialog's star icon. A car whose
 * isFav is 1 gets a delFavCar request; any other value gets addFavCar. Either way the car id is
 * sent under carid.
 */
package cn.com.zenvifen.tulifang;

import android.view.View;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.BaseModel;

import java.util.HashMap;

class FavoriteClickListener implements View.OnClickListener {
	final CarInfoDialog dialog;

	FavoriteClickListener(CarInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.car.isFav == 1) {
			// The callback is named after the API method and parses a BaseModel; this listener
			// itself changes neither isFav nor the icon.
			JsonResponseCallback<BaseModel> callback = new JsonResponseCallback<BaseModel>(dialog.monitor, ApiMethod.delFavCar.name(), BaseModel.class);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("carid", "" + dialog.car.carId);
			ApiClient.request(dialog.monitor, ApiMethod.delFavCar, params, callback);
		} else {
			JsonResponseCallback<BaseModel> callback = new JsonResponseCallback<BaseModel>(dialog.monitor, ApiMethod.addFavCar.name(), BaseModel.class);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("carid", "" + dialog.car.carId);
			ApiClient.request(dialog.monitor, ApiMethod.addFavCar, params, callback);
		}
	}

}
