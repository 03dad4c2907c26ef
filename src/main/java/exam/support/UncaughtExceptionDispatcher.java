/*
 * Forwards uncaught exceptions to the platform's uncaught-exception pre-handler, but only on API
 * levels from O up to, but not including, P. The pre-handler getter is found once by reflection on
 * Thread and cached. The lookup yields null when the method is missing, is not public static, or
 * fails.
 */
package exam.support;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionDispatcher extends AbstractContextElement implements ContextExceptionHandler {
	// holds this instance until the lookup has run, then the found method or null
	private volatile Object _preHandler = this;
	public UncaughtExceptionDispatcher() {
		super(KEY);
	}
	@Override
	public void dispatchUncaught(ContextBase context, Throwable exception) throws IllegalAccessException, InvocationTargetException {		
		if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			Method method = findPreHandler();	
			Thread.UncaughtExceptionHandler preHandler = null;
			// Invokes the static getter with no receiver; a null result or a non-handler result
			// means nothing is dispatched.
			Object handler = method != null ? method.invoke(null) : null;
			if (handler instanceof Thread.UncaughtExceptionHandler) {
				preHandler = (Thread.UncaughtExceptionHandler) handler;
			} if(preHandler != null) preHandler.uncaughtException(Thread.currentThread(),exception);
		}
	}	
	
	public final Method findPreHandler() {
		Object methodOrThis = _preHandler;
		if(methodOrThis != this) return (Method) methodOrThis; 
		Method method = null;
		try {
			method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
			// Only a public static method is kept, because it is invoked with a null receiver.
			boolean returnDetermined = !Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers()); 
			if(returnDetermined) method = null;
			
		} catch (Throwable e) {
			// no usable pre-handler on this platform
		}
		// Null is cached too, so a failed lookup isn't repeated.
		_preHandler = method;
		return method;
	}	
}
