/*
 * Holds a code and a content text returned by registration.
 */
package cn.melbelia.wifizq.dto;

/**
 * 注册结果
 */
public class RegisterResultDto {

    private String uCode;
    private String content;

    /**
     * The accessors are named getuCode and setuCode, keeping the field's lowercase u.
     */
    public String getuCode() {
        return uCode;
    }

    public void setuCode(String uCode) {
        this.uCode = uCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
