/*
 * Carries one appeal's contact name, phone, text, the reply to it and an int result type, all set
 * and read without checks.
 */
package cn.melbelia.wifizq.dto;

/**
 * An order's appeal and its result.
 */
public class FeedBackResultDto {

    private String contact;
    private String phone;
    private String content;
    /**
     * Null until setReply runs.
     */
    private String reply;
    /**
     * A plain int with no range check; it reads 0 until set.
     */
    private int winType;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public int getWinType() {
        return winType;
    }

    public void setWinType(int winType) {
        this.winType = winType;
    }
}
