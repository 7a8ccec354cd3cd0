/*
 * Base reply with a numeric result code, a message and Gson helpers; ConfigModel extends it with
 * more fields.
 */
package cn.torvorio.randomrings.repository.bean;

import com.google.gson.Gson;

/**
 * 返回结果消息基类
 */

public class ResultModel {
    public int result;
    public String msg;
    public int getResult() {return result;}
    public void setResult(int result) {this.result = result;}
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Any nonzero code, positive or negative, counts as an error, and msg then serves as the error
     * text.
     */
    public boolean isError() {
        return result != 0;
    }
    public String getErrorMessage() {
        return msg;
    }
    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    public static ResultModel parseJsonString(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, ResultModel.class);
    }
}
