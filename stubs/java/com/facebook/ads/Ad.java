// Stand-in for Meta Audience Network SDK com.facebook.ads.Ad: any ad.
package com.facebook.ads;

public interface Ad {
}
