package cn.melbelia.wifizq.api;

import cn.melbelia.wifizq.dto.ArticleDto;
import cn.melbelia.wifizq.dto.BannerDto;

import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * API接口
 */
public interface ArticleApi {

    /**
     * 获取广告图片
     */
    @POST("api/article/listBanner.json")
    Call<JsonResult<List<BannerDto>>> listBanner();

    /**
     * 获取首页文章列表
     */
    @POST("api/article/listArticle.json")
    Call<JsonResult<List<ArticleDto>>> listArticle();

    /**
     * 弹出广告是否已读
     *
     * @param aid 广告ID
     */
    @FormUrlEncoded
    @POST("api/advers/isReadAdvers.json")
    Call<JsonResult<Boolean>> isReadAdvers(@Field("aid") Long aid);

    /**
     * 广告阅读
     *
     * @param aid 广告ID
     */
    @FormUrlEncoded
    @POST("api/advers/readAdvers.json")
    Call<JsonResult<String>> readAdvers(@Field("aid") Long aid);

}
