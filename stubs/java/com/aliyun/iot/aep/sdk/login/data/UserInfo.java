// Stand-in for the Aliyun IoT Living platform SDK's login.data.UserInfo (profile of the signed-in account).
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {
    public String userId;
    public String openId;
    public String userNick;
    public String userAvatarUrl;
    public String mobileLocationCode;
    public String userPhone;
    public String userEmail;
    public String country;
}
