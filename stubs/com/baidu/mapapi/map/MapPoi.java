// Stand-in for the Baidu map SDK's MapPoi (stubs/): a place label tapped on the map. The app only
// names the type (OnMapClickListener.onMapPoiClick).
package com.baidu.mapapi.map;

public final class MapPoi {
}
