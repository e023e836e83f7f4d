// Stand-in for the ad SDK's request; ads are not rebuilt here.
package com.ewgsl.kew;

public class AdRequest {
	public enum ErrorCode {
	}
}
