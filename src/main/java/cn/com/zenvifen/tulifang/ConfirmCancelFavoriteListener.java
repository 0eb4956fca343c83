/*
 * Runs when the user confirms dropping a favorite. It sends a delFavCar request for the car fixed
 * when the dialog was built, with the owner's activity as context. A JsonResponseCallback tagged
 * with the delFavCar action name reads the reply as BaseModel.
 */
package cn.com.zenvifen.tulifang;

import android.content.DialogInterface;

import cn.com.zenvifen.api.ApiClient;
import cn.com.zenvifen.api.JsonResponseCallback;
import cn.com.zenvifen.tulifang.common.ApiMethod;
import cn.com.zenvifen.tulifang.data.BaseModel;
import cn.com.zenvifen.tulifang.data.VehicleInfo;

import java.util.HashMap;

class ConfirmCancelFavoriteListener implements DialogInterface.OnClickListener
{
    final CarSelectionLongClickListener owner;

    final VehicleInfo item;

    ConfirmCancelFavoriteListener(CarSelectionLongClickListener owner, VehicleInfo item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String action = ApiMethod.delFavCar.name();
        JsonResponseCallback callback = new JsonResponseCallback<BaseModel>(owner.activity, action, BaseModel.class);
        HashMap<String, String> params = new HashMap<String, String>();
        // The car id goes in as its decimal string under the key carid, for example 42 becomes
        // "42".
        params.put("carid", item.carId + "");
        ApiClient.request(owner.activity, ApiMethod.delFavCar, params, callback);
    }
}
