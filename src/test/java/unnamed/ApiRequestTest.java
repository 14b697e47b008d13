/*
 * Unit tests for ApiRequest's builders. Each test builds a request, flattens its params list into
 * a name-to-value map, and checks the names, values and URL the builder produced. No server is
 * contacted; only the request object is read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ApiRequestTest {

    /**
     * Casts each entry to NameValuePair because params is used raw. The LinkedHashMap keeps the
     * builder's order, which the leave-message test compares. A repeated name would keep only its
     * last value.
     */
    private static Map<String, String> params(ApiRequest request) {
        Map<String, String> params = new LinkedHashMap<>();
        for (Object param : request.params) {
            params.put(((NameValuePair) param).getName(), ((NameValuePair) param).getValue());
        }
        return params;
    }

    @Test
    public void checkoutSendsEachItemOfTheOrderInInfoJson() throws Exception {
        // Two items from seller 974. The second has attribute 5 and a different price, so its
        // fields can't be confused with the first item's.
        CartOrder order = new CartOrder("请尽快发货", Arrays.asList(
                new CartItem(1, "纯棉衬衫", "89.00", "a.png", 2, 0),
                new CartItem(3, "西湖龙井", "168.00", "b.png", 1, 5)), 974, "城乡商城");
        Map<String, String> params = params(ApiRequest.buildCheckout(7, 3, order));
        assertEquals("xiadan", params.get("act"));
        assertEquals("7", params.get("user_id"));
        assertEquals("3", params.get("address_id"));
        assertEquals("请尽快发货", params.get("paymsg"));
        // info_json is a JSON array string with one object per cart item, in the order of the
        // order's item list.
        JSONArray info = new JSONArray(params.get("info_json"));
        assertEquals(2, info.length());
        assertEquals(2, info.getJSONObject(0).getInt("number"));
        JSONObject tea = info.getJSONObject(1);
        assertEquals(3, tea.getInt("pid"));
        assertEquals("168.00", tea.getString("price"));
        assertEquals(5, tea.getInt("attribute_id"));
        assertEquals(974, tea.getInt("seller_id"));
        assertEquals("城乡商城", tea.getString("shopname"));
    }

    @Test
    public void leaveMessageWithoutAFormSendsOnlyActAndClient() {
        Map<String, String> params = params(ApiRequest.buildLeaveMessage(null));
        // Comparing the key list checks both that no form field is sent and that act comes before
        // cli_id.
        assertEquals(Arrays.asList("act", "cli_id"), Arrays.asList(params.keySet().toArray()));
        assertEquals("leave_message", params.get("act"));
    }

    @Test
    public void passwordsGoOnlyOverHttps() {
        for (ApiRequest request : Arrays.asList(ApiRequest.buildLogin("lin", "secret"),
                ApiRequest.buildRegister("lin", "13800000000", "secret", "2"),
                ApiRequest.buildForgetPassword("7", "secret"))) {
            assertEquals("secret", params(request).get("password"));
            // The URL doubles as the failure message, so a failing builder names its endpoint.
            assertTrue(request.url, request.url.startsWith("https://"));
        }
    }
}
