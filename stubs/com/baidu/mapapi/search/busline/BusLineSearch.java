// Stand-in for the Baidu search SDK's BusLineSearch (stubs/). The app only creates one and
// destroys it; it is never asked anything.
package com.baidu.mapapi.search.busline;

public class BusLineSearch {
    private BusLineSearch() {
    }

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void destroy() {
    }
}
