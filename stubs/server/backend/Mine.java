// Stand-in for the app's REST server: the "mine" area (messages, wallet, help articles, gifts, flow orders).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Mine {
    private static final int PAGE_SIZE = 10;
    private static final long HOUR = 3600_000L;

    private final Backend b;

    /** A help article, served at constant/article/view/<id>.jhtml. */
    public static class Article {
        public long id;
        public String title;
        public String body;
        public boolean listed;
    }

    /** A payment the app asked for through a third-party plugin; only a payment notice would mark it paid. */
    public static class PayOrder {
        public long id;
        public long userId;
        public String purpose;
        public double amount;
        public String plugin;
        public boolean paid;
    }

    /** A withdrawal to a bank account, pending until the platform pays it out. */
    public static class Withdrawal {
        public long id;
        public long userId;
        public double amount;
        public String account;
        public String cardNo;
        public String brand;
        public String bank;
        public String remark;
        public boolean pending = true;
        public long time;
    }

    /** A gift order (我的礼品): status 1 awaiting shipment, 2 shipped, 3 received, 4 cash kind (no details). */
    public static class Gift {
        public long id;
        public long userId;
        public int status = 1;
        public String orderNo;
        public String goodsName;
        public String image = "";
        public String code;
        public double amount;
        public String recName;
        public String recPhone;
        public String recAddr;
        public String express = "";
        public long payTime;
        public long sendTime;
    }

    /**
     * A flow (mobile data) order between a buyer and a seller. state: 0 unpaid, 1 paid and pending, 4 done,
     * 98 cancelled. applyState: 0 none, 1 appealing, 2 appeal lost, 3 appeal won. applyType: 1 seller, 2 buyer.
     * winType: 0 pending, 1 seller won, 2 buyer won.
     */
    public static class FlowOrder {
        public long id;
        public String sn;
        public long buyerId;
        public long sellerId;
        public long flowId;
        public int orderType;
        public String orderContent;
        /** The number to top up. */
        public String phone;
        public String operator;
        public String gpsType;
        public String simType;
        public int total;
        public double amount;
        public int payType;
        public long createTime;
        public long payTime;
        public long passTime;
        public int state;
        public String imgUrl = "";
        public boolean reminded;
        public int applyState;
        public int applyType;
        public String applyContent;
        public String applyContact;
        public String reply = "";
        public int winType;
    }

    public final List<Article> articles = new ArrayList<>();
    public final List<PayOrder> payOrders = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<FlowOrder> flowOrders = new ArrayList<>();

    Mine(Backend b) {
        this.b = b;
        addArticle(43, "WiFi变现提现规则", "提现金额不得超过账户余额；提现申请提交后，平台审核通过即转入您填写的银行账户。", true);
        addArticle(80, "MAC地址添加到路由器教程", "登录路由器管理页面，在无线MAC地址过滤中添加租用者的MAC地址并保存。", true);
        addArticle(45, "添加MAC地址教程", "在手机的设置-关于手机-状态信息中查看WLAN MAC地址，填写到出租信息中。", true);
        addArticle(78, "流量交易规则", "买家付款后卖家为买家号码充值并上传凭证；买家确认收到后货款转入卖家余额。", true);
        addArticle(81, "WiFi出租规则", "出租WiFi需如实填写带宽与到期时间，租用期间请保持网络畅通。", true);
        addArticle(44, "我的出租使用规则", "出租收入在租期结束后转入您的余额。", true);
        addArticle(55, "序列号、IMEI码查看教程", "在拨号界面输入*#06#即可查看IMEI码。", true);
        addArticle(56, "寻找设备法律声明", "仅可寻找本人合法拥有的设备。", false);
        addArticle(49, "隐私条款", "我们仅在提供服务所必需的范围内使用您的信息。", false);
        addArticle(50, "我的礼物使用说明", "礼品码可在礼品详情中复制使用。", false);
        addArticle(79, "WiFi变现服务使用协议", "注册即表示您同意本服务协议。", false);
        addArticle(39, "免费上网攻略", "定期修改WiFi密码并开启MAC地址过滤，只让您添加的设备连接，防止被他人蹭网。", false);
        addArticle(40, "MAC地址查询教程", "在手机的设置-WLAN-高级设置中可查看本机的MAC地址。", false);
        b.route("api/common/countMsg.json", this::countMsg);
        b.route("api/common/listMessage.json", this::listMessage);
        b.route("api/common/deleteMessage.json", this::deleteMessage);
        b.route("api/article/listArticle.json", this::listArticle);
        b.route("api/walet/detail.json", this::walletDetail);
        b.route("api/walet/excharge.json", this::excharge);
        b.route("api/walet/listExcharge.json", r -> listLedger(r, "RECHARGE"));
        b.route("api/walet/listDraw.json", r -> listLedger(r, "WITHDRAW"));
        b.route("api/walet/listInCome.json", r -> listLedger(r, "INCOME"));
        b.route("api/walet/listPay.json", r -> listLedger(r, "PAY"));
        b.route("api/walet/withdraw.json", this::withdraw);
        b.route("api/wechat/list.json", this::listGifts);
        b.route("api/wechat/detail.json", this::giftDetail);
        b.route("api/floworder/listOrder.json", this::listOrder);
        b.route("api/floworder/orderDetail.json", this::orderDetail);
        b.route("api/floworder/sureOrder.json", this::sureOrder);
        b.route("api/floworder/toastOrder.json", this::toastOrder);
        b.route("api/floworder/cancelOrder.json", this::cancelOrder);
        b.route("api/floworder/subCert.json", this::subCert);
        b.route("api/floworder/apply.json", this::apply);
        b.route("api/floworder/replyOrderDetail.json", this::replyOrderDetail);
        b.page("constant/article/view/", this::articlePage);
    }

    /** The server's time format for the times it sends as text. */
    public String time(long millis) {
        return millis == 0 ? "" : b.store.time(millis);
    }

    private static <T> List<T> page(List<T> newestLast, int page, int size) {
        List<T> out = new ArrayList<>();
        int from = (page - 1) * size;
        for (int i = newestLast.size() - 1 - from; i >= 0 && out.size() < size && page > 0; i--) {
            out.add(newestLast.get(i));
        }
        return out;
    }

    // ---- messages ----

    /** Unread messages and the lease area's toasts; zeros for a caller without a session. */
    private Object countMsg(Req r) {
        Store.User u = r.optUser();
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("count", u == null ? 0 : b.store.unread(u.id));
        count.put("wifiCount", u == null ? 0 : b.lease.toastCount(u));
        return count;
    }

    /** The user's messages newest first; the ones returned are read from now on. */
    private Object listMessage(Req r) {
        Store.User u = r.user();
        int pageNumber = (int) r.needLong("pageNumber");
        int pageSize = (int) r.needLong("pageSize");
        List<Store.Message> mine = new ArrayList<>();
        for (Store.Message m : b.store.messages) {
            if (m.userId == u.id && !m.deleted) {
                mine.add(m);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Message m : page(mine, pageNumber, pageSize)) {
            m.read = true;
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("id", m.id);
            dto.put("title", m.title);
            dto.put("content", m.content);
            dto.put("createDate", time(m.createDate));
            list.add(dto);
        }
        return list;
    }

    private Object deleteMessage(Req r) {
        Store.User u = r.user();
        long id = r.needLong("messageId");
        for (Store.Message m : b.store.messages) {
            if (m.id == id && m.userId == u.id && !m.deleted) {
                m.deleted = true;
                return new LinkedHashMap<>();
            }
        }
        throw new ApiError(5000108, "参数不完整");
    }

    // ---- help articles ----

    public Article addArticle(long id, String title, String body, boolean listed) {
        Article a = new Article();
        a.id = id;
        a.title = title;
        a.body = body;
        a.listed = listed;
        articles.add(a);
        return a;
    }

    private Object listArticle(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Article a : articles) {
            if (a.listed) {
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("id", a.id);
                dto.put("title", a.title);
                dto.put("link", b.url() + "constant/article/view/" + a.id + ".jhtml");
                list.add(dto);
            }
        }
        return list;
    }

    /** An article's page; an unknown id falls through to the generic constant/ page. */
    private Object articlePage(Req r) {
        String name = r.path.substring("constant/article/view/".length()).replace(".jhtml", "");
        for (Article a : articles) {
            if (String.valueOf(a.id).equals(name)) {
                return "<html><head><meta charset=\"utf-8\"><title>" + a.title + "</title></head><body><h1>"
                        + a.title + "</h1><p>" + a.body + "</p></body></html>";
            }
        }
        return null;
    }

    // ---- wallet ----

    private Object walletDetail(Req r) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("amount", r.user().balance);
        return dto;
    }

    /**
     * A payment order for a third-party plugin and its payload (a JSON string for WeChat, an order string for
     * Alipay, a tn for UnionPay). Nothing is credited until a payment notice marks it paid.
     */
    public PayOrder payOrder(Store.User u, String purpose, double amount, String plugin) {
        if (!(amount > 0) || plugin == null || !(plugin.startsWith("weixin") || plugin.startsWith("alipay")
                || plugin.startsWith("unionpay"))) {
            throw new ApiError(5000108, "参数不完整");
        }
        PayOrder o = new PayOrder();
        o.id = b.store.nextId();
        o.userId = u.id;
        o.purpose = purpose;
        o.amount = Math.round(amount * 100) / 100.0;
        o.plugin = plugin;
        payOrders.add(o);
        return o;
    }

    /** What the app hands to the plugin's SDK for the order. */
    public String payload(PayOrder o) {
        if (o.plugin.startsWith("weixin")) {
            return b.gson.toJson(b.store.weChatPayRequest(String.valueOf(o.id)));
        } else if (o.plugin.startsWith("alipay")) {
            // The Alipay order string built here has no app_id, method or signature, unlike a real
            // Alipay app-payment order string, which the merchant server signs and the Alipay SDK
            // checks before it will pay.
            return "out_trade_no=" + o.id + "&total_amount=" + o.amount + "&subject=" + o.purpose;
        }
        // For UnionPay this stub hands back its own order id as the tn, whereas a real tn is
        // issued by UnionPay's payment server for each transaction.
        return String.valueOf(o.id);
    }

    /** A payment notice for a recharge: credits the wallet once. */
    public void rechargePaid(PayOrder o) {
        if (o.paid) {
            return;
        }
        o.paid = true;
        String channel = o.plugin.startsWith("weixin") ? "微信" : o.plugin.startsWith("alipay") ? "支付宝" : "银联";
        b.store.book(b.store.users.get(o.userId), "RECHARGE", "充值(" + channel + ")", o.amount);
    }

    private Object excharge(Req r) {
        Store.User u = r.user();
        PayOrder o = payOrder(u, "recharge", r.needDouble("payValue"), r.need("pluginId"));
        return payload(o);
    }

    private Object listLedger(Req r, String kind) {
        Store.User u = r.user();
        List<Store.LedgerEntry> entries = new ArrayList<>();
        for (Store.LedgerEntry e : b.store.ledger) {
            if (e.userId == u.id && kind.equals(e.kind)) {
                entries.add(e);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.LedgerEntry e : page(entries, (int) r.needLong("page"), PAGE_SIZE)) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("content", e.content);
            dto.put("time", time(e.time));
            dto.put("amount", e.amount);
            list.add(dto);
        }
        return list;
    }

    private Object withdraw(Req r) {
        Store.User u = r.user();
        double amount = r.needDouble("amount");
        if (!(amount > 0)) {
            throw new ApiError(5000108, "参数不完整");
        }
        String account = r.get("account");
        String cardNo = r.get("cardNo");
        String brand = r.get("brand");
        String bank = r.get("bank");
        for (String s : new String[]{account, cardNo, brand, bank}) {
            if (s == null || s.trim().isEmpty()) {
                throw new ApiError(5000002, "不能为空");
            }
        }
        for (Withdrawal w : withdrawals) {
            if (w.userId == u.id && w.pending) {
                throw new ApiError(5000604, "有未完成的提现订单");
            }
        }
        if (amount > u.balance + 1e-9) {
            throw new ApiError(5000605, "余额不足");
        }
        Withdrawal w = new Withdrawal();
        w.id = b.store.nextId();
        w.userId = u.id;
        w.amount = amount;
        w.account = account;
        w.cardNo = cardNo;
        w.brand = brand;
        w.bank = bank;
        w.remark = r.get("remark");
        w.time = b.store.now();
        String last4 = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
        b.store.book(u, "WITHDRAW", "提现至" + brand + "(" + last4 + ")", -amount);
        withdrawals.add(w);
        b.store.message(u.id, "提现通知", "您的提现申请已提交，金额" + amount + "元将转入" + brand + "尾号" + last4 + "的账户。");
        return String.valueOf(w.id);
    }

    /** The platform paid a withdrawal out: the user may ask for the next one. */
    public void withdrawalPaid(Withdrawal w) {
        w.pending = false;
        b.store.message(w.userId, "提现通知", "您的提现" + w.amount + "元已转入" + w.brand + "账户。");
    }

    // ---- gifts ----

    /**
     * The user redeemed a present code (sent to the WeChat public account, outside the app): a gift order
     * shipped to the user's stored shipping address.
     */
    public Gift redeem(Store.User u, String code, String goodsName, double amount) {
        Accounts.Address a = b.accounts.addresses.get(u.id);
        Gift g = new Gift();
        g.id = b.store.nextId();
        g.userId = u.id;
        g.orderNo = "LP" + g.id;
        g.goodsName = goodsName;
        g.amount = amount;
        g.code = code;
        g.recName = a == null ? "" : a.contactName;
        g.recPhone = a == null ? "" : a.contactPhone;
        g.recAddr = a == null ? "" : a.province + a.city + a.county + a.street;
        g.payTime = b.store.now();
        gifts.add(g);
        return g;
    }

    /** The gift leaves the warehouse with the carrier's waybill number. */
    public void shipGift(Gift g, String express) {
        g.status = 2;
        g.express = express;
        g.sendTime = b.store.now();
        b.store.message(g.userId, "礼品发货", "您的礼品" + g.goodsName + "已发货，快递单号" + express + "。");
    }

    private Object listGifts(Req r) {
        Store.User u = r.user();
        List<Gift> mine = new ArrayList<>();
        for (Gift g : gifts) {
            if (g.userId == u.id) {
                mine.add(g);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Gift g : page(mine, (int) r.needLong("page"), PAGE_SIZE)) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("id", g.id);
            dto.put("status", g.status);
            dto.put("image", g.image);
            dto.put("orderNo", g.orderNo);
            dto.put("goodsName", g.goodsName);
            dto.put("code", g.code);
            dto.put("amount", g.amount);
            list.add(dto);
        }
        return list;
    }

    private Object giftDetail(Req r) {
        Store.User u = r.user();
        long id = r.needLong("id");
        for (Gift g : gifts) {
            if (g.id == id && g.userId == u.id) {
                Map<String, Object> dto = new LinkedHashMap<>();
                dto.put("status", g.status);
                dto.put("orderNo", g.orderNo);
                dto.put("image", g.image);
                dto.put("goodsName", g.goodsName);
                dto.put("amount", g.amount);
                dto.put("recName", g.recName);
                dto.put("recPhone", g.recPhone);
                dto.put("recAddr", g.recAddr);
                dto.put("express", g.express);
                dto.put("code", g.code);
                dto.put("payTime", time(g.payTime));
                dto.put("sendTime", time(g.sendTime));
                return dto;
            }
        }
        throw new ApiError(5000108, "参数不完整");
    }

    // ---- flow orders ----

    /** Records an unpaid flow order of the buyer for the seller's offer (the find area's buy flow). */
    public FlowOrder createFlowOrder(Store.User buyer, Store.User seller, long flowId, int orderType, String orderContent,
                                     String phone, String operator, String gpsType, String simType, int total,
                                     double amount, int payType) {
        FlowOrder o = new FlowOrder();
        o.id = b.store.nextId();
        o.sn = "LL" + o.id;
        o.buyerId = buyer.id;
        o.sellerId = seller.id;
        o.flowId = flowId;
        o.orderType = orderType;
        o.orderContent = orderContent;
        o.phone = phone;
        o.operator = operator;
        o.gpsType = gpsType;
        o.simType = simType;
        o.total = total;
        o.amount = Math.round(amount * 100) / 100.0;
        o.payType = payType;
        o.createTime = b.store.now();
        flowOrders.add(o);
        return o;
    }

    /** The buyer's payment for the order arrived (the caller has taken the money): the seller is told to top up. */
    public void flowOrderPaid(FlowOrder o) {
        if (o.state != 0) {
            return;
        }
        o.state = 1;
        o.payTime = b.store.now();
        b.store.message(o.sellerId, "流量订单", "您有新的流量订单" + o.sn + "，请为" + o.phone + "充值" + o.total + "M并上传凭证。");
    }

    public FlowOrder flowOrder(long id) {
        for (FlowOrder o : flowOrders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    /** cert: 1 once the seller uploaded the proof, else 2. */
    private static int cert(FlowOrder o) {
        return o.imgUrl == null || o.imgUrl.isEmpty() ? 2 : 1;
    }

    private Map<String, Object> orderDto(FlowOrder o, Store.User viewer) {
        Store.User other = b.store.users.get(viewer.id == o.buyerId ? o.sellerId : o.buyerId);
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("id", o.id);
        dto.put("sn", o.sn);
        dto.put("imgUrl", o.imgUrl);
        dto.put("phone", o.phone);
        dto.put("userAvatar", other == null ? "" : other.avatar);
        dto.put("nickName", other == null ? "" : other.nickname);
        dto.put("operator", o.operator);
        dto.put("gpsType", o.gpsType);
        dto.put("simType", o.simType);
        dto.put("total", o.total);
        dto.put("amount", o.amount);
        dto.put("payType", o.payType);
        dto.put("createTime", time(o.createTime));
        dto.put("payTime", time(o.payTime));
        dto.put("passTime", time(o.passTime));
        dto.put("state", o.state);
        dto.put("applyState", o.applyState);
        dto.put("cert", cert(o));
        dto.put("toastStatus", !o.reminded);
        dto.put("canApply", o.applyState == 0 && cert(o) == 1 && o.state != 4 ? 1 : 0);
        return dto;
    }

    private Object listOrder(Req r) {
        Store.User u = r.user();
        int type = (int) r.needLong("type");
        List<FlowOrder> mine = new ArrayList<>();
        for (FlowOrder o : flowOrders) {
            if (o.state != 0 && (type == 1 ? o.buyerId : o.sellerId) == u.id) {
                mine.add(o);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (FlowOrder o : page(mine, (int) r.needLong("page"), PAGE_SIZE)) {
            list.add(orderDto(o, u));
        }
        return list;
    }

    /** The paid order the user is a party of, else 5000108. */
    private FlowOrder partyOrder(Store.User u, long id) {
        FlowOrder o = flowOrder(id);
        if (o == null || o.state == 0 || (o.buyerId != u.id && o.sellerId != u.id)) {
            throw new ApiError(5000108, "参数不完整");
        }
        return o;
    }

    /** A pending order of which the user is the buyer (or the seller), else 5000108. */
    private FlowOrder pendingOrder(Store.User u, long id, boolean buyer) {
        FlowOrder o = partyOrder(u, id);
        if ((buyer ? o.buyerId : o.sellerId) != u.id || o.state != 1) {
            throw new ApiError(5000108, "参数不完整");
        }
        return o;
    }

    private Object orderDetail(Req r) {
        Store.User u = r.user();
        return orderDto(partyOrder(u, r.needLong("id")), u);
    }

    private Object sureOrder(Req r) {
        FlowOrder o = pendingOrder(r.user(), r.needLong("orderId"), true);
        if (cert(o) != 1) {
            throw new ApiError(5000108, "参数不完整");
        }
        o.state = 4;
        o.passTime = b.store.now();
        b.store.book(b.store.users.get(o.sellerId), "INCOME", "流量交易收入", o.amount);
        b.store.message(o.sellerId, "流量订单", "买家已确认收到订单" + o.sn + "的流量，" + o.amount + "元已转入您的余额。");
        return "";
    }

    private Object toastOrder(Req r) {
        FlowOrder o = pendingOrder(r.user(), r.needLong("orderId"), true);
        if (o.reminded) {
            throw new ApiError(5000602, "已经提交");
        }
        o.reminded = true;
        b.store.message(o.sellerId, "交易提醒", "买家提醒您尽快为" + o.phone + "充值订单" + o.sn + "的流量。");
        return "";
    }

    private Object cancelOrder(Req r) {
        FlowOrder o = pendingOrder(r.user(), r.needLong("orderId"), true);
        if (cert(o) != 2) {
            throw new ApiError(5000108, "参数不完整");
        }
        if (b.store.now() - o.createTime < HOUR) {
            throw new ApiError(5001004, "下单未超过一小时,不能取消订单");
        }
        o.state = 98;
        b.store.book(b.store.users.get(o.buyerId), "INCOME", "流量交易退款", o.amount);
        b.store.message(o.sellerId, "流量订单", "买家已取消订单" + o.sn + "。");
        return "";
    }

    private Object subCert(Req r) {
        FlowOrder o = pendingOrder(r.user(), r.needLong("orderId"), false);
        byte[] image = r.files.get("cert");
        if (image == null && r.files.size() == 1) {
            // Req keys a part by its file name (its name pattern also matches filename="..."): take the one part sent
            image = r.files.values().iterator().next();
        }
        if (image == null || image.length == 0) {
            throw new ApiError(5000002, "不能为空");
        }
        String name = "cert" + o.id + "-" + b.store.nextId() + ".jpg";
        b.store.files.put(name, image);
        o.imgUrl = b.url() + "files/" + name;
        b.store.message(o.buyerId, "流量订单", "卖家已为订单" + o.sn + "充值并上传凭证，请确认收到流量。");
        return "";
    }

    private Object apply(Req r) {
        Store.User u = r.user();
        FlowOrder o = partyOrder(u, r.needLong("orderId"));
        int type = (int) r.needLong("type");
        if (!(type == 1 && o.sellerId == u.id || type == 2 && o.buyerId == u.id)) {
            throw new ApiError(5000108, "参数不完整");
        }
        if (o.applyState != 0) {
            throw new ApiError(5000602, "已经提交");
        }
        o.applyType = type;
        o.applyContent = r.need("content");
        o.applyContact = r.need("contact");
        o.applyState = 1;
        return new LinkedHashMap<>();
    }

    /**
     * Customer service decides an appeal: winType 1 the seller, 2 the buyer. A pending order is settled for the
     * winner (the buyer is refunded, or the seller paid).
     */
    public void resolveAppeal(FlowOrder o, int winType, String reply) {
        o.winType = winType;
        o.reply = reply;
        o.applyState = winType == o.applyType ? 3 : 2;
        if (o.state == 1) {
            if (winType == 2) {
                o.state = 98;
                b.store.book(b.store.users.get(o.buyerId), "INCOME", "流量交易退款", o.amount);
            } else {
                o.state = 4;
                o.passTime = b.store.now();
                b.store.book(b.store.users.get(o.sellerId), "INCOME", "流量交易收入", o.amount);
            }
        }
        String text = "订单" + o.sn + "的申诉已处理：" + (winType == 2 ? "买家胜" : "卖家胜") + "。" + reply;
        b.store.message(o.buyerId, "申诉结果", text);
        b.store.message(o.sellerId, "申诉结果", text);
    }

    private Object replyOrderDetail(Req r) {
        FlowOrder o = partyOrder(r.user(), r.needLong("orderId"));
        if (o.applyState == 0) {
            throw new ApiError(5000108, "参数不完整");
        }
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("contact", o.applyContact);
        dto.put("phone", o.phone);
        dto.put("content", o.applyContent);
        dto.put("reply", o.reply);
        dto.put("winType", o.winType);
        return dto;
    }
}
