/*
 * Exposes three server calls as RxJava Observables through the shared ApiClient service: fetching
 * config by version code, sending feedback content, and registering a uuid with an imei. Each
 * method forwards its arguments unchanged to one service call and returns that call's Observable,
 * and the class holds no state.
 */
package app.index.group;

import app.data.ApiClient;

import io.reactivex.Observable;

import cn.torvorio.randomrings.repository.bean.ConfigModel;
import cn.torvorio.randomrings.repository.bean.ResultModel;

public class ConfigRepository {

    public Observable<ConfigModel> fetchConfig(int versionCode) {
        return ApiClient.ApiClientHolder.instance.service.getConfig(versionCode);
    }

    public Observable<ResultModel> submitResult(
            int versionCode,
            String imei,
            String uuid,
            String baiduChannelId,
            String content) {

        return ApiClient.ApiClientHolder.instance
                .service
                .setFeedback(versionCode, imei, uuid, baiduChannelId, content);
    }

    public Observable<ResultModel>
    queryResult(String uuid, String imei) {
        // Passes uuid before imei, the same order as this method's parameters.
        return ApiClient.ApiClientHolder.instance
                .service
                .registerUuid(uuid, imei);
    }
}
