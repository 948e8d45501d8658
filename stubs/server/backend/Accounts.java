// Stand-in for the app's REST server: the accounts area (api/auth, api/PerCenter, api/user, api/setting, feedback and version check).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Accounts {
    private final Backend b;

    /** One of a user's devices (api/PerCenter/*Mac*). */
    public static class Mac {
        public long id;
        public String macName;
        public String macAddr;
    }

    /** A user's shipping address. */
    public static class Address {
        public String contactName;
        public String contactPhone;
        public String province;
        public String city;
        public String county;
        public String street;
    }

    /** A feedback text someone sent. */
    public static class Feedback {
        public long userId;
        public String content;
        public long time;
    }

    /** user id -> devices */
    public final Map<Long, List<Mac>> macs = new LinkedHashMap<>();
    /** user id -> shipping address */
    public final Map<Long, Address> addresses = new LinkedHashMap<>();
    /** "loginOrigin:thirdAccount" -> user id */
    public final Map<String, Long> thirdBindings = new LinkedHashMap<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** The Android release the server offers (api/common/check.json); versionCode 0 = none published. */
    public int releaseCode = 1;
    public String releaseName = "1.0";
    public String releaseUrl = "";
    public String releaseContent = "";

    Accounts(Backend b) {
        this.b = b;
        b.route("api/auth/sendRegCode.json", this::sendRegCode);
        b.route("api/auth/sendCode.json", this::sendCode);
        b.route("api/auth/register.json", this::register);
        b.route("api/auth/login.json", this::login);
        b.route("api/auth/forgetPass.json", this::forgetPass);
        b.route("api/auth/thirdlogin.json", this::thirdlogin);
        b.route("api/auth/loginThirdWithPhone.json", this::loginThirdWithPhone);
        b.route("api/auth/changePhone.json", this::changePhone);
        b.route("api/PerCenter/getPerInfo.json", this::getPerInfo);
        b.route("api/PerCenter/updatePerInfo.json", this::updatePerInfo);
        b.route("api/PerCenter/updatePwd.json", this::updatePwd);
        b.route("api/PerCenter/updateAvatar.json", this::updateAvatar);
        b.route("api/PerCenter/getAddress.json", r -> addresses.get(r.user().id));
        b.route("api/PerCenter/updateAddress.json", this::updateAddress);
        b.route("api/PerCenter/getMacList.json", r -> macsOf(r.user()));
        b.route("api/PerCenter/addMac.json", this::addMac);
        b.route("api/PerCenter/delMac.json", this::delMac);
        b.route("api/setting/getSetting.json", this::getSetting);
        b.route("api/setting/setSetting.json", this::setSetting);
        b.route("api/common/feedback.json", this::feedback);
        b.route("api/common/check.json", this::check);
        b.route("api/user/submitLocation.json", this::submitLocation);
    }

    public List<Mac> macsOf(Store.User u) {
        return macs.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private Object sendRegCode(Req r) {
        String phone = r.need("phone");
        if (b.store.userByPhone(phone) != null) {
            throw new ApiError(5000509, "该手机号已经被注册");
        }
        return sendSms(phone);
    }

    private Object sendCode(Req r) {
        return sendSms(r.need("phone"));
    }

    private Object sendSms(String phone) {
        if (!isPhone(phone)) {
            throw new ApiError(5000109, "获取短信验证码失败");
        }
        b.store.sendSms(phone);
        return "";
    }

    private Map<String, Object> session(Store.User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", u.id);
        data.put("sessionId", b.store.login(u));
        return data;
    }

    private Object register(Req r) {
        String phone = r.need("phone");
        String password = r.need("password");
        if (b.store.userByPhone(phone) != null) {
            throw new ApiError(5000509, "该手机号已经被注册");
        }
        if (!b.store.checkSms(phone, r.get("code"))) {
            throw new ApiError(5000107, "手机校验码错误");
        }
        if (password.length() < 6) {
            throw new ApiError(5000507, "长度太小");
        }
        Store.User u = b.store.addUser(phone, password);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uCode", u.uCode);
        data.put("content", "关注微信公众号，在公众号中发送赠送码" + u.uCode + "即可领取注册礼物");
        return data;
    }

    private Object login(Req r) {
        Store.User u = b.store.userByPhone(r.need("phone"));
        if (u == null) {
            throw new ApiError(5000106, "手机号码不存在");
        }
        if (!u.password.equals(r.get("password"))) {
            throw new ApiError(5000105, "帐号或密码错误");
        }
        return session(u);
    }

    private Object forgetPass(Req r) {
        String phone = r.need("phone");
        String password = r.need("password");
        Store.User u = b.store.userByPhone(phone);
        if (u == null) {
            throw new ApiError(5000106, "手机号码不存在");
        }
        if (!b.store.checkSms(phone, r.get("code"))) {
            throw new ApiError(5000107, "手机校验码错误");
        }
        u.password = password;
        return "";
    }

    private Object thirdlogin(Req r) {
        Long id = thirdBindings.get(r.need("loginOrigin") + ":" + r.need("thirdAccount"));
        if (id == null) {
            throw new ApiError(5000901, "未绑定手机号");
        }
        return session(b.store.users.get(id));
    }

    /** type 1 binds an existing account (phone + password), type 2 a new one (phone + SMS code + password). */
    private Object loginThirdWithPhone(Req r) {
        String phone = r.need("phone");
        String password = r.need("password");
        String key = r.need("loginOrigin") + ":" + r.need("thirdAccount");
        Store.User u = b.store.userByPhone(phone);
        if ("1".equals(r.get("type"))) {
            if (u == null) {
                throw new ApiError(5000106, "手机号码不存在");
            }
            if (!u.password.equals(password)) {
                throw new ApiError(5000105, "帐号或密码错误");
            }
        } else {
            if (u != null) {
                throw new ApiError(5000509, "该手机号已经被注册");
            }
            if (!b.store.checkSms(phone, r.get("code"))) {
                throw new ApiError(5000107, "手机校验码错误");
            }
            u = b.store.addUser(phone, password);
            if (r.get("name") != null && !r.get("name").isEmpty()) {
                u.nickname = r.get("name");
            }
            u.avatar = r.get("avatar") == null ? "" : r.get("avatar");
        }
        thirdBindings.put(key, u.id);
        return session(u);
    }

    private boolean codeMatches(String phone, String code) {
        String sent = b.store.smsCodes.get(phone);
        return sent != null && sent.equals(code);
    }

    private Object changePhone(Req r) {
        Store.User u = r.user();
        String phone = r.need("phone");
        String newPhone = r.need("newPhone");
        if (!phone.equals(u.phone)) {
            throw new ApiError(5000106, "手机号码不存在");
        }
        if (!codeMatches(phone, r.get("preCode"))) {
            throw new ApiError(5000107, "手机校验码错误");
        }
        if (!codeMatches(newPhone, r.get("newCode"))) {
            throw new ApiError(5000703, "新手机验证码错误");
        }
        if (b.store.userByPhone(newPhone) != null) {
            throw new ApiError(5000705, "手机号码已经被绑定");
        }
        b.store.smsCodes.remove(phone);
        b.store.smsCodes.remove(newPhone);
        u.phone = newPhone;
        return "";
    }

    private Object getPerInfo(Req r) {
        Store.User u = r.user();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("avatar", u.avatar);
        info.put("nickname", u.nickname);
        info.put("sex", u.sex);
        info.put("phone", u.phone);
        info.put("email", u.email);
        info.put("macTotal", macsOf(u).size());
        Address a = addresses.get(u.id);
        info.put("address", a == null ? "" : nz(a.province) + nz(a.city) + nz(a.county) + nz(a.street));
        return info;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** Updates the fields the app sent; the form's nickName is the profile's nickname. */
    private Object updatePerInfo(Req r) {
        Store.User u = r.user();
        if (r.get("sex") != null) {
            int sex = (int) r.needLong("sex");
            if (sex != 0 && sex != 1) {
                throw new ApiError(5000108, "参数不完整");
            }
            u.sex = sex;
        }
        if (r.get("nickName") != null) {
            u.nickname = r.get("nickName");
        }
        if (r.get("email") != null) {
            u.email = r.get("email");
        }
        return "";
    }

    /** The code must be the one sent to the account's own phone; the user's sessions end. */
    private Object updatePwd(Req r) {
        Store.User u = r.user();
        String password = r.need("password");
        if (!b.store.checkSms(u.phone, r.get("code"))) {
            throw new ApiError(5000107, "手机校验码错误");
        }
        u.password = password;
        b.store.sessions.values().removeIf(id -> id == u.id);
        return "";
    }

    /** Keeps the uploaded picture, serves it at files/<name> and answers its address. */
    private Object updateAvatar(Req r) {
        Store.User u = r.user();
        if (r.files.isEmpty()) {
            throw new ApiError(5000108, "参数不完整");
        }
        String name = "avatar" + u.id + "_" + b.store.nextId() + ".png";
        b.store.files.put(name, r.files.values().iterator().next());
        u.avatar = b.url() + "files/" + name;
        return u.avatar;
    }

    /** Upserts the address; fields the app left out keep their stored value. */
    private Object updateAddress(Req r) {
        Store.User u = r.user();
        Address a = addresses.computeIfAbsent(u.id, k -> new Address());
        // The app sends the region it loaded or picked (none before either), so province, city and
        // county change together.
        if (r.get("province") != null) {
            a.province = r.get("province");
            a.city = r.get("city");
            a.county = r.get("county");
        }
        if (r.get("street") != null) a.street = r.get("street");
        if (r.get("contactPhone") != null) a.contactPhone = r.get("contactPhone");
        if (r.get("contactName") != null) a.contactName = r.get("contactName");
        return "";
    }

    private Object addMac(Req r) {
        Store.User u = r.user();
        String name = r.need("macName");
        String addr = r.need("macAddr").toUpperCase();
        if (!addr.matches("[0-9A-F]{12}")) {
            throw new ApiError(5000108, "参数不完整");
        }
        Mac m = new Mac();
        m.id = b.store.nextId();
        m.macName = name;
        m.macAddr = addr;
        macsOf(u).add(m);
        return "";
    }

    private Object delMac(Req r) {
        Store.User u = r.user();
        long id = r.needLong("id");
        if (!macsOf(u).removeIf(m -> m.id == id)) {
            throw new ApiError(5000108, "参数不完整");
        }
        return "";
    }

    private Map<String, Object> settingRow(Store.User u, String key) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("CKey", key);
        row.put("CValue", u.settings.get(key));
        row.put("class", "setting");
        row.put("id", new ArrayList<>(u.settings.keySet()).indexOf(key) + 1);
        row.put("uid", u.id);
        return row;
    }

    private Object getSetting(Req r) {
        Store.User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (String key : u.settings.keySet()) {
            rows.add(settingRow(u, key));
        }
        return rows;
    }

    private Object setSetting(Req r) {
        Store.User u = r.user();
        String key = r.need("property");
        u.settings.put(key, r.need("value"));
        return settingRow(u, key);
    }

    private Object feedback(Req r) {
        Store.User u = r.user();
        Feedback f = new Feedback();
        f.userId = u.id;
        f.content = r.need("content");
        f.time = b.store.now();
        feedbacks.add(f);
        return "";
    }

    /** Answers the published release; the app compares its code with its own. */
    private Object check(Req r) {
        if (releaseCode <= 0) {
            throw new ApiError(5000506, "无版本更新");
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("versionCode", releaseCode);
        v.put("version", releaseName);
        v.put("url", releaseUrl);
        v.put("content", releaseContent);
        return v;
    }

    /** Keeps the caller's last location; anonymous callers are accepted and their report is passed on too. */
    private Object submitLocation(Req r) {
        Store.User u = r.optUser();
        double lat = r.needDouble("locLat");
        double lng = r.needDouble("locLng");
        if (u != null) {
            u.lat = lat;
            u.lng = lng;
            u.location = r.get("location");
        }
        b.find.locationReported(r.get("mac"), lat, lng, r.get("location"));
        return "";
    }
}
