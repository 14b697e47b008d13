package unnamed;

import org.json.JSONObject;

// 数据请求的结果: DataRequestTask hands each answer here, on the thread that ran it
public interface DataRequestListener {

    // the service answered {"status":1, ...}
    void onRequestDone(ApiRequest request, JSONObject result);

    // error is one of DataRequestTask's ERROR_ codes; message is the refusal's msg, else null
    void onRequestFailed(ApiRequest request, int error, String message);
}
