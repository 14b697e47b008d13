/*
 * Carries one shop profile as values fixed in the constructor: its sid, name, the province, city,
 * area and industry ids, and the scope, address and description text.
 */
package unnamed;

// 商家信息, as buildShopEdit sends it
class ShopInfo {

    private final int sid;
    private final String shopName;
    /**
     * The three region ids are separate ints, and nothing here checks that the city lies in the
     * province or the area in the city.
     */
    private final int provinceId;
    private final int cityId;
    private final int areaId;
    private final int industryId;
    private final String scope;
    private final String address;
    private final String description;

    ShopInfo(int sid, String shopName, int provinceId, int cityId, int areaId, int industryId,
             String scope, String address, String description) {
        this.sid = sid;
        this.shopName = shopName;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.industryId = industryId;
        this.scope = scope;
        this.address = address;
        this.description = description;
    }

    int getSid() {
        return sid;
    }

    String getShopName() {
        return shopName;
    }

    int getProvinceId() {
        return provinceId;
    }

    int getCityId() {
        return cityId;
    }

    int getAreaId() {
        return areaId;
    }

    int getIndustryId() {
        return industryId;
    }

    String getScope() {
        return scope;
    }

    String getAddress() {
        return address;
    }

    String getDescription() {
        return description;
    }
}
