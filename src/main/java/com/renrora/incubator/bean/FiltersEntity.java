/*
 * Maps one child filter option, an id and a display name, to the FiltersEntity table. FilterItem
 * holds a list of these through its one-to-many mapping.
 */
package com.renrora.incubator.bean;

import com.litesuits.orm.db.annotation.Table;
import com.renrora.model.BaseModel;

@Table("FiltersEntity")
public class FiltersEntity extends BaseModel {

    private String filterID;
    private String filterName;

    /**
     * Both values pass through the setters, which store null or any other value as given.
     */
    public FiltersEntity(String filterID, String filterName) {
        setFilterID(filterID);
        setFilterName(filterName);
    }

    public void setFilterID(String filterID) {
        this.filterID = filterID;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterID() {
        return filterID;
    }

    public String getFilterName() {
        return filterName;
    }
}
