/*
 * Retrofit callback that unwraps a JsonResult envelope and routes it to success or fail,
 * broadcasting an expired session instead of reporting it.
 */
package com.library.http;

import com.library.tool.EventCenter;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 封装Callback
 */
public abstract class CallBack<T> implements Callback<JsonResult<T>> {
    public static final int USER_SESS_EXPIRED = 5000103;

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        //获取解析后的结果
        JsonResult<T> result = response.body();
        // A null body, which Retrofit gives for non-2xx replies, becomes fail(5000000).
        if (result == null) {
            fail(5000000);
        } else if (USER_SESS_EXPIRED == result.status) {
            // Session expiry calls neither success nor fail; subscribers to EventCenter events on
            // the default EventBus handle it.
            EventBus.getDefault().post(new EventCenter<>(USER_SESS_EXPIRED));
        } else if (result.isOk()) {
            // Exceptions thrown by the subclass callback are printed and swallowed so they don't
            // propagate into Retrofit.
            try {
                success(result.data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                fail(result.status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        // Network or conversion failures are reported as fail(500001).
        fail(500001);
        t.printStackTrace();
    }


    public abstract void success(T data);

    public abstract void fail(int errCode);
}
