/*
 * Builds the bean for the row just read, one setter call per mapped column. An interface type gets
 * a proxy and a class gets a no-argument instance. For each non-null name, the setter is looked up
 * through the cache by property name and the runtime class of the column value, then invoked with
 * that value. A setter that rejects its argument becomes a SuperCSVException naming the setter,
 * the value and its type; instantiation, access and invocation failures become
 * SuperCSVReflectionException.
 */
package org.supercsv.io;

import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.supercsv.exception.SuperCSVException;
import org.supercsv.exception.SuperCSVReflectionException;
import org.supercsv.prefs.CsvPreference;
import org.supercsv.util.BeanInterfaceProxy;

public class CsvBeanReaderEx extends CsvBeanReader {

	/**
	 * constructor
	 */
	public CsvBeanReaderEx(Reader reader, CsvPreference preferences) {
		super(reader, preferences);
	}

	/**
	 * fill fields in object with columns.
	 */
	@SuppressWarnings("unchecked")
	<T> T fillObject(final Class<T> clazz, final String[] nameMapping) throws SuperCSVReflectionException {
		try {
			// create new object of desired type and determine which setters should be invoked
			T resultBean;
			// An interface cannot be instantiated, so a proxy stands in for the bean.
			if( clazz.isInterface() ) {
				resultBean = (T) new BeanInterfaceProxy().createProxy(clazz);
			} else {
				// newInstance needs an accessible no-argument constructor.
				resultBean = clazz.newInstance();
			}

			for( int i = 0; i < nameMapping.length; i++ ) {
				// A null name leaves that column unmapped.
				if( nameMapping[i] == null ) {
					continue;
				}
				
				try {
					// the name in the nameMapping indicates the name of the bean property
					final Object setO = lineResult.get(i);
					Class<?> setClazz = null;
					// For a null cell the type handed to the setter lookup stays null.
					if ( setO != null ) {
						setClazz = lineResult.get(i).getClass();
					}
					Method m = cache.getSetMethod(resultBean, nameMapping[i], setClazz);
					m.invoke(resultBean, lineResult.get(i));
				} catch(IllegalArgumentException e) {
					// The message rebuilds the setter name by capitalising the first letter, so
					// "price" reads as "setPrice()".
					throw new SuperCSVException(
						"Method set" + nameMapping[i].substring(0, 1).toUpperCase() + nameMapping[i].substring(1)
							+ "() does not accept input \"" + lineResult.get(i) + "\" of type "
							+ (lineResult.get(i) == null ? null : lineResult.get(i).getClass().getName()), null, e);
				}
			}
			return resultBean;
		} catch(InstantiationException e) {
			throw new SuperCSVReflectionException("Error while filling an object", e);
		} catch(IllegalAccessException e) {
			throw new SuperCSVReflectionException("Error while filling an object", e);
		} catch(InvocationTargetException e) {
			throw new SuperCSVReflectionException("Error while filling an object", e);
		}
	}

}
