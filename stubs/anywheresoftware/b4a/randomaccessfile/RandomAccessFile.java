// Replacement for the B4A RandomAccessFile library. WriteB4XObject stores maps, strings, numbers
// and booleans with a type tag each, so that ReadB4XObject gives back the same types.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
	}

	/**
	 * Only maps, ints, longs, doubles, booleans, strings and null can be written, each behind this
	 * stub's own type tag; B4A's serializer also takes lists, arrays and more types.
	 */
	public void WriteB4XObject(Object object, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		write(new DataOutputStream(bytes), object);
		file.seek(position);
		file.writeInt(bytes.size());
		file.write(bytes.toByteArray());
	}

	public Object ReadB4XObject(long position) throws IOException {
		file.seek(position);
		byte[] bytes = new byte[file.readInt()];
		file.readFully(bytes);
		return read(new DataInputStream(new ByteArrayInputStream(bytes)));
	}

	public void Close() throws IOException {
		file.close();
	}

	private static void write(DataOutputStream out, Object o) throws IOException {
		if (o instanceof java.util.Map) {
			out.writeByte('M');
			out.writeInt(((java.util.Map<?, ?>) o).size());
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else if (o instanceof Integer) {
			out.writeByte('I');
			out.writeInt((Integer) o);
		} else if (o instanceof Long) {
			out.writeByte('L');
			out.writeLong((Long) o);
		} else if (o instanceof Double) {
			out.writeByte('D');
			out.writeDouble((Double) o);
		} else if (o instanceof Boolean) {
			out.writeByte('B');
			out.writeBoolean((Boolean) o);
		} else if (o instanceof String) {
			out.writeByte('S');
			out.writeUTF((String) o);
		} else if (o == null) {
			out.writeByte('N');
		} else {
			throw new IOException("Type not supported: " + o.getClass());
		}
	}

	private static Object read(DataInputStream in) throws IOException {
		switch (in.readByte()) {
			case 'M':
				Map.MyMap map = new Map.MyMap();
				for (int i = in.readInt(); i > 0; i--)
					map.put(read(in), read(in));
				return map;
			case 'I':
				return in.readInt();
			case 'L':
				return in.readLong();
			case 'D':
				return in.readDouble();
			case 'B':
				return in.readBoolean();
			case 'S':
				return in.readUTF();
			default:
				return null;
		}
	}
}
