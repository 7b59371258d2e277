/*
 * Holds one shared, changeable label string, starting as "Java", reached through the static
 * instance or the getter and setter.
 */
package app.holder;

public class LabelHolder {
    public static final LabelHolder instance = new LabelHolder();

    public String label = "Java";

    public static LabelHolder getInstance() {
            return instance;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


}
