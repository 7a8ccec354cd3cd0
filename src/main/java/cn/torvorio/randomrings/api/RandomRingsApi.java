/*
 * Retrofit declarations for the app's config, feedback and id-registration calls. Each is a GET
 * whose fixed func and v parameters are written into the path string, and the method arguments are
 * appended as further query parameters.
 */
package cn.torvorio.randomrings.api;

import cn.torvorio.randomrings.repository.bean.ConfigModel;
import cn.torvorio.randomrings.repository.bean.ResultModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RandomRingsApi {
    @GET("/api/randomrings/?func=getConfig&v=1.0")
    Observable<ConfigModel> getConfig(@Query("cv") int versionCode);

    @GET("/api/randomrings/?func=setFeedback&v=1.0")
    Observable<ResultModel> setFeedback(@Query("FeedbackVersionCode") int versionCode, @Query("FeedbackIMEI") String imei, @Query("FeedbackUUID") String uuid, @Query("FeedbackBDChannelID") String baiduChannelId, @Query("FeedbackContent") String content);

    @GET("/api/randomrings/?func=uui&v=1.0")
    Observable<ResultModel> registerUuid(@Query("uuid") String uuid, @Query("imei") String imei);
}
