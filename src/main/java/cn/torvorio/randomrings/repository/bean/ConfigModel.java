/*
 * Remote configuration reply read with Gson. It adds a config id to the inherited result code and
 * message, along with switches for warnings, donation and a custom dialog, Chinese and English
 * dialog texts, and a minimum day count. Gson maps JSON keys straight to the public field names.
 * Renaming a field such as isEnableWarning therefore changes its JSON key, even though the setters
 * drop the is prefix.
 */
package cn.torvorio.randomrings.repository.bean;

import com.google.gson.Gson;

public class ConfigModel extends ResultModel {
    public int configId;

    public boolean isEnableWarning;
    public boolean isEnableForceWarning;
    public boolean isCustomerDialogForeShow;

    public boolean isEnableDonate;
    public boolean isEnableCustomerDialog;

    public String dialogTitleCN;
    public String dialogContentCN;
    public String dialogTitleEN;
    public String dialogContentEN;
    public int dialogMinDays;
    /**
     * Gson writes every field, including the inherited result and msg.
     */
    @Override public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    /**
     * This method is static, so it hides ResultModel.parseJsonString rather than overriding it;
     * call it through ConfigModel to get this type. Keys missing from the JSON leave false, 0 or
     * null, and a null input gives null.
     */
    public static ConfigModel parseJsonString(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, ConfigModel.class);
    }
    public int getConfigId() {
        return configId;
    }
    public void setConfigId(int configId) {
        this.configId = configId;
    }
    public boolean isEnableWarning() {
        return isEnableWarning;
    }
    public void setEnableWarning(boolean enableWarning) {
        isEnableWarning = enableWarning;
    }
    public boolean isEnableForceWarning() {
        return isEnableForceWarning;
    }
    public void setEnableForceWarning(boolean enableForceWarning) {
        isEnableForceWarning = enableForceWarning;
    }
    public boolean isCustomerDialogForeShow() {
        return isCustomerDialogForeShow;
    }
    public void setCustomerDialogForeShow(boolean customerDialogForeShow) {
        isCustomerDialogForeShow = customerDialogForeShow;
    }
    public boolean isEnableDonate() {
        return isEnableDonate;
    }
    public void setEnableDonate(boolean enableDonate) {
        isEnableDonate = enableDonate;
    }
    public boolean isEnableCustomerDialog() {
        return isEnableCustomerDialog;
    }
    public void setEnableCustomerDialog(boolean enableCustomerDialog) {
        isEnableCustomerDialog = enableCustomerDialog;
    }
    public String getDialogTitleCN() {
        return dialogTitleCN;
    }
    public void setDialogTitleCN(String dialogTitleCN) {
        this.dialogTitleCN = dialogTitleCN;
    }
    public String getDialogContentCN() {
        return dialogContentCN;
    }
    public void setDialogContentCN(String dialogContentCN) {
        this.dialogContentCN = dialogContentCN;
    }
    public String getDialogTitleEN() {
        return dialogTitleEN;
    }
    public void setDialogTitleEN(String dialogTitleEN) {
        this.dialogTitleEN = dialogTitleEN;
    }
    public String getDialogContentEN() {
        return dialogContentEN;
    }
    public void setDialogContentEN(String dialogContentEN) {
        this.dialogContentEN = dialogContentEN;
    }
    public int getDialogMinDays() {
        return dialogMinDays;
    }
    public void setDialogMinDays(int dialogMinDays) {
        this.dialogMinDays = dialogMinDays;
    }
}
