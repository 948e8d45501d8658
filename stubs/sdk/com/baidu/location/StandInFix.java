// Stand-in helper for the Baidu location SDK: the fix the location and geocoder stand-ins answer, read from the system property wifizq.location.
package com.baidu.location;

/**
 * The device's position, named by the system property {@code wifizq.location} as
 * "lat,lng,province,city,district,street,cityCode[,streetNumber]". Unset means a fix in
 * Guangzhou; an empty or unreadable value means the device has no fix.
 */
public final class StandInFix {
    public static final String PROPERTY = "wifizq.location";
    public static final String DEFAULT = "23.132658,113.377872,广东省,广州市,天河区,示例路,257,1号";

    public final double latitude;
    public final double longitude;
    public final Address address;

    private StandInFix(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /** The configured fix, or null when the device has none. */
    public static StandInFix current() {
        String[] f = System.getProperty(PROPERTY, DEFAULT).split(",");
        if (f.length < 7) {
            return null;
        }
        try {
            Address address = new Address.Builder().countryCode("0").country("中国")
                    .province(f[2].trim()).city(f[3].trim()).district(f[4].trim()).street(f[5].trim())
                    .cityCode(f[6].trim()).streetNumber(f.length > 7 ? f[7].trim() : "").build();
            return new StandInFix(Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()), address);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
