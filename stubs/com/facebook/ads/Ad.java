// Stand-in for Facebook Audience Network's Ad (com.facebook.ads): an ad unit; no ad ever loads here.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
