/*
 * Row data for one car: LabelItem text plus the VehicleInfo whose status and isSelected flag the
 * car row reads and writes.
 */
package cn.com.zenvifen.tulifang.holder;

import cn.com.zenvifen.tulifang.data.VehicleInfo;

public class CarItem extends LabelItem {

	public VehicleInfo info;

	public CarItem(String title, String subtitle,VehicleInfo info) {
		super(title, subtitle);
		this.info = info;
	}
}
