// Part of the stub server (stubs/): the web pages that WebActivityActivity shows, as HTML: the
// entrust agreement, the trade agent's page, the blank rent and sale contracts, each purchase
// notice (by its stored url) and a signed contract (agreement/<signId>.html, from its signing).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class PageModule {
    static void register(final StubServer s) {
        fixed(s, "wtxy.html", "委托协议", "业主委托平台发布房源信息、安排看房并协助签约。");
        fixed(s, "agent.html", "交易专员", "交易专员为您办理签约、过户与贷款手续。");
        fixed(s, "zlht.html", "房屋租赁合同", "出租方（甲方）与承租方（乙方）就房屋租赁事宜订立本合同。");
        fixed(s, "mmht.html", "房屋买卖合同", "出卖人（甲方）与买受人（乙方）就房屋买卖事宜订立本合同。");
        s.on("notice/*.html", r -> {
            String path = r.param("path");
            for (JSONObject n : s.store.list("purchaseNotices")) {
                if (n.getString("url").endsWith(path)) return StubServer.page(text(n.getString("name")), "");
            }
            throw new StubServer.Failure(404, "no notice " + path);
        });
        s.on("agreement/*.html", r -> {
            String path = r.param("path");
            String id = path.substring("agreement/".length(), path.length() - 5);
            JSONObject g = s.store.find("signings", "signId", id);
            JSONObject a = s.store.find("agreements", "signId", id);
            if (g == null || a == null) throw new StubServer.Failure(404, "no contract " + path);
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(a.getLongValue("createTime")));
            return StubServer.page("房屋租赁合同", p("出租方（甲方）：" + g.getString("ownerName") + "，身份证号 " + g.getString("ownerIdCard"))
                    + p("承租方（乙方）：" + g.getString("tenantName") + "，身份证号 " + g.getString("tenantIdCard"))
                    + p("房屋：" + g.getString("villageName") + "，" + g.getString("address") + "，" + g.getIntValue("bedroom") + "室"
                    + g.getIntValue("drawingRoom") + "厅" + g.getIntValue("toilet") + "卫，" + g.getString("acreage") + "平方米")
                    + p("租金：每月 " + g.getString("rent") + " 元，押" + g.getIntValue("detain") + "付" + g.getIntValue("pay"))
                    + p("租期：自 " + g.getString("rentalDate") + " 起 " + g.getIntValue("yearCount") + " 年 "
                    + g.getIntValue("monthCount") + " 个月，首次付租日 " + g.getString("firstRentDate"))
                    + p("用途：" + g.getString("rentalPurp")) + p("签约日期：" + date));
        });
    }

    private static void fixed(StubServer s, String path, String title, String body) {
        s.on(path, r -> StubServer.page(title, p(body)));
    }

    private static String p(String text) {
        return "<p>" + text(text) + "</p>";
    }

    /** Text as HTML shows it. */
    private static String text(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
