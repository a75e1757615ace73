// Replacement for the B4A runtime's Common keywords. Every member is static, since the generated
// code reaches them through a field (__c) that stays null.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density stays 1 here, while B4A reports the device's display scale.
	 */
	public static float Density = 1f;
	public static final File File = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final TypefaceWrapper Typeface = null;
	public static final Gravity Gravity = null;

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	/**
	 * Only the message is logged; the log id and color that B4A uses are ignored.
	 */
	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	/**
	 * The format is ignored, so any number prints as NumberToString gives it, not in the format
	 * B4A would apply.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Number)
			return BA.NumberToString(((Number) value).doubleValue());
		return String.valueOf(value);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
		Bitmap bmp = BitmapFactory.decodeStream(in);
		in.close();
		if (keepAspectRatio) {
			float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
			width = Math.round(bmp.getWidth() * scale);
			height = Math.round(bmp.getHeight() * scale);
		}
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.Initialize3(Bitmap.createScaledBitmap(bmp, width, height, true));
		return bw;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(Arrays.asList(array));
		return list;
	}

	/**
	 * Gives a new, empty wrapper, not the exception last caught, as B4A does.
	 */
	public static B4AException LastException(BA ba) {
		return new B4AException();
	}

	/** Calls the sub on a class instance (its own BA) or on a module (its class's processBA). */
	public static Object CallSubNew2(BA mine, Object component, String sub, Object argument) throws Exception {
		return targetBA(component).raiseEvent(mine == null ? null : mine.eventTarget, sub, argument);
	}

	public static void CallSubDelayed2(final BA mine, final Object component, final String sub, final Object argument) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					if (IsPaused(mine, component))
						BA.runWhenResumed(((Class<?>) component).getName(), this);
					else
						CallSubNew2(mine, component, sub, argument);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	/** True while the activity has not been created or is not in the foreground. */
	public static boolean IsPaused(BA mine, Object component) throws Exception {
		BA ba = targetBA(component);
		return ba == null || ba.isActivityPaused();
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rsub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/**
	 * The sender filter is ignored, unlike B4A, where it limits the wait to that sender's event.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
		ba.waitFor(event, rsub);
	}

	private static BA targetBA(Object component) throws Exception {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		return (BA) ((Class<?>) component).getField("processBA").get(null);
	}
}
