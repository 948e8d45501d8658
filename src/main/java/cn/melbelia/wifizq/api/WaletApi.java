/*
 * Declares the Retrofit endpoints for the wallet: reading its detail, exchanging balance, four
 * paged record lists and withdrawing. Money values such as payValue and amount are typed as
 * String, so the text the caller builds is sent as is, with no number formatting here. listPay,
 * listInCome, listDraw and listExcharge share one signature and element type and differ only by
 * path, so a single paging routine can drive any of them.
 */
package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.MoneyDetailDto;
import cn.melbelia.wifizq.dto.WalletDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WaletApi {
    /**
     * 钱包详情
     */
    @POST("api/walet/detail.json")
    Call<JsonResult<WalletDto>> detail();

    /**
     * 流量兑换
     *
     * @param payValue
     * @param pluginId
     */
    @FormUrlEncoded
    @POST("api/walet/excharge.json")
    Call<JsonResult<String>> excharge(@Field("payValue") String payValue, @Field("pluginId") String pluginId);

    /**
     * 支出明细
     *
     * @param page
     */
    @FormUrlEncoded
    @POST("api/walet/listPay.json")
    Call<JsonResult<List<MoneyDetailDto>>> listPay(@Field("page") int page);

    /**
     * 收入明细
     *
     * @param page
     */
    @FormUrlEncoded
    @POST("api/walet/listInCome.json")
    Call<JsonResult<List<MoneyDetailDto>>> listInCome(@Field("page") int page);

    /**
     * 提现明细
     *
     * @param page
     */
    @FormUrlEncoded
    @POST("api/walet/listDraw.json")
    Call<JsonResult<List<MoneyDetailDto>>> listDraw(@Field("page") int page);

    /**
     * 兑换明细
     *
     * @param page
     */
    @FormUrlEncoded
    @POST("api/walet/listExcharge.json")
    Call<JsonResult<List<MoneyDetailDto>>> listExcharge(@Field("page") int page);

    /**
     *提现
     * @param amount
     * @param account
     * @param cardNo
     * @param brand
     * @param bank
     * @param remark
     */
    @FormUrlEncoded
    @POST("api/walet/withdraw.json")
    Call<JsonResult<String>> withdraw(@Field("amount") String amount,@Field("account") String account,
                                                @Field("cardNo") String cardNo,@Field("brand") String brand,
                                                @Field("bank") String bank,@Field("remark") String remark);
}
