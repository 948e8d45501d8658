/*
 * Holds one published record in two forms: the data as received (province, city, operator, SIM
 * type, totals, price text, timestamps, uid and nick name) and edit state for six tiers from 50 to
 * 1000, where each tier has a check flag, a count and an int price. The only logic is getZeros,
 * which parses the price string into a ZeroDto on every call and stores the result in zeros. The
 * nested PriceDto keeps per-tier prices as strings. Totals are stored as given and never
 * recomputed from the tiers.
 */
package cn.melbelia.wifizq.dto;

import com.google.gson.annotations.SerializedName;
import com.library.http.JsonUtil;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes zeros and priceDto, so any non-null zeros must
 * itself be serializable; PriceDto implements Serializable.
 */
public class MyPublishFlowDto implements Serializable {

    /**
     * isZero starts true, unlike the other booleans. Its accessors are isZero and setZero, so bean
     * introspection calls the property zero, while Gson, which maps by field, uses the key isZero.
     */
    private boolean isZero = true;
    /**
     * price is the text that getZeros strips of backslashes and parses. It is kept separately from
     * totalPrice and from the per-tier int prices.
     */
    private String price;
    /**
     * The six tiers' flags, counts and prices are declared in scattered order. Nothing here ties a
     * count to its check flag, so a tier can keep a nonzero count while unchecked.
     */
    private boolean isCheckItem50;
    private boolean isCheckItem200;
    private int item100Num;
    private int item1000Num;
    private int item300Num;
    private int item500Num;
    private int item50Pri;
    private int item200Pri;

    private boolean isCheckItem100;
    private boolean isCheckItem300;
    private boolean isCheckItem500;
    private boolean isCheckItem1000;
    private int item100Pri;
    private int item300Pri;
    private int item500Pri;
    private int item1000Pri;
    /**
     * Filled only through setPriceDto; getZeros does not touch it.
     */
    private PriceDto priceDto;

    private String phoneNum;
    private String city;
    @SerializedName("class")
    private String classX;
    private String createTime;
    private long id;
    private String nickName;
    private String operator;
    /**
     * Overwritten by every getZeros call whose parse succeeds.
     */
    private ZeroDto zeros;
    private String province;
    private String simType;
    /**
     * total, totalPrice and subTotal are plain stored values, and nothing here derives them from
     * the tier counts or prices.
     */
    private int total;
    private int totalPrice;
    private int type;
    /**
     * uid is a long here, while MyRentDto keeps uid as an int.
     */
    private long uid;
    private String updateTime;
    private int subTotal;

    /**
     * item50Num and item200Num are explicitly set to 0, the same value any int field gets by
     * default.
     */
    private int item50Num = 0;
    private int item200Num = 0;

    public int getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(int subTotal) {
        this.subTotal = subTotal;
    }

    public boolean isZero() {
        return isZero;
    }

    public void setZero(boolean zero) {
        isZero = zero;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCheckItem100() {
        return isCheckItem100;
    }

    public void setCheckItem100(boolean checkItem100) {
        isCheckItem100 = checkItem100;
    }

    public boolean isCheckItem300() {
        return isCheckItem300;
    }

    public void setCheckItem300(boolean checkItem300) {
        isCheckItem300 = checkItem300;
    }

    public boolean isCheckItem500() {
        return isCheckItem500;
    }

    public void setCheckItem500(boolean checkItem500) {
        isCheckItem500 = checkItem500;
    }

    public boolean isCheckItem1000() {
        return isCheckItem1000;
    }

    public void setCheckItem1000(boolean checkItem1000) {
        isCheckItem1000 = checkItem1000;
    }

    public int getItem100Num() {
        return item100Num;
    }

    public void setItem100Num(int item100Num) {
        this.item100Num = item100Num;
    }

    public int getItem300Num() {
        return item300Num;
    }

    public void setItem300Num(int item300Num) {
        this.item300Num = item300Num;
    }

    public int getItem500Num() {
        return item500Num;
    }

    public void setItem500Num(int item500Num) {
        this.item500Num = item500Num;
    }

    public int getItem1000Num() {
        return item1000Num;
    }

    public void setItem1000Num(int item1000Num) {
        this.item1000Num = item1000Num;
    }

    public int getItem100Pri() {
        return item100Pri;
    }

    public void setItem100Pri(int item100Pri) {
        this.item100Pri = item100Pri;
    }

    public int getItem300Pri() {
        return item300Pri;
    }

    public void setItem300Pri(int item300Pri) {
        this.item300Pri = item300Pri;
    }

    public int getItem500Pri() {
        return item500Pri;
    }

    public void setItem500Pri(int item500Pri) {
        this.item500Pri = item500Pri;
    }

    public int getItem1000Pri() {
        return item1000Pri;
    }

    public void setItem1000Pri(int item1000Pri) {
        this.item1000Pri = item1000Pri;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    // price 为转义过的 JSON，去掉反斜杠后解析；失败时保留原值
    public ZeroDto getZeros() {
        // If price is null, replace throws NullPointerException, which the empty catch swallows,
        // so the method returns whatever zeros already holds, or null if it was never set.
        try {
            // Every backslash is removed, including any inside string values; for example, the
            // text {\"k\":1} becomes {"k":1} before JsonUtil.fromJson is called with ZeroDto as
            // the target.
            zeros = JsonUtil.fromJson(price.replace("\\", ""), ZeroDto.class);
        } catch (Exception e) {

        }
        // Returns the fresh parse on success, or the previous zeros value after any exception from
        // replace or fromJson.
        return zeros;
    }

    /**
     * A value set here lasts only until the next getZeros call with a successful parse.
     */
    public void setZeros(ZeroDto zeros) {
        this.zeros = zeros;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSimType() {
        return simType;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public boolean isCheckItem50() {
        return isCheckItem50;
    }

    public void setCheckItem50(boolean checkItem50) {
        isCheckItem50 = checkItem50;
    }


    public boolean isCheckItem200() {
        return isCheckItem200;
    }

    public void setCheckItem200(boolean checkItem200) {
        isCheckItem200 = checkItem200;
    }


    public int getItem50Num() {
        return item50Num;
    }

    public void setItem50Num(int item50Num) {
        this.item50Num = item50Num;
    }


    public int getItem200Num() {
        return item200Num;
    }

    public void setItem200Num(int item200Num) {
        this.item200Num = item200Num;
    }

    public int getItem50Pri() {
        return item50Pri;
    }

    public void setItem50Pri(int item50Pri) {
        this.item50Pri = item50Pri;
    }

    public int getItem200Pri() {
        return item200Pri;
    }

    public void setItem200Pri(int item200Pri) {
        this.item200Pri = item200Pri;
    }

    public PriceDto getPriceDto() {
        return priceDto;
    }

    public void setPriceDto(PriceDto priceDto) {
        this.priceDto = priceDto;
    }

    /**
     * PriceDto is a non-static inner class, so each instance holds a hidden reference to its
     * enclosing MyPublishFlowDto. Creating one needs an outer instance, as in outer.new
     * PriceDto(), and serializing a PriceDto alone also writes that enclosing object.
     */
    public class PriceDto implements Serializable {
    /**
     * Per-tier prices are strings here, while the outer class keeps them as ints in the itemNPri
     * fields, and nothing converts between the two.
     */
    private String item100;
    private String item1000;
    private String item200;
    private String item300;
    private String item50;
    private String item500;

    public String getItem100() {
            return item100;
    }

    public void setItem100(String item100) {
            this.item100 = item100;
    }

    public String getItem1000() {
            return item1000;
    }

    public void setItem1000(String item1000) {
            this.item1000 = item1000;
    }

    public String getItem200() {
            return item200;
    }

    public void setItem200(String item200) {
            this.item200 = item200;
    }

    public String getItem300() {
            return item300;
    }

    public void setItem300(String item300) {
            this.item300 = item300;
    }

    public String getItem50() {
            return item50;
    }

    public void setItem50(String item50) {
            this.item50 = item50;
    }

    public String getItem500() {
            return item500;
    }

    public void setItem500(String item500) {
            this.item500 = item500;
    }
    }
}
