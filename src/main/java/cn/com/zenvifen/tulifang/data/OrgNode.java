/*
 * Organization entry with a name and int orgId and parentId.
 */
package cn.com.zenvifen.tulifang.data;

public class OrgNode extends BaseModel {
    public String orgName;
    public int orgId;
    public int parentId;
}
