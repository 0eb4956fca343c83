package cn.com.zenvifen.tulifang.data;

// base class of the data models.
public class BaseModel {
    /**
     * Subclasses rely on this public no-argument constructor.
     */
    public BaseModel() {
    }
}
