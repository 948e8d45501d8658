/*
 * Holds one record with province, city, an int operator, an int for each item tier from 50 to
 * 1000, the aggregates allprice and alltotal, and a class string. Gson maps JSON into it by field
 * name, and the accessors only read and write the fields.
 */
package cn.melbelia.wifizq.dto;

import com.google.gson.annotations.SerializedName;

public class GuidePriDto {

    /**
     * allprice and alltotal are stored as received, and nothing here sums the item fields into
     * them, so they can disagree with the tiers.
     */
    private int allprice;
    private int alltotal;
    private String city;
    /**
     * class is a reserved word in Java and cannot be a field name, so this annotation lets Gson
     * read and write the JSON key class through classX.
     */
    @SerializedName("class")
    private String classX;
    private long id;
    /**
     * Each of the six item tiers defaults to 0 until set, which looks the same as an explicit 0
     * received from the data.
     */
    private int item100;
    private int item1000;
    private int item200;
    private int item300;
    private int item50;
    private int item500;
    private int operator;
    private String province;

    public int getItem50() {
        return item50;
    }

    public void setItem50(int item50) {
        this.item50 = item50;
    }

    public int getItem300() {
        return item300;
    }

    public void setItem300(int item300) {
        this.item300 = item300;
    }

    public int getAllprice() {
        return allprice;
    }

    public void setAllprice(int allprice) {
        this.allprice = allprice;
    }

    public int getAlltotal() {
        return alltotal;
    }

    public void setAlltotal(int alltotal) {
        this.alltotal = alltotal;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getItem100() {
        return item100;
    }

    public void setItem100(int item100) {
        this.item100 = item100;
    }

    public int getItem1000() {
        return item1000;
    }

    public void setItem1000(int item1000) {
        this.item1000 = item1000;
    }

    public int getItem200() {
        return item200;
    }

    public void setItem200(int item200) {
        this.item200 = item200;
    }

    public int getItem500() {
        return item500;
    }

    public void setItem500(int item500) {
        this.item500 = item500;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
