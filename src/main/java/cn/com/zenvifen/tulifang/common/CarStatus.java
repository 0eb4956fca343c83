/*
 * Maps integer status codes to named states, each with a display description, and fromCode turns a
 * raw code back into a constant.
 */
package cn.com.zenvifen.tulifang.common;

public enum CarStatus
{
    DRIVING(1, "在线行驶"), 
    OFFLINE(2, "离线"),
    STOPPED(3, "在线停车"),
    /**
     * Code 0 shares the offline description with OFFLINE, so both render identically.
     */
    DEFAULT(0, "离线");

    private final int code;
    private final String description;

    private CarStatus(int code, String description)
    {
        this.description = description;
        this.code = code;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Only codes 0 to 3 map to a constant; any other value, e.g. fromCode(5), returns null, so
     * callers must null-check.
     */
    public static CarStatus fromCode(int code)
    {
        switch (code)
        {
            case 0:
                return DEFAULT;
            case 1:
                return DRIVING;
            case 2:
                return OFFLINE;
            case 3:
                return STOPPED;
            default:
                return null;
        }
    }
}
