/*
 * Maps one subway line to a table named SubwayItem through litesuits ORM annotations: an id and a
 * name, plus a one-to-many list of site entities.
 */
package com.renrora.incubator.bean;

import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.Relation;
import com.renrora.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

@Table("SubwayItem")
public class SubwayItem extends BaseModel {
    private String subwayID;
    private String subwayName;

    public void setSubwayID(String subwayID) {
        this.subwayID = subwayID;
    }

    public void setSubwayName(String subwayName) {
        this.subwayName = subwayName;
    }


    public String getSubwayID() {
        return subwayID;
    }

    public String getSubwayName() {
        return subwayName;
    }


    public List<SuwaySiteEntity> getSuwaySite() {
        return suwaySite;
    }

    /**
     * The list has no setter and no initial value, so it is null until code assigns the public
     * field directly; getSuwaySite returns that same reference, typed as List.
     */
    @Mapping(Relation.OneToMany)
    public ArrayList<SuwaySiteEntity> suwaySite;


}
