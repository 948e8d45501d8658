/*
 * Holds an article's numeric id, title and link exactly as set, with no validation.
 */
package cn.melbelia.wifizq.dto;

/**
 * One help article and the page it is read at.
 */
public class ArticleDto {

    /**
     * A long that reads 0 until setId is called.
     */
    private long id;
    private String title;
    private String link;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
