package cn.melbelia.wifizq.dto;

/**
 * A city of assets/citys.json: head is its pinyin initials, the first letter groups it in the picker.
 */
public class AreaDto {

    private String head;
    private long id;
    private String name;
    private String pinyin;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
