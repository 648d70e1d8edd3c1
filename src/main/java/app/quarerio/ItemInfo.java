/*
 * Plain data holder for a list entry: name, label, icon and description strings plus a count, each
 * with a getter and a setter. The no-argument constructor starts every string at "" and the count
 * at 0. The enabled flag is static, so one value is shared by all instances.
 */
package app.quarerio;

public class ItemInfo {

    public String name;
    public String label;
    public String icon;
    public String description;
    public int count;

    public static boolean enabled;

    public ItemInfo() {
        this.name = "";
        this.label = "";
        this.description = "";
        this.icon = "";
        this.count = 0;
    }

    public ItemInfo(String name, String label, String description, String icon, int count, boolean enabled) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.count = count;
        // Writes the class-wide flag, so building any item through this constructor changes
        // isEnabled() for every ItemInfo.
        ItemInfo.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ItemInfo.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
