/*
 * Static entry points for the two company requests: each sends a GET through HttpUtil and hands
 * the parsed result to the caller's callback.
 */
package app.company.ui;

import app.company.model.CompanyListData;
import app.company.model.ProcessData;
import app.http.ApiCallback;
import app.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class CompanyApi {

    /**
     * The state code is sent as the state_code request parameter, so the list returned is for one
     * process state.
     */
    public static void loadCompanyList(int stateCode, ApiCallback<CompanyListData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("state_code", stateCode);
        HttpUtil.getHttp("/company/list", params, callback);
    }

    public static void loadDclrStates(ApiCallback<ProcessData> callback) {
        HttpUtil.getHttp("/company/dclr_states", null, callback);
    }

}
