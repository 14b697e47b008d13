/*
 * Builds descriptions of calls to a mall web service without sending anything: each static factory
 * fills in a URL, an ordered list of HttpClient name-value pairs and an integer request code, then
 * passes all three to the constructor. Most builders target the same script and add an act pair
 * first, naming the server action, then a fixed cli_id pair, then the call's own arguments
 * converted to strings. Builders that share an act, such as the seven product_list variants,
 * differ in their filter pairs and in the integer code. buildCheckout is the only builder that
 * serializes nested data, packing cart items into one JSON string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An immutable-by-convention carrier: the three fields have package access and no setters, so code
 * in this package reads them directly after a builder returns.
 */
public class ApiRequest {

	/**
	 * The defaults of -1 and an empty URL are always overwritten, because the single constructor
	 * assigns every field.
	 */
	int requestCode = -1;
	String url = "";
	/**
	 * A raw List whose elements are always NameValuePair instances in the order the builder added
	 * them; insertion order is kept because ArrayList preserves it.
	 */
	List params;
	/**
	 * Stores the caller's list itself rather than a copy, so changing that list after construction
	 * also changes this request's parameters.
	 */
	public ApiRequest(int requestCode, String url, List params){
		this.requestCode = requestCode;
		this.url = url;
		this.params = params;
	}
	
	/**
	 * Targets a different script from every other builder and sends cid and pingtai instead of act
	 * and cli_id; cid carries the same literal that other builders send as cli_id.
	 */
	public static ApiRequest buildAdImage(){
		StringBuffer sb = new StringBuffer();
		// Each URL in this class ends in a question mark, while the pairs stay separate in params
		// instead of being encoded into the string.
		sb.append("http://www.mall.example/platform/admin-ad/image.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("cid", "974");
		params.add(nv1);
		NameValuePair nv2 = new BasicNameValuePair("pingtai", "android");
		params.add(nv2);
		
		// Request code 1234 is unique to this builder; like every code here it is a bare literal
		// chosen per method.
		return new ApiRequest(1234, sb.toString(), params);
	}
	
	/**
	 * Asks for action _cate with the given pid; for example pid 5 adds the pair pid=5 after act
	 * and cli_id, and the result carries code 44.
	 */
	public static ApiRequest buildCategoryList(int pid){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("act", "_cate");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("pid", String.valueOf(pid));
		params.add(nv3);
		
		return new ApiRequest(44, sb.toString(), params);
	}
	
	/**
	 * One of seven product_list builders; this one filters by sid and page, so sid 12 and page 3
	 * give pairs sid=12 and page=3 under code 22.
	 */
	public static ApiRequest buildProductListBySid(int sid, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("act", "product_list");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("sid", String.valueOf(sid));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv4);
		
		return new ApiRequest(22, sb.toString(), params);
	}
	
	/**
	 * All four ints pass through String.valueOf unchanged, so a negative argument such as status
	 * -1 is sent literally as "-1" with no range check here.
	 */
	public static ApiRequest buildOrderList(int userId, int type, int status, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("act", "order_list");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("user_id", String.valueOf(userId));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("type", String.valueOf(type));
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("status", String.valueOf(status));
		params.add(nv5);
		
		NameValuePair nv6 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv6);
		
		return new ApiRequest(41, sb.toString(), params);
	}
	
	/**
	 * Edits an existing address, so unlike buildAddAddress it includes address_id; the rest of the
	 * pairs match that builder one for one.
	 */
	public static ApiRequest buildEditAddress(int userId, int addressId, int provinceId, int cityId, int areaId, String consignee, String address, String mobile){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("act", "edit_address");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("user_id", String.valueOf(userId));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("address_id", String.valueOf(addressId));
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("province_id", String.valueOf(provinceId));
		params.add(nv5);
		
		NameValuePair nv6 = new BasicNameValuePair("city_id", String.valueOf(cityId));
		params.add(nv6);
		
		// The areaId argument is sent under the name district_id, the same name buildAddAddress
		// uses, whereas buildShopEdit sends its area as area_id.
		NameValuePair nv7 = new BasicNameValuePair("district_id", String.valueOf(areaId));
		params.add(nv7);
		
		NameValuePair nv8 = new BasicNameValuePair("consignee", consignee);
		params.add(nv8);
		
		NameValuePair nv9 = new BasicNameValuePair("address", address);
		params.add(nv9);
		
		NameValuePair nv10 = new BasicNameValuePair("mobile", mobile);
		params.add(nv10);
		
		// zipcode is always sent, with an empty value, rather than left out; nothing in the method
		// signature can set it.
		NameValuePair nv11 = new BasicNameValuePair("zipcode", "");
		params.add(nv11);

		return new ApiRequest(38, sb.toString(), params);
	}
	
	
	/**
	 * Same pair layout as buildEditAddress minus address_id, with act add_address and code 36;
	 * string arguments are placed into pairs without a null check.
	 */
	public static ApiRequest buildAddAddress(int userId, int provinceId, int cityId, int areaId, String consignee, String address, String mobile){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("act", "add_address");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("user_id", String.valueOf(userId));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("province_id", String.valueOf(provinceId));
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("city_id", String.valueOf(cityId));
		params.add(nv5);
		
		NameValuePair nv6 = new BasicNameValuePair("district_id", String.valueOf(areaId));
		params.add(nv6);
		
		NameValuePair nv7 = new BasicNameValuePair("consignee", consignee);
		params.add(nv7);
		
		NameValuePair nv8 = new BasicNameValuePair("address", address);
		params.add(nv8);
		
		NameValuePair nv9 = new BasicNameValuePair("mobile", mobile);
		params.add(nv9);
		
		NameValuePair nv10 = new BasicNameValuePair("zipcode", "");
		params.add(nv10);

		return new ApiRequest(36, sb.toString(), params);
	}
	
	/**
	 * Sends act xiadan with user and address ids, the order's pay message, and every cart item
	 * packed into one info_json pair; the order and its item list must be non-null, since both are
	 * dereferenced here.
	 */
	public static ApiRequest buildCheckout(int userId, int addressId, CartOrder order){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("act", "xiadan");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("user_id", String.valueOf(userId));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("address_id", String.valueOf(addressId));
		params.add(nv4);
		
		// The pay message is read from the order once and sent as given.
		NameValuePair nv5 = new BasicNameValuePair("paymsg", order.getPayMessage());
		params.add(nv5);
		
		// Collects one JSON object per cart item; with an empty item list the loop does nothing
		// and info_json is sent as the two-character string [].
		JSONArray info_array = new JSONArray();
		// The size is read once before the loop, while getItems() is called again on every pass to
		// fetch each item by index.
		int cartItemSize = order.getItems().size();
		for(int i = 0; i < cartItemSize; i++){
			CartItem product = order.getItems().get(i);

			JSONObject productJson = new JSONObject();
			try{
				productJson.put("logo", product.getLogo());
				productJson.put("number", product.getNumber());
				productJson.put("pid", product.getProductId());
				productJson.put("price", product.getPrice());
				// seller_id and shopname come from the order rather than the item, so every object
				// in the array repeats the same two values; two items from one order produce two
				// objects differing only in the per-item fields.
				productJson.put("seller_id", order.getSellerId());
				productJson.put("shopname", order.getShopName());
				productJson.put("title", product.getTitle());
				productJson.put("attribute_id", product.getAttributeId());
				info_array.put(productJson);
			}catch(Exception e){
				// JSONObject.put can throw a checked JSONException; routing it through sneakyThrow
				// rethrows that same exception without wrapping and without adding a throws clause
				// to this builder.
				throw ApiRequest.<RuntimeException>sneakyThrow(e);
			}
		}
		
		// The array is serialized to a single string, so the server receives the nested item data
		// as one text field rather than as separate pairs.
		NameValuePair nv7 = new BasicNameValuePair("info_json", info_array.toString());
		params.add(nv7);
		
		return new ApiRequest(40, sb.toString(), params);
	}
	
	/**
	 * product_list filtered by city, pid and orderby with paging; orderby is passed through as
	 * given, while the three ints become decimal strings.
	 */
	public static ApiRequest buildProductListByCity(int cityid, int pid, String orderby, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv1 = new BasicNameValuePair("act", "product_list");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("city_id", String.valueOf(cityid));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("pid", String.valueOf(pid));
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("orderby", orderby);
		params.add(nv5);
		
		
		NameValuePair nv6 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv6);
		
		return new ApiRequest(4, sb.toString(), params);
	}
	
	/**
	 * Sends shop_lx_edit for the given sid with the lxr, mobile and email strings as given; code
	 * 2345.
	 */
	public static ApiRequest buildShopContactEdit(int sid, String lxr, String mobile, String email){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();

		NameValuePair nv1 = new BasicNameValuePair("act","shop_lx_edit");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id","974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("sid", String.valueOf(sid));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("lxr", lxr);
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("mobile", mobile);
		params.add(nv5);
		
		NameValuePair nv6 = new BasicNameValuePair("email", email);
		params.add(nv6);
		
		return new ApiRequest(2345, sb.toString(), params);
	}
	
	/**
	 * A null message still yields a valid request, but only act and cli_id are sent, because every
	 * field read is inside the null check.
	 */
	public static ApiRequest buildLeaveMessage(MessageForm message){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();

		NameValuePair nv1 = new BasicNameValuePair("act","leave_message");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id","974");
		params.add(nv2);
		
		// Guards the five getter calls below, which would otherwise throw a NullPointerException
		// on a null message.
		if(message != null){
			NameValuePair nv3 = new BasicNameValuePair("username", message.getUsername());
			params.add(nv3);
			
			NameValuePair nv4 = new BasicNameValuePair("hangye", message.getIndustry());
			params.add(nv4);
			
			NameValuePair nv5 = new BasicNameValuePair("mobile", message.getMobile());
			params.add(nv5);
			
			NameValuePair nv6 = new BasicNameValuePair("email", message.getEmail());
			params.add(nv6);
			
			NameValuePair nv7 = new BasicNameValuePair("content", message.getContent());
			params.add(nv7);
		}
		
		
		return new ApiRequest(45, sb.toString(), params);
	}
	
	/**
	 * Sends shop_edit; as in buildLeaveMessage, a null ShopInfo reduces the request to act and
	 * cli_id alone.
	 */
	public static ApiRequest buildShopEdit(ShopInfo si){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();

		NameValuePair nv1 = new BasicNameValuePair("act","shop_edit");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id","974");
		params.add(nv2);
		
		// All nine shop pairs, from sid through description, are added only when si is present, in
		// the order the server receives them.
		if(si != null){
			NameValuePair nv3 = new BasicNameValuePair("sid", String.valueOf(si.getSid()));
			params.add(nv3);
			
			NameValuePair nv4 = new BasicNameValuePair("shopname", si.getShopName());
			params.add(nv4);
			
			// Logs through AppData.log with the values being sent; these calls do not change
			// params, so removing them leaves the request unchanged.
			AppData.log("getShopname:" + si.getShopName());
			
			NameValuePair nv5 = new BasicNameValuePair("province_id", String.valueOf(si.getProvinceId()));
			params.add(nv5);
			
			NameValuePair nv6 = new BasicNameValuePair("city_id", String.valueOf(si.getCityId()));
			params.add(nv6);
			
			// The area here goes out as area_id, unlike the address builders, which use
			// district_id for the same kind of id.
			NameValuePair nv7 = new BasicNameValuePair("area_id", String.valueOf(si.getAreaId()));
			params.add(nv7);
			
			AppData.log("ddd==Hangye_id:" + si.getIndustryId());
			NameValuePair nv8 = new BasicNameValuePair("hangye_id", String.valueOf(si.getIndustryId()));
			params.add(nv8);
			
			NameValuePair nv9 = new BasicNameValuePair("fanwei", si.getScope());
			params.add(nv9);
			
			NameValuePair nv10 = new BasicNameValuePair("address", si.getAddress());
			params.add(nv10);
			AppData.log("getAddress:" + si.getAddress());
			
			NameValuePair nv11 = new BasicNameValuePair("description",si.getDescription());
			params.add(nv11);
		}
		
		return new ApiRequest(43, sb.toString(), params);
	}
	
	/**
	 * Sends mobyz with type 2 and no cli_id pair, unlike buildMobileVerifyForReset, which sends
	 * type 1 and includes cli_id.
	 */
	public static ApiRequest buildMobileVerifyForRegister(String mobile){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();

		NameValuePair nv1 = new BasicNameValuePair("act","mobyz");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("mobile", mobile);
		params.add(nv2);
		
		// Reassigning nv2 is safe because the previous pair is already in the list; params keeps
		// the earlier object, so both mobile and type are sent.
		nv2 = new BasicNameValuePair("type", "2");
		params.add(nv2);
		
		return new ApiRequest(5555, sb.toString(), params);
	}
	
	/**
	 * product_list sorted by orderby with a fixed eachpage of 3; the pairs are added as orderby,
	 * eachpage, page despite the out-of-order local names.
	 */
	public static ApiRequest buildProductListByOrder(String orderby, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();

		NameValuePair nv1 = new BasicNameValuePair("act","product_list");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id","974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("orderby", orderby);
		params.add(nv3);
		
		NameValuePair nv5 = new BasicNameValuePair("eachpage", "3");
		params.add(nv5);
		
		NameValuePair nv4 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv4);
		
		return new ApiRequest(1, sb.toString(), params);
	}
	

	
	/**
	 * Sends the username and password as plain pairs under act login; this builder and two others
	 * use the https scheme rather than http.
	 */
	public static ApiRequest buildLogin(String username, String password){
		StringBuffer sb = new StringBuffer();
		sb.append("https://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act","login");
		params.add(nv3);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id","974");
		params.add(nv2);
		
		NameValuePair nv = new BasicNameValuePair("username", username);
		params.add(nv);
		NameValuePair nv1 = new BasicNameValuePair("password", password);
		params.add(nv1);
		return new ApiRequest(21, sb.toString(), params);
	}
	
	/**
	 * Registration sends hangye as the caller's string unchanged, while mobile takes the phone
	 * argument; code 19.
	 */
	public static ApiRequest buildRegister(String username, String phone, String password, String hangyeid){
		StringBuffer sb = new StringBuffer();
		sb.append("https://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act","reg");
		params.add(nv3);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id","974");
		params.add(nv2);

		NameValuePair nv = new BasicNameValuePair("username", username);
		params.add(nv);
	
		NameValuePair nv1 = new BasicNameValuePair("password", password);
		params.add(nv1);
		
		NameValuePair nv4 = new BasicNameValuePair("mobile", phone);
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("hangye", hangyeid);
		params.add(nv5);
		
		return new ApiRequest(19, sb.toString(), params);
	}
	
	/**
	 * Requests the province action with only act and cli_id; buildProvinceListTyped sends the same
	 * action plus type 1 under a different code.
	 */
	public static ApiRequest buildProvinceList(){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "province");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		return new ApiRequest(2, sb.toString(), params);
	}
	
	/**
	 * Shop list with a hard-coded orderby of 3, so only the page varies between calls built here.
	 */
	public static ApiRequest buildShopList(int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act", "shop_list");
		params.add(nv3);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv1);
		
		NameValuePair nv = new BasicNameValuePair("orderby", "3");
		params.add(nv);
		
		return new ApiRequest(8, sb.toString(), params);
	}
	
	/**
	 * news filtered by sid and page, code 23; buildNewsPage and buildNewsByAid send the same act
	 * without sid.
	 */
	public static ApiRequest buildNewsList(int sid, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act","news");
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("cli_id","974");
		params.add(nv4);
		
		NameValuePair nv1 = new BasicNameValuePair("sid", String.valueOf(sid));
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv2);
		
		return new ApiRequest(23, sb.toString(), params);
	}
	
	/**
	 * Sends order_transport with the order id and three strings; wuliucode and wuliu_code are two
	 * separate pairs, each filled from its own argument.
	 */
	public static ApiRequest buildOrderTransport(int orderId, String wuliu, String wuliucode, String wuliu_code){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","order_transport");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id","974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("order_id", String.valueOf(orderId));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("wuliu", wuliu);
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("wuliucode", wuliucode);
		params.add(nv5);
		
		NameValuePair nv6 = new BasicNameValuePair("wuliu_code", wuliu_code);
		params.add(nv6);
		
		return new ApiRequest(48, sb.toString(), params);
	}
	
	/**
	 * Same act as buildMobileVerifyForRegister, but with cli_id, type 1 and code 20, so the two
	 * verification flows reach the handler under different codes.
	 */
	public static ApiRequest buildMobileVerifyForReset(String phone){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act","mobyz");
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("cli_id","974");
		params.add(nv4);
		
		NameValuePair nv5 = new BasicNameValuePair("mobile",phone);
		params.add(nv5);
		
		NameValuePair nv6 = new BasicNameValuePair("type","1");
		params.add(nv6);
		
		return new ApiRequest(20, sb.toString(), params);
	}
	
	/**
	 * product_list filtered by keyword; the search string is passed through unchanged, and
	 * HttpClient's encoders escape it only if the sending code uses them.
	 */
	public static ApiRequest buildProductSearch(String searchkey, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act","product_list");
		params.add(nv3);
				
		NameValuePair nv4 = new BasicNameValuePair("cli_id","974");
		params.add(nv4);
				
		NameValuePair nv5 = new BasicNameValuePair("keyword",searchkey);
		params.add(nv5);
				
		NameValuePair nv6 = new BasicNameValuePair("page",String.valueOf(page));
		params.add(nv6);
		
		return new ApiRequest(26, sb.toString(), params);
	}
	
	/**
	 * userId arrives here as a String and is sent as given, unlike most builders, which take an
	 * int and convert it.
	 */
	public static ApiRequest buildUploadImage(String userId, String base64){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","upload_img");
		params.add(nv);
		
		NameValuePair nv6 = new BasicNameValuePair("cli_id","974");
		params.add(nv6);
				
		NameValuePair nv1 = new BasicNameValuePair("user_id", userId);
		params.add(nv1);
				
		
		// The whole base64 payload becomes one pair value, so the parameter list size grows with
		// the image.
		NameValuePair nv2 = new BasicNameValuePair("photo_stream", base64);
		params.add(nv2);
		
		return new ApiRequest(30, sb.toString(), params);
	}
	
	/**
	 * Sends products_cate with act and cli_id only; buildProductCategoryCompact sends identical
	 * pairs and differs only in its code, 5 instead of 3.
	 */
	public static ApiRequest buildProductCategories(){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","products_cate");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id","974");
		params.add(nv1);
		
		return new ApiRequest(3, sb.toString(), params);
	}

	/**
	 * news with only a page filter, under code 9.
	 */
	public static ApiRequest buildNewsPage(int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","news");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id","974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("page",String.valueOf(page));
		params.add(nv2);
		return new ApiRequest(9, sb.toString(), params);
	}
	
	/**
	 * Adds aid after page but returns code 9, the same code as buildNewsPage, so anything keyed on
	 * the request code alone handles both alike.
	 */
	public static ApiRequest buildNewsByAid(int aid, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","news");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id","974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("page",String.valueOf(page));
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("aid",String.valueOf(aid));
		params.add(nv3);
		
		return new ApiRequest(9, sb.toString(), params);
	}
	
	/**
	 * Targets a separate script from the main builders and sends only act pay and order_id, with
	 * no cli_id pair; code 7007.
	 */
	public static ApiRequest buildPayRequest(String orderId){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/index_974.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","pay");
		params.add(nv);

		NameValuePair nv2 = new BasicNameValuePair("order_id",orderId);
		params.add(nv2);
		
		return new ApiRequest(7007, sb.toString(), params);
	}
	
	/**
	 * product_list with page and a city_id passed as a String rather than an int, so it is sent
	 * without conversion; code 7.
	 */
	public static ApiRequest buildProductListByCityPage(String cityid, int page){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","product_list");
		params.add(nv);
		NameValuePair nv1 = new BasicNameValuePair("cli_id","974");
		params.add(nv1);
		NameValuePair nv2 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv2);
		NameValuePair nv3 = new BasicNameValuePair("city_id", cityid);
		params.add(nv3);
		
		
		return new ApiRequest(7, sb.toString(), params);
	}
	
	/**
	 * Sends forget_pwd over https with user_id and password only; there is no cli_id pair.
	 */
	public static ApiRequest buildForgetPassword(String userId, String password){
		StringBuffer sb = new StringBuffer();
		sb.append("https://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act","forget_pwd");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("user_id",userId);
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("password", password);
		params.add(nv2);
		
		return new ApiRequest(31, sb.toString(), params);
	}
	
	/**
	 * Asks for province_city with act and cli_id only; code 6.
	 */
	public static ApiRequest buildProvinceCity(){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();

		NameValuePair nv = new BasicNameValuePair("act", "province_city");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		return new ApiRequest(6, sb.toString(), params);
	}
	
	/**
	 * Looks up shop details by sid, for example sid 8 sends sid=8 under code 24.
	 */
	public static ApiRequest buildShopDetails(int sid){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		NameValuePair nv = new BasicNameValuePair("act", "shop_details");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("sid", String.valueOf(sid));
		params.add(nv2);
		
		return new ApiRequest(24, sb.toString(), params);
	}
	
	/**
	 * pCollect pairs a user id with a product id sent as pid; both ints are converted with
	 * String.valueOf.
	 */
	public static ApiRequest buildProductCollect(int userid, int productid){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act", "pCollect");
		params.add(nv3);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("user_id", String.valueOf(userid));
		params.add(nv1);
		
		NameValuePair nv = new BasicNameValuePair("pid", String.valueOf(productid));
		params.add(nv);
		
		return new ApiRequest(28, sb.toString(), params);
	}
	
	/**
	 * product_list filtered by a pid given as a String, so the caller's text is sent unchanged;
	 * code 11.
	 */
	public static ApiRequest buildProductListByPid(String pid, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "product_list");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("pid", pid);
		params.add(nv3);
		
		
		return new ApiRequest(11, sb.toString(), params);
	}
	
	public static ApiRequest buildProductCategoryCompact(){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "products_cate");
		params.add(nv);

		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		return new ApiRequest(5, sb.toString(), params);
	}
	
	/**
	 * The product id is sent under the name id, not pid; for example pid 42 produces the pair
	 * id=42 with code 27.
	 */
	public static ApiRequest buildItemDetails(int pid){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "item_details");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("id", String.valueOf(pid));
		params.add(nv3);
		
		return new ApiRequest(27, sb.toString(), params);
	}
	
	/**
	 * sCollect pairs a user id with a shop sid, both converted from int; code 29.
	 */
	public static ApiRequest buildShopCollect(int userid, int sid){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "sCollect");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("user_id",String.valueOf(userid));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("sid",String.valueOf(sid));
		params.add(nv4);
		
		return new ApiRequest(29, sb.toString(), params);
	}
	
	/**
	 * product_list with page and orderby only, without the fixed eachpage that
	 * buildProductListByOrder adds; code 12.
	 */
	public static ApiRequest buildProductListByOrderPage(String orderby, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "product_list");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("page",String.valueOf(page));
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("orderby", orderby);
		params.add(nv4);
		
		return new ApiRequest(12, sb.toString(), params);
	}
	
	/**
	 * Requests news_cate with act and cli_id only; code 10.
	 */
	public static ApiRequest buildNewsCategories(){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act","news_cate");
		params.add(nv3);
		
		NameValuePair nv4 = new BasicNameValuePair("cli_id","974");
		params.add(nv4);
	
		return new ApiRequest(10, sb.toString(), params);
	}
	
	/**
	 * Lists a user's addresses with act address_in; code 32.
	 */
	public static ApiRequest buildAddressList(int userId){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "address_in");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("user_id", String.valueOf(userId));
		params.add(nv2);

		return new ApiRequest(32, sb.toString(), params);
	}
	
	/**
	 * Adds user_id before cli_id, the reverse of most builders; the pair order is kept in params
	 * as written.
	 */
	public static ApiRequest buildDeleteAddress(int userId, int addressId){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "del_address");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("user_id", String.valueOf(userId));
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv3 = new BasicNameValuePair("address_id", String.valueOf(addressId));
		params.add(nv3);

		return new ApiRequest(37, sb.toString(), params);
	}
	
	/**
	 * shop_list filtered by a city id given as a String; code 13.
	 */
	public static ApiRequest buildShopListByCity(String cityId, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "shop_list");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("page",String.valueOf(page));
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("city_id", cityId);
		params.add(nv3);
		
		return new ApiRequest(13, sb.toString(), params);
	}
	
	/**
	 * Same province action as buildProvinceList plus a fixed type of 1, with type placed before
	 * cli_id; code 33.
	 */
	public static ApiRequest buildProvinceListTyped(){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "province");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("type", "1");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);

		return new ApiRequest(33, sb.toString(), params);
	}
	
	/**
	 * Cities for one province; for example provinceId 3 sends province_id=3 under code 34.
	 */
	public static ApiRequest buildCityList(int provinceId){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "city");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("province_id", String.valueOf(provinceId));
		params.add(nv2);

		return new ApiRequest(34, sb.toString(), params);
	}
	
	/**
	 * Sends order_close with the order id and the given status converted to a string; code 46.
	 */
	public static ApiRequest buildOrderClose(int orderId, int orderStatus){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "order_close");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("order_id", String.valueOf(orderId));
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("status", String.valueOf(orderStatus));
		params.add(nv3);

		return new ApiRequest(46, sb.toString(), params);
	}
	
	/**
	 * shop_list filtered by a pid given as a String; code 14.
	 */
	public static ApiRequest buildShopListByPid(String pid, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();

		NameValuePair nv3 = new BasicNameValuePair("act", "shop_list");
		params.add(nv3);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv1);
		
		NameValuePair nv = new BasicNameValuePair("pid", pid);
		params.add(nv);
		
		return new ApiRequest(14, sb.toString(), params);
	}
	
	/**
	 * Areas for one city, keyed by city_id; code 35.
	 */
	public static ApiRequest buildAreaList(int cityId){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "area");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv3 = new BasicNameValuePair("city_id", String.valueOf(cityId));
		params.add(nv3);

		return new ApiRequest(35, sb.toString(), params);
	}
	
	/**
	 * shop_list with a caller-chosen orderby, where buildShopList always uses 3; code 15.
	 */
	public static ApiRequest buildShopListByOrder(String order, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act", "shop_list");
		params.add(nv3);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv1);
		
		NameValuePair nv = new BasicNameValuePair("orderby", order);
		params.add(nv);
		
		return new ApiRequest(15, sb.toString(), params);
	}
	
	/**
	 * Fetches a single address by address_id, with no user id sent; code 39.
	 */
	public static ApiRequest buildAddressInfo(int addressId){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "address_info");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("address_id", String.valueOf(addressId));
		params.add(nv2);
		
		return new ApiRequest(39, sb.toString(), params);
	}
	
	/**
	 * shop_list filtered by keyword and page; the keyword is sent as given; code 25.
	 */
	public static ApiRequest buildShopListByKeyword(String keyword, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv3 = new BasicNameValuePair("act", "shop_list");
		params.add(nv3);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv1);
		
		NameValuePair nv = new BasicNameValuePair("keyword", keyword);
		params.add(nv);
		
		return new ApiRequest(25, sb.toString(), params);
	}
	
	/**
	 * Sends xin_list for the given user id; code 42.
	 */
	public static ApiRequest buildCreditList(int userId){
		StringBuffer sb = new StringBuffer();
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "xin_list");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("user_id", String.valueOf(userId));
		params.add(nv2);

		return new ApiRequest(42, sb.toString(), params);
	}
	
	/**
	 * sCollect_list with page placed before user_id, and user_id taken as a String; code 18.
	 */
	public static ApiRequest buildShopCollectList(String userId, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "sCollect_list");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv1);
		
		NameValuePair nv3 = new BasicNameValuePair("user_id", userId);
		params.add(nv3);

		return new ApiRequest(18, sb.toString(), params);
	}
	
	/**
	 * Fetches one order by order_id; code 47.
	 */
	public static ApiRequest buildOrderDetails(int orderId){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "order_details");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv3 = new BasicNameValuePair("order_id", String.valueOf(orderId));
		params.add(nv3);

		return new ApiRequest(47, sb.toString(), params);
	}
	
	/**
	 * pCollect_list puts user_id before page, the reverse of buildShopCollectList; code 17.
	 */
	public static ApiRequest buildProductCollectList(String userId, int page){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "pCollect_list");
		params.add(nv);
		
		NameValuePair nv2 = new BasicNameValuePair("cli_id", "974");
		params.add(nv2);
		
		NameValuePair nv1 = new BasicNameValuePair("user_id", userId);
		params.add(nv1);
		
		NameValuePair nv3 = new BasicNameValuePair("page", String.valueOf(page));
		params.add(nv3);

		return new ApiRequest(17, sb.toString(), params);
	}
	
	/**
	 * Sends order_success for the given order id; code 49.
	 */
	public static ApiRequest buildOrderSuccess(int orderId){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "order_success");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("order_id", String.valueOf(orderId));
		params.add(nv2);

		return new ApiRequest(49, sb.toString(), params);
	}
	
	/**
	 * Sends act wuliu for the given order id; code 50.
	 */
	public static ApiRequest buildLogistics(int orderId){
		StringBuffer sb = new StringBuffer();
		
		sb.append("http://www.mall.example/platform/webservices/v1.0/ios_index_1000_new.php?");
		
		List params = new ArrayList();
		
		NameValuePair nv = new BasicNameValuePair("act", "wuliu");
		params.add(nv);
		
		NameValuePair nv1 = new BasicNameValuePair("cli_id", "974");
		params.add(nv1);
		
		NameValuePair nv2 = new BasicNameValuePair("order_id", String.valueOf(orderId));
		params.add(nv2);

		return new ApiRequest(50, sb.toString(), params);
	}

	// Rethrows the given throwable unchanged, without wrapping checked exceptions
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original throwable is thrown
		// as-is; the declared RuntimeException return type lets callers write throw before the
		// call so the compiler treats that path as ending.
		throw (T) thrown;
	}
}
