// Stand-in for the Fabric SDK (a crash reporting service, not rebuilt): a Builder collects the
// kits, and with() registers the built instance.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
	private static Fabric singleton;
	public final Kit[] kits;

	private Fabric(Kit[] kits) {
		this.kits = kits;
	}

	public static class Builder {
		private Kit[] kits = new Kit[0];

		public Builder(Context context) {
		}

		public Builder kits(Kit... kits) {
			this.kits = kits;
			return this;
		}

		public Fabric build() {
			return new Fabric(kits);
		}
	}

	public static Fabric with(Fabric fabric) {
		singleton = fabric;
		return fabric;
	}

	public static Fabric getInstance() {
		return singleton;
	}
}
