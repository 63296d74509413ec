// Stand-in for the place search service; the app only keeps a field of this type.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
}
