package com.library.utils;

import android.os.Looper;

/**
 * 拦截未捕获的异常：安装期间主线程和子线程的异常都交给ExceptionHandler，应用不崩溃；
 * uninstall后恢复原来的处理
 */
public final class CrashHandler {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable ex);
    }

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sUncaughtExceptionHandler;
    private static boolean sInstalled = false;

    private CrashHandler() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (!handle(t, e)) {
                    passOn(t, e);
                    return;
                }
                // The exception has ended the main looper's loop. This handler runs on the main
                // thread before it ends, so the loop is entered again here and the app keeps
                // running; a later exception comes back to the catch below.
                if (t == Looper.getMainLooper().getThread()) {
                    while (true) {
                        try {
                            Looper.loop();
                        } catch (Throwable ex) {
                            if (!handle(t, ex)) {
                                passOn(t, ex);
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        sExceptionHandler = null;
        Thread.setDefaultUncaughtExceptionHandler(sUncaughtExceptionHandler);
    }

    /**
     * Hands the exception to the installed handler; false once uninstalled.
     */
    private static boolean handle(Thread t, Throwable e) {
        ExceptionHandler handler = sExceptionHandler;
        if (handler == null) {
            return false;
        }
        handler.handlerException(t, e);
        return true;
    }

    /**
     * The handler in place before install, which ends the app as usual.
     */
    private static void passOn(Thread t, Throwable e) {
        if (sUncaughtExceptionHandler != null) {
            sUncaughtExceptionHandler.uncaughtException(t, e);
        }
    }
}
