package com.renrora.incubator.bean;

/**
 * <p>成交房源
 */

public class HouseProfileItem {
}
