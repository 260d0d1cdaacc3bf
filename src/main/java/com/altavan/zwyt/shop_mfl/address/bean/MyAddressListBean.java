/*
 * Read-only address as received, except for setStatus and setArea, the only setters, which the
 * client uses to fill the two derived fields. RegionBean is Serializable too, so the whole object
 * can also go through Java serialization.
 */
package com.altavan.zwyt.shop_mfl.address.bean;

import java.io.Serializable;

/**
 * A delivery address. address_id is an int, compared with AddressBean.default_id. status (1 for
 * the default) and area ("省,市,区") are set on the client from default_id and region; the bean
 * travels between screens as Gson JSON in Intent extras.
 */
public class MyAddressListBean implements Serializable {

    private int address_id;
    /**
     * Stays at the int default 0 until setStatus runs, so an address reads as not default until
     * the client marks it.
     */
    private int status;
    private String name;
    private String phone;
    /**
     * Null until setArea stores the joined region names; reading it earlier returns null.
     */
    private String area;
    private String detail;
    private RegionBean region;

    public int getAddress_id() {
        return address_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetail() {
        return detail;
    }

    public RegionBean getRegion() {
        return region;
    }

    /**
     * The address's province, city and district names.
     */
    public static class RegionBean implements Serializable {

        private String province;
        private String city;
        /**
         * The district name. It shares its name with the outer region field but holds only a
         * string.
         */
        private String region;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }
    }
}
