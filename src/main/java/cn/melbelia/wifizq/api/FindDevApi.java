/*
 * Declares the Retrofit endpoints for device finding: paying for a search, submitting a search by
 * brand, MAC and type, confirming it, reading status and history, and clearing or deleting
 * records. The two wifiHistory overloads hit the same path: the paged one sends a page field and
 * parses a list of FindHistoryDto, the other sends no fields and reads the payload as a String.
 */
package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.FindHistoryDto;
import cn.melbelia.wifizq.dto.FindStatusDto;
import cn.melbelia.wifizq.dto.SubmitFindResultDto;

import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 寻它
 */
public interface FindDevApi {

    /**
     * 寻它缴费
     *
     * @param amount
     * @param searchId
     * @param pluginId
     */
    @FormUrlEncoded
    @POST("api/findDev/findDevPrepare.json")
    Call<JsonResult<String>> findDevPrepare(@Field("searchId") long searchId, @Field("payValue") double amount, @Field("pluginId") String pluginId);

    /**
     * @param type
     * @param mac
     * @param brand
     */
    @FormUrlEncoded
    @POST("api/findDev/find.json")
    Call<JsonResult<SubmitFindResultDto>> find(@Field("brand") String brand, @Field("mac") String mac, @Field("type") int type);

    /**
     * Takes the search ID as a String while findDevPrepare sends the same searchId key as a long;
     * form encoding turns both into text, so the server receives the same field either way.
     */
    @FormUrlEncoded
    @POST("api/findDev/submitOk.json")
    Call<JsonResult<String>> submitOk(@Field("searchId") String searchId);

    /**
     * 获取寻它状态的记录
     */
    @POST("api/findDev/wifiStatus.json")
    Call<JsonResult<FindStatusDto>> wifiStatus();

    /**
     * 获取端它历史记录
     */
    @FormUrlEncoded
    @POST("api/findDev/wifiHistory.json")
    Call<JsonResult<List<FindHistoryDto>>> wifiHistory(@Field("page") int page);

    /**
     * 获取端它历史记录
     */
    @POST("api/findDev/wifiHistory.json")
    Call<JsonResult<String>> wifiHistory();

    /**
     *清除记录
     * @param ids
     */
    @FormUrlEncoded
    @POST("api/findDev/clearSearch.json")
    Call<JsonResult<String>> clearSearch(@Field("searchId") String ids);


    /**
     * 删除历史记录
     * @param id
     */
    @FormUrlEncoded
    @POST("api/findDev/delete.json")
    Call<JsonResult<EmptyDto>> deleteHistory(@Field("id") String id);

}
