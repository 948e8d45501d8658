/*
 * Declares the Retrofit endpoints under api/wifiRent for a user's own rental listings: list them
 * page by page, fetch one by id along with its rent records, and save, update or delete one. Each
 * method becomes a form-encoded POST with the @Field names as body keys. The reply is parsed into
 * JsonResult with the declared payload, and nothing is sent until the returned Call is executed or
 * enqueued.
 */
package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.LeaseDetailDto;
import cn.melbelia.wifizq.dto.MyRentDto;
import cn.melbelia.wifizq.dto.RentNumDetailDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * delete, detail and getRentDetail take a long id, but update takes its id as a String; Retrofit
 * writes either one as text in the form. save and update share their paths with
 * WifiApi.addRentWifi and updateRentWifi but expect a String payload. In both, longitude comes
 * before latitude in the argument order.
 */
public interface WifiRentApi {
    /**
     * 根据id 删除wifi租售信息
     */
    @FormUrlEncoded
    @POST("api/wifiRent/delete.json")
    Call<JsonResult<String>> delete(@Field("id") long id);

    /**
     * 根据Id查询Wi-Fi租售信息详情
     */
    @FormUrlEncoded
    @POST("api/wifiRent/detail.json")
    Call<JsonResult<LeaseDetailDto>> detail(@Field("id") long id);

    /**
     * 获取设备租用信息
     */
    @FormUrlEncoded
    @POST("api/wifiRent/devRentList.json")
    Call<JsonResult<List<MyRentDto>>> devRentList(@Field("page") int page);

    /**
     * 根据Id获取租用记录
     */
    @FormUrlEncoded
    @POST("api/wifiRent/getRentDetail.json")
    Call<JsonResult<List<RentNumDetailDto>>> getRentDetail(@Field("id") long id);

    /**
     * 保存Wi-Fi租售信息
     */
    @FormUrlEncoded
    @POST("api/wifiRent/save.json")
    Call<JsonResult<String>> save(@Field("wbOperator") String wbOperator, @Field("wbRate") String wbRate,
                                  @Field("wbExpireDayStr") String wbExpireDayStr, @Field("locLng") String locLng,
                                  @Field("locLat") String locLat, @Field("netwSsid") String netwSsid,
                                  @Field("netwPassword") String netwPassword, @Field("macAddr") String macAddr,
                                  @Field("locAddress") String locAddress, @Field("selfUse") String selfUse,
                                  @Field("rentUse") String rentUse, @Field("province") String province, @Field("city") String city);

    /**
     * 修改Wi-Fi租售信息
     */
    @FormUrlEncoded
    @POST("api/wifiRent/update.json")
    Call<JsonResult<String>> update(@Field("wbOperator") String wbOperator, @Field("wbRate") String wbRate,
                                    @Field("wbExpireDayStr") String wbExpireDayStr, @Field("locLng") String locLng,
                                    @Field("locLat") String locLat, @Field("netwSsid") String netwSsid,
                                    @Field("netwPassword") String netwPassword, @Field("macAddr") String macAddr,
                                    @Field("locAddress") String locAddress, @Field("selfUse") String selfUse,
                                    @Field("rentUse") String rentUse, @Field("province") String province,
                                    @Field("city") String city, @Field("id") String id);

}
