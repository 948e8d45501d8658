// Stand-in for the app's REST server: the in-memory state the areas share (users, sessions, SMS codes, messages, wallet, files, clock).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class Store {
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    private long clockOffset;

    public final Map<Long, User> users = new LinkedHashMap<>();
    /** session id -> user id */
    public final Map<String, Long> sessions = new LinkedHashMap<>();
    /** The stand-in SMS gateway: the last code sent to each phone. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<LedgerEntry> ledger = new ArrayList<>();
    /** Uploaded files, served back at files/<name>. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public static class User {
        public long id;
        public String phone;
        public String password;
        public String nickname;
        public int sex;
        public String email = "";
        public String avatar = "";
        public String uCode;
        public double balance;
        public double lat;
        public double lng;
        public String location;
        public final Map<String, String> settings = new LinkedHashMap<>();
    }

    public static class Message {
        public long id;
        public long userId;
        public String title;
        public String content;
        public long createDate;
        public boolean read;
        public boolean deleted;
    }

    /** A wallet movement: kind is RECHARGE, WITHDRAW, INCOME or PAY; amount is signed. */
    public static class LedgerEntry {
        public long id;
        public long userId;
        public String kind;
        public String content;
        public double amount;
        public long time;
    }

    public synchronized long nextId() {
        return ids.incrementAndGet();
    }

    /** The server's clock; tests may move it on with advance(). */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public void advance(long millis) {
        clockOffset += millis;
    }

    /** The server's format for the times it sends as text. */
    public String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The pay request the app hands to the WeChat SDK for an order (sent as JSON in bizNo), signed over its fields. */
    public Map<String, String> weChatPayRequest(String prepayId) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("appid", "wx-standin");
        p.put("partnerid", "1900000109");
        p.put("prepayid", prepayId);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", randomCode(16));
        p.put("timestamp", String.valueOf(now() / 1000));
        try {
            StringBuilder sign = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(p.toString().getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02X", x));
            }
            p.put("sign", sign.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String randomCode(int n) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String phone, String password) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = password;
        u.nickname = phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
        u.uCode = randomCode(6);
        users.put(u.id, u);
        return u;
    }

    /** Opens a session for the user and returns its id. */
    public String login(User u) {
        String session = java.util.UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u.id);
        return session;
    }

    /** The stand-in SMS gateway: keeps and prints the code it sends. */
    public String sendSms(String phone) {
        String code = randomDigits(6);
        smsCodes.put(phone, code);
        System.out.println("[backend sms] " + phone + " code " + code);
        return code;
    }

    /** Checks and consumes the code sent to the phone. */
    public boolean checkSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public Message message(long userId, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.userId = userId;
        m.title = title;
        m.content = content;
        m.createDate = now();
        messages.add(m);
        return m;
    }

    public int unread(long userId) {
        int n = 0;
        for (Message m : messages) {
            if (m.userId == userId && !m.read && !m.deleted) {
                n++;
            }
        }
        return n;
    }

    /** Books a wallet movement and changes the balance by amount (negative to take money). */
    public LedgerEntry book(User u, String kind, String content, double amount) {
        if (amount < 0 && u.balance + amount < -1e-9) {
            throw new ApiError(5000801, "余额不足");
        }
        u.balance = Math.round((u.balance + amount) * 100) / 100.0;
        LedgerEntry e = new LedgerEntry();
        e.id = nextId();
        e.userId = u.id;
        e.kind = kind;
        e.content = content;
        e.amount = amount;
        e.time = now();
        ledger.add(e);
        return e;
    }
}
