// Stand-in for litesuits-orm's AssignType (stubs/): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The database assigns the next number on insert. */
    AUTO_INCREMENT
}
