/*
 * An empty class that carries no data; only its type says anything.
 */
package com.renrora.incubator.event;

public class BindEvent {

}
