// Stand-in for the app's own server: the catalogues it serves (gifts, prices, stickers, help, feedback categories,
// profile questions). Image fields are object keys in the stand-in object store; the server turns them into URLs.
package stubs.api;

import java.util.List;
import java.util.Map;

final class Catalog {
    private Catalog() {
    }

    record Gift(int id, String name, String img, int price, String tag) {}

    /** A coin pack (number coins) or a membership (days), priced in yuan; payType 1 coins, 0 membership. */
    record Product(int productId, String productName, double price, int number, int days, String tagDesc, boolean defaultSel) {}

    record Pack(int id, String name, String description, boolean isAnim, boolean isMember, boolean topic, int stickers) {}

    record Help(int categoryId, String title, String answer, boolean hot) {}

    record Named(int id, String name, String description) {}

    static final double YUAN_PER_COIN = 0.1, INCOME_SHARE = 0.5;
    static final double MIN_WITHDRAW = 10, MAX_WITHDRAW = 5000;
    static final int FREE_MESSAGES = 5, MAX_TAGS = 10, MAX_FREE_PICTURES = 8, MAX_MEMBER_PICTURES = 16;
    static final String[] PAY_CODES = {"wxpay", "alipay"}, PAY_TITLES = {"微信支付", "支付宝"};

    static final List<Gift> GIFTS = List.of(
            new Gift(1, "玫瑰", "gift/1.png", 10, ""),
            new Gift(2, "棒棒糖", "gift/2.png", 20, ""),
            new Gift(3, "咖啡", "gift/3.png", 50, ""),
            new Gift(4, "蛋糕", "gift/4.png", 100, "热门"),
            new Gift(5, "钻戒", "gift/5.png", 520, ""),
            new Gift(6, "跑车", "gift/6.png", 1314, "豪华"));

    static final List<Product> COINS = List.of(
            new Product(1, "60金币", 6, 60, 0, "", false),
            new Product(2, "300金币", 30, 300, 0, "热门", true),
            new Product(3, "980金币", 98, 980, 0, "", false),
            new Product(4, "1980金币", 198, 1980, 0, "超值", false));

    static final List<Product> MEMBERS = List.of(
            new Product(101, "1个月会员", 30, 0, 30, "", false),
            new Product(102, "3个月会员", 78, 0, 90, "", true),
            new Product(103, "12个月会员", 198, 0, 365, "", false));

    static final List<Pack> PACKS = List.of(
            new Pack(1, "小猫日常", "一只猫的一天", false, false, true, 8),
            new Pack(2, "熊猫来了", "会动的熊猫", true, false, true, 8),
            new Pack(3, "打个招呼", "你好呀", false, false, false, 6),
            new Pack(4, "会员兔兔", "会员专属表情", true, true, true, 8));

    /** The provinces of the app's city list (res/raw/city_code.json); a city's id is its province's id plus 1..9999. */
    static final Map<Integer, String> PROVINCES = Map.of(110000, "北京", 310000, "上海", 440000, "广东", 330000, "浙江",
            320000, "江苏", 510000, "四川", 420000, "湖北");

    static final List<Named> PROBLEMS = List.of(
            new Named(1, "你理想中的周末是怎样的？", ""),
            new Named(2, "最近让你开心的一件事？", ""),
            new Named(3, "你最喜欢的一部电影？", ""),
            new Named(4, "你希望另一半是什么样的人？", ""),
            new Named(5, "你的家乡有什么好吃的？", ""));

    static final List<Named> HELP_CATEGORIES = List.of(
            new Named(1, "账号与登录", "注册、登录、密码与绑定"),
            new Named(2, "会员与金币", "会员特权、金币充值与礼物"),
            new Named(3, "聊天与社交", "聊天、关注、黑名单"));

    static final List<Help> HELPS = List.of(
            new Help(1, "收不到验证码怎么办？", "请确认手机号填写正确，稍等一分钟后重新获取。", true),
            new Help(1, "如何修改密码？", "在“设置-账号与安全-修改密码”中修改。", false),
            new Help(1, "如何绑定微信或支付宝？", "在“设置-账号与安全”中绑定。", false),
            new Help(2, "会员有哪些特权？", "会员可以无限畅聊、查看访客、使用会员专属表情、上传更多照片。", true),
            new Help(2, "金币有什么用？", "金币可以用来给喜欢的人送礼物。", false),
            new Help(2, "礼物收益如何提现？", "绑定支付宝后，在“我的礼物-收益”中申请提现。", true),
            new Help(3, "为什么不能发消息？", "非会员与陌生人聊天有免费条数限制，开通会员后不受限制。", true),
            new Help(3, "如何拉黑一个人？", "在对方主页右上角菜单中选择“拉黑”。", false));

    static final List<Named> FEEDBACK_CATEGORIES = List.of(
            new Named(1, "功能建议", ""), new Named(2, "问题反馈", ""), new Named(3, "账号问题", ""),
            new Named(4, "举报投诉", ""), new Named(5, "其他", ""));

    static Product product(int payType, int productId) {
        for (Product p : payType == 0 ? MEMBERS : COINS) {
            if (p.productId() == productId) {
                return p;
            }
        }
        return null;
    }

    static Pack pack(long id) {
        return PACKS.stream().filter(p -> p.id() == id).findFirst().orElse(null);
    }

    static Gift gift(int id) {
        return GIFTS.stream().filter(g -> g.id() == id).findFirst().orElse(null);
    }
}
