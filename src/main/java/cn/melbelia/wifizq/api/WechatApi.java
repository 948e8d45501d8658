package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.PresentDetailDto;
import cn.melbelia.wifizq.dto.PresentDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的现金红包功能
 */
public interface WechatApi {

    /**
     * 列表查询
     * @param page
     */
    @FormUrlEncoded
    @POST("api/wechat/list.json")
    Call<JsonResult<List<PresentDto>>> list(@Field("page") int page);



    /**
     * 红包详情
     * @param id
     */
    @FormUrlEncoded
    @POST("api/wechat/detail.json")
    Call<JsonResult<PresentDetailDto>> detail(@Field("id") long id);

}
