package app.index.group;

import app.data.ApiClient;

import cn.torvorio.randomrings.repository.bean.ConfigModel;
import cn.torvorio.randomrings.repository.bean.ResultModel;

/**
 * Each call forwards its arguments unchanged to the single service held by ApiClient. Nothing is
 * cached or transformed here.
 */
public class ConfigRepository {

    public e.a.c_2<ConfigModel> fetchConfig(int type) {
        return ApiClient.ApiClientHolder.instance.service.fetchConfig(type);
    }

    public e.a.c_2<ResultModel> submitResult(
            int type,
            String date,
            String content,
            String filepath,
            String filename) {

        return ApiClient.ApiClientHolder.instance
                .service
                .submitResult(type, date, content, filepath, filename);
    }

    public e.a.c_2<ResultModel>
    queryResult(String pathname, String date) {
        return ApiClient.ApiClientHolder.instance
                .service
                .queryResult(pathname, date);
    }
}
