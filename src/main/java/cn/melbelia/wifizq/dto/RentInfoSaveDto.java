/*
 * Bundles the details for saving a rented Wi-Fi entry, from SSID and password through time, user
 * counts and coordinates to address, city and province. All of these are public Strings set once
 * through a single constructor. Numbers and coordinates are Strings too, so callers must format
 * them beforehand, and nothing here parses or checks them.
 */
package cn.melbelia.wifizq.dto;

public class RentInfoSaveDto {
    public String ssid;
    public String pwd;
    public String operator;
    public String rate;
    public String time;
    public String mac;
    public String selfUse;
    public String rentUse;
    public String lng;
    public String lat;
    public String locAddress;
    public String city;
    public String province;

    /**
     * The order of the thirteen adjacent String parameters must be followed exactly. Swapping two
     * of them, such as lng and lat, still compiles without any error.
     */
    public RentInfoSaveDto(String ssid, String pwd, String operator, String rate, String time, String mac, String selfUse, String rentUse, String lng, String lat, String locAddress, String city, String province) {
        this.ssid = ssid;
        this.pwd = pwd;
        this.operator = operator;
        this.rate = rate;
        this.time = time;
        this.mac = mac;
        this.selfUse = selfUse;
        this.rentUse = rentUse;
        this.lng = lng;
        this.lat = lat;
        this.locAddress = locAddress;
        this.city = city;
        this.province = province;
    }

}
