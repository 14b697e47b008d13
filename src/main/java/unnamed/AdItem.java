package unnamed;

// 广告: position "1".."3" is the banner, "4".."10" one fixed image view each
class AdItem {

    private final String position;
    private final String image;

    /**
     * Both values come from optString, so a missing field is "" rather than null.
     */
    AdItem(String position, String image) {
        this.position = position;
        this.image = image;
    }

    String getPosition() {
        return position;
    }

    String getImage() {
        return image;
    }
}
