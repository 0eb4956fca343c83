// Plain stand-in for the Umeng update SDK's UpdateResponse (UmengUpdateResponseListener). The stand-in
// update service never finds an update, so no response is ever made: listeners receive null.
package com.umeng.update;

public class UpdateResponse {
    private UpdateResponse() {
    }
}
