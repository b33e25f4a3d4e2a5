/*
 * Stand-in for Super CSV 1.x: a bean for an interface, whose getters return what its setters stored.
 */
package org.supercsv.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class BeanInterfaceProxy implements InvocationHandler {

	private final Map<String, Object> values = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public <T> T createProxy(Class<T> proxyInterface) {
		return (T) Proxy.newProxyInstance(proxyInterface.getClassLoader(), new Class<?>[] { proxyInterface }, this);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		if (name.startsWith("set") && args != null && args.length == 1) {
			values.put(name.substring(3), args[0]);
			return null;
		}
		if (name.startsWith("get") && args == null) {
			return values.get(name.substring(3));
		}
		// equals, hashCode and toString
		return method.invoke(this, args);
	}
}
