// Part of the stub server (stubs/): the signing endpoints (SignContractApi) and the contracts of
// EntrustApi (getAgreementList, sendAgreementToEmail). A signing is one "signings" record, its
// fields named as the app's beans name them; its status moves as the calls say:
//   buy:  0 waiting for the owner -> 8 owner agreed | 4 owner refused (-> 0 when edited) | 2 cancelled
//   rent: 0 lessee submitted -> 5 owner agreed (ownerConfirm 1) | 4 owner refused (-> 0 when edited)
//         0/5 -> 6 owner filled his part -> 1 both signed (a contract is drawn up) | 7 lessee refused
//         (-> 6 when the owner edits his part)
// Mails that would be sent are kept in "sentMails" (the mail server's stand-in).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class SignModule {
    static final String CONTRACT_URL = StubServer.SELF + "agreement/";

    static void register(final StubServer s) {
        final Store st = s.store;
        final int[] turn = {0};

        // 购房流程: 发起签约 / 重新编辑; the answer's message is the signing's id.
        s.on("signContract/signContractBuyHouse", r -> {
            JSONObject user = r.user();
            JSONObject house = house(st, r.required("houseID"));
            if (house.getIntValue("houseType") != 1) throw new StubServer.Failure("该房源不出售");
            if (user.getString("userID").equals(house.getString("ownerID"))) throw new StubServer.Failure("不能签约自己的房源");
            if (!st.where("signings", o -> o.getString("houseId").equals(house.getString("houseId"))
                    && o.getString("userId").equals(user.getString("userID")) && o.getIntValue("status") == 0).isEmpty()) {
                throw new StubServer.Failure("您已申请过该房源的签约");
            }
            JSONObject sign = newSigning(st, user, house);
            fillBuy(st, sign, r);
            return StubServer.ok(st.insert("signings", "signId", sign));
        });
        s.on("signContract/editSignContractByBuyHouse", r -> {
            JSONObject sign = mine(st, r, r.required("signID"), "userId");
            if (sign.getIntValue("status") != 4) throw new StubServer.Failure("该签约不能修改");
            fillBuy(st, sign, r);
            sign.put("status", 0);
            sign.put("rejtText", "");
            return StubServer.ok(sign.getString("signId"));
        });
        s.on("signContract/getBuyHoustSignDetails", r -> party(st, r, r.required("signID")));
        // 业主同意(1)或拒绝(2)购房签约
        s.on("signContract/signedContractBuyHouse", r -> {
            JSONObject sign = waiting(mine(st, r, r.required("signID"), "ownerID"), 0);
            answer(sign, r, 8, 4);
            return StubServer.ok(r.intParam("signType", 0) == 1 ? "已同意签约" : "已拒绝签约");
        });
        s.on("signContract/cancelSignedContract", r -> {
            waiting(mine(st, r, r.required("signID"), "userId"), 0).put("status", 2);
            return StubServer.ok("取消成功");
        });
        s.on("signContract/editSignedContractTime", r -> {
            waiting(mine(st, r, r.required("signID"), "userId"), 0).put("apptTime", time(r.required("apptTime")));
            return StubServer.ok("修改成功");
        });
        s.on("signContract/mySignContractList", r -> {
            r.user();
            String userID = r.required("userID");
            List<JSONObject> mine = st.where("signings", o -> userID.equals(o.getString("userId")));
            mine.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createTime")).reversed());
            return Store.page(mine, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
        });
        s.on("signContract/delSignedContract", r -> {
            JSONObject user = r.user();
            for (String id : r.required("signIds").split(",")) {
                JSONObject sign = st.find("signings", "signId", id.trim());
                if (sign != null && (user.getString("userID").equals(sign.getString("userId"))
                        || user.getString("userID").equals(sign.getString("ownerID")))) {
                    st.remove("signings", "signId", id.trim());
                }
            }
            return StubServer.ok("删除成功");
        });
        // 服务商: the user's own (of his latest signing, else the first), and another one on each change.
        s.on("signContract/getOriginalAttache", r -> {
            r.user();
            String userID = r.required("userID");
            List<JSONObject> mine = st.where("signings", o -> userID.equals(o.getString("userId")) && o.containsKey("traderCman"));
            JSONObject last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
            return attache(st, last == null ? 0 : index(st, "signTraders", "traderId", last.getString("traderCman")),
                    last == null ? 0 : index(st, "signLoans", "loanId", last.getString("loanCman")));
        });
        s.on("signContract/changeAttache", r -> {
            r.user();
            turn[0]++;
            return attache(st, turn[0], turn[0]);
        });

        // 出租流程
        s.on("signContract/signContractRentingBylessee", r -> {
            JSONObject user = r.user();
            JSONObject house = house(st, r.required("houseID"));
            if (house.getIntValue("houseType") != 2) throw new StubServer.Failure("该房源不出租");
            if (user.getString("userID").equals(house.getString("ownerID"))) throw new StubServer.Failure("不能签约自己的房源");
            JSONObject sign = newSigning(st, user, house);
            fillLessee(sign, r);
            st.insert("signings", "signId", sign);
            return StubServer.ok("提交成功");
        });
        s.on("signContract/signContractRentingInfo", r -> party(st, r, r.required("signId")));
        s.on("signContract/ownerConfirm", r -> {
            JSONObject sign = waiting(mine(st, r, r.required("signID"), "ownerID"), 0);
            answer(sign, r, 5, 4);
            return StubServer.ok(r.intParam("signType", 0) == 1 ? "已同意签约" : "已拒绝签约");
        });
        s.on("signContract/signContractRentingByowner", r -> {
            JSONObject sign = mine(st, r, r.required("signId"), "ownerID");
            int status = sign.getIntValue("status");
            if (status != 0 && status != 5) throw new StubServer.Failure("该签约已处理");
            fillOwner(sign, r);
            sign.put("status", 6);
            return StubServer.ok("提交成功");
        });
        // 租客同意(1)或拒绝(2)业主填写的合同信息; agreeing signs it and draws up the contract.
        s.on("signContract/signedContractRenting", r -> {
            JSONObject sign = waiting(mine(st, r, r.required("signID"), "userId"), 6);
            answer(sign, r, 1, 7);
            if (sign.getIntValue("status") == 1) contract(st, sign);
            return StubServer.ok(sign.getIntValue("status") == 1 ? "签约成功" : "已拒绝签约");
        });
        s.on("signContract/editSignContractByRenting", r -> {
            boolean owner = "1".equals(r.param("editType"));
            JSONObject sign = mine(st, r, r.required("signID"), owner ? "ownerID" : "userId");
            waiting(sign, owner ? 7 : 4);
            if (owner) fillOwner(sign, r);
            else fillLessee(sign, r);
            sign.put("status", owner ? 6 : 0);
            sign.put("rejtText", "");
            return StubServer.ok("修改成功");
        });

        // 合同 (EntrustApi)
        s.on("ownerEntrust/getAgreementList", r -> {
            r.user();
            String userID = r.required("userID");
            List<JSONObject> mine = st.where("agreements", a -> userID.equals(a.getString("userId")) || userID.equals(a.getString("owner")));
            mine.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createTime")).reversed());
            return Store.page(mine, r.intParam("currentPage", 1), r.intParam("pageSize", 10));
        });
        s.on("ownerEntrust/sendAgreementToEmail", r -> {
            JSONObject user = r.user();
            String email = r.required("email");
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new StubServer.Failure("邮箱名不合法");
            JSONObject a = st.find("agreements", "signId", r.required("signID"));
            if (a == null || !(user.getString("userID").equals(a.getString("userId")) || user.getString("userID").equals(a.getString("owner")))) {
                throw new StubServer.Failure("合同不存在");
            }
            JSONObject mail = new JSONObject(true);
            mail.put("to", email);
            mail.put("subject", a.getString("agreementName"));
            mail.put("body", "您的合同: " + a.getString("viewUrl"));
            mail.put("signId", a.getString("signId"));
            mail.put("sentTime", System.currentTimeMillis());
            st.insert("sentMails", "mailId", mail);
            return StubServer.ok("发送成功");
        });
    }

    private static JSONObject house(Store st, String houseID) {
        JSONObject house = st.find("houses", "houseId", houseID);
        if (house == null) throw new StubServer.Failure("房源不存在");
        return house;
    }

    private static JSONObject signing(Store st, String signID) {
        JSONObject sign = st.find("signings", "signId", signID);
        if (sign == null) throw new StubServer.Failure("签约不存在");
        return sign;
    }

    /** The signing, when the request's user is one of its two parties. */
    private static JSONObject party(Store st, Request r, String signID) {
        String userID = r.user().getString("userID");
        JSONObject sign = signing(st, signID);
        if (!userID.equals(sign.getString("userId")) && !userID.equals(sign.getString("ownerID"))) {
            throw new StubServer.Failure("无权查看该签约");
        }
        return sign;
    }

    /** The signing, when the request's user is its party named by field (userId or ownerID). */
    private static JSONObject mine(Store st, Request r, String signID, String field) {
        JSONObject user = r.user();
        JSONObject sign = signing(st, signID);
        if (!user.getString("userID").equals(sign.getString(field))) throw new StubServer.Failure("无权处理该签约");
        return sign;
    }

    private static JSONObject waiting(JSONObject sign, int status) {
        if (sign.getIntValue("status") != status) throw new StubServer.Failure("该签约已处理");
        return sign;
    }

    /** signType 1 agrees (to status agreed), 2 refuses with a reason (to status refused). */
    private static void answer(JSONObject sign, Request r, int agreed, int refused) {
        int type = r.intParam("signType", 0);
        if (type == 1) {
            sign.put("status", agreed);
        } else if (type == 2) {
            if (r.intParam("rejtType", 0) == 0) throw new StubServer.Failure("请选择原因！");
            sign.put("status", refused);
            sign.put("rejtType", r.intParam("rejtType", 0));
            sign.put("rejtText", r.param("rejtText") == null ? "" : r.param("rejtText"));
            sign.put("hasReissue", 1);
        } else {
            throw new StubServer.Failure("缺少参数 signType");
        }
    }

    private static JSONObject newSigning(Store st, JSONObject user, JSONObject house) {
        JSONObject sign = new JSONObject(true);
        sign.put("issueType", house.getIntValue("houseType"));
        sign.put("status", 0);
        sign.put("createTime", System.currentTimeMillis());
        sign.put("userId", user.getString("userID"));
        sign.put("userName", user.getString("nickname"));
        sign.put("portraitUrl", user.getString("portrait_url"));
        sign.put("ownerID", house.getString("ownerID"));
        sign.put("houseId", house.getString("houseId"));
        sign.put("villageName", house.getString("villageName"));
        sign.put("houseCover", house.getString("cover"));
        sign.put("totalPrice", house.getString("totalPrice"));
        sign.put("rent", house.getIntValue("rent"));
        sign.put("bedroom", house.getIntValue("bedroom"));
        sign.put("drawingRoom", house.getIntValue("drawingRoom"));
        sign.put("toilet", house.getIntValue("toilet"));
        sign.put("acreage", house.getString("acreage"));
        sign.put("currentFloor", house.getIntValue("currentfloor"));
        sign.put("totalFloor", house.getIntValue("totalFloor"));
        sign.put("sequence", "QY" + (st.list("signings").size() + 1000));
        return sign;
    }

    private static void fillBuy(Store st, JSONObject sign, Request r) {
        int isLoan = r.intParam("isLoan", 0);
        if (isLoan != 1 && isLoan != 2) throw new StubServer.Failure("请选择是否贷款！");
        sign.put("apptTime", time(r.required("apptTime")));
        sign.put("signMoney", r.intParam("signMoney", 0));
        sign.put("isLoan", isLoan);
        sign.put("loanMoney", isLoan == 1 ? r.intParam("loanMoney", 0) : 0);
        sign.put("serviceMode", r.param("serviceMode"));
        JSONObject trader = st.find("signTraders", "traderId", r.required("trader"));
        if (trader == null) throw new StubServer.Failure("请选择您需要的服务人员！");
        sign.put("traderCman", trader.getString("traderId"));
        sign.put("traderName", trader.getString("traderName"));
        sign.put("traderPortUrl", trader.getString("portraitUrl"));
        JSONObject loan = isLoan == 1 ? st.find("signLoans", "loanId", r.required("loan")) : null;
        sign.put("loanCman", loan == null ? "" : loan.getString("loanId"));
        sign.put("loanName", loan == null ? "" : loan.getString("loanName"));
        sign.put("loanPortUrl", loan == null ? "" : loan.getString("portraitUrl"));
    }

    private static void fillLessee(JSONObject sign, Request r) {
        for (String f : Arrays.asList("tenantName", "tenantIdCard", "rent", "rentalDate", "firstRentDate", "rentalPurp")) {
            sign.put(f, r.required(f));
        }
        sign.put("tenantMame", sign.getString("tenantName"));
        for (String f : Arrays.asList("detain", "pay", "yearCount", "monthCount", "population", "maxOccup")) {
            sign.put(f, r.intParam(f, 0));
        }
    }

    private static void fillOwner(JSONObject sign, Request r) {
        for (String f : Arrays.asList("ownerName", "ownerIdCard", "address")) sign.put(f, r.required(f));
        sign.put("certificate", r.intParam("certificate", 0));
        sign.put("certificateNo", r.param("certificateNo"));
        sign.put("nameNo", r.param("nameNo"));
        sign.put("payPiper", r.param("payPiper"));
    }

    /** Both have signed: the contract's page and its record in "agreements". */
    private static void contract(Store st, JSONObject sign) {
        String id = sign.getString("signId");
        sign.put("agreementViewUrl", CONTRACT_URL + id + ".html");
        JSONObject a = new JSONObject(true);
        a.put("signId", id);
        a.put("createTime", String.valueOf(System.currentTimeMillis()));
        a.put("status", 1);
        a.put("userId", sign.getString("userId"));
        a.put("owner", sign.getString("ownerID"));
        a.put("agreementName", "房屋租赁合同-" + sign.getString("villageName"));
        a.put("type", sign.getIntValue("issueType"));
        a.put("houseId", sign.getString("houseId"));
        a.put("url", CONTRACT_URL + id + ".pdf");
        a.put("viewUrl", sign.getString("agreementViewUrl"));
        st.insert("agreements", "agreementId", a);
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new StubServer.Failure("预约时间有误");
        }
    }

    private static int index(Store st, String list, String field, String id) {
        List<JSONObject> all = st.list(list);
        for (int i = 0; i < all.size(); i++) if (all.get(i).getString(field).equals(id)) return i;
        return 0;
    }

    private static JSONObject attache(Store st, int trader, int loan) {
        List<JSONObject> traders = st.list("signTraders");
        List<JSONObject> loans = st.list("signLoans");
        JSONObject info = new JSONObject(true);
        info.put("traderComm", traders.get(trader % traders.size()));
        info.put("loanComm", loans.get(loan % loans.size()));
        return info;
    }
}
