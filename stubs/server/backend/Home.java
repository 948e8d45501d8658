// Stand-in for the app's REST server: the home and borrowing area (banners, nearby Wi-Fi, borrows, payments).
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Home {
    private final Backend b;

    public static class Banner {
        public long id;
        public String image;
        public String link;
        public double price;
        public boolean active = true;
    }

    /** A network seen by a phone's scan (api/location/submitWifi.json). */
    public static class ScannedWifi {
        public String mac;
        public String ssid;
        public boolean open;
        public double lat;
        public double lng;
    }

    public final List<Banner> banners = new ArrayList<>();
    public final Map<String, ScannedWifi> scanned = new LinkedHashMap<>();

    Home(Backend b) {
        this.b = b;
        addBanner(new Color(0x1E88E5), "constant/ad/1.jhtml", 0.5);
        addBanner(new Color(0x43A047), "constant/ad/2.jhtml", 0);
        b.route("api/article/listBanner.json", this::listBanner);
        b.route("api/location/submitWifi.json", this::submitWifi);
    }

    /** Holds a banner whose picture (a solid colour) is served at files/banner<id>.png. */
    public Banner addBanner(Color color, String link, double price) {
        Banner banner = new Banner();
        banner.id = b.store.nextId();
        banner.image = "files/banner" + banner.id + ".png";
        banner.link = link;
        banner.price = price;
        BufferedImage img = new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        b.store.files.put("banner" + banner.id + ".png", out.toByteArray());
        banners.add(banner);
        return banner;
    }

    private Object listBanner(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Banner banner : banners) {
            if (banner.active) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", banner.id);
                m.put("image", b.url() + banner.image);
                m.put("link", b.url() + banner.link);
                m.put("price", banner.price);
                list.add(m);
            }
        }
        return list;
    }

    /** Upserts the networks a phone scanned at its location. */
    private Object submitWifi(Req r) {
        double lat = r.needDouble("locLat");
        double lng = r.needDouble("locLng");
        for (Map<?, ?> w : b.gson.fromJson(r.need("wifis"), Map[].class)) {
            ScannedWifi s = new ScannedWifi();
            s.mac = String.valueOf(w.get("mac"));
            s.ssid = String.valueOf(w.get("netwSsid"));
            s.open = Boolean.TRUE.equals(w.get("isPass"));
            s.lat = lat;
            s.lng = lng;
            scanned.put(s.mac, s);
        }
        return new LinkedHashMap<>();
    }
}
