/*
 * Function names map to handlers in a static table filled once, when the class loads. call() runs
 * the matching handler with the last AppInterface constructed, which AppActivity creates in
 * onCreate; before that, handlers receive null.
 */
package org.cocos2dx.lua;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge that the game's Lua code calls: each function name has its handler.
 */
public class AppInterface {

    private static final Map<String, IHandler> handlers = new HashMap<String, IHandler>();

    static {
        // Names match exactly, case included; a name put in twice keeps only the last handler.
        handlers.put("AgentSubmit", new HandleAgentSubmit());
    }

    private static AppInterface instance = null;

    public Activity _activity;

    public AppInterface(Activity activity) {
        this._activity = activity;
        instance = this;
    }

    /**
     * The entry that Lua calls. An unknown function, or a handler that throws, answers "".
     */
    public static String call(String func, String arg, String callback_id) {
        IHandler handler = handlers.get(func);
        if (handler == null) {
            return "";
        }

        try {
            return handler.handle(instance, func, arg, callback_id);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
