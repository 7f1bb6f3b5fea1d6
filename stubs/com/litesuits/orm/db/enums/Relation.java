// Stand-in for litesuits-orm's Relation (stubs/): the kind of a @Mapping relation.
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToMany
}
