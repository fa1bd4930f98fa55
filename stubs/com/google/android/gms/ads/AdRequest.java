// Stand-in for the AdMob ad request that AdView.loadAd takes. It carries nothing: no ad is
// requested.
package com.google.android.gms.ads;

public class AdRequest {
	
	public static class Builder {
		
		public Builder addTestDevice(String _deviceId) {
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
