/*
 * Stand-in for Super CSV 1.x: finds the accessors of bean properties.
 */
package org.supercsv.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

import org.supercsv.exception.SuperCSVReflectionException;

public class MethodCache {

	/**
	 * @param valueType the type of the value to set; a boxed type fits a primitive parameter, and
	 *            null takes the setter by its name alone
	 * @return the one-argument setter of propertyName that takes valueType
	 */
	public Method getSetMethod(Object bean, String propertyName, Class<?> valueType) {
		String name = accessorName("set", propertyName);
		for (Method m : bean.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == 1 && (valueType == null
					|| MethodType.methodType(m.getParameterTypes()[0]).wrap().returnType().isAssignableFrom(valueType))) {
				return m;
			}
		}
		throw new SuperCSVReflectionException("No method " + name + "(" + valueType + ") in " + bean.getClass(), null);
	}

	/**
	 * @return the getter of propertyName
	 */
	public Method getGetMethod(Object bean, String propertyName) {
		try {
			return bean.getClass().getMethod(accessorName("get", propertyName));
		} catch (NoSuchMethodException e) {
			throw new SuperCSVReflectionException("No getter for " + propertyName + " in " + bean.getClass(), e);
		}
	}

	private static String accessorName(String prefix, String propertyName) {
		return prefix + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
	}
}
