/*
 * Result holding one long taskSeqId.
 */
package cn.com.zenvifen.tulifang.data;

public class TaskSeqResult extends BaseModel {
    public long taskSeqId;
}
