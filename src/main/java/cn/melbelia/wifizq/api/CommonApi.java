package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.MessageDto;
import cn.melbelia.wifizq.dto.PacketDto;
import cn.melbelia.wifizq.dto.UnReadCountDto;
import cn.melbelia.wifizq.dto.VersionDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 公共
 */
public interface CommonApi {

    /**
     * 获取系统消息数量
     */
    @POST("api/common/countMsg.json")
    Call<JsonResult<UnReadCountDto>> countMsg();


    /**
     * 获取系统消息
     *
     * @param pageNo
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("api/common/listMessage.json")
    Call<JsonResult<List<MessageDto>>> listMessage(@Field("pageNumber") String pageNo,
                                                   @Field("pageSize") String pageSize);



    /**
     * 删除系统消息
     *
     * @param messageId
     */
    @FormUrlEncoded
    @POST("api/common/deleteMessage.json")
    Call<JsonResult<EmptyDto>> deleteMessage(@Field("messageId") String messageId);


    /**
     * 提交用户反馈
     *
     * @param content 反馈内容
     */
    @FormUrlEncoded
    @POST("api/common/feedback.json")
    Call<JsonResult<String>> feedback(@Field("content") String content);

    /**
     * 监测版本
     *
     * @param versionCode
     * @param device      1代表android 2代表ios
     */
    @FormUrlEncoded
    @POST("api/common/check.json")
    Call<JsonResult<VersionDto>> check(@Field("versionCode") int versionCode,
                                       @Field("device") int device);


    /**
     * 查看套餐详情
     *
     * @param wifiId SSID
     */
    @FormUrlEncoded
    @POST("api/online/listPackage.json")
    Call<JsonResult<List<PacketDto>>> listPackage(@Field("wifiId") String wifiId);

}
