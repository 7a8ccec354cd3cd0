package app.index.group;

import app.data.ApiClient;

import io.reactivex.Observable;

import cn.torvorio.randomrings.repository.bean.ConfigModel;
import cn.torvorio.randomrings.repository.bean.ResultModel;

/**
 * Each call forwards its arguments unchanged to the single service held by ApiClient. Nothing is
 * cached or transformed here.
 */
public class ConfigRepository {

    public Observable<ConfigModel> fetchConfig(int type) {
        return ApiClient.ApiClientHolder.instance.service.getConfig(type);
    }

    public Observable<ResultModel> submitResult(
            int type,
            String date,
            String content,
            String filepath,
            String filename) {

        return ApiClient.ApiClientHolder.instance
                .service
                .setFeedback(type, date, content, filepath, filename);
    }

    public Observable<ResultModel>
    queryResult(String pathname, String date) {
        return ApiClient.ApiClientHolder.instance
                .service
                .registerUuid(pathname, date);
    }
}
