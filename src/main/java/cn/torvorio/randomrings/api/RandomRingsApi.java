package cn.torvorio.randomrings.api;

import cn.torvorio.randomrings.repository.bean.ConfigModel;
import cn.torvorio.randomrings.repository.bean.ResultModel;

import e.a.c_2;

import i.c.d_2;
import i.c.p;

public interface RandomRingsApi {
    /**
     * The func and v values are fixed in each path, so moving to another server version means
     * editing these strings, not the callers.
     */
    @d_2("/api/randomrings/?func=getConfig&v=1.0")
    c_2<ConfigModel> getConfig(@p("cv") int versionCode);

    @d_2("/api/randomrings/?func=setFeedback&v=1.0")
    c_2<ResultModel> setFeedback(@p("FeedbackVersionCode") int versionCode, @p("FeedbackIMEI") String imei, @p("FeedbackUUID") String uuid, @p("FeedbackBDChannelID") String baiduChannelId, @p("FeedbackContent") String content);

    @d_2("/api/randomrings/?func=uui&v=1.0")
    c_2<ResultModel> registerUuid(@p("uuid") String uuid, @p("imei") String imei);
}
