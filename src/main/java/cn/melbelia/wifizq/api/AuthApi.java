/*
 * Declares the Retrofit endpoints for account access: password and third-party login,
 * registration, password reset, verification codes, binding a phone to a third-party account,
 * changing phone, submitting location and uploading an avatar. Retrofit builds the implementation
 * from the annotations, and each method only describes a request; nothing goes out until the
 * returned Call is executed or enqueued, and one Call runs once. Form methods put each parameter
 * in the urlencoded body under the key given in @Field, so renaming a Java parameter changes
 * nothing on the wire but editing the key does. Every reply is parsed into JsonResult with the
 * payload type in its generic argument.
 */
package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.LoginDto;
import cn.melbelia.wifizq.dto.RegisterResultDto;
import cn.melbelia.wifizq.dto.ThirdLoginDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 鉴权相关
 */
public interface AuthApi {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("api/auth/login.json")
    Call<JsonResult<LoginDto>> login(@Field("phone") String phone,
                                     @Field("password") String password);

    @POST("api/auth/getCash.json")
    Call<JsonResult<String>> getCash();

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/auth/forgetPass.json")
    Call<JsonResult<String>> forgetPass(@Field("phone") String phone,
                                        @Field("code") String code,
                                        @Field("password") String password);

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("api/auth/register.json")
    Call<JsonResult<RegisterResultDto>> register(@Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("password") String password);


    /**
     * 发送验证吗
     */
    @FormUrlEncoded
    @POST("api/auth/sendCode.json")
    Call<JsonResult<String>> sendCode(@Field("phone") String phone);

    /**
     * 发送注册验证吗
     */
    @FormUrlEncoded
    @POST("api/auth/sendRegCode.json")
    Call<JsonResult<String>> sendCodeRegister(@Field("phone") String phone);

    /**
     * 第三方登录功能接口
     */
    @FormUrlEncoded
    @POST("api/auth/thirdlogin.json")
    Call<JsonResult<ThirdLoginDto>> thirdlogin(@Field("thirdAccount") String thirdAccount,
                                               @Field("avatar") String avatar,
                                               @Field("name") String name,
                                               @Field("loginOrigin") int loginOrigin);

    /**
     * 绑定手机号接口
     */
    @FormUrlEncoded
    @POST("api/auth/loginThirdWithPhone.json")
    Call<JsonResult<ThirdLoginDto>> loginThirdWithPhone(@Field("phone") String phone,
                                                        @Field("password") String password,
                                                        @Field("code") String code,
                                                        @Field("type") int type,
                                                        @Field("loginOrigin") int loginOrigin,
                                                        @Field("thirdAccount") String thirdAccount,
                                                        @Field("name") String name,
                                                        @Field("avatar") String avatar);

    /**
     * Sends the current and the new phone number together, each with its own verification code
     * (preCode for phone, newCode for newPhone), as four form fields in one request.
     */
    @FormUrlEncoded
    @POST("api/auth/changePhone.json")
    Call<JsonResult<String>> changePhone(@Field("phone") String phone,
                                         @Field("newPhone") String newPhone,
                                         @Field("preCode") String preCode,
                                         @Field("newCode") String newCode);

    /**
     * 提交用户位置到服务端
     *
     * @param location 地址信息
     * @param locLat   纬度
     * @param locLng   经度
     * @param mac      mac地址
     */
    @FormUrlEncoded
    @POST("api/user/submitLocation.json")
    Call<JsonResult<String>> submitLocation(@Field("location") String location,
                                            @Field("locLat") double locLat,
                                            @Field("locLng") double locLng,
                                            @Field("mac") String mac);

    /**
     * 更新头像
     *
     * @param avatar
     */
    @Multipart
    @POST("api/PerCenter/updateAvatar.json")
    Call<JsonResult<EmptyDto>> updateAvatar(@Part MultipartBody.Part avatar);

}
