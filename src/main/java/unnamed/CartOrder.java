/*
 * Groups the cart items of one seller with that seller's id, shop name and a payment message. The
 * item list is stored as given, so a caller that later changes that list changes this order's
 * items too.
 */
package unnamed;

import java.util.List;

// 订单: the items of one seller that an order takes
class CartOrder {

    private final String payMessage;
    private final List<CartItem> items;
    private final int sellerId;
    private final String shopName;

    CartOrder(String payMessage, List<CartItem> items, int sellerId, String shopName) {
        this.payMessage = payMessage;
        this.items = items;
        this.sellerId = sellerId;
        this.shopName = shopName;
    }

    String getPayMessage() {
        return payMessage;
    }

    List<CartItem> getItems() {
        return items;
    }

    int getSellerId() {
        return sellerId;
    }

    String getShopName() {
        return shopName;
    }
}
