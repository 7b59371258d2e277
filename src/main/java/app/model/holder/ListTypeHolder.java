/*
 * Carries one ListType value, TAGS, USERS or ANSWER, or null.
 */
package app.model.holder;

public class ListTypeHolder {

    public final ListType type;

    public ListTypeHolder(ListType type){
        this.type = type;
    }

    public enum ListType{
        TAGS,USERS,ANSWER
    }
}
