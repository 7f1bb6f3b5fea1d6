/*
 * Builds and sends the contract-signing requests for the buy and rent flows: starting a signing,
 * listing and showing signing requests, accepting or rejecting, cancelling, rescheduling, deleting
 * and editing, plus fetching and changing the service provider. Each public static method creates
 * a fresh SignContractApi, fills a HashMap of string form fields or takes one built by the caller,
 * and posts it to a fixed absolute endpoint URL through the inherited post. It then returns that
 * instance. The handler's type parameter and the fastjson TypeReference passed with it name the
 * same result type, so the two must change together. No state is shared between calls, because
 * every request uses its own instance and map.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.bean.AgentInfo;
import com.renrora.incubator.bean.HouseScheduleItem;
import com.renrora.incubator.bean.RentSigningItem;
import com.renrora.incubator.bean.RentingFirstInfo;
import com.renrora.incubator.bean.SignDetailBuyInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 后台:租赁流程、签约
 */
public class SignContractApi extends BaseApi{

    /**
     * 模块名
     */
    private static final String MODULE = "signContract/";
    /**
     * 出租流程--发起签约
     */
    private static final String SIGN_CONTRACT_RENTING_BY_LESSEE ="http://203.0.113.1:8080/house/signContract/signContractRentingBylessee";

    /**
     * 等租用户由搜租变为签约等租
     */
    private static final String SIGN_CONTRACT_RENTING_BY_OWNER = "http://203.0.113.1:8080/house/signContract/signContractRentingByowner";
    /**
     * 等租列表
     */
    private static final String GET_BUY_HOUST_SIGN_REQ_LIST ="http://203.0.113.1:8080/house/signContract/getBuyHoustSignReqList";

    /**
     * 签约详情
     */
    private static final String GET_BUY_HOUST_SIGN_DETAILS ="http://203.0.113.1:8080/house/signContract/getBuyHoustSignDetails";
    /**
     * 房客同意或拒绝签约
     */
    private static final String SIGNED_CONTRACT_BUY_HOUSE ="http://203.0.113.1:8080/house/signContract/signedContractBuyHouse";
    /**
     * 出租流程--等租列表
     */
    private static final String GET_RENTING_SIGN_REQ_LIST ="http://203.0.113.1:8080/house/signContract/getRentingSignReqList";
    /**
     * 购房流程--发起签约
     */
    private static final String SIGN_CONTRACT_BUY_HOUSE ="http://203.0.113.1:8080/house/signContract/signContractBuyHouse";
    /**
     * 房东同意或拒绝签约
     */
    private static final String OWNER_CONFIRM ="http://203.0.113.1:8080/house/signContract/ownerConfirm";
    /**
     * 出租流程--签约详情
     */
    private static final String SIGN_CONTRACT_RENTING_INFO ="http://203.0.113.1:8080/house/signContract/signContractRentingInfo";
    /**
     * 出租流程--房客房东同意或拒绝
     */
    private static final String SIGNED_CONTRACT_RENTING ="http://203.0.113.1:8080/house/signContract/signedContractRenting";
    /**
     * 购房流程--用户取消签约
     */
    private static final String CANCEL_SIGNED_CONTRACT ="http://203.0.113.1:8080/house/signContract/cancelSignedContract";
    /**
     * 修改时间
     */
    private static final String EDIT_SIGNED_CONTRACT_TIME = "http://203.0.113.1:8080/house/signContract/editSignedContractTime";
    /**
     * 我的签约列表
     */
    private static final String MY_SIGN_CONTRACT_LIST = "http://203.0.113.1:8080/house/signContract/mySignContractList";
    /**
     * 获取服务商
     */
    private static final String GET_ORIGINAL_ATTACHE = "http://203.0.113.1:8080/house/signContract/getOriginalAttache";
    /**
     * 更改服务商
     */
    private static final String CHANGE_ATTACHE = "http://203.0.113.1:8080/house/signContract/changeAttache";
    /**
     * 批量删除签约
     */
    private static final String DEL_SIGNED_CONTRACT = "http://203.0.113.1:8080/house/signContract/delSignedContract";
    /**
     * 更新出租流程(租房签约)
     */
    private static final String EDIT_SIGN_CONTRACT_BY_RENTING = "http://203.0.113.1:8080/house/signContract/editSignContractByRenting";
    /**
     * 更新购买流程(买房签约)
     */
    private static final String EDIT_SIGN_CONTRACT_BY_BUYHOUSE = "http://203.0.113.1:8080/house/signContract/editSignContractByBuyHouse";


    /**
     * 购房流程--发起签约
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi signContractBuyHouse(Context context, HashMap<String, String>params, SimpleHttpResponHandler<Object>httpResponHandler) {
        // The caller-built map is forwarded unchanged as the form body, so the caller decides
        // which fields the buy-flow signing carries; this method adds none.
        SignContractApi api = new SignContractApi();
        // The anonymous subclass TypeReference<Object>(){} keeps the generic type available at
        // runtime; Object here asks for no specific bean type for the reply.
        api.post(context, SIGN_CONTRACT_BUY_HOUSE, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 出租流程--发起签约
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi signContractRentingBylessee(Context context, HashMap<String, String>params, SimpleHttpResponHandler<Object>httpResponHandler) {
        // Same pattern as the buy flow, but posted to the lessee-initiated renting endpoint, with
        // the caller's map forwarded as given.
        SignContractApi api = new SignContractApi();
        api.post(context, SIGN_CONTRACT_RENTING_BY_LESSEE, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    public static SignContractApi signContractRentingByowner(Context context, HashMap<String, String>params, SimpleHttpResponHandler<Object>httpResponHandler) {
        // Owner-side counterpart of the lessee call: the caller's map goes unchanged to the owner
        // renting endpoint, and the reply is typed as Object.
        SignContractApi api = new SignContractApi();
        api.post(context, SIGN_CONTRACT_RENTING_BY_OWNER, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 等租列表(购买流程)
     * @param houseID
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi getBuyHoustSignReqList(Context context, String houseID,int currentPage,int pageSize, SimpleHttpResponHandler<ArrayList<RentSigningItem>>httpResponHandler) {
        // Builds a paged query for one house: houseID selects the house, and the two ints are sent
        // as strings.
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("houseID", houseID);
        // Concatenating with an empty string turns the int into its decimal text, so currentPage 3
        // becomes "3" and pageSize 20 becomes "20". No range check is made here, so zero or
        // negative values are sent as they are.
        params.put("currentPage", currentPage+"");
        params.put("pageSize", pageSize+"");
        // The TypeReference captures ArrayList<RentSigningItem>, matching the handler's type; a
        // plain Class object could not carry the element type.
        api.post(context, GET_BUY_HOUST_SIGN_REQ_LIST, params, httpResponHandler, new TypeReference<ArrayList<RentSigningItem>>(){});
        return api;
    }

    /**
     * 签约详情
     * @param signID
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi getBuyHoustSignDetails(Context context, String  signID, SimpleHttpResponHandler<SignDetailBuyInfo>httpResponHandler) {
        // Sends signID alone, under the key with a capital D; signContractRentingInfo uses the key
        // signId instead.
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("signID", signID);
        api.post(context, GET_BUY_HOUST_SIGN_DETAILS, params, httpResponHandler, new TypeReference<SignDetailBuyInfo>(){});
        return api;
    }

    /**
     * 房客同意或拒绝签约
     * @param signType
     * @param rejtType
     * @param rejtText
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi signedContractBuyHouse(Context context, String signID, String  signType,String rejtType,String rejtText,SimpleHttpResponHandler<Object>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("signID", signID);
        params.put("signType", signType);
        // Rejection details are added only when signType is "2"; for any other value, such as "1",
        // the map holds just signID and signType. Writing "2".equals(signType) means a null
        // signType skips the branch instead of throwing.
        if("2".equals(signType)){
            params.put("rejtType", rejtType);
            params.put("rejtText", rejtText);
        }
        api.post(context, SIGNED_CONTRACT_BUY_HOUSE, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     *等租列表 (出租流程)
     * @param houseID
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi getRentingSignReqList(Context context, String houseID, int currentPage, int pageSize,SimpleHttpResponHandler<ArrayList<RentSigningItem>>httpResponHandler) {
        // Renting-flow twin of getBuyHoustSignReqList: it sends the same three fields and expects
        // the same list type, but uses a different endpoint.
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("houseID", houseID);
        params.put("currentPage", currentPage+"");
        params.put("pageSize", pageSize+"");
        api.post(context, GET_RENTING_SIGN_REQ_LIST, params, httpResponHandler, new TypeReference<ArrayList<RentSigningItem>>(){});
        return api;
    }

    /**
     * 签约详情信息
     * @param signId
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi signContractRentingInfo(Context context, String signId, SimpleHttpResponHandler<RentingFirstInfo>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // The key is signId here, unlike the signID key used by the other signing calls in this
        // class.
        params.put("signId", signId);
        api.post(context, SIGN_CONTRACT_RENTING_INFO, params, httpResponHandler, new TypeReference<RentingFirstInfo>(){});
        return api;
    }

    /**
     * 购房流程--房东同意或拒绝
     * @param signID
     * @param signType
     * @param rejtType
     * @param rejtText
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi ownerConfirm(Context context, String signID, String  signType, String rejtType,String rejtText, SimpleHttpResponHandler<Object>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Unlike signedContractBuyHouse, all four fields are put unconditionally, so rejtType and
        // rejtText are sent whatever signType is. HashMap accepts null values, so null arguments
        // become null entries in the map.
        params.put("signID", signID);
        params.put("signType", signType);
        params.put("rejtType", rejtType);
        params.put("rejtText", rejtText);
        api.post(context, OWNER_CONFIRM, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 出租流程--房客房东同意或拒绝
     * @param signID
     * @param signType
     * @param rejtType
     * @param rejtText
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi signedContractRenting(Context context, String signID, String  signType, String rejtType,String rejtText, SimpleHttpResponHandler<Object>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Puts the same four unconditional fields as ownerConfirm, posted to the renting endpoint
        // instead.
        params.put("signID", signID);
        params.put("signType", signType);
        params.put("rejtType", rejtType);
        params.put("rejtText", rejtText);
        api.post(context, SIGNED_CONTRACT_RENTING, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 购房流程--用户取消签约
     * @param signID
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi cancelSignedContract(Context context, String signID, SimpleHttpResponHandler<Object>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the signing's ID is sent to cancel it.
        params.put("signID", signID);
       api.post(context, CANCEL_SIGNED_CONTRACT, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 修改签约时间
     * @param signID
     * @param apptTime
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi editSignedContractTime(Context context, String signID, String apptTime,SimpleHttpResponHandler<Object>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("signID", signID);
        // apptTime is passed through as a string; no format is checked or converted here.
        params.put("apptTime", apptTime);
        api.post(context, EDIT_SIGNED_CONTRACT_TIME, params, httpResponHandler, new TypeReference<Object>(){});
        return api;
    }

    /**
     * 我的签约列表
     * @param userID
     * @param currentPage
     * @param pageSize
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi mySignContractList(Context context, String userID, int currentPage, int pageSize,SimpleHttpResponHandler<ArrayList<HouseScheduleItem>>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Pages by user rather than by house, and the list elements are HouseScheduleItem, not
        // RentSigningItem.
        params.put("userID", userID);
        params.put("currentPage", currentPage+"");
        params.put("pageSize", pageSize+"");
        api.post(context, MY_SIGN_CONTRACT_LIST, params, httpResponHandler, new TypeReference<ArrayList<HouseScheduleItem>>(){});
        return api;
    }

    /**
     * 获取服务商
     * @param userID
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi getOriginalAttache(Context context, String userID,SimpleHttpResponHandler<AgentInfo>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // Looks up by userID and expects a single AgentInfo in reply.
        params.put("userID", userID);
        api.post(context, GET_ORIGINAL_ATTACHE, params, httpResponHandler, new TypeReference<AgentInfo>(){});
        return api;
    }

    /**
     * 更改服务商
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi changeAttache(Context context,SimpleHttpResponHandler<AgentInfo>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        // The map is left empty, so this method supplies no fields to the request body.
        HashMap<String, String> params = new HashMap<String, String>();
        api.post(context, CHANGE_ATTACHE, params, httpResponHandler, new TypeReference<AgentInfo>(){});
        return api;
    }

    /**
     * 批量删除签约
     * @param signIds
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi delSignedContract(Context context,String  signIds,SimpleHttpResponHandler<AgentInfo>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        HashMap<String, String> params = new HashMap<String, String>();
        // signIds is a single string sent as one field, so the caller must group several IDs into
        // it.
        params.put("signIds", signIds);
        api.post(context, DEL_SIGNED_CONTRACT, params, httpResponHandler, new TypeReference<AgentInfo>(){});
        return api;
    }

    /**
     * 更新出租流程(租房签约)
     * @param params
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi editSignContractByRenting(Context context,HashMap<String, String>params,SimpleHttpResponHandler<AgentInfo>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        // Forwards the caller's map as given, like the start-signing calls; the reply is typed as
        // AgentInfo through both the handler and the TypeReference.
        api.post(context, EDIT_SIGN_CONTRACT_BY_RENTING, params, httpResponHandler, new TypeReference<AgentInfo>(){});
        return api;
    }


    /**
     * 更新购买流程(买房签约)
     * @param params
     * @param httpResponHandler
     * @return
     */
    public static SignContractApi editSignContractByBuyHouse(Context context,HashMap<String, String>params,SimpleHttpResponHandler<AgentInfo>httpResponHandler) {
        SignContractApi api = new SignContractApi();
        // Buy-flow counterpart of editSignContractByRenting, differing only in the endpoint.
        api.post(context, EDIT_SIGN_CONTRACT_BY_BUYHOUSE, params, httpResponHandler, new TypeReference<AgentInfo>(){});
        return api;
    }




}
