// Stand-in for Meta Audience Network SDK com.facebook.ads.NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
