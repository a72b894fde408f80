/*
 * Maps JSON onto model objects by reflection and back: parse decodes UTF-8 bytes into an object,
 * fill copies each key onto the field of the same name after converting it through value, and
 * toJson writes a model's fields out. value calls fill again for nested objects and list elements,
 * so one call builds a whole model tree.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's JSON into the models: each field takes the value of the key of its name;
 * lists take the element type they declare, nested objects the type of their field.
 */
public final class Json {
	private Json() {
	}

	public static JSONObject parse(byte[] data) throws JSONException {
		return new JSONObject(new String(data, StandardCharsets.UTF_8));
	}

	/**
	 * Walks the class and each superclass up to Object, so inherited fields are filled too. Static
	 * and final fields are skipped, and so is any key that is absent or JSON null, which leaves
	 * the field's initial value in place.
	 */
	public static <T> T fill(T target, JSONObject source) {
		for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0
						|| field.isSynthetic() || source.isNull(field.getName())) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(target, value(field.getType(), field.getGenericType(),
							source.get(field.getName())));
				} catch (Exception e) {
					// A failed conversion is rethrown with the field's name as its message, so the
					// bad key shows in the trace.
					throw new IllegalArgumentException(field.getName(), e);
				}
			}
		}
		return target;
	}

	/** The JSON of a model's fields, as fill reads them. */
	public static Object toJson(Object value) throws Exception {
		// Scalars pass through as they are; null becomes JSONObject.NULL so that the key is still
		// written.
		if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
			return value == null ? JSONObject.NULL : value;
		} else if (value instanceof List) {
			JSONArray array = new JSONArray();
			for (Object item : (List<?>) value) {
				array.put(toJson(item));
			}
			return array;
		}
		JSONObject object = new JSONObject();
		// Only the fields declared on the value's own class are written, with the same static,
		// final and synthetic filter as fill.
		for (Field field : value.getClass().getDeclaredFields()) {
			if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0 && !field.isSynthetic()) {
				field.setAccessible(true);
				object.put(field.getName(), toJson(field.get(value)));
			}
		}
		return object;
	}

	private static Object value(Class<?> type, Type generic, Object v) throws Exception {
		if (type == String.class) {
			return v.toString();
		} else if ((type == int.class || type == Integer.class) && v.toString().startsWith("#")) {
			return android.graphics.Color.parseColor(v.toString());
		} else if (type == int.class || type == Integer.class) {
			// A JSON number is narrowed with intValue, so 3.7 gives 3; text is parsed, so "12"
			// gives 12 and "abc" throws.
			return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
		} else if (type == long.class || type == Long.class) {
			return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
		} else if (type == double.class || type == Double.class) {
			return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString());
		} else if (type == float.class) {
			return v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString());
		} else if (type == boolean.class || type == Boolean.class) {
			// "1" and "true" in any case give true; "0", "yes" or "false" give false.
			return v instanceof Boolean ? v : "1".equals(v.toString()) || Boolean.parseBoolean(v.toString());
		} else if (type.isArray()) {
			JSONArray array = (JSONArray) v;
			Object result = java.lang.reflect.Array.newInstance(type.getComponentType(), array.length());
			for (int i = 0; i < array.length(); i++) {
				java.lang.reflect.Array.set(result, i, value(type.getComponentType(), null, array.get(i)));
			}
			return result;
		} else if (List.class.isAssignableFrom(type)) {
			// The element type comes from the field's generic argument, so ArrayList<ProductItem>
			// gives ProductItem; a raw list or a list of Object keeps the JSON values unconverted.
			Class<?> element = generic instanceof ParameterizedType
					? (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
			JSONArray array = (JSONArray) v;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(element == Object.class ? array.get(i) : value(element, null, array.get(i)));
			}
			return list;
		} else if (type == Money.class) {
			return new Money(v.toString());
		} else if (v instanceof JSONObject && type != Object.class) {
			java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return fill(constructor.newInstance(), (JSONObject) v);
		}
		// Any other type gets the JSON value unchanged.
		return v;
	}
}
