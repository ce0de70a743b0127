/*
 * Stand-in for the AirAD SDK's web ad, which no registry serves and which is not rebuilt: only
 * what the project's x and z use, so that they compile; nothing creates it here.
 */
package com.mt.airad;

import android.widget.ProgressBar;

final class MultiAD {
	ProgressBar e;

	AirAD a() {
		return null;
	}

	static void access$1200(MultiAD multiAd) {
	}

	static void access$1300(MultiAD multiAd) {
	}
}
