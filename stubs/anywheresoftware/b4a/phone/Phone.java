// Stand-in for the B4A runtime's Phone library, of which only PhoneWakeState is used: wake locks
// that keep the screen on or the processor running.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneWakeState {
		private static PowerManager.WakeLock screenLock, partialLock;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			screenLock = power(ba).newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					: PowerManager.SCREEN_DIM_WAKE_LOCK) | PowerManager.ON_AFTER_RELEASE, "B4A:KeepAlive");
			screenLock.acquire();
		}

		public void PartialLock(BA ba) {
			ReleasePartialLock();
			partialLock = power(ba).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:PartialLock");
			partialLock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (screenLock != null && screenLock.isHeld())
				screenLock.release();
		}

		public void ReleasePartialLock() {
			if (partialLock != null && partialLock.isHeld())
				partialLock.release();
		}

		private static PowerManager power(BA ba) {
			return (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
		}
	}
}
