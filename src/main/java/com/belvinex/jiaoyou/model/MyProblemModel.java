/*
 * A question's id and text, parceled as Gson JSON through JsonParcelable.
 */
package com.belvinex.jiaoyou.model;

public class MyProblemModel extends JsonParcelable {
    public static final Creator<MyProblemModel> CREATOR = creator(MyProblemModel.class);
    public int id;
    public String content;
}
