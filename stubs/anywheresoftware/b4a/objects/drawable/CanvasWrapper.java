// Stand-in for the B4A runtime's Canvas type, of which only its Bitmap type is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	/** A bitmap read from a file or the assets. */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = File.openInput(dir, fileName);
			setObject(BitmapFactory.decodeStream(in));
			in.close();
		}

		/** Reads the bitmap scaled down by a power of two while it stays at least width x height. */
		public void InitializeSample(String dir, String fileName, int width, int height) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = File.openInput(dir, fileName);
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			int sample = 1;
			while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
			in = File.openInput(dir, fileName);
			setObject(BitmapFactory.decodeStream(in, null, o));
			in.close();
		}
	}
}
