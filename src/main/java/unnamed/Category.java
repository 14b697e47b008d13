package unnamed;

import java.util.List;

// 类别: a group of the shop or product category tree, or one of its children
class Category {

    private final int id;
    private final String name;
    private final List<Category> children;

    /**
     * When built from the service, children is an empty list for a leaf, never null; categoryPopup
     * walks it without a check.
     */
    Category(int id, String name, List<Category> children) {
        this.id = id;
        this.name = name;
        this.children = children;
    }

    int getId() {
        return id;
    }

    String getName() {
        return name;
    }

    List<Category> getChildren() {
        return children;
    }
}
