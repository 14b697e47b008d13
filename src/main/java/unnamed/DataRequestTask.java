/*
 * Performs a blocking HTTP POST inside its constructor. The request's params are URL-encoded into
 * a form body and sent to request.url, and the reply is read as UTF-8 and parsed as JSON. Each
 * outcome it handles ends in one listener call on the calling thread: onRequestDone when status is
 * 1, otherwise onRequestFailed with an ERROR_ code. Because construction blocks on the network,
 * callers create it on a worker thread.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

// 数据请求: posts the request's params to its url where it is created, and hands the answer on
public class DataRequestTask {

    // the codes match MainMessageHandler's what for the list's failures
    public static final int ERROR_NOT_JSON = -1;
    public static final int ERROR_REFUSED = 2;
    public static final int ERROR_HTTP = 3;
    public static final int ERROR_CONNECTION = 4;

    public DataRequestTask(ApiRequest request, DataRequestListener listener) {
        String body;
        try {
            StringBuilder form = new StringBuilder();
            // params is iterated as raw objects, and each one is cast to NameValuePair. Pairs are
            // joined with &, and both the name and the value are percent-encoded as UTF-8, e.g.
            // name "a b" becomes "a+b".
            for (Object param : request.params) {
                NameValuePair pair = (NameValuePair) param;
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            // Ten-second connect and read limits; a timeout is an IOException and so ends as
            // ERROR_CONNECTION.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Enabling output makes HttpURLConnection send the request as a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200, other 2xx codes included, is reported as ERROR_HTTP with no
            // message, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onRequestFailed(request, ERROR_HTTP, null);
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            // The whole body is buffered before decoding, so a multi-byte UTF-8 character split
            // across two reads still decodes whole.
            body = bytes.toString("UTF-8");
        } catch (IOException e) {
            AppData.log("request failed: " + e);
            listener.onRequestFailed(request, ERROR_CONNECTION, null);
            return;
        }
        JSONObject result;
        try {
            result = new JSONObject(body);
        } catch (JSONException e) {
            listener.onRequestFailed(request, ERROR_NOT_JSON, null);
            return;
        }
        // A missing or non-numeric status reads as 0 and counts as a refusal. The refusal passes
        // on its msg, or an empty string if msg is absent.
        if (result.optInt("status") == 1) {
            listener.onRequestDone(request, result);
        } else {
            listener.onRequestFailed(request, ERROR_REFUSED, result.optString("msg"));
        }
    }
}
