/*
 * Empty class with no fields or methods, so an instance carries nothing but its type.
 */
package com.renrora.incubator.base;

public class DataUpdateEvent {
}
