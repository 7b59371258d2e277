/*
 * Serializable holder for a single mutable string value.
 */
package app.helper;

import java.io.Serializable;

public class TextValue implements Serializable{
    public String value;


    public TextValue(String value) {
        this.value = value;
    }


}
