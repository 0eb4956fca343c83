/*
 * Value-text click handler with the same effect as the route icon, so a tap on the text opens the
 * consumption or detail page for the captured RouteRequest.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

import cn.com.zenvifen.tulifang.card.RouteRequest;

class CarRouteTextClickListener implements View.OnClickListener {
	final RouteRequest carItem;
	final CarListAdapter owner;

	CarRouteTextClickListener(CarListAdapter owner, RouteRequest carItem) {
		this.owner = owner;
		this.carItem = carItem;
	}

	@Override
	public void onClick(View v) {
		owner.openConsumptionPage(carItem);
	}
}
