/*
 * Represents one key–value setting record with its id and owner uid, shaped like the sample: a
 * key, a value, a class tag, an id and a uid. Gson matches JSON keys to field names, so CKey and
 * CValue must keep their exact capitalisation to match the incoming keys.
 */
package cn.melbelia.wifizq.dto;

import com.google.gson.annotations.SerializedName;

public class SettingDto {
    /**
     * CKey : Contact
     * CValue : 00000000000
     * class : setting
     * id : 21
     * uid : 161
     */

    private String CKey;
    private String CValue;
    /**
     * The JSON key "class" is a reserved word in Java and cannot be a field name, so it is mapped
     * onto classX.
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
