/*
 * Declares the Retrofit endpoints for finding, sharing, renting and listing Wi-Fi hotspots.
 * Retrofit turns each abstract method into a form-encoded POST: the @Field names become the body
 * keys, and the JSON reply is parsed into JsonResult wrapping the declared payload type. Nothing
 * is sent until the caller executes or enqueues the returned Call. A Call can run only once, so a
 * retry needs clone(). Paths are relative and resolve against the base URL of whatever Retrofit
 * instance creates this interface. Coordinates, MAC lists and most ids travel as strings, while
 * page, length, number and payType are ints, and pacId and wifiId in saveRentOrder are longs.
 */
package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.AddWifiRentDto;
import cn.melbelia.wifizq.dto.BorrowWiFiDetailDto;
import cn.melbelia.wifizq.dto.DoOrderResultDto;
import cn.melbelia.wifizq.dto.MyBorrowDto;
import cn.melbelia.wifizq.dto.NearbyWiFiDto;
import cn.melbelia.wifizq.dto.PresentCodeDto;
import cn.melbelia.wifizq.dto.WifiPackageDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Some methods come in pairs with identical fields and payload. getInfoMacs and nearWifi post
 * under api/index, while getInfoMacsOnline and nearWifiOnline post the same fields under
 * api/online, so the caller picks the path by choosing the method. addRentWifi and updateRentWifi
 * use the same api/wifiRent paths as WifiRentApi.save and update, but they parse the payload as
 * AddWifiRentDto and EmptyDto rather than String. updateRentWifi takes the thirteen fields of
 * addRentWifi plus id, which selects the record to change. In both rent methods longitude precedes
 * latitude, the reverse of nearWifi and shareWifi. remove and remove1 send only shareId, to
 * different paths.
 */
public interface WifiApi {

    /**
     * 保存Wi-Fi租售信息
     */
    @FormUrlEncoded
    @POST("api/wifiRent/save.json")
    Call<JsonResult<AddWifiRentDto>> addRentWifi(@Field("wbOperator") String wbOperator, @Field("wbRate") String wbRate,
                                                 @Field("wbExpireDayStr") String wbExpireDayStr, @Field("locLng") String locLng,
                                                 @Field("locLat") String locLat, @Field("netwSsid") String netwSsid,
                                                 @Field("netwPassword") String netwPassword, @Field("macAddr") String macAddr,
                                                 @Field("locAddress") String locAddress, @Field("selfUse") String selfUse,
                                                 @Field("rentUse") String rentUse, @Field("province") String province,
                                                 @Field("city") String city);

    /**
     * 用户上传上线时间
     */
    @FormUrlEncoded
    @POST("api/online/addUser.json")
    Call<JsonResult<String>> addUser(@Field("shareId") String shareId);

    /**
     * 添加用户上报信息
     */
    @FormUrlEncoded
    @POST("api/online/addWarning.json")
    Call<JsonResult<EmptyDto>> addWarning(@Field("shareId") String shareId, @Field("content") String content);

    /**
     * 借用wifi设备详情
     */
    @FormUrlEncoded
    @POST("api/online/detail.json")
    Call<JsonResult<BorrowWiFiDetailDto>> borrowWiFiDetail(@Field("wifiId") String wifiId, @Field("shareId") String shareId);

    /**
     * 查询订单状态
     */
    @FormUrlEncoded
    @POST("api/online/checkOrder.json")
    Call<JsonResult<PresentCodeDto>> checkOrder(@Field("orderId") String orderId);

    /**
     * 删除分享
     */
    @FormUrlEncoded
    @POST("api/online/delete.json")
    Call<JsonResult<String>> delete(@Field("shareId") String shareId);

    /**
     * 告知服务端分享密码的长度
     */
    @FormUrlEncoded
    @POST("api/online/feedback.json")
    Call<JsonResult<String>> feedback(@Field("shareId") String shareId, @Field("length") int length);

    /**
     * 通过Mac地址获取Wi-Fi信息
     */
    @FormUrlEncoded
    @POST("api/index/getInfoMacs.json")
    Call<JsonResult<List<NearbyWiFiDto>>> getInfoMacs(@Field("macs") String macs);

    /**
     * 根据mac地址返回wifi信息
     */
    @FormUrlEncoded
    @POST("api/online/getInfoMacs.json")
    Call<JsonResult<List<NearbyWiFiDto>>> getInfoMacsOnline(@Field("macs") String macs);

    /**
     * 获取时长套餐包
     */
    @FormUrlEncoded
    @POST("api/online/listPackage.json")
    Call<JsonResult<List<WifiPackageDto>>> listPackage(@Field("shareId") String shareId, @Field("wifiId") String wifiId);

    /**
     * 获取我的借用记录信息
     */
    @FormUrlEncoded
    @POST("api/online/myRent.json")
    Call<JsonResult<List<MyBorrowDto>>> myBorrowList(@Field("page") int page);

    /**
     * 获取附近wifi
     */
    @FormUrlEncoded
    @POST("api/index/nearWifi.json")
    Call<JsonResult<List<NearbyWiFiDto>>> nearWifi(@Field("locLat") String locLat, @Field("locLng") String locLng);

    /**
     * 同上，
     */
    @FormUrlEncoded
    @POST("api/online/nearWifi.json")
    Call<JsonResult<List<NearbyWiFiDto>>> nearWifiOnline(@Field("locLat") String locLat, @Field("locLng") String locLng);

    /**
     * 移除分享
     */
    @FormUrlEncoded
    @POST("api/online/remove.json")
    Call<JsonResult<EmptyDto>> remove(@Field("shareId") String shareId);

    /**
     * 移除分享（remove1）
     */
    @FormUrlEncoded
    @POST("api/online/remove1.json")
    Call<JsonResult<EmptyDto>> remove1(@Field("shareId") String shareId);

    /**
     * 确认租用
     */
    @FormUrlEncoded
    @POST("api/online/saveRentOrder.json")
    Call<JsonResult<DoOrderResultDto>> saveRentOrder(@Field("shareId") String shareId, @Field("pacId") long pacId,
                                                     @Field("number") int number, @Field("mac") String mac,
                                                     @Field("mac1") String mac1, @Field("wifiId") long wifiId,
                                                     @Field("payType") int payType);

    /**
     * 选择某个wifi,进行共享
     */
    @FormUrlEncoded
    @POST("api/online/shareWifi.json")
    Call<JsonResult<EmptyDto>> shareWifi(@Field("mac") String mac, @Field("password") String password, @Field("locLat") String locLat,
                                         @Field("locLng") String locLng);

    /**
     * 提交wifi数据
     */
    @FormUrlEncoded
    @POST("api/location/submitWifi.json")
    Call<JsonResult<EmptyDto>> submitWifi(@Field("wifis") String wifis, @Field("locLat") String locLat,
                                          @Field("locLng") String locLng);

    /**
     * 修改Wi-Fi租售信息
     */
    @FormUrlEncoded
    @POST("api/wifiRent/update.json")
    Call<JsonResult<EmptyDto>> updateRentWifi(@Field("wbOperator") String wbOperator, @Field("wbRate") String wbRate,
                                              @Field("wbExpireDayStr") String wbExpireDayStr, @Field("locLng") String locLng,
                                              @Field("locLat") String locLat, @Field("netwSsid") String netwSsid,
                                              @Field("netwPassword") String netwPassword, @Field("macAddr") String macAddr,
                                              @Field("locAddress") String locAddress, @Field("selfUse") String selfUse,
                                              @Field("rentUse") String rentUse, @Field("province") String province,
                                              @Field("city") String city, @Field("id") String id);
}
