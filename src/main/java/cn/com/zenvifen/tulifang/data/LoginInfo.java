/*
 * Login result holding a secretId string and a loginTime string.
 */
package cn.com.zenvifen.tulifang.data;

public class LoginInfo extends BaseModel {
    public String secretId;
    public String loginTime;
}
