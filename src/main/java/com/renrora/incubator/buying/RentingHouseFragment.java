package com.renrora.incubator.buying;

/**
 * 租房
 */

public class RentingHouseFragment extends BuyingHouseFragment {

}
