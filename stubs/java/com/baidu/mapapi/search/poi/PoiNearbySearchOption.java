// Stand-in for the nearby place search options; the app only keeps a field of this type.
package com.baidu.mapapi.search.poi;

public class PoiNearbySearchOption {
}
