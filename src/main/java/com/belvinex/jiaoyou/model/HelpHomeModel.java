/*
 * Bundles the help categories and the help problems into one object.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

public class HelpHomeModel {
    public List<HelpCategoryModel> helpCategorys;
    public List<HelpProblemModel> helpProblems;
}
