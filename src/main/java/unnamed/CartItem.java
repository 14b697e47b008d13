/*
 * Holds an immutable product line: id, title, price string, logo URL, quantity and attribute id.
 * It is Serializable so it can travel as an intent extra; the home list builds each one with
 * quantity 1 and attribute 0.
 */
package unnamed;

import java.io.Serializable;

// 产品: a row of the home list, handed to the detail page as the "data" extra
public class CartItem implements Serializable {

    private final int productId;
    private final String title;
    /**
     * This is the service's price string, kept as text; the detail page shows it after a ¥ sign
     * without parsing it.
     */
    private final String price;
    private final String logo;
    private final int number;
    private final int attributeId;

    CartItem(int productId, String title, String price, String logo, int number, int attributeId) {
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.logo = logo;
        this.number = number;
        this.attributeId = attributeId;
    }

    int getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getLogo() {
        return logo;
    }

    int getNumber() {
        return number;
    }

    int getAttributeId() {
        return attributeId;
    }
}
