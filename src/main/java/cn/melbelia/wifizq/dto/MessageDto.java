/*
 * Holds one message's id, title, body and creation date, set and read without checks.
 */
package cn.melbelia.wifizq.dto;

/**
 * One system message.
 */
public class MessageDto {

    private long id;
    private String title;
    private String content;
    /**
     * createDate is kept as text and never parsed here; it is null until set.
     */
    private String createDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
