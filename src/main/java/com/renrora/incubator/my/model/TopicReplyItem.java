/*
 * Declares an empty type that has no fields or methods.
 */
package com.renrora.incubator.my.model;

public class TopicReplyItem {
}
