/*
 * A help question and its answer, parceled as Gson JSON via JsonParcelable.
 */
package com.belvinex.jiaoyou.model;

public class HelpProblemModel extends JsonParcelable {
    public static final Creator<HelpProblemModel> CREATOR = creator(HelpProblemModel.class);
    public String title;
    public String answer;
}
