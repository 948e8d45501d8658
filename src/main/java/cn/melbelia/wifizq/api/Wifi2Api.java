/*
 * Declares the Retrofit endpoints for trading data-plan listings: filtered home listing,
 * publishing, updating and deleting a listing, guide prices, placing and paying orders, and the
 * follow-up steps on an order. prepareBuy returns a DoOrderResultDto, and the later steps
 * (checkOrder, cancelOrder, sureOrder, subCert, apply, toastOrder, replyOrderDetail) each identify
 * the order through an orderId value. Nothing in this interface fixes the order of those calls;
 * each is an independent request whose Call must be executed or enqueued. Replies are parsed into
 * JsonResult with the payload type given in the generic argument.
 */
package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.DoOrderResultDto;
import cn.melbelia.wifizq.dto.FeedBackResultDto;
import cn.melbelia.wifizq.dto.FlowOrderDto;
import cn.melbelia.wifizq.dto.GuidePriDto;
import cn.melbelia.wifizq.dto.MyPublishFlowDto;
import cn.melbelia.wifizq.dto.PayResultDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Wifi2Api {

    /**
     * 首页查询列表
     */
    @FormUrlEncoded
    @POST("api/index/listMain.json")
    Call<JsonResult<List<MyPublishFlowDto>>> listMain(@Field("page") int page,
                                                      @Field("city") String city,
                                                      @Field("type") String type,
                                                      @Field("range") String range,
                                                      @Field("rangeTotal") String rangeTotal,
                                                      @Field("operator") String operator);


    /**
     * 下单
     */
    @FormUrlEncoded
    @POST("api/floworder/prepareBuy.json")
    Call<JsonResult<DoOrderResultDto>> prepareBuy(@Field("flowId") String flowId,
                                                  @Field("orderType") Integer orderType,
                                                  @Field("payType") Integer payType,
                                                  @Field("orderContent") String orderContent,
                                                  @Field("phone") String phone);


    /**
     * 支付检测
     */
    @FormUrlEncoded
    @POST("api/floworder/checkOrder.json")
    Call<JsonResult<PayResultDto>> checkOrder(@Field("orderId") String orderId);


    /**
     * 个人中心列表查询
     */
    @FormUrlEncoded
    @POST("api/flow/listUser.json")
    Call<JsonResult<List<MyPublishFlowDto>>> listUser(@Field("page") int page);


    /**
     * 套餐订单列表查询
     */
    @FormUrlEncoded
    @POST("api/floworder/listOrder.json")
    Call<JsonResult<List<FlowOrderDto>>> listOrder(@Field("type") Integer type,
                                                   @Field("page") Integer page);

    /**
     * 套餐订单详情
     */
    @FormUrlEncoded
    @POST("api/floworder/orderDetail.json")
    Call<JsonResult<FlowOrderDto>> orderDetail(@Field("id") String id);


    /**
     * 流量交易取消订单接口
     */
    @FormUrlEncoded
    @POST("api/floworder/cancelOrder.json")
    Call<JsonResult<String>> cancelOrder(@Field("orderId") String orderId);


    /**
     * 流量交易确认支付接口
     */
    @FormUrlEncoded
    @POST("api/floworder/sureOrder.json")
    Call<JsonResult<String>> sureOrder(@Field("orderId") String orderId);


    /**
     * 反馈接口
     */
    @FormUrlEncoded
    @POST("api/common/feedback.json")
    Call<JsonResult<String>> feedback(@Field("content") String content);

    /**
     * 上传凭证
     */
    @Multipart
    @POST("api/floworder/subCert.json")
    Call<JsonResult<String>> subCert(@Query("orderId") String orderId,
                                     @Part MultipartBody.Part cert);

    /**
     * 获取套餐指导价
     */
    @FormUrlEncoded
    @POST("api/flow/getPlan.json")
    Call<JsonResult<GuidePriDto>> getPlan(@Field("province") String province,
                                          @Field("city") String city,
                                          @Field("operator") int operator);


    /**
     * 申请交易
     */
    @FormUrlEncoded
    @POST("api/floworder/apply.json")
    Call<JsonResult<EmptyDto>> apply(@Field("orderId") String orderId,
                                     @Field("content") String content,
                                     @Field("contact") String contact,
                                     @Field("type") Integer type);


    /**
     * toast申请
     */
    @FormUrlEncoded
    @POST("api/floworder/toastOrder.json")
    Call<JsonResult<String>> toastOrder(@Field("orderId") String orderId);


    /**
     * 交易详情
     */
    @FormUrlEncoded
    @POST("api/flow/detail.json")
    Call<JsonResult<MyPublishFlowDto>> detail(@Field("id") String id);


    /**
     * 新增交易
     */
    @FormUrlEncoded
    @POST("api/flow/save.json")
    Call<JsonResult<MyPublishFlowDto>> save(@Field("province") String province,
                                            @Field("city") String city,
                                            @Field("operator") String operator,
                                            @Field("type") Integer type,
                                            @Field("simType") String simType,
                                            @Field("total") Integer total,
                                            @Field("price") String price);


    /**
     * 获取toast消息
     */
    @POST("api/index/listToast.json")
    Call<JsonResult<List<String>>> listToast();

    /**
     * 更新交易信息
     */
    @FormUrlEncoded
    @POST("api/flow/update.json")
    Call<JsonResult<MyPublishFlowDto>> update(@Field("province") String province,
                                              @Field("city") String city,
                                              @Field("operator") String operator,
                                              @Field("type") Integer type,
                                              @Field("simType") String simType,
                                              @Field("total") Integer total,
                                              @Field("price") String price,
                                              @Field("id") String id);


    /**
     * 获取订单反馈详情
     */
    @FormUrlEncoded
    @POST("api/floworder/replyOrderDetail.json")
    Call<JsonResult<FeedBackResultDto>> replyOrderDetail(@Field("orderId") String orderId);

    /**
     * 删除套餐
     */
    @FormUrlEncoded
    @POST("api/flow/delete.json")
    Call<JsonResult<String>> delete(@Field("id") String id);


}
