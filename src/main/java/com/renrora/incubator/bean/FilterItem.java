/*
 * Describes a parent filter: an id and name pair that owns a list of child FiltersEntity rows. The
 * litesuits ORM stores it in the table named FilterItem.
 */
package com.renrora.incubator.bean;

import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.Relation;
import com.renrora.model.BaseModel;

import java.util.ArrayList;

/**
 * <p>父过滤条件
 */

@Table("FilterItem")
public class FilterItem extends BaseModel {

    private String parentFilterID;
    private String parentFilterName;
    /**
     * The one-to-many link the ORM follows for the child FiltersEntity rows. It is never
     * initialised here, so it stays null until it is assigned.
     */
    @Mapping(Relation.OneToMany)
    public ArrayList<FiltersEntity> filters;

    /**
     * The only declared constructor, so the class has no no-argument constructor.
     */
    public FilterItem(String parentFilterID, String parentFilterName) {
        setParentFilterID(parentFilterID);
        setParentFilterName(parentFilterName);
    }

    public void setParentFilterID(String parentFilterID) {
        this.parentFilterID = parentFilterID;
    }

    public void setParentFilterName(String parentFilterName) {
        this.parentFilterName = parentFilterName;
    }

    public String getParentFilterID() {
        return parentFilterID;
    }

    public String getParentFilterName() {
        return parentFilterName;
    }

}
