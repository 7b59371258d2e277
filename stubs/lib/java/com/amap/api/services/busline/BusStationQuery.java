// Stand-in for the AMap search SDK (com.amap.api.services): busline.BusStationQuery.
package com.amap.api.services.busline;

public class BusStationQuery implements Cloneable {
    private final String queryString;
    private final String city;
    private int pageNumber;

    public BusStationQuery(String query, String city) {
        this.queryString = query;
        this.city = city;
    }

    public String getQueryString() {
        return queryString;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /** Same search apart from the page. */
    public boolean weakEquals(BusStationQuery other) {
        return other != null && java.util.Objects.equals(queryString, other.queryString) && java.util.Objects.equals(city, other.city);
    }

    @Override
    public BusStationQuery clone() {
        BusStationQuery copy = new BusStationQuery(queryString, city);
        copy.pageNumber = pageNumber;
        return copy;
    }
}
