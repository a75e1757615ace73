// Replacement for the B4A runtime's Map: a wrapper around an ordered hash map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public BA.IterableList Values() {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(getObject().values());
		return list;
	}

	/**
	 * This stub prints only the map, or "null" if it is not initialized, where B4A's wrapper adds
	 * the type first, as "(MyMap) {...}".
	 */
	@Override
	public String toString() {
		return String.valueOf(getObject());
	}
}
