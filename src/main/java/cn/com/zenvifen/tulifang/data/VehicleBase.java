/*
 * Common carNo and selfNo for vehicle models; every subclass inherits Serializable through it.
 */
package cn.com.zenvifen.tulifang.data;

import java.io.Serializable;

public class VehicleBase extends BaseModel implements Serializable {
    public String carNo;
    public String selfNo;
}
