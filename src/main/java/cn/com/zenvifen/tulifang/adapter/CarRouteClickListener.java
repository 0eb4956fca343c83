/*
 * Icon click handler for a map or start row; it passes the RouteRequest captured at bind time to
 * CarListAdapter.openConsumptionPage.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

import cn.com.zenvifen.tulifang.card.RouteRequest;

class CarRouteClickListener implements View.OnClickListener {
	final RouteRequest carItem;
	final CarListAdapter owner;

	CarRouteClickListener(CarListAdapter owner, RouteRequest carItem) {
		this.owner = owner;
		this.carItem = carItem;
	}

	@Override
	public void onClick(View v) {
		owner.openConsumptionPage(carItem);
	}
}
