// Stand-in for the in-app billing library (a store's billing service, not rebuilt). Its answers
// come 100 ms later, as from the store. Billing is reported supported; the owned products are
// none, so the app stays unpaid, unless a test's own call to AddOwnedPurchase adds one.
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class BillingManager3 {
	private BA ba;
	private String eventName;
	private final Map owned = new Map();

	public static class Prchase {
		private final String productId;
		private final int purchaseState;

		public Prchase(String productId, int purchaseState) {
			this.productId = productId;
			this.purchaseState = purchaseState;
		}

		public String getProductId() {
			return productId;
		}

		public int getPurchaseState() {
			return purchaseState;
		}
	}

	public void Initialize(BA ba, String eventName, String publicKey) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		owned.Initialize();
		ba.raiseEventLater(100, this, this.eventName + "_billingsupported", true, "");
	}

	/** For tests only: the store reports this purchase as owned. */
	public void AddOwnedPurchase(String productId, int purchaseState) {
		owned.Put(productId, new Prchase(productId, purchaseState));
	}

	public boolean getSubscriptionsSupported() {
		return false;
	}

	public void setDebugLogging(boolean value) {
	}

	public void GetOwnedProducts(BA ba) {
		this.ba.raiseEventLater(100, this, eventName + "_ownedproducts", true, owned);
	}
}
