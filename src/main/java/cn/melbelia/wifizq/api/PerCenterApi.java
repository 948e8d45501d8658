package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.AddressDto;
import cn.melbelia.wifizq.dto.MacAddrDto;
import cn.melbelia.wifizq.dto.UserInfoDto;

import com.library.http.JsonResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 个人中心
 */
public interface PerCenterApi {
    /**
     * 更新头像
     * @param avatar
     */
    @Multipart
    @POST("api/PerCenter/updateAvatar.json")
    Call<JsonResult<String>> updateAvatar(@Part MultipartBody.Part avatar);


    /**
     * 更新个人信息
     * @param sex
     * @param nickName
     */
    @FormUrlEncoded
    @POST("api/PerCenter/updatePerInfo.json")
    Call<JsonResult<String>> updatePerInfo(@Field("sex") int sex, @Field("nickName") String nickName,
                                           @Field("email") String email);


    /**
     * 更新密码
     * @param password
     * @param code
     */
    @FormUrlEncoded
    @POST("api/PerCenter/updatePwd.json")
    Call<JsonResult<String>> updatePwd(@Field("password")String password, @Field("code") String code);


    /**
     * 更新收件地址
     */
    @FormUrlEncoded
    @POST("api/PerCenter/updateAddress.json")
    Call<JsonResult<String>> updateAddress(@Field("province") String province,
                                           @Field("city") String city,
                                           @Field("county") String county,
                                           @Field("street") String street,
                                           @Field("contactPhone") String contactPhone,
                                           @Field("contactName") String contactName);

    /**
     * 获取个人信息
     */
    @POST("api/PerCenter/getPerInfo.json")
    Call<JsonResult<UserInfoDto>> getPerInfo();

    /**
     * 获取MAC地址信息
     */
    @POST("api/PerCenter/getMacList.json")
    Call<JsonResult<List<MacAddrDto>>> getMacList();

    /**
     *获取收货地址
     */
    @POST("api/PerCenter/getAddress.json")
    Call<JsonResult<AddressDto>> getAddress();

    /**
     *删除mac地址
     * @param id
     */
    @FormUrlEncoded
    @POST("api/PerCenter/delMac.json")
    Call<JsonResult<String>> delMac(@Field("id") Long id);

    /**
     *新增mac地址
     * @param macName
     * @param macAddr
     */
    @FormUrlEncoded
    @POST("api/PerCenter/addMac.json")
    Call<JsonResult<String>> addMac(@Field("macName") String macName, @Field("macAddr") String macAddr);
}
