/*
 * Declares the account and device server's REST endpoints, plus a SIM card service, as a Retrofit
 * interface whose implementation Retrofit generates at runtime. Each call returns an RxJava
 * Observable that runs the request when subscribed. Responses stay raw Gson JsonElement trees for
 * the caller to inspect; test alone yields Observable<Object>. The endpoints cover login and
 * registration, user accounts, device lists and groups, local devices, binding, sharing rules,
 * firmware and version checks, cloud and license queries, and SIM traffic packages and payment.
 * Many of the calls carry the same state and encode query pair next to userId and token.
 */
package com.ml.yunmonitord.http.httproom;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;


public interface HttpPostService {
    /**
     * Password login and the variant below both call /oauth/v2/getCode, and they differ only in
     * the query they send. This one sends account, password and isoCode, in the order
     * response_type, client_id, account, password, state, encode, isoCode. Passing a null isoCode
     * simply drops that parameter, so the same method also serves callers that have no country
     * code.
     */
    @GET("/oauth/v2/getCode")
    Observable<JsonElement> userLoginForPassword(@Query("response_type") String responseTypeDefault, @Query("client_id") String clientId,
                                                 @Query("account") String userName, @Query("password") String password,
                                                 @Query("state") String stateType, @Query("encode") String encodeType, @Query("isoCode") String isoCode);


    /**
     * Same endpoint as the password login, but it authenticates with userId and token in place of
     * account and password, and it never sends isoCode. The result arrives as a raw JsonElement,
     * just as it does for the password variant, so both can be parsed the same way.
     */
    @GET("/oauth/v2/getCode")
    Observable<JsonElement> userLoginForWithoutPassword(@Query("response_type") String responseTypeDefault, @Query("client_id") String clientId,
                                                        @Query("userId") String userId, @Query("token") String token,
                                                        @Query("state") String stateType, @Query("encode") String encodeType);

    /*
     *  注册用户
     */
    @POST("/api/v3/registerUser")
    Observable<JsonElement> register(@Body RequestBody bodyParams);


    @GET("/oauth/v1/other/login")
    Observable<JsonElement> loginThirdParty(@Query("loginType") String loginType, @Query("code") String code, @Query("response_type") String codeType, @Query("client_id") String clientId, @Query("state") String stateType);

    /*
     *  获取注册邮箱验证码
     */
    @GET("/api/v2/registerCode")
    Observable<JsonElement> getVerificationCodeForRegister(@Query("account") String account, @Query("language") String language, @Query("state") String state,
                                                           @Query("encode") String encode, @Query("packageName") String packageName);

    /*
     *  修改密码 -- >获取邮箱验证码
     */
    @GET("/api/v2/resetPasswordCode")
    Observable<JsonElement> getVerificationCodeForResetPassword(@Query("account") String account, @Query("language") String language, @Query("state") String state,
                                                                @Query("encode") String encode, @Query("packageName") String packageName);

    /*
     *  修改密码
     */
    @PUT("/api/v2/resetPassword")
    Observable<JsonElement> repassword(@Body RequestBody bodyParams);

    /*
     *   设置用户信息
     */
    @PUT("/api/v1/userInfo")
    Observable<JsonElement> editUserInfo(@Body RequestBody bodyParams);

    /*
     *   删除用户账户
     */
    @HTTP(method = "DELETE", path = "/api/v1/userInfo", hasBody = true)
    Observable<JsonElement> deletAccount(@Body RequestBody bodyParams);


    /*
     *   设置用户密码
     */
    @PUT("/api/v1/userPassword")
    Observable<JsonElement> editPassWord(@Body RequestBody bodyParams);

    /*
     *  获取设备列表
     */
    @GET("/api/v1/deviceList")
    Observable<JsonElement> getDevice(@Query("token") String token, @Query("userId") String userId, @Query("state") String state,
                                      @Query("encode") String encode);


    /*
     *  获取设备组
     */
    @POST("/api/v1/groupDevice")
    Observable<JsonElement> getDeviceGroup(@Body RequestBody bodyParams);

    /*
     *   修改设备分组
     */
    @PUT("/api/v1/groupDevice")
    Observable<JsonElement> modifyDeviceGroup(@Body RequestBody bodyParams);

    /*
     * 删除设备分组
     */
    @HTTP(method = "DELETE", path = "/api/v1/groupDevice", hasBody = true)
    Observable<JsonElement> deleteDeviceGroup(@Body RequestBody bodyParams);

    /*
    * 获取本地设备列表
    */
    @GET("/api/v1/localDevice")
    Observable<JsonElement> i8hGetQueryDeviceList(@Query("vendor") String vendor, @Query("userId") String userId, @Query("token") String token, @Query("state") String state,
                                                  @Query("encode") String encode);

    /**
     * 添加本地设备
     */
    @POST("/api/v1/localDevice")
    Observable<JsonElement> addI8HDevice(@Body RequestBody bodyParams);

    /**
     * 编辑本地设备
     */
    @PUT("/api/v1/localDevice")
    Observable<JsonElement> editI8HDevice(@Body RequestBody bodyParams);

    /**
     * 删除本地设备
     */
    @HTTP(method = "DELETE", path = "/api/v1/localDevice", hasBody = true)
    Observable<JsonElement> deletI8HDevice(@Body RequestBody bodyParams);


    /*
     *  获取设备绑定用户
     */
    @GET("/api/v1/bindingUser")
    Observable<JsonElement> getDeviceBindUserInfo(@Query("userId") String userId, @Query("token") String token,
                                                  @Query("deviceName") String deviceName, @Query("state") String state, @Query("encode") String encode);

    /*
     *    发送绑定请求
     */
    @PUT("/api/v1/other/binding")
    Observable<JsonElement> bindingPhone(@Body RequestBody bodyParams);

    /*
     *    发送添加设备到服务器
     */
    @POST("/api/v1/binding")
    Observable<JsonElement> addDeviceToOurSevice(@Body RequestBody bodyParams);

    /*
     *    删除设备到服务器
     */
    @HTTP(method = "DELETE", path = "/api/v1/binding", hasBody = true)
    Observable<JsonElement> deletDeviceToOurSevice(@Body RequestBody bodyParams);

    /*
     *   获取绑定设备的注册邮箱验证码
     */
    @GET("/api/v1/other/registerCode")
    Observable<JsonElement> getVerificationCodeForBind(@Query("userId") String userId, @Query("token") String token, @Query("account") String account,
                                                       @Query("isoCode") String isoCode, @Query("state") String state, @Query("encode") String encode);


    /**
     * The self flag is an int, which Retrofit converts with String.valueOf, so self = 1 is sent as
     * "self=1". Phone and email are separate queries, and whichever one is null is left out. The
     * other queries follow in declaration order: userId, token, isoCode, phone, email, self,
     * password.
     */
    @GET("/api/v1/devicePassword")
    Observable<JsonElement> findDevicePassword(@Query("userId") String userId, @Query("token") String token, @Query("isoCode") String isoCode,
                                               @Query("phone") String phone, @Query("email") String email, @Query("self") int self, @Query("password") String password);


    /*
   *  获取设备分享规则
   */
    @POST("/api/v1/getRule")
    Observable<JsonElement> getDeviceShareRule(@Body RequestBody bodyParams);

    /*
  *  获取通知列表
  */
    @GET("/api/v2/message")
    Observable<JsonElement> getVerion2(@Query("system") String system, @Query("package") String packageName, @Query("language") String language);

    /*
    *  获取分享用户信息数据
    */
    @POST("/api/v1/shareUserInfo")
    Observable<JsonElement> getSharedUserInfo(@Body RequestBody bodyParams);

    /*
  *  获取共享分享用户数量
  */
    @GET("/api/v1/shareCountUser")
    Observable<JsonElement> shareCountUser(@Query("userId") String userId, @Query("token") String token, @Query("state") String state,
                                           @Query("encode") String encode, @Query("mainId") String mainId);


    /*
    *  获取服务器通知
    */
    @GET("/api/v2/serverNotify")
    Observable<JsonElement> queryServerNotify(@Query("language") String language);

    /*
    *  提交分享规则
    */
    @POST("/api/v1/record")
    Observable<JsonElement> submitSharingRules(@Body RequestBody bodyParams);

    /*
   *  反馈信息
   */
    @POST("/api/v1/notesBoard")
    Observable<JsonElement> feedBackInfo(@Body RequestBody bodyParams);

    /*
    *  加入分享
    */
    @POST("/api/v1/rule")
    Observable<JsonElement> userJoinShare(@Body RequestBody bodyParams);

    /*
    *   测试加密
    */
    @POST("/index/index/test2")
    Observable<JsonElement> testEncryption(@Body RequestBody bodyParams);

    /*
    *  设备固件升级请求
    */
    @GET("/api/v1/devFirmware")
    Observable<JsonElement> deviceFirmwareUpgradeRequest(@Query("vendor") String vendor, @Query("serialNo") String serialNo, @Query("version") String Version
            , @Query("buildDate") String buildDate, @Query("language") String language);

    /*
     *  解绑设备
     */
    @HTTP(method = "DELETE", path = "/api/v1/rule", hasBody = true)
    Observable<JsonElement> deletShareRule(@Body RequestBody bodyParams);

    /*
    *  解绑共享设备
    */
    @HTTP(method = "DELETE", path = "/api/v2/rule", hasBody = true)
    Observable<JsonElement> delete_shared_device(@Body RequestBody bodyParams);

    /*
     *  编辑共享设备
     */
    @PUT("/api/v1/rule")
    Observable<JsonElement> editShareRule(@Body RequestBody bodyParams);

    /*
   *  获取版本信息
   */
    @GET("/api/v1/version")
    Observable<JsonElement> getVerion(@Query("type") String type, @Query("name") String name, @Query("language") String language);


    /*
   *  获取支付商家信息
   */
    @GET("/api/v1/payInfo")
    Observable<JsonElement> getPayMerchantInfo(@Query("token") String token, @Query("userId") String userId, @Query("vendor") String vendor, @Query("state") String state,
                                               @Query("encode") String encode);

    /*
   *  检测是否有云空间
   */
    @GET("/api/v1/cloudStatus")
    Observable<JsonElement> queryHasCloud(@Query("deviceName") String deviceName, @Query("userId") String userId);

    /*
   *  获取设备绑定许可证信息
   */
    @GET("/api/v1/queryLicenseInfo")
    Observable<JsonElement> queryLicenseInfo(@Query("uid") String userId);



    /*
     * 查询设备批次信息
     */
    @GET("/api/v1/deviceBatch")
    Observable<JsonElement> queryDeviceBatch(@Query("name") String deviceName);

    /*
   *  查询许可证信息
   */
    @GET("/api/v2/queryLicense")
    Observable<JsonElement> query4ElementInfo(@Query("uid") String userId);

    /*
    * 测试网络连接
    */
    @GET("api/v1/test")
    Observable<Object> test();


    /*
     * 账号转移验证码
     */
    @GET("/api/v1/changeAccount")
    Observable<JsonElement> getVerificationCodeForAccountTransfer(@Query("userAccount") String userAccount, @Query("changeAccount") String changeAccount,
                                                                  @Query("token") String token, @Query("userId") String userId, @Query("vendor") String vendor,
                                                                  @Query("language") String language, @Query("state") String state,
                                                                  @Query("encode") String encode);

    /*
    * 账号转移
   */
    @POST("/api/v1/changeAccount")
    Observable<JsonElement> accountTransfer(@Body RequestBody bodyParams);

    //四要素查询
    @GET("/api/v1/szlaina")
    Observable<JsonElement> getCardInfo(@Query("appKey") String appKey, @Query("appSecret") String appSecret, @Query("state") String state,
                                        @Query("encode") String encode, @Query("vendor") String vendor, @Query("queryTime") String queryTime,
                                        @Query("iccid") String iccid);

    /*
   * 注册用户详细信息查询
   */
    @GET("/api/v1/queryAccount")
    Observable<JsonElement> queryAccount(@Query("userId") String userId, @Query("token") String token, @Query("state") String state,
                                         @Query("encode") String encode, @Query("account") String account, @Query("vendor") String vendor);

    /*
    * 获取车联卡四要素
    */
    @FormUrlEncoded
    @POST("Api/IotApi/querySimInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<JsonElement> getEastCardInfo(@Field("appId") String appId, @Field("simId") String simId, @Field("orderedData") String orderedData,
                                            @Field("timeStamp") String timeStamp, @Field("sign") String sign);


    /*
    * 流量包查询
    */
    @FormUrlEncoded
    @POST("Api/IotApi/queryUserPkgInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<JsonElement> getTrafficPackage(@Field("appId") String appId, @Field("timeStamp") String timeStamp, @Field("sign") String sign);

    /*
   * 流量包查询
   */
    @FormUrlEncoded
    @POST("Api/IotApi/querySimPkgInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<JsonElement> getCardTrafficPackage(@Field("appId") String appId, @Field("simId") String simId, @Field("sd") String sd,
                                                  @Field("timeStamp") String timeStamp, @Field("sign") String sign);

    /*
     * 查询卡的所定义的记录
     */
    @FormUrlEncoded
    @POST("Api/IotApi/queryOrderedPkgInfo")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<JsonElement> getCardOrder(@Field("appId") String appId, @Field("simId") String simId, @Field("timeStamp") String timeStamp,
                                         @Field("sign") String sign);


    /*
     * 获取预支付订单号id
     */
    @FormUrlEncoded
    @POST("Api/IotApi/buildAppPayId")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<JsonElement> getCardPrepayid(@Field("appId") String appId, @Field("simId") String simId, @Field("timeStamp") String timeStamp,
                                            @Field("sign") String sign, @Field("pkgId") String pkgId, @Field("appName") String appName,
                                            @Field("num") String num, @Field("isnm") String isnm);

    /*
    * 查询sim订单状态
    */
    @FormUrlEncoded
    @POST("Api/IotApi/queryAppPayResult")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=utf-8")
    Observable<JsonElement> queryApppayResult(@Field("appId") String appId, @Field("timeStamp") String timeStamp, @Field("sign") String sign,
                                              @Field("otno") String otno);

    /*
  *  从服务器获去用户有没有设置萤石云功能
  */
    @GET("/api/cloud/useCloud")
    Observable<JsonElement> getYunInfo(@Query("deviceName") String deviceName, @Query("userId") String userId);

}
