// Replacement for the B4A runtime's File keyword. WriteMap and ReadMap2 use a properties file,
// WriteList and ReadList one item a line; the assets folder is named by getDirAssets.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

public class File {
	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirRootExternal() {
		java.io.File dir = Environment.getExternalStorageDirectory();
		dir.mkdirs();
		return dir.toString();
	}

	/**
	 * Unlike B4A, there is no lookup in the assets: the assets name is taken as a folder path, so
	 * an asset is reported missing.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static InputStream OpenInput(String dir, String fileName) throws Exception {
		if (dir.equals(getDirAssets()))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	/**
	 * A source in the assets is not read from the assets here, unlike B4A.
	 */
	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws Exception {
		Files.copy(new java.io.File(dirSource, fileSource).toPath(), new java.io.File(dirTarget, fileTarget).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static void WriteMap(String dir, String fileName, Map map) throws Exception {
		Properties props = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			props.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
		props.store(w, null);
		w.close();
	}

	/** Adds the file's keys and values, as text, to the given map and returns it. */
	public static Map ReadMap2(String dir, String fileName, Map existing) throws Exception {
		Properties props = new Properties();
		InputStreamReader r = new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8);
		props.load(r);
		r.close();
		for (String key : props.stringPropertyNames())
			existing.Put(key, props.getProperty(key));
		return existing;
	}

	public static void WriteList(String dir, String fileName, List list) throws Exception {
		Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
		for (Object item : list.getObject())
			w.write(item + "\n");
		w.close();
	}

	/**
	 * Reads only real files; unlike B4A, the assets folder is not handled.
	 */
	public static List ReadList(String dir, String fileName) throws Exception {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(Files.readAllLines(new java.io.File(dir, fileName).toPath(), StandardCharsets.UTF_8));
		return list;
	}
}
