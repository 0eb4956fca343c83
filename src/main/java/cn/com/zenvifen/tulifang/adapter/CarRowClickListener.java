/*
 * Click handler that forwards its captured RouteRequest to CarEventAdapter.openDetail, doing
 * exactly what CarDetailClickListener does.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

import cn.com.zenvifen.tulifang.card.RouteRequest;

class CarRowClickListener implements View.OnClickListener {
	final RouteRequest carItem;
	final CarEventAdapter owner;

	CarRowClickListener(CarEventAdapter owner, RouteRequest carItem) {
		this.owner = owner;
		this.carItem = carItem;
	}

	@Override
	public void onClick(View v) {
		owner.openDetail(carItem);
	}
}
