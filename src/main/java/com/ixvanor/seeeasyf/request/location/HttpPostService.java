package com.ixvanor.seeeasyf.request.location;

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
     * 注册接口V4版本使用这个接口
     *
     * @param requestBody 注册参数
     */
    @POST("/api/v4/registerUser")
    Observable<JsonElement> register(@Body RequestBody requestBody);


    /**
     * 获取验证码（手机号）
     *
     * @param isoCode     国外三字码
     * @param phoneCode   国际电话号码
     * @param email       手机号码
     * @param language    语言
     * @param state       验证参数
     * @param packageName 包名
     * @param loginType   登录类型
     */
    @GET("/api/v1/other/registerCode")
    Observable<JsonElement> getVerificationCodeForRegisterV4(@Query("isoCode") String isoCode,
                                                             @Query("phoneCode") String phoneCode,
                                                             @Query("phone") String email,
                                                             @Query("language") String language,
                                                             @Query("state") String state,
                                                             @Query("encode") String applicationType,
                                                             @Query("packageName") String packageName,
                                                             @Query("loginType") String loginType);

    /**
     * 获取验证码（邮箱）
     *
     * @param isoCode     国外三字码
     * @param email       邮件号码
     * @param language    语言
     * @param state       验证参数
     * @param packageName 包名
     * @param loginType   登录类型
     */
    @GET("/api/v1/other/registerCode")
    Observable<JsonElement> getVerificationCodeForRegisterV4E(@Query("isoCode") String isoCode,
                                                             @Query("email") String email,
                                                             @Query("language") String language,
                                                             @Query("state") String state,
                                                             @Query("encode") String applicationType,
                                                             @Query("packageName") String packageName,
                                                             @Query("loginType") String loginType);

    /**
     * 准备登录用户
     *
     * @param response_type 请求码类型
     * @param client_id     发布渠道
     * @param account       账号
     * @param password      用户密码
     * @param state         验证参数
     * @param encode        用户密码的加密类型
     * @param isoCode       国外三字码
     */
    @GET("/oauth/v2/getCode")
    Observable<JsonElement> userLoginForPassword(@Query("response_type") String response_type,
                                                 @Query("client_id") String client_id,
                                                 @Query("account") String account,
                                                 @Query("password") String password,
                                                 @Query("state") String state,
                                                 @Query("encode") String encode,
                                                 @Query("isoCode") String isoCode);

    /**
     * 准备登录用户
     *
     * @param response_type 请求码类型
     * @param client_id     发布渠道
     * @param userId        用户id
     * @param token         用户token
     * @param state         验证参数
     * @param encode        加密类型
     */
    @GET("/oauth/v2/getCode")
    Observable<JsonElement> userLoginForWithoutPassword(@Query("response_type") String response_type,
                                                        @Query("client_id") String client_id,
                                                        @Query("userId") String userId,
                                                        @Query("token") String token,
                                                        @Query("state") String state,
                                                        @Query("encode") String encode);


    /**
     * 重置密码
     */
    @PUT("/api/v2/resetPassword")
    Observable<JsonElement> repassword(@Body RequestBody requestBody);

    /**
     * 准备登录用户（一键登录）
     *
     * @param response_type 请求码类型
     * @param client_id     发布渠道
     * @param accessToken   一键登录的token
     * @param state         验证参数
     */
    @GET("/oauth/v1/mobilePhone")
    Observable<JsonElement> userLoginForOneClick(@Query("response_type") String response_type,
                                                 @Query("client_id") String client_id,
                                                 @Query("accessToken") String accessToken,
                                                 @Query("state") String state);

    /**
     * 准备登录手机用户
     *
     * @param phone         手机号
     * @param phoneCode     国际电话号码
     * @param isoCode       国外三字码
     * @param verifyCode    验证码
     * @param response_type 请求码类型
     * @param client_id     发布渠道
     * @param state         验证参数
     * @param encode        加密类型
     */
    @GET("/oauth/v1/loginByCode")
    Observable<JsonElement> userLoginForPhone(@Query("phone") String phone,
                                              @Query("phoneCode") String phoneCode,
                                              @Query("isoCode") String isoCode,
                                              @Query("verifyCode") String verifyCode,
                                              @Query("response_type") String response_type,
                                              @Query("client_id") String client_id,
                                              @Query("state") String state,
                                              @Query("encode") String encode);

    /**
     * 第三方登录
     *
     * @param loginType    类型
     * @param accessString 第三方登录的token
     * @param appId        第三方应用id
     */
    @GET("/oauth/v1/other/login")
    Observable<JsonElement> loginThirdParty(@Query("loginType") String loginType,
                                            @Query("accessToken") String accessString,
                                            @Query("appId") String appId,
                                            @Query("response_type") String response_type,
                                            @Query("client_id") String client_id,
                                            @Query("state") String state);

    /**
     * 绑定第三方账号
     */
    @POST("/api/v1/other/binding")
    Observable<JsonElement> bindAccount(@Body RequestBody body);

    /**
     * 第三方账号绑定手机号
     */
    @PUT("/api/v1/other/binding")
    Observable<JsonElement> bindingPhone(@Body RequestBody body);

    /**
     * 账号绑定第三方账号
     */
    @PUT("/api/v1/account/bindingOther")
    Observable<JsonElement> bindOther(@Body RequestBody body);

    /**
     * 解绑第三方账号
     */
    @PUT("/api/v1/other/unbinding")
    Observable<JsonElement> unBindOther(@Body RequestBody body);

    /**
     * 查询是否绑定第三方账号
     *
     * @param userId
     * @param token
     * @param isAndroid
     * @param state     验证参数
     * @param encode    加密类型
     */
    @GET("/api/v1/other/isBinding")
    Observable<JsonElement> isBindOtherAccount(@Query("userId") String userId,
                                               @Query("token") String token,
                                               @Query("isAndroid") String isAndroid,
                                               @Query("state") String state,
                                               @Query("encode") String encode);

    /**
     * 准备添加设备
     */
    @POST("/api/v1/binding")
    Observable<JsonElement> addDeviceToOurSevice(@Body RequestBody body);

    /**
     * 准备删除设备
     */
    @HTTP(method = "DELETE", path = "/api/v1/binding", hasBody = true)
    Observable<JsonElement> deletDeviceToOurSevice(@Body RequestBody body);

    /**
     * 准备获取设备
     *
     * @param token
     * @param userId
     * @param state  验证参数
     * @param email  加密类型
     */
    @GET("/api/v1/deviceList")
    Observable<JsonElement> getDevice(@Query("token") String token,
                                      @Query("userId") String userId,
                                      @Query("state") String state,
                                      @Query("encode") String email);

    /**
     * 获取账号转让的验证码
     *
     * @param userAccount
     * @param changeAccount
     * @param token
     * @param userId
     * @param vendor
     * @param language
     * @param state         验证参数
     * @param email         加密类型
     */
    @GET("/api/v1/changeAccount")
    Observable<JsonElement> getVerificationCodeForAccountTransfer(@Query("userAccount") String userAccount,
                                                                  @Query("changeAccount") String changeAccount,
                                                                  @Query("token") String token,
                                                                  @Query("userId") String userId,
                                                                  @Query("vendor") String vendor,
                                                                  @Query("language") String language,
                                                                  @Query("state") String state,
                                                                  @Query("encode") String email);

    /**
     * 账号转让
     */
    @POST("/api/v1/changeAccount")
    Observable<JsonElement> accountTransfer(@Body RequestBody body);

    /**
     * 修改设备
     */
    @PUT("/api/v1/localDevice")
    Observable<JsonElement> editI8HDevice(@Body RequestBody body);

    /**
     * 获取设备绑定的用户信息
     *
     * @param userId
     * @param token
     * @param deviceName  设备名称
     * @param state       验证参数
     * @param encryptType 加密类型
     */
    @GET("/api/v1/bindingUser")
    Observable<JsonElement> getDeviceBindUserInfo(
            @Query("userId") String userId,
            @Query("token") String token,
            @Query("deviceName") String deviceName,
            @Query("state") String state,
            @Query("encode") String encryptType);

    /**
     * I8H设备列表获取
     *
     * @param vendor
     * @param userId
     * @param token
     * @param state   验证参数
     * @param encode  加密类型
     */
    @GET("/api/v1/localDevice")
    Observable<JsonElement> i8hGetQueryDeviceList(@Query("vendor") String vendor,
                                                  @Query("userId") String userId,
                                                  @Query("token") String token,
                                                  @Query("state") String state,
                                                  @Query("encode") String encode);


    /**
     * 添加I8H设备服务器配对
     */
    @POST("/api/v1/localDevice")
    Observable<JsonElement> addI8HDevice(@Body RequestBody requestBody);

    /**
     * 删除I8H配对
     */
    @HTTP(path = "/api/v1/localDevice", method = "DELETE", hasBody = true)
    Observable<JsonElement> deletI8HDevice(@Body RequestBody requestBody);

    /**
     * 用户忘记密码向微服务申请验证码
     *
     * @param account     账号
     * @param language    语言
     * @param state       验证参数
     * @param encode      加密类型
     * @param packageName 包名
     */
    @GET("/api/v2/resetPasswordCode")
    Observable<JsonElement> getVerificationCodeForResetPassword(
            @Query("account") String account,
            @Query("language") String language,
            @Query("state") String state, @Query("encode") String encode,
            @Query("packageName") String packageName);


    /**
     * 验证码获取接口2.0版本
     *
     * @param account     账号
     * @param language    语言
     * @param state       验证参数
     * @param encode      加密类型
     * @param packageName 包名
     */
    @GET("/api/v2/registerCode")
    Observable<JsonElement> getVerificationCodeForRegister(@Query("account") String
                                                                   account,
                                                           @Query("language")
                                                                   String language,
                                                           @Query("state") String state,
                                                           @Query("encode") String encode,
                                                           @Query("packageName") String packageName);

    /**
     * 查询4E许可信息
     *
     * @param uid 用户Id
     */
    @GET("/api/v2/queryLicense")
    Observable<JsonElement> query4ElementInfo(@Query("uid")
                                                      String uid);

    /**
     * 注册验证码获取（手机号）
     *
     * @param isoCode     国外三字码
     * @param phoneCode   国际电话号码
     * @param email       手机号码
     * @param language    语言
     * @param state       验证参数
     * @param packageName 包名
     */
    @GET("/api/v4/registerCode")
    Observable<JsonElement> getVerificationCodeForRegister2(@Query("location") String
                                                                    isoCode,
                                                            @Query("phoneCode") String phoneCode,
                                                            @Query("phone") String email,
                                                            @Query("language") String language,
                                                            @Query("state") String state,
                                                            @Query("encode") String applicationType,
                                                            @Query("packageName") String packageName);


    /**
     * 注册验证码获取（邮箱）
     *
     * @param isoCode     国外三字码
     * @param email       邮件号码
     * @param language    语言
     * @param state       验证参数
     * @param packageName 包名
     */
    @GET("/api/v4/registerCode")
    Observable<JsonElement> getVerificationCodeForRegister2E(@Query("location") String
                                                                    isoCode,
                                                            @Query("email") String email,
                                                            @Query("language") String language,
                                                            @Query("state") String state,
                                                            @Query("encode") String applicationType,
                                                            @Query("packageName") String packageName);


    /**
     * 查询设备云服务使用信息
     */
    @GET("/api/cloud/useCloud")
    Observable<JsonElement> getYunInfo(@Query("deviceName") String deviceName,
                                       @Query("userId") String userId);


    /**
     * 查询当前是否具备购买云服务器
     *
     * @param deviceName 设备名称
     * @param userId
     */
    @GET("/api/v1/cloudStatus")
    Observable<JsonElement> queryHasCloud(@Query("deviceName") String deviceName,
                                          @Query("userId") String userId);



    /**
     * cgi接口版本兼容
     *
     * @param system      系统类型
     * @param packageName 客户端包名
     * @param language    语言
     */
    @GET("/api/v2/message")
    Observable<JsonElement> getVerion2(@Query("system") String system,
                                       @Query("package") String packageName,
                                       @Query("language") String language);

    /**
     * 获取版本信息
     *
     * @param type
     * @param packageName 客户端包名
     * @param language    语言
     */
    @GET("/api/v1/version")
    Observable<JsonElement> getVerion(@Query("type") String type, @Query("name") String packageName,
                                      @Query("language") String language);

    /**
     * 设备固件升级查询
     * @param vendorEnum
     * @param sn  序列号
     * @param version
     * @param buildDate
     * @param language
     */
    @GET("/api/v1/devFirmware")
    Observable<JsonElement> deviceFirmwareUpgradeRequest(@Query("vendor") String vendorEnum,
                                                         @Query("serialNo") String sn,
                                                         @Query("version") String version,
                                                         @Query("buildDate") String buildDate,
                                                         @Query("language") String language);


    /**
     * 获取服务器通知信息
     * @param language  语言
     */
    @GET("/api/v2/serverNotify")
    Observable<JsonElement> queryServerNotify(@Query("language") String language);


//===============================================================
//==============================account=========================
//===============================================================

    /**
     * 查询用户账号
     *
     * @param userId
     * @param token
     * @param state       验证参数
     * @param encode      加密类型
     * @param account     账号：邮箱或电话
     * @param isoCode
     */
    @GET("/api/v1/queryAccount")
    Observable<JsonElement> queryAccount(@Query("userId") String userId,
                                         @Query("token") String token,
                                         @Query("state") String state,
                                         @Query("encode") String encode,
                                         @Query("account") String account,
                                         @Query("vendor") String isoCode);

    /**
     * 修改用户信息
     */
    @PUT("/api/v1/userInfo")
    Observable<JsonElement> editUserInfo(@Body RequestBody body);

    /**
     * 修改密码
     */
    @PUT("/api/v1/userPassword")
    Observable<JsonElement> editPassWord(@Body RequestBody body);

    /**
     * 注销账号
     */
    @HTTP(method = "DELETE", path = "/api/v1/userInfo", hasBody = true)
    Observable<JsonElement> deletAccount(@Body RequestBody body);

    /**
     * 找回设备密码
     *
     * @param userId
     * @param token
     * @param isoCode  国外三字码
     * @param phone    手机号
     * @param email    邮箱
     * @param self
     * @param password
     */
    @GET("/api/v1/devicePassword")
    Observable<JsonElement> findDevicePassword(@Query("userId") String userId,
                                               @Query("token") String token,
                                               @Query("isoCode") String isoCode,
                                               @Query("phone") String phone,
                                               @Query("email") String email,
                                               @Query("self") int self,
                                               @Query("password") String password);

    /**
     * 查询设备批次
     *
     * @param name 设备名称
     */
    @GET("/api/v1/deviceBatch")
    Observable<JsonElement> queryDeviceBatch(@Query("name") String name);

    /**
     * 用户发送意见
     */
    @POST("/api/v1/notesBoard")
    Observable<JsonElement> feedBackInfo(@Body RequestBody requestBody);

    /**
     * 获取支持微信、支付宝支付的商家
     *
     * @param token
     * @param userId
     * @param vendor       设备类型
     * @param state        验证参数
     * @param encodeMethod 加密类型
     */
    @GET("/api/v1/payInfo")
    Observable<JsonElement> getPayMerchantInfo(@Query("token") String token,
                                               @Query("userId") String userId,
                                               @Query("vendor") String vendor,
                                               @Query("state") String state,
                                               @Query("encode") String encodeMethod);

    /**
     * 查询预支付ID
     *
     * @param appId   用户id
     * @param simId   物联卡号
     * @param attach  套餐id
     * @param appName 用户名
     * @param num     数量
     * @param isnm
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("Api/IotApi/buildAppPayId")
    Observable<JsonElement> getCardPrepayid(@Field("appId") String appId,
                                            @Field("simId") String simId,
                                            @Field("timeStamp") String timeStamp,
                                            @Field("sign") String sign,
                                            @Field("pkgId") String attach,
                                            @Field("appName") String appName,
                                            @Field("num") String num,
                                            @Field("isnm") String isnm);

    /**
     * 查询物联卡流量
     *
     * @param appId     用户id
     * @param simId     物联卡号
     * @param attach    orderedData
     * @param timeStamp timeStamp
     * @param sign      sign
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("Api/IotApi/querySimInfo")
    Observable<JsonElement> getEastCardInfo(@Field("appId") String appId,
                                            @Field("simId") String simId,
                                            @Field("orderedData") String attach,
                                            @Field("timeStamp") String timeStamp,
                                            @Field("sign") String sign);

    /**
     * 查询用户已经购买按流量的订单
     *
     * @param appId     用户id
     * @param timeStamp 时间戳
     * @param sign      数字签名
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("Api/IotApi/queryUserPkgInfo")
    Observable<JsonElement> getTrafficPackage(@Field("appId") String appId,
                                              @Field("timeStamp") String timeStamp,
                                              @Field("sign") String sign);

    /**
     * 查询达量封顶的流量包信息
     *
     * @param appId     用户id
     * @param simId     物联卡号
     * @param sd        流量包ID
     * @param timeStamp 时间戳
     * @param sign      数字签名
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("Api/IotApi/querySimPkgInfo")
    Observable<JsonElement> getCardTrafficPackage(@Field("appId") String appId,
                                                  @Field("simId") String simId,
                                                  @Field("sd") String sd,
                                                  @Field("timeStamp") String timeStamp,
                                                  @Field("sign") String sign);

    /**
     * 查询设备已经购买按流量的订单
     *
     * @param appId     用户id
     * @param simId     物联卡号
     * @param timeStamp 时间戳
     * @param sign      数字签名
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("Api/IotApi/queryOrderedPkgInfo")
    Observable<JsonElement> getCardOrder(@Field("appId") String appId,
                                         @Field("simId") String simId,
                                         @Field("timeStamp") String timeStamp,
                                         @Field("sign") String sign);

    /**
     * 查询物联卡信息
     */
    @GET("/api/v1/szlaina")
    Observable<JsonElement> getCardInfo(@Query("appKey") String deviceName,
                                        @Query("appSecret") String uniqueNumber,
                                        @Query("state") String type,
                                        @Query("encode") String wd,
                                        @Query("vendor") String signature,
                                        @Query("queryTime") String timeStamp,
                                        @Query("iccid") String sign);

    /**
     * 查询物联卡流量
     *
     * @param userId 用户id
     * @param simId  物联卡号
     * @param time   时间戳
     * @param sing   签名
     */
    @GET("/api/v1/getChaxun")
    Observable<JsonElement> getGuofengCardInfo(@Query("userId") String userId,
                                               @Query("cardno") String simId,
                                               @Query("times") String time,
                                               @Query("sign") String sing);


    /**
     * 查询APP后台支付结果
     *
     * @param appId
     * @param timeStamp 时间戳
     * @param sign      签名
     * @param otno      商户订单号
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded;charset=utf-8"})
    @POST("Api/IotApi/queryAppPayResult")
    Observable<JsonElement> queryApppayResult(@Field("appId") String appId,
                                              @Field("timeStamp") String timeStamp,
                                              @Field("sign") String sign,
                                              @Field("otno") String otno);

    /**
     * 查询设备许可信息
     *
     * @param uid
     */
    @GET("/api/v1/queryLicenseInfo")
    Observable<JsonElement> queryLicenseInfo(@Query("uid") String uid);

    /**
     * 用户分享自己的设备
     */
    @POST("/api/v1/rule")
    Observable<JsonElement> userJoinShare(@Body RequestBody body);

    /**
     * 获取设备分享规则
     */
    @POST("/api/v1/getRule")
    Observable<JsonElement> getDeviceShareRule(@Body RequestBody body);

    /**
     * 修改分享规则
     */
    @PUT("/api/v1/rule")
    Observable<JsonElement> editShareRule(@Body RequestBody body);

    /**
     * 删除或者撤回
     */
    @HTTP(method = "DELETE", path = "/api/v1/rule", hasBody = true)
    Observable<JsonElement> deletShareRule(@Body RequestBody body);

    /**
     * 删除分享的设备
     */
    @HTTP(method = "DELETE", path = "/api/v2/rule", hasBody = true)
    Observable<JsonElement> delete_shared_device(@Body RequestBody body);

    /**
     * 提交分享规则
     */
    @POST("/api/v1/record")
    Observable<JsonElement> submitSharingRules(@Body RequestBody body);

    /**
     * 获取分享用户信息
     */
    @POST("/api/v1/shareUserInfo")
    Observable<JsonElement> getSharedUserInfo(@Body RequestBody body);

    /**
     * 查询分享用户数
     *
     * @param userId
     * @param token
     * @param state  验证参数
     * @param encode 加密类型
     * @param mainId
     */
    @GET("/api/v1/shareCountUser")
    Observable<JsonElement> shareCountUser(@Query("userId") String userId,
                                           @Query("token") String token,
                                           @Query("state") String state,
                                           @Query("encode") String encode,
                                           @Query("mainId") String mainId);



    //===============================================================
    //=======================devicegroup=============================
    //===============================================================

    /**
     * 查询设备组
     */
    @POST("/api/v1/groupDevice")
    Observable<JsonElement> getDeviceGroup(@Body RequestBody body);


    /**
     * 修改设备组
     */
    @PUT("/api/v1/groupDevice")
    Observable<JsonElement> modifyDeviceGroup(@Body RequestBody body);

    /**
     * 删除设备组
     */
    @HTTP(method = "DELETE", path = "/api/v1/groupDevice", hasBody = true)
    Observable<JsonElement> deleteDeviceGroup(@Body RequestBody body);

    /**
     * 加密测试接口
     */
    @POST("/index/index/test2")
    Observable<JsonElement> testEncryption(@Body RequestBody body);

    /**
     * 测试接口
     */
    @GET("/test/TestController/check3De")
    Observable<Object> test();

    //===============================================================
    //=========================seeeasyf==============================
    //===============================================================

    /**
     * 获取区域服务器地址
     *
     * @param vendor   厂商
     * @param language 语言
     */
    @GET("/api/v1/baseUrl")
    Observable<JsonElement> getBaseUrl(@Query("vendor") String vendor,
                                       @Query("language") String language);

    /**
     * 获取验证码图片信息
     */
    @GET("/api/v1/other/imageInfo")
    Observable<JsonElement> getVerificationImageInfo();

    /**
     * 扫码登录电视端
     */
    @POST("/api/v1/tvLogin")
    Observable<JsonElement> loginTv(@Body RequestBody body);

    /**
     * 删除分享规则中的通道
     */
    @HTTP(method = "DELETE", path = "/api/v1/shareChannel", hasBody = true)
    Observable<JsonElement> deleteShareChannel(@Body RequestBody body);

    /**
     * 查询4G卡流量
     */
    @POST("/api/v1/card/flow")
    Observable<JsonElement> queryCard4GFlow(@Body RequestBody body);

    /**
     * 查询设备云存储开通信息
     */
    @POST("/api/v1/cloud/query")
    Observable<JsonElement> queryCloud(@Body RequestBody body);
}
