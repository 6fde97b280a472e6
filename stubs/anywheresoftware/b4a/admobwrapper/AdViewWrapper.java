// Stand-in for the ad service's B4A wrapper (banner AdView and InterstitialAd). No ad service is
// reachable here: the banner is a plain empty view, LoadAd raises <event>_failedtoreceivead on a
// later message, and an interstitial is never Ready. Only a test's own call (adsAvailable) makes
// ads available: LoadAd then raises <event>_receivead, Ready is true, and Show raises
// <event>_adopened then <event>_adclosed.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	/** Off by default; only a test turns it on. */
	public static boolean adsAvailable;
	public static final String NO_FILL = "3";
	public final Object SIZE_SMART_BANNER = "SMART_BANNER";
	private BA ba;
	private String event;

	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul);
		setObject(new View(ba.context));
	}

	public void LoadAd() {
		load(ba, event, null);
	}

	/** Answers a load on a later message, as an ad request does; a received interstitial is Ready. */
	static void load(final BA ba, final String event, final InterstitialAdWrapper interstitial) {
		BA.handler.post(new Runnable() {
			public void run() {
				if (adsAvailable) {
					if (interstitial != null)
						interstitial.ready = true;
					ba.raiseEvent(null, event + "_receivead");
				} else
					ba.raiseEvent(null, event + "_failedtoreceivead", NO_FILL);
			}
		});
	}

	public static class InterstitialAdWrapper {
		private BA ba;
		private String event;
		private boolean ready;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.ba = ba;
			this.event = eventName.toLowerCase(BA.cul);
		}

		public void LoadAd(BA ba) {
			load(ba, event, this);
		}

		public boolean getReady() {
			return ready;
		}

		public void Show(BA ba) {
			if (!ready)
				return;
			ready = false;
			ba.raiseEvent(null, event + "_adopened");
			ba.raiseEvent(null, event + "_adclosed");
		}
	}
}
