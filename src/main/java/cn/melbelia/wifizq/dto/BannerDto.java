package cn.melbelia.wifizq.dto;

/**
 * A home banner: its picture, the ad page it opens and the cash reward for reading it.
 */
public class BannerDto {

    private long id;
    private String image;
    private String link;
    private double price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
