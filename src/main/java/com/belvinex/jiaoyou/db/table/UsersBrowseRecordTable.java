package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Last seen hometown of a user: province, city and country are the JSON of the models.
 */
@Entity
public class UsersBrowseRecordTable {
    @Id(assignable = true)
    public long uid;

    public String province;

    public String city;

    public String country;
}
