/*
 * Holds one type string, kept as text and null until set.
 */
package cn.melbelia.wifizq.dto;

/**
 * 推送附加数据
 */
public class JpushJsonDto {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
