/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.renrora.incubator.my.refresh;

public class SendPostRefresh {
}
