/*
 * Carries one boolean flag, fixed once in the constructor.
 */
package app.model.holder;

public class BooleanHolder {

    public final boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

}
