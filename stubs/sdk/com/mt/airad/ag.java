/*
 * Stand-in for the AirAD SDK's web ad close handler, which is not rebuilt: only what the project's
 * z uses, so that it compiles; nothing creates it here.
 */
package com.mt.airad;

final class ag {
	MultiAD a;

	static void access$1200(ag view) {
	}
}
