/*
 * Holds an immutable id and name for one city, as read from the province-city answer.
 */
package unnamed;

// 城市
class CityItem {

    private final int id;
    private final String name;

    CityItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    int getId() {
        return id;
    }

    String getName() {
        return name;
    }
}
