/*
 * Holds a user's profile: avatar, nickname, sex, phone, email, a MAC count and an address, all set
 * and read without checks.
 */
package cn.melbelia.wifizq.dto;

/**
 * 个人信息
 */
public class UserInfoDto {

    private String avatar;
    private String nickname;
    /**
     * sex is a raw int code that reads 0 until set.
     */
    private int sex;
    private String phone;
    private String email;
    /**
     * macTotal is a stored count, not computed from any list here; it reads 0 until set.
     */
    private int macTotal;
    /**
     * address is a single text field, not an AddressDto.
     */
    private String address;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMacTotal() {
        return macTotal;
    }

    public void setMacTotal(int macTotal) {
        this.macTotal = macTotal;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
