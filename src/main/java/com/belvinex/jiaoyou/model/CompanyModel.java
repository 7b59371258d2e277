/*
 * Holds a company name, read through a plain getter.
 */
package com.belvinex.jiaoyou.model;

public class CompanyModel {
    public String companyName;

    public String getCompanyName() { return companyName; }
}
