// Stand-in for the DJX short-drama SDK's DJXDrama: a drama, known by its id.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
}
