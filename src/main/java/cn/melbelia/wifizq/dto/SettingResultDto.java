/*
 * Has the same five fields and the same "class" mapping as SettingDto, but the two are separate
 * types and cannot be assigned to one another. Gson matches CKey and CValue by their exact field
 * names.
 */
package cn.melbelia.wifizq.dto;

import com.google.gson.annotations.SerializedName;

public class SettingResultDto {
    private String CKey;
    private String CValue;
    /**
     * "class" is a reserved word in Java, so this annotation maps that JSON key onto classX.
     */
    @SerializedName("class")
    private String classX;
    private long id;
    private long uid;

    public String getCKey() {
        return CKey;
    }

    public void setCKey(String CKey) {
        this.CKey = CKey;
    }

    public String getCValue() {
        return CValue;
    }

    public void setCValue(String CValue) {
        this.CValue = CValue;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
