package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.SettingDto;
import cn.melbelia.wifizq.dto.SettingResultDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 系统设置
 */
public interface SettingApi {

    /**
     * 获取系统设置
     */
    @POST("api/setting/getSetting.json")
    Call<JsonResult<List<SettingDto>>> getSetting();


    /**
     * 修改设置
     *
     * @param property recommend/block
     * @param value    1开启0关闭
     */
    @FormUrlEncoded
    @POST("api/setting/setSetting.json")
    Call<JsonResult<SettingResultDto>> setSetting(@Field("property") String property,
                                                  @Field("value") String value);
}
