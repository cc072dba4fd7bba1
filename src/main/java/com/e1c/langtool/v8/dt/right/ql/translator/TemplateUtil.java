/*
 * String helpers for restriction template names, covering # markers and parameter lists.
 */
package com.e1c.langtool.v8.dt.right.ql.translator;

import com.e1c.langtool.common.Pair;

/**
 * Методы со строками
 */
public final class TemplateUtil 
{
	public static boolean hasPoundBracket(String name) {
		if (name != null && (name.contains("#")
				|| name.contains("(") || name.contains(")"))) {
			return true;
		}
		return false;
	}

	/**
	 * For "#Access(x)": the text before "(" is "#Access", dropping "#" gives "Access", and the
	 * returned value is its position 1 in the input.
	 */
	public static Pair<String, Integer> getName(String templateName) {
		String name = templateName.trim();
		int startPos = templateName.indexOf("(");
		if (startPos > -1) {
			name =  templateName.substring(0, startPos).trim();
		}
		if (name.startsWith("#")) {
			name = name.substring(1);
		}
		return new Pair<>(name, templateName.indexOf(name));
	}

	private TemplateUtil() {
		throw new IllegalAccessError("Utility class");
	}
}
