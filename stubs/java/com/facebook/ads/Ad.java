package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): 
 * what every ad is.
 */
public interface Ad {
}
