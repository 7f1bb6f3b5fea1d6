// Stand-in for ConvenientBanner's CBViewHolderCreator (stubs/): makes one Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
