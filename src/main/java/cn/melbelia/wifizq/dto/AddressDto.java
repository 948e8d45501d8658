/*
 * Plain holder for one delivery address: a contact's name and phone plus four place fields from
 * province down to street. Each field is set and read with no checks.
 */
package cn.melbelia.wifizq.dto;

/**
 * 收货地址
 */
public class AddressDto {

    /**
     * Every field is a String that stays null until its setter runs; setters store null or empty
     * text unchanged.
     */
    private String contactName;
    private String contactPhone;
    private String province;
    private String city;
    private String county;
    private String street;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
