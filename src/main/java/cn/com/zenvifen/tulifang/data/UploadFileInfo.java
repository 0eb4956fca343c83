/*
 * Upload file state: a path, long pos and size, a snapTime string and an int state.
 */
package cn.com.zenvifen.tulifang.data;

public class UploadFileInfo extends BaseModel {
    public String pathName;
    public long pos;
    public long size;
    public String snapTime;
    public int state;
}
