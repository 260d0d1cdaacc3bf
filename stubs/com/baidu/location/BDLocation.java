// Stand-in for the Baidu location SDK's BDLocation: a plain type (the app only holds one).
package com.baidu.location;

/**
 * Has no getters, unlike Baidu's BDLocation, which offers getLatitude() and getLongitude().
 */
public class BDLocation {
}
