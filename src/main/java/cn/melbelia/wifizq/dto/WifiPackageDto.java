/*
 * Plain data holder for one Wi-Fi rental package: an id, a numeric type, descriptive text and a
 * price, each read and written through its own getter and setter with no checks on the values.
 */
package cn.melbelia.wifizq.dto;

/**
 * One rental package of a Wi-Fi: type 1 monthly, 2 hourly, 3 monthly with a second device.
 */
public class WifiPackageDto {

    private long id;
    private int type;
    private String content;
    /**
     * Stored as a float, so a price such as 0.1 is held only approximately.
     */
    private float price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
