// Stand-in for the Baidu search SDK's BusLineSearch (stubs/). The app only creates one; it is
// never asked anything.
package com.baidu.mapapi.search.busline;

public class BusLineSearch {
    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }
}
