/*
 * Click handler that fixes one RouteRequest when it is created and hands that item to its
 * CarEventAdapter's openDetail on click, rather than looking it up at click time.
 */
package cn.com.zenvifen.tulifang.adapter;

import android.view.View;

import cn.com.zenvifen.tulifang.card.RouteRequest;

class CarDetailClickListener implements View.OnClickListener {
	final RouteRequest carItem;
	final CarEventAdapter owner;

	CarDetailClickListener(CarEventAdapter owner, RouteRequest carItem) {
		this.owner = owner;
		this.carItem = carItem;
	}

	@Override
	public void onClick(View v) {
		owner.openDetail(carItem);
	}
}
